/*
 * A window for typing use-case actions one at a time. The user picks an actor, types a sentence
 * and adds it, and the pair goes into the Description as a new Sentence at a running position.
 * Each add first checks the words against the legal and bad word lists in checkSentence. It then
 * refreshes the main menu and writes the description into the FullDescription through store. The
 * type string is set once in the constructor from typeCode and picks basic or alternative handling
 * in store and on close. Pressing Enter on any of the four buttons in the window acts like a
 * click.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ActionAppend extends JFrame implements ActionListener, KeyListener {
	
	private JButton btnAddSentence, btnActors, btnReset, btnStore;

	/**
	 * Holds "basic" for typeCode 1 or "alternative" for typeCode 2. Any other code leaves it null.
	 */
	String type;
	private JTextField txfSentence, txfName;
	private JComboBox cboActors, choice, cmbName;
	/**
	 * The description being extended. In alternative mode it is cast to AlternativeFlow when the
	 * window closes.
	 */
	Description description;
	private String sentence;
	/**
	 * Starts at the position passed to the constructor. For example, 2 puts the first added action
	 * at index 2 and the next at 3.
	 */
	private int selectedPos;
	private MainMenu mainMenu;
	private FullDescription fullDescription;
	private Sentence currentSentence;
	private Actor actor;
	private Actors actors;
	private JButton btnClose;
	/**
	 * Turns true after the first successful add. It gates the Store branch and, in alternative
	 * mode, the end-point question asked on close.
	 */
	boolean newDataRegistered = false;
	private BadWords badWords;
	private LegalWords legalWords;

	/**
	 * Dispatches on the event source by identity, so a synthetic event from keyPressed runs the
	 * same branch as a click on that button.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnReset) {
			txfSentence.setText("");
			txfSentence.requestFocus();
		}
		else if (e.getSource() == btnAddSentence) {
			// Each click builds a fresh Sentence, so an added sentence is never reused for the
			// next one.
			currentSentence = new Sentence();
			sentence = txfSentence.getText();
			// An index of -1 means no actor is selected. The user then gets a reminder and nothing
			// is stored.
			int actorIndex = cboActors.getSelectedIndex();
			if(actorIndex != -1) {
				// A word that the user refuses keeps the action out, and the typed text stays.
				if (!checkSentence(sentence)) return;
				// The combo index is used directly as the index into actors. This holds because
				// the combo is always filled from actors in the same order.
				actor = actors.getActor(actorIndex);
				currentSentence.addSentence(sentence);
				currentSentence.addActor(actor);
				// Each action goes after the ones added earlier here. An index above the current
				// sentence count adds nothing.
				description.addSentence(currentSentence, selectedPos);
				selectedPos++;
				if (type.compareTo("basic") == 0) mainMenu.update(description);
				else if (type.compareTo("alternative") == 0) mainMenu.update(description);
				txfSentence.setText("");
				txfSentence.requestFocus();
				newDataRegistered = true;
				fullDescription.addActors(actors);
				// Here the description already holds at least one sentence, so store takes its
				// update branch.
				store();
				mainMenu.updateComboBox();
				// Finds this description among the alternative paths by reference and selects
				// entry i+1 in the main menu combo. For example, the third path (i=2) selects
				// entry 3.
				if (type.compareTo("alternative") == 0) {
					for (int i=0; i < fullDescription.getNumberOfAlternativePaths(); i++) {
						AlternativeFlow temp = (AlternativeFlow) fullDescription.getAlternativePathsVector().get(i);
						if (temp == description) {
							mainMenu.selectComboPos(i+1);
							break;
						}
					}
				}
			} 
			else JOptionPane.showMessageDialog(this,"Select an Actor!"); 
		}
		else if (e.getSource() == btnStore) {
			// Store only writes when something was added in this window; otherwise it just tells
			// the user.
			if (newDataRegistered) {
				fullDescription.addActors(actors);
				store();
			}
			else {
				JOptionPane.showMessageDialog(this,"No data added or saved.");
			}
		}
		else if (e.getSource() == btnActors) {
			// Opens the actor editor with this window passed in; the new window is not kept here.
			ActorWindow actorWindow = new ActorWindow(fullDescription, actors, this);
		}
		else if (e.getSource() == btnClose) {
			// In basic mode the window closes without asking anything.
			if (type == "basic") this.dispose();
			else {
				if (newDataRegistered) {					
					// A hidden frame at 100,100 serves as the parent of both dialogs and is
					// disposed afterwards.
					JFrame temp = new JFrame();
					temp.setVisible(false);
					temp.setLocation(100, 100);						
					Object[] options = {"Yes", "No"};
					int answer = JOptionPane.showOptionDialog(temp,
							"Process ends?",
							"Finish process here?",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							null,     //do not use a custom Icon
							options,  //the titles of buttons
							options[0]); //default button title
					AlternativeFlow alt = (AlternativeFlow) description;
					// Closing the dialog returns neither Yes nor No, so the end position is left
					// as it was.
					if (answer == JOptionPane.YES_OPTION) {
						// Yes stores end position 999, and No moves the end back to the start
						// position.
						alt.setEndPos(999);
					}
					else if (answer == JOptionPane.NO_OPTION) {
						alt.setEndPos(alt.getStartPos());
					}
					JOptionPane.showMessageDialog(temp,"This is the end.. ");
					temp.dispose();
				}
				// In alternative mode the window closes whether or not data was added.
				this.dispose();
			}
		}
		else if (e.getSource() == cboActors) {
			txfSentence.selectAll();
			txfSentence.requestFocus();
		}
	}
	
	/**
	 * A description with no sentences yet is added as a new path; otherwise the stored path is
	 * updated. A null type makes compareTo throw a NullPointerException.
	 */
	public void store() {
		if (type.compareTo("basic") == 0) {
			if (description.getSentences() == 0) fullDescription.addBasicPath(description);
			else fullDescription.updateBasicPath(description);
		}
		else if (type.compareTo("alternative") == 0) {
			if (description.getSentences() == 0) {
				fullDescription.addAlternativePath(description);
			}
			else {
				fullDescription.updateAlternativePath(description);
			}
		}
	}
	
	/*
	  updates combo box with available actors
	 */

	public void updateComboBox() {
		// Refills the actor combo in index order, which keeps combo index equal to actor index as
		// the add branch requires.
		cboActors.removeAllItems();
		for (int i=0; i<actors.getSize(); i++) {
			cboActors.insertItemAt(actors.getActor(i).getName(),i);
		}
		cboActors.revalidate();
	}

	/*
	 updates combo box with available actors
	 */

	public void updateNameComboBox() {
		// Refills cmbName the same way, in actor index order.
		cmbName.removeAllItems();		
		for (int i=0; i<actors.getSize(); i++) {
			cmbName.insertItemAt(actors.getActor(i).getName(),i);
		}	
		cmbName.revalidate();	
	}


	/**
	 * Reads typeCode, installs the close handler, keeps the shared objects and builds the layout.
	 * The window is already visible when the constructor returns.
	 */
	public ActionAppend(Actors allActors, Description newDescription, MainMenu program,
			int typeCode, int position, FullDescription fullDesc,
			BadWords badWordList, LegalWords legalWordList) 
	{
		if (typeCode == 1) type = "basic";
		else if (typeCode == 2) type = "alternative";
		// Closing the frame follows the same rules as the Close button, with different dialog
		// texts.
		addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent e) {
		    	if (type == "basic") dispose();
		    	else {
		    		if (newDataRegistered) {
						JFrame temp = new JFrame();
						temp.setVisible(false);
						temp.setLocation(100, 100);						
						Object[] options = {"Yes", "No"};
						int answer = JOptionPane.showOptionDialog(temp,
								"Actions finished?",
								"Actions continue?",
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								null,     //do not use a custom Icon
								options,  //the titles of buttons
								options[0]); //default button title
						AlternativeFlow alt = (AlternativeFlow) description;
						if (answer == JOptionPane.YES_OPTION) {
							alt.setEndPos(999);
						}
						else if (answer == JOptionPane.NO_OPTION) {
							alt.setEndPos(alt.getStartPos());
						}
						JOptionPane.showMessageDialog(temp,"End point will be remembered!");
						temp.dispose();
					}
					dispose();
		    	}
		    }
		});
		
		badWords = badWordList;
		legalWords = legalWordList;
		description = newDescription;
		mainMenu = program;
		selectedPos = position;
		fullDescription = fullDesc;
		actors = allActors;
		setTitle("Type Use Case");
		JPanel buttonPane = new JPanel();
		JPanel northPane = new JPanel();
		JPanel westPane = new JPanel();
		JPanel eastPane = new JPanel();
		btnAddSentence = new JButton("Add Action");
		btnAddSentence.setToolTipText("Click too add action");
		btnAddSentence.addActionListener(this);
		btnAddSentence.addKeyListener(this);
		btnActors = new JButton("Add Actor");
		btnActors.setToolTipText("Click to add actor");
		btnActors.addActionListener(this);
		btnActors.addKeyListener(this);
		btnReset = new JButton ("Clear");
		btnReset.addActionListener(this);
		btnReset.addKeyListener(this);
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
		buttonPane.add(btnAddSentence);
		buttonPane.add(btnActors);
		buttonPane.add(btnReset);
		buttonPane.add(btnClose);
		JLabel text = new JLabel("");		
		northPane.add(text);
		cboActors = new JComboBox();
		cboActors.setToolTipText("Choose an actor");
		cboActors.addActionListener(this);
		for (int i=0; i<actors.getSize(); i++) {
			cboActors.insertItemAt(actors.getActor(i).getName(),i);
		}
		// The placeholder text is selected so that the first typing replaces it.
		txfSentence = new JTextField("Type here");
		txfSentence.selectAll();
		txfSentence.setPreferredSize(new Dimension(300,40));
		westPane.add(cboActors);
		westPane.add(txfSentence);
		getContentPane().add(buttonPane,BorderLayout.SOUTH);
		getContentPane().add(text,BorderLayout.NORTH);
		getContentPane().add(westPane,BorderLayout.WEST);
		pack();
		setLocation(100,100);	
		setVisible(true);
	}
	
	/**
	 * Returns true only when every word passes. A word over two letters that equals the selected
	 * actor name (ignoring case) passes only if it is in legalWords or the user allows it, and
	 * only while grammar checking is on. A word matching a bad word passes only if legalWords also
	 * holds it or the user allows it. For example, with actor "Clerk" and no legal entry, the word
	 * "clerk" prompts once. The first refused word ends the scan.
	 */
	public boolean checkSentence(String sentenceText) {

		Object[] options = {"Yes", "No"};
		SplitSentence splitSentence = new SplitSentence(sentenceText);
		boolean wordOk = true;
		for (int i=0; i < splitSentence.getSize(); i++) {
			// Reset for every word so that an earlier result does not carry over.
			wordOk = true;
			String checkWord = splitSentence.getWord(i);
			int length = checkWord.length();
			// getSelectedItem is not null here because the caller already checked that an actor is
			// selected.
			if (mainMenu.getGrammarStatus() == true && length >2 && checkWord.equalsIgnoreCase(cboActors.getSelectedItem().toString())) {
				int counter = 0;
				// A word found in legalWords passes at once. The user is asked when no entry
				// matches, also with an empty legalWords list.
				while (counter <= legalWords.getSize()) {																
					if (counter < legalWords.getSize() && checkWord.compareToIgnoreCase(legalWords.getWord(counter)) == 0) {						
						break;
					}
					else if (counter == legalWords.getSize()) {						
						int answer = JOptionPane.showOptionDialog(this,
								"The Word: '" + checkWord + "' not allowed.\nAllow this word?",
								"Allow word?",
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								null,     //do not use a custom Icon
								options,  //the titles of buttons
								options[0]); //default button title
						if (answer != JOptionPane.YES_OPTION) {
							wordOk = false;
							break;
						}
						else wordOk = true;
					}
					counter++;
				}
			}

			// After a Yes the loop goes on, so a word listed twice in badWords is asked about
			// twice.
			for (int j=0; j < badWords.getSize(); j++) {
				if (checkWord.compareToIgnoreCase(badWords.getWord(j)) == 0) {
					wordOk = false;
					for (int k=0; k < legalWords.getSize(); k++) {
						String legalWord = legalWords.getWord(k);
						if (legalWord.compareToIgnoreCase(checkWord) == 0) {
							wordOk = true;
						}
					}
					if (wordOk == false) {
						int answer = JOptionPane.showOptionDialog(this,
								"'" + checkWord + "' is not allowed.\nDo you want to allow this word?",
								"Allow word?",
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								null,     //do not use a custom Icon
								options,  //the titles of buttons
								options[0]); //default button title
						if (answer != JOptionPane.YES_OPTION) {
							wordOk = false;
							break;
						}
						else wordOk = true;						
					}
				}
			}
			// The first refused word stops the scan and returns false.
			if (wordOk == false) {
				break;
			}
		}

		// A sentence with no words returns true.
		return wordOk;
	}


	/**
	 * Enter is turned into an ActionEvent with the same source, so Enter on a focused button runs
	 * its branch in actionPerformed.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			ActionEvent actionEvent = new ActionEvent(e.getSource(),0,"");
			this.actionPerformed(actionEvent);
		}
	}


	public void keyReleased(KeyEvent e) {
	}


	public void keyTyped(KeyEvent e) {
	}
}
