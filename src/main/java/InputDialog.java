import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
    The input is is for the entry of sentences and actors to be stored as basic flow
    and alternative flows.  
*/

       public class InputDialog extends JFrame implements ActionListener, KeyListener
       {
     
       private JButton btnAddSentence;						// Button to add sentence
       private JButton btnActors;							// Button to add actors for sentence

       private JButton btnReset;							// Button to clear the sentence field
       private JButton btnStore;							// Button to store updated data
    
       /**
        * "basic" when constructed with t = 1, "alternative" with t = 2. Any other t leaves it
        * null, and the first compareTo on it throws NullPointerException.
        */
       String type;											// Used to set type of Dialog. JFrame items for basic path and alternative path
       private JTextField txfSentence;						// Allows user to type sentence 
       private JTextField txfName;
       private JComboBox cboActors;							// Allows user to select Actor to perform sentence
       private JComboBox choice;
       private JComboBox cmbName;
    
       Description description;								// Used to hold current data
       private String sentence;							// Holds sentence to be processed
       private MainMenu mainMenu;							// Used so that this class can use information from MainMenu
       private FullDescription fullDescription;
       private Sentence s;
       private Actor actor;
       private Actors actors;								// Holds all Actor information
       private JButton btnClose;
    
       /**
        * Set once Add Action stores a sentence. While it is false, Store refuses to save and
        * closing an alternative path skips the end-point question.
        */
       boolean newDataRegistered = false;					// Used to tell program user has added data
    
       private BadWords badWords;							// Holds bad words, unless user over-rides
       private LegalWords legalWords;					// Used to place word in this list even if its a "bad" word
    
        /**
         * Also called from keyPressed with the focused button as source, so Enter on a button acts
         * as a click. Only getSource is read here.
         */
        public void actionPerformed(ActionEvent e)		// Checks button presses made by user
        {
            if(e.getSource() == btnReset)				// If Reset pressed the sentence field is emptied
             {
    
               txfSentence.setText("");						// Textfield emptied
               txfSentence.requestFocus();
             }
    
          else if(e.getSource() == btnAddSentence)		// If button addSentence is pressed...
            {
    
    
               // A new Sentence each time, so every added line is its own object in description.
               s = new Sentence();						// Create new (but empty) Sentence object
    
               sentence = txfSentence.getText();		// Get sentence from txfSenence
            
               int actorIndex = cboActors.getSelectedIndex(); 		// Get actor index from combobox
               // -1 means no actor is chosen; the sentence is then not added and the typed text is
               // kept. The same holds for a sentence with a word that the user refuses.
               if(actorIndex != -1)						// Has actor been selected?
               {
                     if(!checkSentence(sentence))			// Are all words allowed?
                           return;
                     // The combo index equals the actors index because the constructor and
                     // updateComboBox fill the combo in actors order.
                     actor = actors.getActor(actorIndex);			// Get actor as refered to by index
                     
                     s.addSentence(sentence);			// Adds sentence to Sentence object 
                     s.addActor(actor);					// Adds selected actor to this object
    
                     description.addSentence(s);					// Adds sentence info (holds sentence and actor) to basic path
    
    
                     if(type.compareTo("basic") == 0)				// Is Description a basic path (as opposed to alternative path)?
                     {
                           mainMenu.update(description);			// Notify main menu that its basic path be Updated
                     }
                     else if(type.compareTo("alternative") == 0)	// Else is it a alt path?
                     {
                           mainMenu.update(description);			// If so then called update on instance of description (called alternative path)
                     }
    
                     txfSentence.setText("");				// Empties text field, ready for next sentence
                     txfSentence.requestFocus();				// Cursor moved to the field above ready for typing
                     newDataRegistered = true;					// newDataRegistered set to true
                     fullDescription.addActors(actors);			// Actors added to new full description object
    
    
                     // Storing must come before the selection loop below, which looks for this
                     // description among fullDescription's alternative paths.
                     store();
                     mainMenu.updateComboBox();
    
                     if(type.compareTo("alternative") == 0) 		// Is Description a Alt pth?
                                          {											// If so have to select alternative path
                                               // Search by reference. Position i+1 is passed, so
                                               // alternative path 0 is combo position 1 and path 2
                                               // is position 3. Every listed alternative path must
                                               // be an AlternativeFlow or the cast throws
                                               // ClassCastException.
                                               for(int i=0; i<fullDescription.getNumberOfAlternativePaths(); i++)
                                               {
                                                     AlternativeFlow temp = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(i);
                                                 if(temp == description)
                                                 {
                                                       mainMenu.selectComboPos(i+1);										// Selects alternative path
                                                       return;
                                                 }
                                               }
                                          }
               }
    
               else									// Thrown if actor is not checked on
               {
                     JOptionPane.showMessageDialog(this, "Select an Actor!");		// Shows message asking user to select actor
               }
            }
    
          else if(e.getSource() == btnStore)			// Store button pressed - this saves information (this is not the same as the save on the filemenu)
            {
               // Once Add Action has set the flag it stays true in this class, so every later
               // Store saves again.
               if(newDataRegistered == true)				// Has new data been added from last update?	
               {
                     fullDescription.addActors(actors);			// Send newly added data to full description
    
                     store();	
    
               }
               else									// No new data has been added
               {
                     JOptionPane.showMessageDialog(this, "No data added or saved.");		// Tells the user nothing was stored
               }
            }
    
          else if(e.getSource() == btnActors)				// Button Actor is Pressed
            {
    
                   // The dialog passes itself so ActorWindow can reach it; aW itself is not kept.
                   ActorWindow aW = new ActorWindow(fullDescription, actors, this);		// Creates actor window
    
            }
            
            else if(e.getSource() == btnClose)				// If button close is pressed
            {
               // Reference comparison. It matches because the constructor assigns type from
               // literals, and identical string literals are the same interned object. A type
               // built any other way would compare unequal and take the alternative branch.
               if(type == "basic")
               {
                     dispose();
               }
               else
               {
                     
                     if(newDataRegistered == true)
                     {
                          // Parent for both dialogs below; disposed once they close.
                          JFrame temp = new JFrame();							// Hidden frame used as parent for the dialogs
                          temp.setVisible(false);
                          temp.setLocation(100, 100);
                          
                          Object[] options = {"Yes", "No"};
                          
                          int n = JOptionPane.showOptionDialog(temp,
                               "Process ends?",
                               "Finish process here?",
                               JOptionPane.YES_NO_OPTION,
                               JOptionPane.QUESTION_MESSAGE,
                               null,     //no custom icon
                               options,  //the titles of buttons
                               options[0]); //default button title
                          // description must be an AlternativeFlow here or the cast throws
                          // ClassCastException.
                          AlternativeFlow alt = (AlternativeFlow)description;
                          // Yes gives 999, marking that the path ends the process; No makes the
                          // end equal the start. Dismissing the dialog returns CLOSED_OPTION and
                          // leaves the end position as it was.
                          if(n == JOptionPane.YES_OPTION)
                               alt.setEndPos(999);											// If "Yes" selected then path ends with end state position given the number 999 
                          else if(n == JOptionPane.NO_OPTION)                                 
                               alt.setEndPos(alt.getStartPos());							// else the end position is set to start position
                          
                          JOptionPane.showMessageDialog(temp, "This is the end.. ");			// Notifies user that this is the end
                          temp.dispose();														// Closes temp
                     }          
                     // An alternative path with no new data closes without the question.
                     dispose();																	// Input dialog is "disposed" of
               }
            }
    
    
            else if(e.getSource() == cboActors)				// Re-sets actor's selector to be prepared for next selection
            {
               txfSentence.selectAll();
               txfSentence.requestFocus();			// Put the cursor in the correct textbox ready for entry
                  
            }
       }
    
        /**
         * description must not be null.
         */
        public void store()									// Stores the current description in the full description
        {
            if(type.compareTo("basic") == 0)				// Is basic path?
             {
               // addBasicPath and updateBasicPath both just assign, so for a basic path either
               // branch gives the same result.
               if(description.getSentences() == 0)			// Already have something in description?
                    fullDescription.addBasicPath(description);			// If not add to this
               else
                    fullDescription.updateBasicPath(description);
            }
          else if(type.compareTo("alternative") == 0)		// If not add it as Alternate Path
             {
               // addAlternativePath appends without checking, while updateAlternativePath replaces
               // the listed object or appends it if absent. Only the update branch avoids a
               // duplicate entry.
               if(description.getSentences() == 0)	
                    fullDescription.addAlternativePath(description);	
               else	
                    fullDescription.updateAlternativePath(description);		// Updates path if there is something in that description
    
             }
        }
    
    
        /**
         * Clearing first drops removed actors. Inserting at index i in ascending order keeps combo
         * positions equal to actors indexes, which Add Action relies on.
         */
        public void updateComboBox()						// Clears contents of the combo box and puts the actors held in actors into it
        {
            cboActors.removeAllItems();
    
           for(int i=0; i<actors.getSize(); i++)
            {
                   cboActors.insertItemAt(actors.getActor(i).getName(), i);
            }
    
           cboActors.revalidate();
        }
    
        /**
         * Same ordering rule as updateComboBox, applied to cmbName.
         */
        public void updateNameComboBox()					// Clears contents of the Name combo box and puts the actors held in actors into it
        {
            cmbName.removeAllItems();
    
           for(int i=0; i<actors.getSize(); i++)
            {
                   cmbName.insertItemAt(actors.getActor(i).getName(), i);
            }
    
           cmbName.revalidate();
        }
    
    
       /**
        * t chooses the kind: 1 for basic, 2 for alternative. d is edited in place and handed to
        * mainMenu on each Add Action. a, program, f, bw and lW are used without null checks.
        */
       public InputDialog(Actors a, Description d , MainMenu program, int t, FullDescription f, BadWords bw, LegalWords lW )
       {
               
               if( t == 1 )
                {
                     type = "basic";		
                }
               else if( t == 2 )
                {
                     type = "alternative";	
            }
    
                   
                // Closing the window follows the Close button's logic, with different wording in
                // the dialogs.
                addWindowListener(new WindowAdapter()			// Detects if user clicks close button
                                     {
                          public void windowClosing(WindowEvent e)
                     {
                               // Reference comparison; it matches for the same reason as in the
                               // Close button branch.
                               if(type == "basic")
                               {
                                         dispose();
                               }
                               else
                               {
                                         if(newDataRegistered == true)		//if alt path
                                         {
                                               JFrame temp = new JFrame();							// Hidden frame used as parent for the dialogs
                                               temp.setVisible(false);
                                               temp.setLocation(100, 100);
                                               
                                               Object[] options = {"Yes", "No"};
                                               
                                               int n = JOptionPane.showOptionDialog(temp,
                                                    "Actions finished?",
                                                    "Actions continue?",
                                                    JOptionPane.YES_NO_OPTION,
                                                    JOptionPane.QUESTION_MESSAGE,
                                                    null,     //no custom icon
                                                    options,  //the titles of buttons
                                                    options[0]); //default button title
                                               // description must be an AlternativeFlow here or the
                                               // cast throws ClassCastException.
                                               AlternativeFlow alt = (AlternativeFlow)description;
                                               // Same end-point rule as the Close button: 999 for
                                               // Yes, the start position for No, unchanged if the
                                               // dialog is dismissed.
                                               if(n == JOptionPane.YES_OPTION)
                                                    alt.setEndPos(999);
                                               else if(n == JOptionPane.NO_OPTION)                                 
                                                    alt.setEndPos(alt.getStartPos());                              
                                               JOptionPane.showMessageDialog(temp, "End point will be remembered!");
                                               temp.dispose();
                                         }
                                         dispose();
                                         
                               }
                     }});                                      // Thus closing this window 
    
    
    
                   
               // The window listener above reads description, which is set here; it cannot fire
               // before the frame is shown below.
               badWords = bw;									// Bad words dictionary
               legalWords = lW;								// Legal words dictionary
        
               description = d;									// Descripton identified ( could be basic or alt path)
               mainMenu = program;								// MainMenu identified
               fullDescription = f;								// FullDescription identified
               actors = a;										// Actors identified
        
              setTitle("Type Use Case");
    
              JPanel buttonPane = new JPanel();					// This is where the buttons are located (sort of the command centre!)
              JPanel northPane = new JPanel();					// Here reside the title
              JPanel westPane = new JPanel();					// Here reside the actor options and sentence field
              JPanel southPane = new JPanel();					// No information goes here
          
               btnAddSentence = new JButton("Add Action");		// Creates buttons and gives text
               btnAddSentence.setToolTipText("Click too add action");	// Tooltips for buttons
               btnAddSentence.addActionListener(this);				// The buttons listens for clicks
               btnAddSentence.addKeyListener(this);
    
               btnActors = new JButton("Add Actor");
               btnActors.setToolTipText("Click to add actor");
               btnActors.addActionListener(this);
               btnActors.addKeyListener(this);
    
               btnReset = new JButton("Clear");
               btnReset.addActionListener(this);
               btnReset.addKeyListener(this);
    
               btnClose = new JButton("Close");
               btnClose.addActionListener(this);
               btnClose.addKeyListener(this);
    
    
              buttonPane.add(btnAddSentence);					// Buttons added to button pane
              buttonPane.add(btnActors);
              buttonPane.add(btnReset);
              buttonPane.add(btnClose);
    
    
              
              JLabel text = new JLabel("");					// Section title - unused as yet
              northPane.add(text);								// Added to northPane...
          
    
              
               cboActors = new JComboBox();						// Will hold list of actors
               cboActors.setToolTipText("Choose an actor");		// If cursor placed over JComboBox text box
               cboActors.addActionListener(this);					// Listens for clicks

              for(int i=0; i<actors.getSize(); i++)				// Put stored actors into cboActors
              {
                   cboActors.insertItemAt(actors.getActor(i).getName(), i);
              }
    
              // The prompt text is selected so the first keystroke replaces it.
              txfSentence = new JTextField("Type here");		// Text field waits for sentence
              txfSentence.selectAll();
              txfSentence.requestFocus();
         
              txfSentence.setPreferredSize(new Dimension(300, 40)); //set the size of the textfield
        
              westPane.add(cboActors);							// The textfield and combox (which holds the list of actors) added to the west section of the GUI
              westPane.add(txfSentence);
          
              getContentPane().add(buttonPane, BorderLayout.SOUTH);	// Put the different sections into the GUI
              getContentPane().add(text, BorderLayout.NORTH);
              getContentPane().add(westPane, BorderLayout.WEST);
              // pack sizes the frame from the 300 by 40 text field and the buttons before it is
              // placed and shown.
              pack();
    
          
              setLocation(100, 100);
              setVisible(true);

    }
    
    
   /**
    * Returns false as soon as the user refuses one word, and true when every word passes. A
    * sentence with no words returns true, since wordOk starts true. Allowing a word here does not
    * add it to legalWords.
    */
   public boolean checkSentence(String w)		// checks sentence
   {    
        
         
         Object[] options = {"Yes", "No"};       
         SplitSentence splitSentence = new SplitSentence(w);
         boolean wordOk = true;

        
         for(int i=0; i<splitSentence.getSize(); i++)			// splitSentence is updated with Strings of words from  SplitSentence
         {
               // Reset for each word so an earlier allowed word cannot carry over.
               wordOk = true;											// Assume word ok
             String checkWord = splitSentence.getWord(i);
              int length = checkWord.length();
              if(mainMenu.getGrammarStatus())
              {
                   if(length > 2)
                   {
                        if(checkWord.equalsIgnoreCase(cboActors.getSelectedItem().toString()))
                        {
                            
                                             // A word that no allowed word matches is asked about, also with an empty list.
                                             for(int counter = 0; counter <= legalWords.getSize(); counter++)
                                             {
                                                  if(counter < legalWords.getSize() && checkWord.compareToIgnoreCase(legalWords.getWord(counter)) == 0)
                                                       break;
                                                  else if(counter == legalWords.getSize())
                                                  {     
                                                       int n = JOptionPane.showOptionDialog(this,
                                                            "The Word: '" + checkWord + "' not allowed.\n"
                                                            +"Allow this word?",
                                                            "Allow word?",
                                                            JOptionPane.YES_NO_OPTION,
                                                            JOptionPane.QUESTION_MESSAGE,
                                                            null,     //no custom icon
                                                            options,  //the titles of buttons
                                                            options[0]); //default button title
                                                       if(n == JOptionPane.YES_OPTION)               //User insists on allowiung word
                                                       {
                                                            wordOk=true;
                                                       }
                                                       else                   //User does NOT allow word
                                                       {
                                                                                           wordOk=false;   
                                                            break;				// If word is not ok then break loop
                                                       }
                                                             
                                                  }
                            
                                             }
                                                  
        

                        }
         
                   }
              }

            
               for(int y=0; y<badWords.getSize(); y++)			// Badwords Dictionary looped through
               {
    
                   // Matching ignores case, so a bad word is caught in any capitalisation.
                   if(checkWord.compareToIgnoreCase(badWords.getWord(y)) == 0)	// Compare word to every in dictionary
                   {
                         wordOk = false; 										// If word found in dict then wordOK is set to false
        
                         // No break on a match; any matching entry lets the word pass without a
                         // prompt.
                         for(int x=0; x<legalWords.getSize(); x++)
                         {                              
                              String legalWord = legalWords.getWord(x);
                              if(legalWord.compareToIgnoreCase(checkWord) == 0)
                              {
                                   wordOk = true;
                              }                
                         }
                         
                         if(wordOk == false)	
    
                         {
                              
                                  int n = JOptionPane.showOptionDialog(this,
                                       "'" + checkWord + "' is not allowed.\n"
                                        +"Do you want to allow this word?",
                                       "Allow word?",
                                       JOptionPane.YES_NO_OPTION,
                                       JOptionPane.QUESTION_MESSAGE,
                                       null,     //no custom icon
                                       options,  //the titles of buttons
                                       options[0]); //default button title
                                       if(n == JOptionPane.YES_OPTION)               //User insists on allowiung word
                                             wordOk=true;
                                       else                   //User does NOT allow word
                                       {
                                            wordOk=false;   
                                            // This break leaves only the badWords loop; the check
                                            // below then returns false for the whole sentence.
                                            break;				// If word is not ok then break loop
                                       }
    
                         }        
                   }
         
               }
    
               // Returning here stops prompting for the remaining words.
               if(wordOk == false)							// Is all ok?
               {
                     return wordOk;							// If not return wordOk as being false
               }
    
         }
              
      
         return wordOk;
   }
    
    public void keyPressed(KeyEvent e)									// Method KeyPressed overrides the KeyPressed method in the KeyListener
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)								// If the 'Enter' key is pressed then the ActionPerformed method is called with the focused component as its 'caller' object
        {
             // The four buttons register this key listener, so the source is normally the focused
             // button. The id 0 and empty command are not read by actionPerformed.
             ActionEvent actionEvent = new ActionEvent(							// Creates Action Event with the key event's source as the 'caller' object
                                       e.getSource(),
                                       0,
                                       "");
             actionPerformed(actionEvent);									// Medthod called
        }
    
    }
    public void keyReleased(KeyEvent e){}								// Methods required to avoid compiler errors (when implementing a Listener you must implement all that 
    public void keyTyped(KeyEvent e){}									// Listener's methods)	
   }
