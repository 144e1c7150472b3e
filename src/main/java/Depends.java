/*
 * A serializable holder of one dependency string. getDepend gathers the string through a small
 * frame with a text field and an Append Dependency button. Each button press copies the field text
 * into depend.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Depends implements Serializable {

	JTextField txtDepend;
	private JTextField txtExtra;
	JButton btnDepend;
	private JLabel label, labelExtra;
	String depend = new String("");

	public String getDepend( ) {

		JFrame frame = new JFrame ("Dependency");
		JPanel pane = new JPanel( );

		frame.setBounds (100, 100, 300, 100);
		label = new JLabel ("Type Dependency");
		txtDepend = new JTextField (10);
		// depend is reset to an empty string on each call.
		depend = new String ( );
		btnDepend = new JButton ("Append Dependency");

		pane.add (label);
		pane.add (txtDepend);

		/* When append button is pressed. */
		btnDepend.addActionListener (new ActionListener ( ) {
			public void actionPerformed (ActionEvent e) {
				Object source = e.getSource ( );
				if (source == btnDepend) {
					// The frame stays open after a press, so later presses overwrite depend.
					depend = txtDepend.getText ( );
				}
			}
		});

		pane.add (btnDepend, BorderLayout.SOUTH);
		frame.getContentPane ( ).add (pane);
		frame.setVisible (true);
		// Returns depend as it stands when the frame is first shown.
		return depend;
	}
}
