/*
 * Drives the program's windows through the Gui helper to check printing of the main table and the
 * tree view, the tree view's shape, the prompt on quitting unsaved work, the Help dialogs and the
 * two dependency windows. Printing is measured by drawing a page into a white image and counting
 * dark pixels, and each test closes every window afterwards so the next one starts from a fresh
 * program.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Test;

/**
 * Printing, the tree view, quitting, help and the small dependency windows.
 */
public class ProgramTest {

	@After
	public void tearDown() throws Exception {
		Gui.closeAll();
	}

	/** Prints page pageIndex of printable into a white image; returns the number of dark pixels. */
	static int print(Printable printable, int pageIndex, int[] result) throws Exception {
		// 612 by 792 points is a US Letter page at 72 points per inch, the size the white
		// background fills.
		BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 612, 792);
		// The page is printed on the event dispatch thread; its return code goes back through
		// result[0] because this method's own return value is the pixel count.
		result[0] = Gui.onEdt(() -> printable.print(g, new PageFormat(), pageIndex));
		int dark = 0;
		for (int x = 0; x < page.getWidth(); x++) {
			for (int y = 0; y < page.getHeight(); y++) {
				// Only the blue byte is read, so white (255) never counts while black text (0)
				// does; a pixel counts as dark when that byte is below 128.
				if ((page.getRGB(x, y) & 0xff) < 128) dark++;
			}
		}
		return dark;
	}

	@Test
	public void printPaintsTheTableOnOnePage() throws Exception {
		Gui.createUseCase(EnactTest.ACTIONS);
		int[] result = new int[1];
		// More than 100 dark pixels shows the table was drawn on page 0, and page 1 must then
		// report NO_SUCH_PAGE, so the whole table fits one page.
		assertTrue(print(MainMenu.program, 0, result) > 100);
		assertEquals(Printable.PAGE_EXISTS, result[0]);
		print(MainMenu.program, 1, result);
		assertEquals(Printable.NO_SUCH_PAGE, result[0]);
	}

	@Test
	public void treeViewShowsBranchesUnderTheirStepAndPrintsTheTree() throws Exception {
		JFrame main = Gui.createUseCase(EnactTest.ACTIONS);
		Gui.addBranch(main, 1, true, "0:walks away");
		Gui.menu(main, "Tools", "Tree View");
		TreeDisplay display = (TreeDisplay) Gui.window("Tree Display");
		JTree tree = Gui.onEdt(() -> Gui.all(display.getContentPane(), JTree.class).get(0));
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		assertEquals(4, root.getChildCount());
		// Child 1 is the second step, the one the branch was added under; the branch and its
		// action are both its children.
		TreeNode step = root.getChildAt(1);
		assertEquals("[ATM asks for PIN, Alternative Path 1, User walks away]",
				Arrays.asList(step, step.getChildAt(0), step.getChildAt(1)).toString());
		int[] result = new int[1];
		// With the tree collapsed only the root is drawn; expanding row 0 shows the steps, so the
		// dark count must more than double.
		int rootOnly = print(display, 0, result);
		Gui.onEdt(() -> {
			tree.expandRow(0);
			return null;
		});
		assertTrue(print(display, 0, result) > 2 * rootOnly);
		assertEquals(Printable.PAGE_EXISTS, result[0]);
		print(display, 1, result);
		assertEquals(Printable.NO_SUCH_PAGE, result[0]);
	}

	@Test
	public void quitAsksWhileTheUseCaseIsUnsaved() throws Exception {
		JFrame main = Gui.createUseCase(EnactTest.ACTIONS);
		Gui.click(main, "Quit");
		// Cancel here and No after File > Exit both keep the program open, so the frame is still
		// showing at the end.
		Gui.answer("Exit without saving?", "Cancel");
		Gui.menu(main, "File", "Exit");
		Gui.answer("Exit without saving?", "No");
		assertTrue(main.isShowing());
	}

	@Test
	public void helpMenu() throws Exception {
		JFrame main = Gui.start();
		Gui.menu(main, "Help", "About RGS");
		Gui.answer("Really Great Software(RGS)", "OK");
		Gui.menu(main, "Help", "About This Description");
		Gui.answer("Create a Use Case!", "OK");
		// Help opens HTML/index.htm in Internet Explorer, which only Windows has.
		Gui.menu(main, "Help", "Help");
		Gui.answer("Please open the file 'index.htm'.", "OK");
	}

	@Test
	public void dependencyWindowStartsOnItsOwn() throws Exception {
		Gui.onEdt(() -> {
			// The dependency window's main method is called on the event dispatch thread to start
			// it without the main window.
			DependencyWindow.main(new String[0]);
			return null;
		});
		JFrame window = (JFrame) Gui.window("Dependency Modification");
		Gui.type(window, 0, "needs a card");
		Gui.click(window, "Commit!");
		Gui.answer("Dependencies appended", "OK");
	}

	@Test
	public void dependsKeepsTheTypedDependency() throws Exception {
		Depends depends = new Depends();
		// Before anything is typed the dependency reads as an empty string; the field is checked
		// directly once Append Dependency is clicked.
		assertEquals("", Gui.onEdt(depends::getDepend));
		JFrame frame = (JFrame) Gui.window("Dependency");
		Gui.type(frame, 0, "after login");
		Gui.click(frame, "Append Dependency");
		assertEquals("after login", depends.depend);
	}
}
