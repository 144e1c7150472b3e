import java.awt.AWTEvent;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the running program through its windows as a user would: menus and buttons by their text,
 * modal dialogs answered by their button text.
 */
public class Gui {

	static final long TIMEOUT = 30000;

	/**
	 * The windows whose shown event has been handled, on the event thread. An option pane resets its
	 * answer then, so a click that comes before is lost.
	 */
	static final Set<Window> shown = Collections.newSetFromMap(new WeakHashMap<>());

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == ComponentEvent.COMPONENT_SHOWN && e.getSource() instanceof Window) shown.add((Window) e.getSource());
		}, AWTEvent.COMPONENT_EVENT_MASK);
	}

	/** Starts the program with its main, answers Yes to the start question, returns the main window. */
	static JFrame start() throws Exception {
		closeAll();
		Thread main = new Thread(() -> MainMenu.main(new String[0]));
		main.setDaemon(true);
		main.start();
		answer("Launch RGS?", "Yes");
		return (JFrame) window("Use Case Enaction");
	}

	static void closeAll() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) w.dispose();
			return null;
		});
	}

	static <T> T onEdt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) throw failure.get();
		return result.get();
	}

	/** Waits until call gives a value other than null. */
	static <T> T waitFor(String what, Callable<T> call) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (System.currentTimeMillis() < end) {
			T value = onEdt(call);
			if (value != null) return value;
			Thread.sleep(50);
		}
		throw new AssertionError("Timed out waiting for " + what);
	}

	/** The newest showing window with this title. */
	static Window window(String title) throws Exception {
		return waitFor("window " + title, () -> {
			Window found = null;
			for (Window w : Window.getWindows()) {
				String t = w instanceof JFrame ? ((JFrame) w).getTitle() : w instanceof JDialog ? ((JDialog) w).getTitle() : null;
				if (w.isShowing() && title.equals(t)) found = w;
			}
			return found;
		});
	}

	/**
	 * Answers the showing option or message dialog whose text holds text; returns its whole text. A
	 * null button closes the dialog instead. The answer counts only when the dialog has closed, and is
	 * given again while it has not.
	 */
	static String answer(String text, String button) throws Exception {
		JOptionPane pane = waitFor("a dialog saying " + text, () -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && shown.contains(w) && w instanceof JDialog) {
					List<JOptionPane> panes = all((JDialog) w, JOptionPane.class);
					if (!panes.isEmpty() && String.valueOf(panes.get(0).getMessage()).contains(text)) return panes.get(0);
				}
			}
			return null;
		});
		Window dialog = SwingUtilities.getWindowAncestor(pane);
		long end = System.currentTimeMillis() + TIMEOUT;
		while (onEdt(dialog::isShowing)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("The dialog saying " + text + " did not close");
			if (button == null) SwingUtilities.invokeLater(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
			else click(pane, button);
			Thread.sleep(50);
		}
		return String.valueOf(pane.getMessage());
	}

	/** Approves file in the showing file chooser. */
	static void choose(File file) throws Exception {
		JFileChooser chooser = waitFor("a file chooser", () -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog && !all((JDialog) w, JFileChooser.class).isEmpty())
					return all((JDialog) w, JFileChooser.class).get(0);
			}
			return null;
		});
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
	}

	/** Clicks the button or menu item with this text. A dialog that it opens does not block. */
	static void click(Container c, String text) throws Exception {
		AbstractButton button = waitFor("button " + text, () -> {
			for (AbstractButton b : all(c, AbstractButton.class)) {
				if (text.equals(b.getText())) return b;
			}
			return null;
		});
		SwingUtilities.invokeLater(button::doClick);
		onEdt(() -> null);
	}

	/** Clicks an item of the main window's menu bar. */
	static void menu(JFrame frame, String menu, String item) throws Exception {
		JMenu m = onEdt(() -> {
			for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
				if (frame.getJMenuBar().getMenu(i).getText().equals(menu)) return frame.getJMenuBar().getMenu(i);
			}
			throw new AssertionError("No menu " + menu);
		});
		click(m.getPopupMenu(), item);
	}

	static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(all((Container) child, type));
		}
		return found;
	}

	static void type(Container c, int field, String text) throws Exception {
		onEdt(() -> {
			all(c, JTextField.class).get(field).setText(text);
			return null;
		});
	}

	static void selectActor(Container c, int actor) throws Exception {
		onEdt(() -> {
			all(c, JComboBox.class).get(0).setSelectedIndex(actor);
			return null;
		});
	}

	static List<String> column(JFrame frame, int column) throws Exception {
		return onEdt(() -> {
			JTable t = all(frame.getContentPane(), JTable.class).get(0);
			List<String> values = new ArrayList<>();
			for (int r = 0; r < t.getRowCount(); r++) values.add((String) t.getValueAt(r, column));
			return values;
		});
	}

	static void selectRows(JFrame frame, int first, int last) throws Exception {
		onEdt(() -> {
			JTable t = all(frame.getContentPane(), JTable.class).get(0);
			t.setRowSelectionInterval(first, first);
			if (last != first) t.addRowSelectionInterval(last, last);
			return null;
		});
	}

	/** Chooses an entry of the Use Case Type list, as a user's click does. */
	static void showPath(JFrame frame, int index) throws Exception {
		onEdt(() -> {
			Choice choice = all(frame.getContentPane(), Choice.class).get(0);
			choice.select(index);
			choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getItem(index), ItemEvent.SELECTED));
			return null;
		});
	}

	/** Clicks the enabled row with this text in the actor frames of the enaction window. */
	static void step(String text) throws Exception {
		Window run = window("Enact Use Case Steps");
		AbstractButton row = waitFor("step " + text, () -> {
			for (JInternalFrame f : all((Container) run, JInternalFrame.class)) {
				for (AbstractButton b : all(f, AbstractButton.class)) {
					if (b.isEnabled() && text.equals(b.getText())) return b;
				}
			}
			return null;
		});
		SwingUtilities.invokeLater(row::doClick);
		onEdt(() -> null);
	}

	/** The open rows of each actor's frame, as "actor: row row". */
	static List<String> steps() throws Exception {
		Window run = window("Enact Use Case Steps");
		return onEdt(() -> {
			List<String> frames = new ArrayList<>();
			for (JInternalFrame f : all((Container) run, JInternalFrame.class)) {
				StringBuilder rows = new StringBuilder(f.getTitle() + ":");
				for (AbstractButton b : all(f, AbstractButton.class)) {
					if (b instanceof MyButton && b.isEnabled()) rows.append(" ").append(b.getText());
				}
				frames.add(rows.toString());
			}
			return frames;
		});
	}

	/**
	 * Creates a use case through Use Case > Create: actors User and ATM, then the main path
	 * actions, each "actor index:text".
	 */
	static JFrame createUseCase(String... actions) throws Exception {
		JFrame main = start();
		menu(main, "Use Case", "Create");
		Window input = window("Type Use Case");
		click(input, "Add Actor");
		Window actorWindow = window("Add Actor");
		for (String name : new String[] {"User", "ATM"}) {
			type(actorWindow, 0, name);
			click(actorWindow, "Add");
		}
		click(actorWindow, "Close");
		addActions(input, actions);
		click(input, "Close");
		return main;
	}

	static void addActions(Window input, String... actions) throws Exception {
		for (String action : actions) {
			String[] parts = action.split(":", 2);
			selectActor(input, Integer.parseInt(parts[0]));
			type(input, 0, parts[1]);
			click(input, "Add Action");
		}
		onEdt(() -> null);
	}

	/** Adds a new branch after the given main path row; ends says whether it ends the process. */
	static void addBranch(JFrame main, int afterRow, boolean ends, String... actions) throws Exception {
		showPath(main, 0);
		selectRows(main, afterRow, afterRow);
		boolean existing = onEdt(() -> all(main.getContentPane(), Choice.class).get(0).getItemCount() > 1);
		click(main, "Branch");
		if (existing) click(window("Choose Use Case type"), "Create Branch");
		Window input = window("Type Use Case");
		addActions(input, actions);
		click(input, "Close");
		answer("Process ends?", ends ? "Yes" : "No");
		answer("This is the end", "OK");
	}

	/** Selects two rows, clicks Add Loop and answers the message that holds answer. */
	static void addLoop(JFrame main, int first, int last, String answer) throws Exception {
		selectRows(main, first, last);
		click(main, "Add Loop");
		answer(answer, "OK");
	}

	/** The entries of the Use Case Type list. */
	static List<String> items(JFrame frame) throws Exception {
		return onEdt(() -> {
			Choice choice = all(frame.getContentPane(), Choice.class).get(0);
			List<String> items = new ArrayList<>();
			for (int i = 0; i < choice.getItemCount(); i++) items.add(choice.getItem(i));
			return items;
		});
	}

	static void chooseItem(Container c, int index) throws Exception {
		SwingUtilities.invokeLater(() -> all(c, JComboBox.class).get(0).setSelectedIndex(index));
		onEdt(() -> null);
	}

	/** Appends pre and post conditions in the window that the Enact menu item opens. */
	static void conditions(JFrame main, String item, String title, String pre, String post) throws Exception {
		menu(main, "Enact", item);
		Window conditions = window(title);
		type(conditions, 0, pre);
		type(conditions, 1, post);
		click(conditions, "Append");
		answer("Dependencies appended", "OK");
		click(conditions, "Close");
	}
}
