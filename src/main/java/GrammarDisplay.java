import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**    
          A Class that allows the user to select grammar checking or not
**/

public class GrammarDisplay extends JFrame implements ActionListener, KeyListener
{    
     
     private JCheckBox checkBox;
    
	private MainMenu mainMenu;

    
     /**
      * mW must not be null. Its grammar status sets the initial tick and is rewritten on every
      * toggle.
      */
     public GrammarDisplay(MainMenu mW)
     {    									
    
     super("Grammar check, on or off?");										// Frame titled
    
     
    	mainMenu = mW;																	// MainMenu updated with user selection of grammar checking or not
    
     JPanel textPanel = new JPanel();
     textPanel.setLayout(new GridLayout(0, 1));										// Gridlayout sets panel to one column and as much rows as needed
    
     // Below explains grammar checking
     textPanel.add(new JLabel("This version of Usenact tests the grammar in the descriptions,"));
     textPanel.add(new JLabel("but this demands that the descriptions are written in English."));
     textPanel.add(new JLabel());
     textPanel.add(new JLabel("If you want to turn-off the grammar check, then 'un-tick' the box:"));		
    
    
     checkBox = new JCheckBox("Grammar check on");				// Title of checkbox	
    
     checkBox.addActionListener(this); 						// Listens for 'tick'
    
    
     // The box starts unticked, so only a true status needs setting. setSelected fires no
     // ActionEvent, so this does not write the status back.
     if(mainMenu.getGrammarStatus() == true)					// Is grammar checking on?
     {
          checkBox.setSelected(true);							// If it is then set checkBox (in GUI) to selected
     }
    
    textPanel.add(checkBox);									// Adds option to the panel
    
    
     JButton btnClose = new JButton("Close");
    
     btnClose.addActionListener(new ActionListener()			// Button Close lets user close window and continue with UseNact
                                   {
                                   public void actionPerformed(ActionEvent e)
                                   {
                                   dispose();
                                   }  
                                   });
    
     // Enter pressed while Close has focus closes the window through keyPressed.
     btnClose.addKeyListener(this); 
    
     JPanel mainPanel = new JPanel();
     mainPanel.add(textPanel, BorderLayout.NORTH);
     mainPanel.add(btnClose, BorderLayout.EAST);
    
     getContentPane().add(mainPanel);
    
     setLocation(100, 100);
     setVisible(true);
     
     pack();
    }
    
    
    
    
     /**
      * The status changes the moment the box is toggled, not when the window closes, so closing
      * keeps whatever the last click chose.
      */
     public void actionPerformed(ActionEvent e)	  			// Someone clicks the check box; grammar status follows the tick
     {
        if(checkBox.isSelected())
    	{
    		mainMenu.setGrammarStatus(true);
    		
    	}
    	
    	else
    	{
    		mainMenu.setGrammarStatus(false);
    		
    	}
     
     }

    public void keyPressed(KeyEvent e)	  			// If enter is pressed window is closed
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        	dispose();
    }
    public void keyReleased(KeyEvent e){}
    public void keyTyped(KeyEvent e){}
    
    
}
