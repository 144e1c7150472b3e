/*
 * Checks the dictionary features: editing the unallowed and allowed word lists, saving them to
 * badWords.use and legalWords.use in the working directory, and the Yes/No questions asked when an
 * action holds an unallowed word or, with the grammar check on, an actor's name or a word that
 * looks past-tense. Each test deletes both files first so the lists start empty, and closes every
 * window at the end.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The unallowed and allowed word lists, and the word check on Add Action and Commit!.
 */
public class WordsTest {

	@Before
	public void setUp() {
		// File.delete returns false when the file does not exist, so a first run needs no files.
		new File("badWords.use").delete();
		new File("legalWords.use").delete();
	}

	@After
	public void tearDown() throws Exception {
		Gui.closeAll();
	}

	/**
	 * Opens the named Dictionary list, adds one word and closes the window whose title is given.
	 */
	static void addWord(JFrame main, String list, String title, String word) throws Exception {
		Gui.menu(main, "Dictionary", list);
		Window words = Gui.window(title);
		Gui.type(words, 0, word);
		Gui.click(words, "Add");
		Gui.click(words, "Close");
	}

	@Test
	public void eachWordListIsEditedAndSaved() throws Exception {
		JFrame main = Gui.start();
		String[][] lists = {{"View/modify unallowed word list...", "Unallowed words"}, {"View/modify allowed word list...", "Allowed words"}};
		for (String[] list : lists) {
			Gui.menu(main, "Dictionary", list[0]);
			JFrame words = (JFrame) Gui.window(list[1]);
			// Two words are added and the first, "crash", is removed, so each list ends with
			// "fail" alone.
			for (String word : new String[] {"crash", "fail"}) {
				Gui.type(words, 0, word);
				Gui.click(words, "Add");
			}
			JList shown = Gui.onEdt(() -> Gui.all(words.getContentPane(), JList.class).get(0));
			Gui.onEdt(() -> {
				shown.setSelectedIndex(0);
				return null;
			});
			Gui.click(words, "Remove");
			assertEquals(1, shown.getModel().getSize());
			Gui.click(words, "Close");
		}
		// Fresh list objects read the files back, showing the edits reached disk.
		BadWords bad = new BadWords();
		bad.loadData();
		LegalWords legal = new LegalWords();
		legal.loadData();
		assertEquals(Arrays.asList(1, "fail", 1, "fail"), Arrays.asList(bad.getSize(), bad.getWord(0), legal.getSize(), legal.getWord(0)));

		// The lists are loaded when the program starts.
		main = Gui.start();
		for (String[] list : lists) {
			Gui.menu(main, "Dictionary", list[0]);
			JFrame words = (JFrame) Gui.window(list[1]);
			assertEquals(1, Gui.onEdt(() -> Gui.all(words.getContentPane(), JList.class).get(0).getModel().getSize()).intValue());
		}
	}

	@Test
	public void unallowedWordIsAskedAboutOnAddAction() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card");
		addWord(main, "View/modify unallowed word list...", "Unallowed words", "crash");
		Gui.menu(main, "Use Case", "Modify Actions");
		Window input = Gui.window("Type Use Case");
		Gui.addActions(input, "1:may crash");
		// No keeps the action out of the table and leaves its text in the field, so Add Action can
		// send it again.
		Gui.answer("'crash' is not allowed", "No");
		assertEquals(Arrays.asList("inserts card"), Gui.column(main, 2));
		assertEquals("may crash", Gui.onEdt(() -> Gui.all(input, javax.swing.JTextField.class).get(0).getText()));
		Gui.click(input, "Add Action");
		// Yes accepts the word and the action is added.
		Gui.answer("'crash' is not allowed", "Yes");
		assertEquals(Arrays.asList("inserts card", "may crash"), Gui.column(main, 2));

		// A word on the allowed list as well passes without a question.
		addWord(main, "View/modify allowed word list...", "Allowed words", "crash");
		Gui.addActions(input, "1:does not crash");
		assertEquals(Arrays.asList("inserts card", "may crash", "does not crash"), Gui.column(main, 2));
	}

	/** Turns the grammar check on through Dictionary > Grammar check; returns its check box. */
	static JCheckBox grammarCheck(JFrame main) throws Exception {
		Gui.menu(main, "Dictionary", "Grammar check");
		JFrame window = (JFrame) Gui.window("Grammar check, on or off?");
		JCheckBox box = Gui.onEdt(() -> Gui.all(window, JCheckBox.class).get(0));
		Gui.onEdt(() -> {
			// doClick fires the box's listeners as a user click would; it runs on the event
			// dispatch thread like other Swing calls here.
			box.doClick();
			return null;
		});
		return box;
	}

	@Test
	public void grammarCheckAsksAboutTheActorsNameOnAddAndInsertAction() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card", "1:pays out");
		grammarCheck(main);
		Gui.menu(main, "Use Case", "Modify Actions");
		Window input = Gui.window("Type Use Case");
		Gui.addActions(input, "0:User takes card");
		// A text starting with an actor's name is questioned; No discards it.
		Gui.answer("The Word: 'User' not allowed.", "No");
		Gui.click(input, "Close");
		Gui.selectRows(main, 1, 1);
		Gui.click(main, "Insert Action");
		Gui.addActions(Gui.window("Type Use Case"), "1:ATM checks card");
		// Yes accepts the action, which goes before the selected row 1.
		Gui.answer("The Word: 'ATM' not allowed.", "Yes");
		assertEquals(Arrays.asList("inserts card", "ATM checks card", "pays out"), Gui.column(main, 2));
	}

	@Test
	public void grammarCheckAsksAboutPastTenseOnAlterAction() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card");
		JCheckBox grammar = grammarCheck(main);
		Gui.selectRows(main, 0, 0);
		Gui.menu(main, "Use Case", "Alter Action");
		Window alter = Gui.window("Action Modification");
		Gui.type(alter, 0, "inserted card");
		Gui.click(alter, "Commit!");
		// No leaves the row unchanged and the window open, so Commit! can be pressed again.
		Gui.answer("The Word: 'inserted' might be in past-tense.", "No");
		assertEquals(Arrays.asList("inserts card"), Gui.column(main, 2));
		Gui.click(alter, "Commit!");
		Gui.answer("The Word: 'inserted' might be in past-tense.", "Yes");
		Gui.answer("Sentence updated", "OK");
		assertEquals(Arrays.asList("inserted card"), Gui.column(main, 2));

		// With the check off the word passes unasked.
		Gui.onEdt(() -> {
			// A second click on the same box turns the check off.
			grammar.doClick();
			return null;
		});
		Gui.selectRows(main, 0, 0);
		Gui.menu(main, "Use Case", "Alter Action");
		alter = Gui.window("Action Modification");
		Gui.type(alter, 0, "pushed card");
		Gui.click(alter, "Commit!");
		Gui.answer("Sentence updated", "OK");
		assertEquals(Arrays.asList("pushed card"), Gui.column(main, 2));
	}
}
