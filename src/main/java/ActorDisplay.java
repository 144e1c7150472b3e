/*
 * A read-only window that lists the actors' names in index order. Its Close button disposes the
 * window on a click, Alt+C or Enter.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;

public class ActorDisplay extends JFrame implements KeyListener {
	
	private JList actorList;

	public ActorDisplay(Actors actors) {
		setTitle("Actors");
		JButton btnClose = new JButton("Close");
		btnClose.setMnemonic(KeyEvent.VK_C);
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		btnClose.addKeyListener(this);
		JPanel mainPanel = new JPanel();
		// Names are copied into a new Vector, so changes made to actors later do not reach the
		// open list.
		Vector actorVector = new Vector(actors.getSize());
		for (int i=0; i<actors.getSize(); i++) {
			String actor = actors.getActor(i).getName();
			actorVector.add(actor);
		}
		actorList = new JList(actorVector);
		mainPanel.add(actorList,BorderLayout.NORTH);
		mainPanel.add(btnClose, BorderLayout.EAST);
		getContentPane().add(mainPanel);
		setLocation(100,100);
		setVisible(true);
		pack();
	}


	/**
	 * Enter on the Close button closes the window.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			this.dispose();
		}
	}


	public void keyReleased(KeyEvent e) {
	}


	public void keyTyped(KeyEvent e) {
	}
}
