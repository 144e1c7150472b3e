/*
 * Shows a Dictionary's words in a JList and edits them. Add appends the text field's contents and
 * Remove deletes the selected row. After either change, saveWords writes the dictionary out and
 * refreshes the list. The protected constructor takes any Dictionary and a title, so the public
 * constructor and subclasses share one layout and one set of handlers. Enter on a focused button
 * is routed to actionPerformed.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Shows the words of a dictionary and lets the user add and remove them. Each change is saved at
 * once to the dictionary's own file. LegalWordsDisplay uses this window for the allowed words.
 */
public class BadWordsDisplay extends JFrame implements ActionListener, KeyListener {

	private Dictionary words;
	private JList wordList;
	private JTextField txfWord;
	private JButton btnAdd, btnRemove, btnClose;

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnAdd) {
			// addWord only appends, so empty text and duplicates are stored as well.
			words.addWord(txfWord.getText());
			txfWord.setText("");
			txfWord.requestFocus();
			saveWords();
		}
		else if (e.getSource() == btnRemove && wordList.getSelectedIndex() != -1) {
			words.removeWord(wordList.getSelectedIndex());
			saveWords();
		}
		else if (e.getSource() == btnClose) dispose();
	}

	private void saveWords() {
		// The list is refreshed whatever saveData returns.
		words.saveData();
		// Giving the JList the vector again makes it rebuild its model and repaint after the
		// vector changed.
		wordList.setListData(words.list);
	}

	public BadWordsDisplay(BadWords badWords) {
		this(badWords, "Unallowed words");
	}

	protected BadWordsDisplay(Dictionary dictionary, String title) {
		super(title);
		words = dictionary;
		// The JList is built on the dictionary's own vector, the same object that addWord and
		// removeWord change.
		wordList = new JList(words.list);
		JScrollPane scrollPane = new JScrollPane(wordList);
		scrollPane.setPreferredSize(new Dimension(250, 150));
		txfWord = new JTextField("");
		JPanel buttonPane = new JPanel(new GridLayout(0,3));
		btnAdd = new JButton("Add");
		btnRemove = new JButton("Remove");
		btnClose = new JButton("Close");
		JButton[] buttons = {btnAdd, btnRemove, btnClose};
		// Every button gets both listeners, so a click and Enter on focus lead to the same
		// handler.
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].addActionListener(this);
			buttons[i].addKeyListener(this);
			buttonPane.add(buttons[i]);
		}
		getContentPane().add(scrollPane, BorderLayout.NORTH);
		getContentPane().add(txfWord, BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		pack();
		setLocation(100, 100);
		setVisible(true);
	}

	/**
	 * Enter on a focused button works as a click on it.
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
