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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Window for renaming the actor of the selected action. Flow 0 is the main path and any other flow
 * is alternative path flow-1, as in UpdateSentenceWindow; that path is shown again after Commit.
 */
public class ModifyActor extends JFrame implements ActionListener, KeyListener {

	private MainMenu mainMenu;
	private FullDescription fullDescription;
	private Actor actor;
	private int flow;
	private JTextField txfName;
	private JButton btnCommit, btnClose;

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnCommit) {
			// Every sentence holds this same Actor object, so all of its actions get the new name.
			actor.setName(txfName.getText());
			if (flow == 0) mainMenu.update(fullDescription.getBasicPath());
			else mainMenu.update((Description) fullDescription.getAlternativePathsVector().elementAt(flow -1));
			JOptionPane.showMessageDialog(this, "Actor updated.\nRemember to save changes.");
			this.dispose();
		}
		else if (e.getSource() == btnClose) dispose();
	}

	public ModifyActor(MainMenu m, FullDescription f, Actor a, int p, int fl) {
		super("Actor Modification");
		mainMenu = m;
		fullDescription = f;
		actor = a;
		flow = fl;
		JPanel westPane = new JPanel();
		JPanel buttonPane = new JPanel(new GridLayout(0,3));
		westPane.add(new JLabel("Name"));
		txfName = new JTextField(actor.getName());
		txfName.selectAll();
		txfName.setPreferredSize(new Dimension(200, 20));
		westPane.add(txfName);
		btnCommit = new JButton("Commit!");
		btnCommit.addActionListener(this);
		btnCommit.addKeyListener(this);
		buttonPane.add(btnCommit);
		buttonPane.add(new JLabel());
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
		buttonPane.add(btnClose);
		getContentPane().add(westPane, BorderLayout.WEST);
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
