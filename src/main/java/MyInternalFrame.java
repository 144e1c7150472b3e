import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The frame of one actor in the enaction window. Each step offered to the actor is a new row. A
 * click closes every row then open, in all actors' frames, so the rows left show the path taken.
 */
public class MyInternalFrame extends JInternalFrame implements ActionListener, KeyListener {

	private static final int WIDTH = 200;
	// Rows not yet chosen, in all frames, and the number of frames placed so far.
	private static Vector openButtons = new Vector();
	private static int frames = 0;
	private RunDescription run;
	private JPanel rows;

	public MyInternalFrame(String actorName, RunDescription r) {
		super(actorName, true, false, true, true);
		run = r;
		rows = new JPanel(new GridLayout(0, 1));
		JPanel top = new JPanel(new BorderLayout());
		top.add(rows, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(top));
		// Side by side, so no actor's frame covers another's.
		setBounds(frames * WIDTH, 0, WIDTH, 300);
		frames++;
		setVisible(true);
	}

	/**
	 * Forgets the rows and frames of an earlier enaction.
	 */
	public static void reset() {
		openButtons.removeAllElements();
		frames = 0;
	}

	public void addButton(MyButton button) {
		button.addActionListener(this);
		button.addKeyListener(this);
		openButtons.add(button);
		rows.add(button);
		rows.revalidate();
		repaint();
	}

	public void actionPerformed(ActionEvent e) {
		MyButton button = (MyButton) e.getSource();
		if (openButtons.contains(button)) {
			for (int i = 0; i < openButtons.size(); i++) {
				((MyButton) openButtons.get(i)).setEnabled(false);
			}
			openButtons.removeAllElements();
			run.buttonClicked(button);
		}
	}

	/**
	 * Enter on a focused row works as a click on it.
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
