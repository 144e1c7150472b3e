/*
 * Builds use cases from "actor:text" strings, where actor index 0 shows as User and 1 as ATM, then
 * works them through the main window's menus and buttons and checks the table's columns: step
 * number, actor and action text. Paths are picked by index from the use case type list, index 0
 * being the main path and each later index a branch, and loops are given as start and end rows.
 * Each test closes every window afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JList;

import org.junit.After;
import org.junit.Test;

/**
 * Writing a use case: its actions, actors and branches, through the main window's menus and
 * buttons.
 */
public class UseCaseTest {

	@After
	public void tearDown() throws Exception {
		Gui.closeAll();
	}

	@Test
	public void createShowsActorsAndActionsOfTheMainPath() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card", "1:asks for PIN");
		// Step numbers in column 0 count from 1 while rows are selected from 0.
		assertEquals(Arrays.asList("1", "2"), Gui.column(main, 0));
		assertEquals(Arrays.asList("User", "ATM"), Gui.column(main, 1));
		assertEquals(Arrays.asList("inserts card", "asks for PIN"), Gui.column(main, 2));
	}

	@Test
	public void modifyActionsAddsToTheMainPath() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card");
		Gui.menu(main, "Use Case", "Modify Actions");
		Gui.addActions(Gui.window("Type Use Case"), "1:asks for PIN");
		assertEquals(Arrays.asList("inserts card", "asks for PIN"), Gui.column(main, 2));
	}

	@Test
	public void insertActionGoesBeforeTheSelectedRow() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card", "1:asks for PIN");
		// Row 1 alone is selected; the inserted actions go before it in the order they were typed.
		Gui.selectRows(main, 1, 1);
		Gui.click(main, "Insert Action");
		Gui.addActions(Gui.window("Type Use Case"), "1:checks card", "0:confirms");
		assertEquals(Arrays.asList("inserts card", "checks card", "confirms", "asks for PIN"), Gui.column(main, 2));
	}

	@Test
	public void alterActionChangesTextAndActor() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card", "1:asks for PIN");
		Gui.selectRows(main, 0, 0);
		Gui.menu(main, "Use Case", "Alter Action");
		Window alter = Gui.window("Action Modification");
		Gui.type(alter, 0, "pushes card");
		// Actor index 1 is ATM, so the first row's actor changes from User to ATM.
		Gui.selectActor(alter, 1);
		Gui.click(alter, "Commit!");
		Gui.answer("Sentence updated", "OK");
		assertEquals(Arrays.asList("ATM", "ATM"), Gui.column(main, 1));
		assertEquals("pushes card", Gui.column(main, 2).get(0));
	}

	@Test
	public void removeActionOnTheMainPath() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card", "1:asks for PIN", "0:types PIN");
		Gui.selectRows(main, 1, 1);
		Gui.menu(main, "Use Case", "Remove Action");
		assertEquals(Arrays.asList("inserts card", "types PIN"), Gui.column(main, 2));
	}

	@Test
	public void removeActionMovesTheLoopsAfterItOnItsOwnPathOnly() throws Exception {
		JFrame main = Gui.createUseCase(EnactTest.ACTIONS);
		// Each pair is a start and an end row; two of the three loops start at row 1, the row
		// removed below.
		int[][] loops = {{1, 2}, {1, 3}, {2, 3}};
		for (int[] loop : loops) Gui.addLoop(main, loop[0], loop[1], "registered a loop");
		Gui.selectRows(main, 1, 1);
		Gui.menu(main, "Use Case", "Remove Action");
		// The loops that started at the removed row go, the next action's among them; the loop from
		// row 2 to row 3 is now 1 to 2.
		Gui.answer("This sentence is the start position in a loop", "OK");
		// One dialog comes per removed loop, two in all.
		Gui.answer("This sentence is the start position in a loop", "OK");
		// Adding the loop again is refused, which shows the remaining loop now has those rows.
		Gui.addLoop(main, 1, 2, "already registered");

		Gui.addBranch(main, 0, false, "0:cancels", "1:returns card", "0:takes card");
		// This loop sits on the branch path just created and shown.
		Gui.addLoop(main, 1, 2, "registered a loop");
		Gui.addBranch(main, 1, true, "0:walks away", "1:keeps card");
		Gui.selectRows(main, 0, 0);
		Gui.menu(main, "Use Case", "Remove Action");
		// The last removal was on a different path, so the loop on Branch: 1 must still be at rows
		// 1 to 2.
		Gui.showPath(main, 1);
		Gui.addLoop(main, 1, 2, "already registered");
	}

	@Test
	public void removeActionInABranchJustCreatedRemovesItsLastActionWithTheBranch() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card", "1:asks for PIN", "0:types PIN");
		Gui.addBranch(main, 0, true, "0:cancels", "1:returns card");
		Gui.selectRows(main, 0, 0);
		Gui.menu(main, "Use Case", "Remove Action");
		// Removing the branch's first action leaves only its second.
		assertEquals(Arrays.asList("returns card"), Gui.column(main, 2));
		Gui.selectRows(main, 0, 0);
		// Removing the branch's last action removes the branch too, so the table returns to the
		// main path and the list holds Main Path alone.
		Gui.menu(main, "Use Case", "Remove Action");
		assertEquals(Arrays.asList("inserts card", "asks for PIN", "types PIN"), Gui.column(main, 2));
		assertEquals(Arrays.asList("Main Path"), Gui.items(main));
	}

	@Test
	public void branchesAreAddedExtendedAndShownFromTheUseCaseTypeList() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card", "1:asks for PIN", "0:types PIN");
		Gui.addBranch(main, 0, false, "0:cancels");
		// A branch's step number is the main step it leaves from, then its place in the branch: a
		// branch at row 0 starts at 1.1.
		assertEquals(Arrays.asList("1.1"), Gui.column(main, 0));
		Gui.addBranch(main, 1, true, "0:walks away");
		assertEquals(Arrays.asList("Main Path", "Branch: 1", "Branch: 2"), Gui.items(main));

		// Use Case > Add Branch offers the branches there are; choosing one adds to it.
		Gui.showPath(main, 0);
		Gui.selectRows(main, 0, 0);
		Gui.menu(main, "Use Case", "Add Branch");
		// Index 0 is the first branch offered, Branch: 1; the typed action is added after its
		// existing one.
		Gui.chooseItem(Gui.window("Choose Use Case type"), 0);
		Gui.addActions(Gui.window("Type Use Case"), "1:returns card");
		assertEquals(Arrays.asList("cancels", "returns card"), Gui.column(main, 2));

		Gui.showPath(main, 0);
		assertEquals(Arrays.asList("inserts card", "asks for PIN", "types PIN"), Gui.column(main, 2));
		Gui.showPath(main, 2);
		// The second branch leaves from row 1, so it is numbered 2.1.
		assertEquals(Arrays.asList("2.1"), Gui.column(main, 0));
		assertEquals(Arrays.asList("walks away"), Gui.column(main, 2));
	}

	@Test
	public void branchIsRefusedAfterTheLastAction() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card", "1:asks for PIN");
		Gui.selectRows(main, 1, 1);
		Gui.click(main, "Branch");
		// Branching from the last row is refused with a message and no branch is made.
		Gui.answer("Last action..No Branching!", "OK");
	}

	@Test
	public void actorsAreAddedViewedAndRenamed() throws Exception {
		JFrame main = Gui.createUseCase("0:inserts card", "1:asks for PIN", "0:types PIN");
		Gui.menu(main, "Actor", "Add");
		Window add = Gui.window("Add Actor");
		Gui.type(add, 0, "Bank");
		Gui.click(add, "Add");
		Gui.click(add, "Close");
		Gui.menu(main, "Actor", "View");
		JFrame view = (JFrame) Gui.window("Actors");
		JList names = Gui.onEdt(() -> Gui.all(view.getContentPane(), JList.class).get(0));
		// The list holds User and ATM from the start plus Bank, added last at index 2.
		assertEquals(3, names.getModel().getSize());
		assertEquals("Bank", names.getModel().getElementAt(2));

		// Row 2 is "types PIN" by User; renaming its actor renames every row with that actor, rows
		// 0 and 2.
		Gui.selectRows(main, 2, 2);
		Gui.menu(main, "Actor", "Modify");
		Window modify = Gui.window("Actor Modification");
		Gui.type(modify, 0, "Customer");
		Gui.click(modify, "Commit!");
		Gui.answer("Actor updated", "OK");
		assertEquals(Arrays.asList("Customer", "ATM", "Customer"), Gui.column(main, 1));
		// Committing the new name closes the modification window.
		assertTrue(!modify.isShowing());
	}
}
