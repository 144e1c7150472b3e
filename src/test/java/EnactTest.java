/*
 * Exercises enaction end to end through Gui. Each test builds a use case with actors User and ATM
 * from ACTIONS and adds branches, loops or conditions through the main window. It then opens Enact
 * Description and clicks rows one at a time. It checks which rows stay open in each actor's frame
 * and what the Enaction Output table lists at the end. Gui.start runs inside createUseCase, so
 * each test starts the program afresh. tearDown disposes every window, so frames and dialogs from
 * one test are not found by lookups in the next.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/**
 * Enacting a use case step by step in one frame per actor, with branches, loops and conditions.
 */
public class EnactTest {

	@After
	public void tearDown() throws Exception {
		Gui.closeAll();
	}

	/**
	 * Each entry is "actor index:text", where 0 is User and 1 is ATM, the order in which
	 * createUseCase adds them.
	 */
	static final String[] ACTIONS = {"0:inserts card", "1:asks for PIN", "0:types PIN", "1:pays out"};

	static List<String> output() throws Exception {
		JFrame display = (JFrame) Gui.window("Enaction Output");
		return Gui.onEdt(() -> {
			JTable table = Gui.all(display.getContentPane(), JTable.class).get(0);
			String[] rows = new String[table.getRowCount()];
			// Column 0 holds actor and action joined, for example "User inserts card".
			for (int r = 0; r < rows.length; r++) rows[r] = (String) table.getValueAt(r, 0);
			return Arrays.asList(rows);
		});
	}

	@Test
	public void branchThatRejoinsIsEnactedUpToTheOutput() throws Exception {
		JFrame main = Gui.createUseCase(ACTIONS);
		// The branch follows main path row 0 and does not end the process, so it must rejoin.
		Gui.addBranch(main, 0, false, "0:cancels");
		Gui.menu(main, "Enact", "Enact Description");
		// Before any click, only the first main path step is open, and ATM's frame has no rows.
		assertEquals(Arrays.asList("User: inserts card", "ATM:"), Gui.steps());
		Gui.step("inserts card");
		// The branch is offered beside the main path step that it replaces.
		assertEquals(Arrays.asList("User: cancels", "ATM: asks for PIN"), Gui.steps());
		Gui.step("cancels");
		// The choice closes the other row; the branch rejoins at the step it replaced.
		assertEquals(Arrays.asList("User:", "ATM: asks for PIN"), Gui.steps());
		Gui.step("asks for PIN");
		Gui.step("types PIN");
		Gui.step("pays out");
		// The done dialog appears once the last main path step is chosen.
		Gui.answer("Enaction Done!", "OK");
		assertEquals(Arrays.asList("User inserts card", "User cancels", "ATM asks for PIN", "User types PIN", "ATM pays out"), output());
	}

	@Test
	public void branchThatEndsTheProcessEndsTheEnaction() throws Exception {
		JFrame main = Gui.createUseCase(ACTIONS);
		// This time the branch ends the process, so the steps after it never reach the output.
		Gui.addBranch(main, 0, true, "0:cancels");
		Gui.menu(main, "Enact", "Enact Description");
		Gui.step("inserts card");
		Gui.step("cancels");
		Gui.answer("Enaction Done!", "OK");
		assertEquals(Arrays.asList("User inserts card", "User cancels"), output());
	}

	@Test
	public void conditionsOfMainPathAndBranchShowDuringEnaction() throws Exception {
		JFrame main = Gui.createUseCase(ACTIONS);
		// The main path pre condition is shown when enaction starts and the post condition when it
		// ends.
		Gui.conditions(main, "Add Main Path Dependencies", "Main Path Dependencies", "card is valid", "cash is paid");
		Gui.addBranch(main, 1, true, "0:walks away");
		// The trailing space is part of the menu item text, which click compares exactly.
		Gui.conditions(main, "Add Branch Dependencies ", "Branch Dependencies", "user is tired", "card is kept");

		Gui.menu(main, "Enact", "Enact Description");
		Gui.answer("Main Path Pre condition:\ncard is valid", "OK");
		Gui.step("inserts card");
		Gui.step("asks for PIN");
		// The branch pre condition appears once the row the branch follows, row 1, has been
		// chosen.
		Gui.answer("Branch Pre condition:\nuser is tired", "OK");
		Gui.step("walks away");
		// An ending branch shows its own post condition and then the main path one, and "pays out"
		// is never offered.
		Gui.answer("Branch Post condition:\ncard is kept", "OK");
		Gui.answer("Main Path Post condition:\ncash is paid", "OK");
		assertEquals(Arrays.asList("User inserts card", "ATM asks for PIN", "User walks away"), output());
	}

	@Test
	public void loopIsOfferedUntilLoopsAreDeleted() throws Exception {
		JFrame main = Gui.createUseCase(ACTIONS);
		// Rows 1 and 2 form the loop; the same pair given again is refused, as the second message
		// shows.
		Gui.addLoop(main, 1, 2, "You have registered a loop connected to the basic path");
		Gui.addLoop(main, 1, 2, "This loop is already registered");

		Gui.menu(main, "Enact", "Enact Description");
		Gui.step("inserts card");
		Gui.step("asks for PIN");
		// The loop from row 3 back to row 2 offers "asks for PIN" again beside "types PIN".
		assertEquals(Arrays.asList("User: types PIN", "ATM: asks for PIN"), Gui.steps());
		Gui.step("asks for PIN");
		Gui.step("types PIN");
		Gui.step("pays out");
		Gui.answer("Enaction Done!", "OK");
		assertEquals(Arrays.asList("User inserts card", "ATM asks for PIN", "ATM asks for PIN", "User types PIN", "ATM pays out"), output());

		// Closing the question deletes nothing.
		Gui.menu(main, "Use Case", "Delete Loops");
		// A null button closes the question without Yes or No, which leaves the loops in place.
		Gui.answer("Are you sure you want to delete all of the registered loops?", null);
		Gui.answer("Nothing is deleted", "OK");
		Gui.menu(main, "Use Case", "Delete Loops");
		Gui.answer("Are you sure you want to delete all of the registered loops?", "Yes");
		// Only one loop was registered, because the duplicate was refused, so one sentence is
		// affected.
		Gui.answer("All the loops have been deleted\n1 sentences have been affected", "OK");
		Gui.menu(main, "Enact", "Enact Description");
		Gui.step("inserts card");
		Gui.step("asks for PIN");
		// With the loop gone, ATM's frame offers nothing beside "types PIN".
		assertEquals(Arrays.asList("User: types PIN", "ATM:"), Gui.steps());
	}
}
