/*
 * A window for editing pre- and post-conditions, built by one of two constructors: one edits an
 * AlternativeFlow, the other the FullDescription. Each constructor fills its own text fields with
 * the current conditions and makes its own Append and Close buttons, while the other set of fields
 * stays null. actionPerformed tells the buttons apart by source identity, so only the buttons of
 * the constructor used can match. Enter on a button acts like a click.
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

public class ConditionsWindow extends JFrame implements ActionListener, KeyListener {

	private FullDescription fullDescription;
	/**
	 * Fields and buttons used only by the FullDescription constructor.
	 */
	private JTextField txfPreCondition,txfPostCondition;
	private JButton btnClose, btnStore;
	private Description description;
	/**
	 * Set only by the AlternativeFlow constructor.
	 */
	private AlternativeFlow alternativeFlow;
	private JButton btnAdd;
	/**
	 * Fields and button used only by the AlternativeFlow constructor.
	 */
	private JTextField txtPreCondition;
	private JTextField txtPostCondition;
	private JButton buttonClose;

	/**
	 * Append passes the full text of both fields, even an unchanged prefill or empty text, and
	 * confirms with a dialog.
	 */
	public void actionPerformed(ActionEvent e) {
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

	/**
	 * Alternative Flow Constructor
	 */

	public ConditionsWindow(AlternativeFlow flow) {
		// Closing the frame only disposes it; nothing is written.
		setTitle("Branch Dependencies");
		addWindowListener( new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		alternativeFlow = flow;
		JPanel myPanel = new JPanel();
		// A grid of three columns puts Append, a blank spacer label and Close in one row.
		JPanel btnPanel = new JPanel(new GridLayout(0,3));
		myPanel.setLayout(new BoxLayout(myPanel, BoxLayout.Y_AXIS ));
		myPanel.add(new JLabel("Pre condition         "));
		txtPreCondition = new JTextField("");
		// The fields start with the flow's current conditions.
		txtPreCondition.setText(alternativeFlow.getPreCondition());
		myPanel.add(txtPreCondition);
		myPanel.add(new JLabel("Post condition         "));
		txtPostCondition = new JTextField("");
		txtPostCondition.setText(alternativeFlow.getPostCondition());
		myPanel.add(txtPostCondition);
		myPanel.add(new JLabel("          "));
		btnAdd = new JButton("Append");
		btnAdd.addActionListener(this);
		btnAdd.addKeyListener(this);
		btnPanel.add(btnAdd);
		btnPanel.add(new JLabel());
		buttonClose = new JButton("Close");
		buttonClose.addActionListener(this);
		buttonClose.addKeyListener(this);
		btnPanel.add(buttonClose);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(btnPanel, BorderLayout.SOUTH);
		setLocation(100, 100);
		setVisible(true);
		pack();
	}

	/**
	 * FullDescription Constructor
	 */

	public ConditionsWindow(FullDescription fullDesc) {
		super("Main Path Dependencies");
		addWindowListener( new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		fullDescription = fullDesc;
		JPanel mainPanel = new JPanel();
		JPanel buttonPanel = new JPanel(new GridLayout(0,3));
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS ));
		mainPanel.add(new JLabel("Pre condition         "));
		txfPreCondition = new JTextField("");
		// The fields start with the description's current conditions.
		txfPreCondition.setText(fullDescription.getPreCondition());
		mainPanel.add(txfPreCondition);
		mainPanel.add(new JLabel("Post condition         "));
		txfPostCondition = new JTextField("");
		txfPostCondition.setText(fullDescription.getPostCondition());
		mainPanel.add(txfPostCondition);
		mainPanel.add(new JLabel("          "));
		btnStore = new JButton("Append");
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
		pack();

	}

	/**
	 * Enter on a button sends an ActionEvent with that button as source, which runs the same
	 * branch as a click.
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
