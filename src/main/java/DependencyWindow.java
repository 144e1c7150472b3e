/*
 * A window for editing the FullDescription's pre- and post-conditions in two stacked fields under
 * one heading. Commit! saves them and Close dismisses the window. actionPerformed dispatches by
 * event source identity. Pressing Enter on a button builds an ActionEvent with that button as
 * source and runs the same branch. A main method opens the window on a new, empty FullDescription.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *  Simple window for entering dependencies
 *   			    
 */

public class DependencyWindow extends JFrame implements ActionListener, KeyListener {
	
	private FullDescription fullDescription;
	private JTextField txfPreCondition,txfPostCondition;
	private JButton btnClose, btnStore;
	private Description description;
	private AlternativeFlow alternativeFlow;
	private JButton btnAdd;
	private JTextField txtPreCondition;
	private JTextField txtPostCondition;
	private JButton buttonClose;

	public void actionPerformed(ActionEvent e) {
		// Commit! passes both field texts, pre first and then post, and confirms with a dialog.
		if(e.getSource() == btnStore) {
			fullDescription.addPreCondition(txfPreCondition.getText());
			fullDescription.addPostCondition(txfPostCondition.getText());
			JOptionPane.showMessageDialog(this, "Dependencies appended");
		}
		else if (e.getSource() == btnAdd) {
			alternativeFlow.addPreCondition(txtPreCondition.getText());
			alternativeFlow.addPostCondition(txtPostCondition.getText());
			JOptionPane.showMessageDialog(this, "Dependencies appended");				
		}
		else if (e.getSource() == btnClose || e.getSource() == buttonClose) dispose();
	}

	public DependencyWindow(FullDescription fullDesc) {
		super("Dependency Modification");
		addWindowListener( new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		fullDescription = fullDesc;
		JPanel mainPanel = new JPanel();
		JPanel buttonPanel = new JPanel(new GridLayout(0,3));
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS ));
		mainPanel.add(new JLabel("Type Dependency Below         "));
		// Both fields start with the current conditions. The pre field is placed above the post
		// field, with no labels to tell them apart.
		txfPreCondition = new JTextField("");
		txfPreCondition.setText(fullDescription.getPreCondition());
		txfPostCondition = new JTextField("");
		txfPostCondition.setText(fullDescription.getPostCondition());
		mainPanel.add(txfPreCondition);
		mainPanel.add(txfPostCondition);
		mainPanel.add(new JLabel("          "));
		btnStore = new JButton("Commit!");
		btnStore.addActionListener(this);
		btnStore.addKeyListener(this);
		buttonPanel.add(btnStore);
		buttonPanel.add(new JLabel());
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
		buttonPanel.add(btnClose);
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setLocation(100, 100);
		setVisible(true);
		// pack runs after the frame is shown, so it is sized once it is visible.
		pack();
		
	}

	/**
	 * Opens the window for an empty description.
	 * @param args
	 */
	public static void main(String[] args) {
		// The window works on a fresh FullDescription, so it opens with whatever conditions a new
		// one holds.
		FullDescription f = new FullDescription();
		DependencyWindow diaDependencies = new DependencyWindow(f);
	}

	/**
	 * Enter on Commit! or Close behaves like a click on that button.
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
