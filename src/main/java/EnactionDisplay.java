import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/** * Displays enaction output */

public class EnactionDisplay extends JFrame implements KeyListener
{
     
     /**
      * Builds and shows the frame at once. Each element of enaction becomes one table row through
      * its toString, so a null element throws NullPointerException and an empty vector gives a
      * table with no rows.
      */
     public EnactionDisplay(Vector enaction)						// Constructor displays output to JTable
     {    
          super("Enaction Output");
          
          JPanel myPanel = new JPanel();
    	   
    	   
    	   JButton btnClose = new JButton("Close");
    	   
         btnClose.addActionListener(new ActionListener()			// Button close disposes of this Frame 
         {
                 public void actionPerformed(ActionEvent e)
                 {
                      dispose();
                 }  
         });
         
         // Enter pressed while Close has focus reaches keyPressed below and closes the frame just
         // like a click.
         btnClose.addKeyListener(this); 
         
    	   // One column to match the single heading; for example, three actions give a 3 by 1
    	   // array.
    	   String[][] enactionArray = new String[enaction.size()][1];		// Vector enaction holds the actions that are to be enacted
    	   for(int i=0; i<enaction.size(); i++)							// Gets Strings from vector 'enaction' and places in 2D array 'enactionArray'
    	   {
               String temp = enaction.get(i).toString();
               enactionArray[i][0] = temp;
         }

         String[] heading = {"Action Steps"};
         JTable tblEnaction = new JTable(enactionArray, heading);													// Create JTable 
         tblEnaction.setPreferredScrollableViewportSize(new Dimension(400, 150));					// Sets size of JTable 
         int verticalPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;                       // Autocreates a scrollbar if needed
         int horizontalPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;                // Same for the horizontal one
         JScrollPane scrollPane = new JScrollPane(tblEnaction, verticalPolicy, horizontalPolicy);    // Create the scrollpane and adds the table
    
         myPanel.add(scrollPane, BorderLayout.NORTH);							// Adds the components to myPanel
         myPanel.add(btnClose, BorderLayout.SOUTH);
         
         getContentPane().add(myPanel);
         
         // pack runs before setVisible so the frame opens sized to the 400 by 150 viewport plus
         // the button.
         pack();
         setLocation(100, 100);
         setVisible(true);
         
    }
    
    public void keyPressed(KeyEvent e)									// Method KeyPressed overrides the KeyPressed method in the KeyListener
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)						// If the 'Enter' key is pressed then the frame is closed
        {
             dispose();
        }
    }
    
    public void keyReleased(KeyEvent e){}				// Methods required to avoid compiler errors (when implementing a Listener you must implement all that 
    public void keyTyped(KeyEvent e){}					// Listener's methods)	
}
