/*
 * Collects actor names one at a time and registers each new Actor in the shared Actors list and in
 * the FullDescription. The two-argument constructor builds and shows the window. The other two
 * constructors call it first and then store the dialog whose actor combo must be refreshed, so at
 * most one of inputDialog and actionAppend is set. Buttons go through actionPerformed, and
 * keyPressed turns Enter on a focused button into the same call.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Window for adding actors to a use case. When it is opened from an action dialog, that dialog's
 * actor combo is refilled after each Add, so the new actor can be chosen at once.
 */
public class ActorWindow extends JFrame implements ActionListener, KeyListener {

	private FullDescription fullDescription;
	private Actors actors;
	/**
	 * Null unless the matching constructor set it; actionPerformed checks both before refreshing.
	 */
	private InputDialog inputDialog;
	private ActionAppend actionAppend;
	private JTextField txfName;
	private JButton btnAdd, btnClose;

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnAdd) {
			// The name is taken as typed, so an empty field still adds an actor with an empty
			// name.
			Actor actor = new Actor(txfName.getText());
			actors.addActor(actor);
			// Called after actors.addActor, so the list passed here already holds the new actor.
			fullDescription.addActors(actors);
			fullDescription.addActor(actor);
			// Clearing the field and taking focus back lets the next name be typed straight away.
			txfName.setText("");
			txfName.requestFocus();
			// Refreshed only after the actor is in the list, so the combo can offer it at the same
			// index as in Actors.
			if (inputDialog != null) inputDialog.updateComboBox();
			if (actionAppend != null) actionAppend.updateComboBox();
		}
		else if (e.getSource() == btnClose) dispose();
	}

	public ActorWindow(FullDescription f, Actors a) {
		super("Add Actor");
		fullDescription = f;
		actors = a;
		JPanel mainPanel = new JPanel();
		// Three columns with an empty label in the middle keep Add and Close apart.
		JPanel buttonPanel = new JPanel(new GridLayout(0,3));
		mainPanel.add(new JLabel("Name"));
		txfName = new JTextField("");
		txfName.setPreferredSize(new Dimension(200, 20));
		mainPanel.add(txfName);
		btnAdd = new JButton("Add");
		btnAdd.addActionListener(this);
		// With the key listener, Enter reaches keyPressed while the button has focus.
		btnAdd.addKeyListener(this);
		buttonPanel.add(btnAdd);
		buttonPanel.add(new JLabel());
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
		buttonPanel.add(btnClose);
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		pack();
		setLocation(100, 100);
		setVisible(true);
	}

	public ActorWindow(FullDescription f, Actors a, InputDialog dialog) {
		this(f, a);
		inputDialog = dialog;
	}

	public ActorWindow(FullDescription f, Actors a, ActionAppend dialog) {
		this(f, a);
		actionAppend = dialog;
	}

	/**
	 * Enter on a focused button works as a click on it.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// The key event's source is kept so the source checks in actionPerformed pick the
			// right button; the id and command are never read.
			ActionEvent actionEvent = new ActionEvent(e.getSource(),0,"");
			this.actionPerformed(actionEvent);
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
