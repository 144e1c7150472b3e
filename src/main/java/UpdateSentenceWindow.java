/*
 * Lets the user edit one step of a use case: a combo box of actor names and a text field prefilled
 * with the step's current text. On Commit, checkSentence screens each word against the bad-word
 * and allowed-word lists and may ask the user about it. If every word passes and an actor is
 * chosen, the step is looked up again by path and position, given the new text and actor, and
 * handed to the main menu through update. Pressing Enter on a button or the combo box acts the
 * same as clicking it.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UpdateSentenceWindow extends JFrame implements ActionListener, KeyListener{
    private MainMenu mainMenu;
    private FullDescription fullDescription;
    /**
     * Stored from the constructor but not used by the commit, which fetches the step again from
     * fullDescription using flow and position.
     */
    private Sentence sentence;
    private Actor actor;
    /**
     * position is the step's index within its path; flow picks the path, where 0 means the basic
     * path and any other value n means alternative path n-1.
     */
    private int position, flow;
    private JButton btnAddSentence;
    private JTextField txfSentence;
   	private JComboBox cboActors;
    private BadWords badWords;
    private JButton btnClose;
    private LegalWords legalWords;

    // Handle button/comboBox clicks
   	public void actionPerformed(ActionEvent e) {
   		if (e.getSource() == btnAddSentence) {
   		    // With no actor selected, or a word that the user refuses, Commit does nothing and the
   		    // window stays open.
   		    if (cboActors.getSelectedIndex() != -1 && checkSentence(txfSentence.getText())) {
                // Both branches run the same edit and differ only in which description they change
                // and pass on to the main menu.
                if (flow == 0) {
                    Sentence modified = fullDescription.getBasicPath().getSentence(position);
                    modified.addSentence(txfSentence.getText());
                    modified.addActor(fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
                    mainMenu.update(fullDescription.getBasicPath());
      				JOptionPane.showMessageDialog(this, "Sentence updated.\nRemember to save changes.");
                    this.dispose();
                } else {
                    // The vector is zero-based while flow counts from 1, so flow 2 edits the
                    // second alternative path, element 1.
                    Description temp = (Description)fullDescription.getAlternativePathsVector().elementAt(flow -1);
                    Sentence modified = temp.getSentence(position);
                    modified.addSentence(txfSentence.getText());
                    modified.addActor(fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
                    // Passing the edited description lets the main menu refresh its view; the user
                    // still has to save for the change to last.
                    mainMenu.update(temp);
                    JOptionPane.showMessageDialog(this, "Sentence updated.\nRemember to save changes.");
                    this.dispose();
                }
            }
        } else if (e.getSource() == cboActors) {
            // Picking an actor moves the cursor to the text with it all selected, so the user can
            // type the new action straight away.
            txfSentence.selectAll();
            txfSentence.requestFocus();
        } else if(e.getSource() == btnClose) {
            this.dispose();
        }
  	}

    public UpdateSentenceWindow(MainMenu m, FullDescription f, Sentence s, int p, int fl, BadWords bW, LegalWords lW) {
        super();
        setTitle("Action Modification");
        mainMenu = m;
        fullDescription = f;
        sentence = s;
        position = p;
        flow = fl;
        legalWords = lW;
        badWords = bW;

        JPanel buttonPane = new JPanel(new GridLayout(0,3));
        JPanel northPane = new JPanel();
        JPanel westPane = new JPanel();
        btnAddSentence = new JButton("Commit!");
        btnAddSentence.addActionListener(this);
        btnAddSentence.addKeyListener(this);
        buttonPane.add(btnAddSentence);
        buttonPane.add(new JLabel());
        btnClose = new JButton("Close");
        btnClose.addActionListener(this);
        btnClose.addKeyListener(this);
        buttonPane.add(btnClose);
        JLabel text = new JLabel("  Write new action below");
        northPane.add(text);
        cboActors = new JComboBox();
        cboActors.addActionListener(this);
        cboActors.addKeyListener(this);
        // Combo index i holds actor i's name, so the selected index can be used directly as an
        // index into getActors() on commit.
        for (int i = 0; i < fullDescription.getActors().getSize(); i++) {
            cboActors.insertItemAt(fullDescription.getActors().getActor(i).getName(), i);
        }
        // Filled with the step's current text and selected, so typing replaces it.
        txfSentence = new JTextField(s.toString());
        txfSentence.selectAll();
        txfSentence.setPreferredSize(new Dimension(300, 20));
        // Stops at the first index where actor i of the list is the same object as s.getActor(i);
        // with no match the first actor stays selected.
        int selectedActor = 0;
        for (int i = 0; i < f.getActors().getSize(); i++){
            if (f.getActors().getActor(i) == s.getActor(i)){
                selectedActor = i;
                break;
            }
        }
        cboActors.setSelectedIndex(selectedActor);
        westPane.add(cboActors);
        westPane.add(txfSentence);
        txfSentence.selectAll();
        txfSentence.requestFocus();
        getContentPane().add(buttonPane, BorderLayout.SOUTH);
        getContentPane().add(text, BorderLayout.NORTH);
        getContentPane().add(westPane, BorderLayout.WEST);
        // pack sizes the frame from the components' preferred sizes, including the 300 by 20 text
        // field, before it is shown.
        pack();
        setLocation(100, 100);
        setVisible(true);
    }

    /**
     * Returns true only if every word passes, and false as soon as the user refuses one; an empty
     * sentence has no words and so returns true.
     */
    public boolean checkSentence(String w) {
		Object[] options = {"Yes", "No"};
        SplitSentence splitSentence = new SplitSentence(w);
        boolean wordOk = true;
        //Start of mega for loop
        for (int i = 0; i < splitSentence.getSize() ; i++) {
            wordOk = true;
            String checkWord = splitSentence.getWord(i);
            int length = checkWord.length();
            // Runs only when grammar checking is on and the word has more than two letters ending
            // in "ed" in any case: "Walked" (length 6) is checked, while "ed" itself (length 2) is
            // not.
            if (mainMenu.getGrammarStatus() == true && (length > 2) && ((checkWord.substring(length -2, length)).compareToIgnoreCase("ed") == 0)) {
                // A word that no allowed word matches is asked about, also with an empty list.
                for (int counter = 0; counter <= legalWords.getSize(); counter++) {
                    // counter runs one past the end, so reaching counter == getSize() means no
                    // allowed word matched and the user is asked.
                    if (counter < legalWords.getSize() && checkWord.compareToIgnoreCase(legalWords.getWord(counter)) == 0) {
                        break;
                    } else if (counter == legalWords.getSize()) {
                        int n = JOptionPane.showOptionDialog(this,
                                                    "The Word: '" + checkWord + "' might be in past-tense.\n" +
                                                    "Do you want to allow this word?",
                                                    "Allow word?",
                                                    JOptionPane.YES_NO_OPTION,
                                                    JOptionPane.QUESTION_MESSAGE,
                                                    null,
                                                    options,
                                                    options[0]);
                        // Closing the dialog returns CLOSED_OPTION, so anything but "Yes" counts
                        // as a refusal.
                        if (n != JOptionPane.YES_OPTION) {
                                    wordOk = false;
                                    break;
                        } else {
                            wordOk = true;
                        }
                    }
                }
            }
            // Each bad word matching case-insensitively first marks the word as failing, and a
            // match in the allowed list then clears it without a question.
            for (int y = 0; y < badWords.getSize(); y++) {
                if (checkWord.compareToIgnoreCase(badWords.getWord(y)) == 0){
                        wordOk = false;
                        for (int x = 0; x < legalWords.getSize(); x++) {
                            String legalWord = legalWords.getWord(x);
                            if (legalWord.compareToIgnoreCase(checkWord) == 0) {
                                wordOk = true;
                            }
                        }
                        if (wordOk == false) {
                            int n = JOptionPane.showOptionDialog(this,
                                                    "The Word: '" + checkWord + "' is on the illegal word list.\n" +
                                                    "Do you want to allow this word?",
                                                    "Allow word?",
                                                    JOptionPane.YES_NO_OPTION,
                                                    JOptionPane.QUESTION_MESSAGE,
                                                    null,
                                                    options,
                                                    options[0]);
                            // A refusal stops the bad-word scan so the user is not asked again
                            // about the same word.
                            if (n != JOptionPane.YES_OPTION) {
                                wordOk = false;
                                break;
                            } else {
                                wordOk = true;
                            }
                        }
                    }
               }
           // The first refused word ends the check, leaving the words after it unchecked.
           if (wordOk == false) {
                return wordOk;
           }
        } //End of mega for loop
        return wordOk;
    }

    public void keyPressed(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
           // Reuses the key event's source, so actionPerformed treats Enter on Commit, Close or
           // the combo box like a click on that component.
           ActionEvent actionEvent = new ActionEvent(e.getSource(), 0, "");
           actionPerformed(actionEvent);
        }
    }
    public void keyReleased(KeyEvent e){}
    public void keyTyped(KeyEvent e){}
}
