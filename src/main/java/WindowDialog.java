/*
 * Shows a small window listing the description's alternative paths by number, plus a Create Branch
 * button. Choosing a path or pressing the button reports a value to the main menu through
 * setSentenceSelected and closes the window.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WindowDialog extends JFrame implements ItemListener {
	private JComboBox cboSentences;
	private int selectedSentence;
  	MainMenu program;

    public WindowDialog(FullDescription f, MainMenu p) {
		super();
		FullDescription fullDescription = f;
		program = p;
		setTitle("Choose Use Case type");
        JLabel lblHeading = new JLabel("Select Description type,");
        JLabel lblHeading2 = new JLabel("...or click the button below to proceed");

   		cboSentences = new JComboBox();
   		cboSentences.addItemListener(this);
        JButton btnNewPath = new JButton("Create Branch");
        btnNewPath.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Sends the fixed value 999 instead of a path index.
                program.setSentenceSelected(999);
                dispose();
            }
        });
        // Labels count from 1 while the combo indices count from 0, so label "3" is index 2.
        for (int i = 0; i < fullDescription.getNumberOfAlternativePaths(); i++) {
            String temp = "" + (i + 1);
        	cboSentences.insertItemAt(temp, i);
        }

		JPanel northPane = new JPanel();
		northPane.setLayout(new GridLayout(0, 1));
        northPane.add(lblHeading);
        northPane.add(lblHeading2);
		JPanel westPane = new JPanel();
        westPane.add(cboSentences);
        westPane.add(btnNewPath);
    	getContentPane().add(northPane, BorderLayout.NORTH);
    	getContentPane().add(westPane, BorderLayout.WEST);
		pack();
		setLocation(100, 100);
		setVisible(true);
    }

    public void itemStateChanged(ItemEvent e){
    	// The zero-based combo index is what is passed on, so picking "1" sends 0.
    	selectedSentence = cboSentences.getSelectedIndex();

    	cboSentences.revalidate();
		cboSentences.repaint();
		repaint();
		program.setSentenceSelected(selectedSentence);
       	// The window closes on the first item event, so only one choice is reported.
       	dispose();
   	}

}
