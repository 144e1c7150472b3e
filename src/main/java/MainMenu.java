/*
 * Builds and runs the main editing window for a use case: a main path of actions plus numbered
 * branches, shown one at a time in a table, with a choice box that picks which path is displayed.
 * Every menu item and most buttons send their events to actionPerformed, which matches the event
 * source against the fields and refuses most actions while startUp is still true. The current
 * model lives in fullDescription, and update rebuilds tblDescription from a Description whenever
 * the shown path or its contents change, so the table object is replaced each time. init must run
 * after construction, as main does; it builds the frame, loads the word lists and lays out the
 * panes in the order they depend on.
 */
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RepaintManager;

/**
 * One instance serves as listener for its own menu items, buttons, choice box and Enter key
 * presses, and as the Printable that pages the table.
 */
public class MainMenu implements ActionListener, ItemListener, KeyListener, Printable {
	//Debugging, column/row selection
	private boolean DEBUG = false;
    private boolean ALLOW_COLUMN_SELECTION = false; 
    private boolean ALLOW_ROW_SELECTION = true;
    
    //Headings, used when creating new table
    private String[] headings;
    
    //Description components
	private boolean basicFlowActive = false;
	/**
	 * The whole model: main path, branches, actors and conditions. It is replaced as a whole by
	 * createNewDescription and by loading.
	 */
	private FullDescription fullDescription;
	/**
	 * Set from fullDescription.getBasicPath() when a description is installed;
	 * createNewDescription instead assigns a fresh Description and hands it to InputDialog
	 * together with the new fullDescription.
	 */
	private Description basicPath;
	private Description other;
	/**
	 * Holds the branch being built by createNewAlternativePath before it is also made the active
	 * branch.
	 */
	private AlternativeFlow altPath;
	/**
	 * The branch last made active, through the choice box, setSentenceSelected or a new branch. It
	 * is reset to an empty AlternativeFlow on create and load, so the About and branch-condition
	 * actions always have an object to read.
	 */
	private AlternativeFlow alternativeFlow;
	private Actors actors;
	private InputDialog input;
	private ActionAppend actionAppend;
	private PopupMenu popup;
	private MenuItem modifyAct;
	private MenuItem addB;
	private BadWords badWords;
	private LegalWords legalWords;
	
	//Description to the table in the window
	private String path;
    private int comboIndex;
	/**
	 * Replaced by a new JTable on every update, so any row selection is lost when the shown path
	 * is rebuilt.
	 */
	private JTable tblDescription;
	private JScrollPane scrollPane;
	private int nameIndex;
	private JPanel northPane;
    private JPanel southPane;
    private JPanel buttonPane;
    private JPanel westPane;	
    private JPanel p;
    private JPanel pn;
    private Choice choice;
    private Choice cboSentences;
    private JComboBox cboActors;
	/**
	 * Exit skips its confirmation when this is true. updateComboBox clears it, so any step that
	 * rebuilds the choice box counts as an unsaved change unless it sets the flag again
	 * afterwards.
	 */
	private boolean dataSaved;
	private boolean grammarStatus;
	/**
	 * True from init until a description is created or loaded. Most actions check it and show an
	 * "Inactive Use Case" message instead of running.
	 */
	private boolean startUp;
	
	//Buttons
	private JButton btnClose;
	private JButton btnExit;
	private JButton btnRun;
    private JButton btnInsertAction;
    private JButton btnNew;
    private JButton branch;
    private JButton btnDeleteSentence;
    private JButton btnUpdateSentence;
    private JButton btnPrint;
    private JButton Print;
    private JButton btnAddLoop;
    private JButton btnChangeCell;
    private JButton name;
    
    //MenuItems
	private JMenu file;
	private JMenu menuGrammar;
	private JMenuBar mbar;
    private JMenuItem menuNewActors;
    private JMenuItem menuLookAtActors;    
    private JMenuItem altP;
    private JMenuItem menuModifyActors;
    private JMenuItem menuRemoveActors;
    private JMenuItem menuAbout;
    private JMenuItem menuHelp;
    private JMenuItem menuNew;
    private JMenuItem menuDeleteSentence;
    private JMenuItem menuOpen;
    private JMenuItem menuSave;
    private JMenuItem menuSaveAs;
    private JMenuItem menuPrint;
    private JMenuItem menuModifyBasic;
    private JMenuItem menuAlterAction;
    private JMenuItem menuAlternateUseCase;
    private JMenuItem menuExit;
    private JMenuItem menuRun;
    private JMenuItem menuBeans;
    private JMenuItem menuContents;
    private JMenuItem menuImport;
    private JMenuItem menuExport;
    private JMenuItem menuIllegal;
    private JMenuItem menuLegal;
    private JMenuItem menuViewWords;
    private JMenuItem addMainPathPrePostCondition;
	private JMenuItem modifyMainPathPrePostCondition;
	private JMenuItem addBranchPrePostCondition;
    private JMenuItem modifyBranchPrePostCondition;
    private JMenuItem menuAboutThisDescription;
    private JMenuItem menuDeleteLoops;
    private JMenuItem menuViewTree;
    private JMenuItem menuPrePos;
    private JMenuItem menuAddBadWord;
    private JMenuItem menuAddLegalWord;
    private JMenuItem menuPastTenseOption;
    
    private JFrame mainFrame;

	/**
	 * The single running instance. It is passed to the dialogs as the object to call back and to
	 * the printer job as its Printable.
	 */
	static MainMenu program;
	/**
	 * Access point
	 */
	public static void main(String[] args) {
		// init is called separately, because the constructor only runs the empty jbInit.
		program = new MainMenu();			//Uses empty constructor
		program.init();
	}
	
	/**
	 * Exceptions from jbInit are printed and construction still completes.
	 */
	public MainMenu() {		//Creates objects...- throws exception
		try  {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Finds the action by comparing the event source with the stored components, so each component
	 * must be the exact object kept in its field. One outer catch turns any exception into a
	 * message dialog, which keeps the window running after a failed action. keyPressed and the
	 * Quit button also enter here with events they build themselves.
	 */
	public void actionPerformed(ActionEvent e) {
		try {	
			if (e.getSource() == menuNew) {
				createNewDescription();
			}
			
			else if (e.getSource() == btnInsertAction) {	//Continued...
				// The main path is marked active before the checks, so it stays marked even when
				// the insert is refused.
				basicFlowActive = true;
				// Choice index 0 is always "Main Path", so appending is allowed only while the
				// main path is selected.
				if (startUp == false && cboSentences.getSelectedIndex() == 0) {
					appendAction();
				}
				else if (startUp == false) {
					JOptionPane.showMessageDialog(mainFrame, "Main Use Case Inactive");
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/OpenUse Case first", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
				
			}
			
			else if (e.getSource() == menuExport) {
				JFrame frameD = new MailDeliver();
				frameD.show();
			}
			
			else if (e.getSource() == menuModifyBasic) {	//Continued...
				basicFlowActive = true;
				if (startUp == false && cboSentences.getSelectedIndex() == 0) {
					modifyBasicPath();
				}
				else if (startUp == false) {
					JOptionPane.showMessageDialog(mainFrame, "Main Use Case Inactive");
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/OpenUse Case first", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == menuAlterAction) {	//Continued...
				if (startUp == false) {
					updateSentence();
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create or open a description first!", "Description inactive", JOptionPane.ERROR_MESSAGE);
				}
			}

			else if (e.getSource() == this.menuModifyActors) {		//Continued...
				if (startUp == false) {
					updateActor();
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a Use Case first!", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}			
			}
			
			else if (e.getSource() == branch) {		//Continued...
				if (startUp == false) {
					// Branching checks run in this order: the main path has actions, the main path
					// is active, the selected row is not the last one, and only then either a
					// chooser over the existing branches or a direct new branch.
					if (basicPath.getSentences() == 0) {
						JOptionPane.showMessageDialog(mainFrame, "Create main Use Case first");
					}
					else if (basicFlowActive == false) {
						JOptionPane.showMessageDialog(mainFrame, "Activate Main Use Case \nChoose it first");
					}
					else if (basicFlowActive && basicPath.getSentences() == 1
							|| this.tblDescription.getSelectedRow() == basicPath.getSentences() -1) 
					{
						JOptionPane.showMessageDialog(mainFrame, "Last action..No Branching!");
					}
					else if (this.fullDescription.getNumberOfAlternativePaths() > 0) {
						// WindowDialog gets the full description and this instance so the user can
						// choose among the existing branches.
						WindowDialog w = new WindowDialog(fullDescription, program);
						basicFlowActive = false;
					}
					else {
						this.createNewAlternativePath();
						basicFlowActive = false;
					}
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a use case first", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == altP) {
				// The Add Branch menu item applies the same checks and outcomes as the Branch
				// button.
				if (startUp == false) {
					if (basicPath.getSentences() == 0) {
						JOptionPane.showMessageDialog(mainFrame, "Create main Use Case first");
					}
					else if (basicFlowActive == false) {
						JOptionPane.showMessageDialog(mainFrame, "Activate Main Use Case \nChoose it first");
					}
					else if (basicFlowActive && basicPath.getSentences() == 1
							|| this.tblDescription.getSelectedRow() == basicPath.getSentences() -1) 
					{
						JOptionPane.showMessageDialog(mainFrame, "Last action..No Branching!");
					}
					else if (this.fullDescription.getNumberOfAlternativePaths() > 0) {
						WindowDialog w = new WindowDialog(fullDescription, program);
						basicFlowActive = false;
					}
					else {
						this.createNewAlternativePath();
						basicFlowActive = false;
					}
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a use case first", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
				
			else if (e.getSource() == menuExit) {
				// Exit is immediate when nothing is unsaved; otherwise only "Yes" ends the
				// program, while "No", "Cancel" and closing the dialog all keep it running.
				if (dataSaved) {
					System.exit(0);
				}
				else {
					Object[] options = {"Yes", "No", "Cancel"};
					// With custom options the dialog returns the index of the chosen option, so
					// "Yes", at index 0, compares equal to YES_OPTION.
					int n = JOptionPane.showOptionDialog(mainFrame, "Exit without saving?", "Save work?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
					if (n == JOptionPane.YES_OPTION) {
					    System.exit(0);					
					}
				}
			}
			
			else if (e.getSource() == this.menuDeleteSentence) {
				if (!this.startUp) {
					this.deleteSentence();
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open first!", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == menuOpen) {
				loadDescription();
			}
			
			else if (e.getSource() == menuSave) {
				if (startUp == false) {	
					saveDescription();
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a Use Case first!", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == menuSaveAs) {
				if (startUp == false) {	
					saveDescription();
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a Use Case first!", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == menuLookAtActors) {	//Continued...
				if(startUp == false && fullDescription.getActors().getSize() > 0) {
					ActorDisplay f = new ActorDisplay(fullDescription.getActors());
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a Use Case first!", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == menuNewActors) {
				if (startUp == false) {	
					ActorWindow window = new ActorWindow(this.fullDescription, this.actors);
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a Use Case first!", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == menuRun) {
				if (startUp == false) {	
					//Close all the rows left open from before
					MyInternalFrame.reset();
					RunDescription run = new RunDescription(this.fullDescription);
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a Use Case first!", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == this.menuHelp) {
				// A File with an empty name resolves to the working directory. A path starting
				// with c or C gets "/HTML/index.htm" with a separator, and any other path gets
				// "HTML/index.htm" appended directly.
				File location = new File("");
				String filePath = location.getAbsolutePath();
				if (filePath.charAt(0) == 'c' || filePath.charAt(0) == 'C') {
					filePath = filePath + "/HTML/index.htm";
				}
				else {
					filePath = filePath + "HTML/index.htm";
				}
				// Three fixed browser install paths are tried in turn. Each failed exec falls
				// through to the next, and only when all three fail is the user told to open the
				// file by hand.
				Runtime r = Runtime.getRuntime();
				try {
					r.exec("C:/Program Files/Internet Explorer/IEXPLORE.EXE " + filePath);
				} catch (Exception ex) {
					try {
						r.exec("C:/Programfiler/Internet Explorer/IEXPLORE.EXE " + filePath);
					} catch (Exception exc) {
						try {
							r.exec("C:/Programmer/Internet Explorer/IEXPLORE.EXE " + filePath);
						} catch (Exception exce) {
							JOptionPane.showMessageDialog(mainFrame, "An error occured whilst opening the Help-file. Please open the file manually.\nThe file is located on the CD-ROM "
									+ "in the catalog HTML. Please open the file 'index.htm'.");
						}
					}
				}
			}
			
			else if (e.getSource() == addMainPathPrePostCondition || e.getSource() == modifyMainPathPrePostCondition) {
				// Adding and modifying main-path conditions open the same window on the whole
				// description.
				if (startUp == false) {
					ConditionsWindow cw = new ConditionsWindow(fullDescription);
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create or open a description first\nthen add/update the pre- and post conditions!", "Description non existent ", JOptionPane.ERROR_MESSAGE);
				}
			}

			else if (e.getSource() == btnAddLoop) {		//Continued...
				if (startUp == false) {	
					addLoop();
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a use case adding a loop!", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
			}
						
			else if (e.getSource() == addBranchPrePostCondition || e.getSource() == modifyBranchPrePostCondition) {
				if (startUp == false) {
					// Branch conditions go to alternativeFlow. After a create or load this is an
					// empty AlternativeFlow until a branch is chosen or created.
					ConditionsWindow cw = new ConditionsWindow(alternativeFlow);
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Activate a branch first0");
				}
			}
			
			else if (e.getSource() == menuAbout) {
				// Fixed program information text.
				JOptionPane.showMessageDialog(mainFrame, "Really Great Software(RGS)\nYears 2002-2004");
			}
			
			else if (e.getSource() == this.menuAboutThisDescription) {
				if (startUp) {
					JOptionPane.showMessageDialog(mainFrame, "Create a Use Case!", "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
				else {
					// The branch-level conditions come from alternativeFlow, the branch last made
					// active. They are shown first, then the main-path ones.
					String precondition = this.fullDescription.getPreCondition();
					String postcondition = this.fullDescription.getPostCondition();
					String preconditionA = this.alternativeFlow.getPreCondition();
					String postconditionA = this.alternativeFlow.getPostCondition();
					int altPaths = this.fullDescription.getNumberOfAlternativePaths();
					int numberOfA = this.fullDescription.getActors().getSize();
					JOptionPane.showMessageDialog(mainFrame, "Pre condition: " + preconditionA + "\n"
										+ "Post condition: " + postconditionA + "\n"
										+ "Number of alternative paths: " + altPaths + "\n"
										+ "Number of actors: " + numberOfA);
					JOptionPane.showMessageDialog(mainFrame, "Pre condition: " + precondition + "\n"
										+ "Post condition: " + postcondition + "\n"
										+ "Number of alternative paths: " + altPaths + "\n"
										+ "Number of actors: " + numberOfA);
				}
			}
			
			else if (e.getSource() == this.btnExit) {
				// Quit reuses the Exit logic by sending an event whose source is the Exit menu
				// item.
				ActionEvent exitEvent = new ActionEvent(this.menuExit, 0, "");
				this.actionPerformed(exitEvent);
			}
			
			else if (e.getSource() == this.menuDeleteLoops) {
				// Requires a description with at least one main-path action.
				if (this.startUp == false && this.fullDescription.getBasicPath().getSentences()> 0) {
					this.deleteAllLoops();
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "Create or load a description for you to\ndelete loops.", "Description not active", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == this.menuViewTree) {
				if (this.startUp == false && this.fullDescription.getBasicPath().getSentences() > 0) {
					TreeDisplay tree = new TreeDisplay(this.fullDescription);
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "You have to create or load a description in order to be able to\nlook at it.", "Description not active", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			else if (e.getSource() == this.menuAddBadWord) {
				// Both word-list windows edit the lists loaded in init and shared with the input
				// dialogs.
				BadWordsDisplay words = new BadWordsDisplay(this.badWords);
			}
			
			else if (e.getSource() == this.menuAddLegalWord) {
				LegalWordsDisplay words = new LegalWordsDisplay(this.legalWords);
			}
			
			else if (e.getSource() == this.menuPastTenseOption) {
				// The grammar window receives this instance, which exposes getGrammarStatus and
				// setGrammarStatus.
				GrammarDisplay display = new GrammarDisplay(this);
			}
			
		}
		catch(Exception exception) {
			// Catches failures from any of the actions above, such as a null model or an index
			// outside a path.
			JOptionPane.showMessageDialog(mainFrame, "An error occured\n" + exception.toString());
		}
	}
	
	/**
	 * Registers a loop between the two selected rows of the active path.
	 */
	public void addLoop() {
		try {
			//Check what to update
			int activeDescription = this.cboSentences.getSelectedIndex();
			
			int size = 0;
			
			// The choice index is -1 when the choice box is empty, before any path is listed.
			if (activeDescription != -1) {
				//Row where to start loop
				int[] array = this.tblDescription.getSelectedRows();
				size = array.length;
				// Exactly two rows must be selected. getSelectedRows returns them in ascending
				// order, so array[0] is the earlier row.
				if (size < 3 && size > 1) {
					int startP = array[0];
					int endP = array[1];

					if (activeDescription == 0) {
						// The loop is stored on the later sentence and points back to the earlier
						// row. Example: selecting rows 1 and 4 adds start loop 1 to sentence 4.
						Sentence loopSentence = this.fullDescription.getBasicPath().getSentence(endP);
						// A false return is reported as a loop that is already registered.
						boolean ok = loopSentence.addStartLoop(startP);
						if (ok) {
							JOptionPane.showMessageDialog(mainFrame, "You have registered a loop connected to the basic path");
						}
						else {
							JOptionPane.showMessageDialog(mainFrame, "This loop is already registered");
						}
					}
					else {		//Update alternative path
						// Choice index k above 0 maps to branch k-1 in the vector, because index 0
						// is the main path.
						Description altP = (Description) fullDescription.getAlternativePathsVector().get(activeDescription-1);
						Sentence loopSentence = altP.getSentence(endP);
						boolean ok = loopSentence.addStartLoop(startP);
						if (ok) {
							JOptionPane.showMessageDialog(mainFrame, "You have registered a loop connected to the alternative path");
						}
						else {
							JOptionPane.showMessageDialog(mainFrame, "This loop is already registered");
						}
					}
				}
				else {
					JOptionPane.showMessageDialog(mainFrame, "You have to select one start and one end position (use CTRL to select rows)");
				}
			}
			else {
				JOptionPane.showMessageDialog(mainFrame, "Activate main path, or\none of the alternative paths.\nSelect from combo box.");
			}
		}
		catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "An error occured\n" + exception.toString());
		}
	}

	/**
	 * Installs a description as the current one: it clears startUp, caches the main path and
	 * actors, resets the active branch, and rebuilds the choice box and the main-path table. If
	 * the description is null or one of its parts fails, the exception is reported as an invalid
	 * file format.
	 */
	public void addNewFullDescription(FullDescription description) {
		try {
			this.startUp = false;
			
			this.fullDescription = description;
			this.basicPath = fullDescription.getBasicPath();
			this.actors = fullDescription.getActors();
			this.alternativeFlow = new AlternativeFlow();
			// Must be set before update, because getUseCaseTable uses it to pick the numbering.
			basicFlowActive = true;
			this.updateComboBox();
			this.update(this.basicPath);
			// Set after updateComboBox, which clears the flag, so that a freshly loaded
			// description counts as saved.
			this.dataSaved = true;
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(this.mainFrame, "Invalid file format");
			this.mainFrame.repaint();
		}
		
	}
	
	
	

	/**
	 * Creation of center pane
	 * @return
	 */
	public JPanel createCenterPane() {
		// Holds only an invisible button, which fills the center region of the frame.
		JPanel centerPane = new JPanel();
		JButton empty = new JButton();
        empty.setVisible(false);
        centerPane.add(empty);
        return centerPane;        
	}
	
	/**
	 * Creates pane where sentence type is chosen
	 * @return
	 */
	public JPanel createEastPane() {
		// This pane holds the path choice box. Its items are filled by updateComboBox, and user
		// selections reach itemStateChanged.
		JPanel eastPane = new JPanel();
		
        eastPane.setBorder (
        		BorderFactory.createEmptyBorder(0,20,10,20) );
        
        JPanel tempNorth = new JPanel();
        tempNorth.setLayout(new GridLayout(0,1));
        
        JPanel tempWest = new JPanel();
        tempWest.setLayout(new FlowLayout());    

        eastPane.setLayout(new BorderLayout());
       
        //Select which sentences to view
        cboSentences = new Choice();
        // Only user changes reach the listener; a programmatic Choice.select does not fire an
        // ItemEvent.
        cboSentences.addItemListener(this);
        
        //Add labels
        tempNorth.add(new JLabel("Use Case Type"));
        
       //Add all components to right pane
        tempWest.add(cboSentences);
        eastPane.add(tempNorth, BorderLayout.NORTH);
        eastPane.add(tempWest, BorderLayout.EAST);
        
        return eastPane;
	}

	/**
	 * Creates the menuBar
	 * @return menu bar with menuitems
	 */
	public JMenuBar createMenuBar() {		
		// The local names file and actors shadow the fields of the same names, so the actors model
		// field is untouched here. Each item is assigned to its field inside the add call, because
		// actionPerformed tells the items apart by those fields.
		mbar = new JMenuBar();
		//Create the menus
		JMenu file = new JMenu("File");
		JMenu create = new JMenu("Use Case");
        JMenu actors = new JMenu("Actor");
		JMenu run = new JMenu("Enact");
		JMenu tools = new JMenu("Tools");
		JMenu dictionary = new JMenu("Dictionary");
		JMenu help = new JMenu("Help");
		
		//File menu
        file.add(this.menuOpen = new JMenuItem("Open"));
        file.add(this.menuSave = new JMenuItem("Save"));        
        file.add(this.menuSaveAs = new JMenuItem("Save As"));
        file.addSeparator();
        file.add(this.menuPrint = new JMenuItem("Print"));
        file.add(this.menuExit = new JMenuItem("Exit"));
                
        this.menuOpen.addActionListener(this);
        this.menuOpen.setMnemonic(KeyEvent.VK_O);
        this.menuExit.addActionListener(this);
        this.menuExit.setMnemonic(KeyEvent.VK_E);
        this.menuSave.addActionListener(this);
        this.menuSave.setMnemonic(KeyEvent.VK_S);
        this.menuSaveAs.addActionListener(this);
        this.menuSaveAs.setMnemonic(KeyEvent.VK_A);
        this.menuPrint.addActionListener(this);
        this.menuPrint.setMnemonic(KeyEvent.VK_P);
       
        //Create menu
        create.add(this.menuNew = new JMenuItem("Create"));
        this.menuNew.setMnemonic(KeyEvent.VK_C);
        create.add(this.menuAlterAction = new JMenuItem("Alter Action"));
        this.menuAlterAction.setMnemonic(KeyEvent.VK_T);        
        create.add(this.menuModifyBasic = new JMenuItem("Modify Actions"));
        create.addSeparator();
        create.add(this.altP = new JMenuItem("Add Branch"));
        this.altP.addActionListener(this);
        create.add(this.menuDeleteSentence = new JMenuItem("Remove Action"));

        this.menuNew.addActionListener(this);
        this.menuNew.setToolTipText("Create Description");
        this.menuAlterAction.addActionListener(this);
        this.menuAlterAction.setToolTipText("Click to Change Action");
        this.menuModifyBasic.addActionListener(this);
        this.menuDeleteSentence.addActionListener(this);
        create.add(this.menuDeleteLoops = new JMenuItem("Delete Loops"));
        this.menuDeleteLoops.addActionListener(this);
                
        //Actor menu
        actors.add(this.menuNewActors = new JMenuItem("Add"));        
        actors.add(this.menuLookAtActors = new JMenuItem("View"));
        actors.add(this.menuModifyActors = new JMenuItem("Modify"));
        actors.add(this.menuRemoveActors = new JMenuItem("Remove Actor"));
        
        this.menuNewActors.addActionListener(this);
        this.menuLookAtActors.addActionListener(this);
        this.menuLookAtActors.setToolTipText("View actors");
        this.menuModifyActors.addActionListener(this);
        this.menuRemoveActors.addActionListener(this);
        		
        //Run menu
        run.add(this.menuRun = new JMenuItem("Enact Description"));
        this.menuRun.addActionListener(this);
        this.menuRun.setToolTipText("Step through actions");
        run.add(this.addMainPathPrePostCondition = new JMenuItem("Add Main Path Dependencies"));
        this.addMainPathPrePostCondition.addActionListener(this);
        run.add(this.modifyMainPathPrePostCondition = new JMenuItem("Modify Main Path Dependencies"));
        this.modifyMainPathPrePostCondition.addActionListener(this);
        run.add(this.addBranchPrePostCondition = new JMenuItem("Add Branch Dependencies "));
        this.addBranchPrePostCondition.addActionListener(this);
        run.add(this.modifyBranchPrePostCondition = new JMenuItem("Modify Branch Dependencies"));
        this.modifyBranchPrePostCondition.addActionListener(this);
        
        
        tools.add(this.menuViewTree = new JMenuItem("Tree View"));
        this.menuViewTree.addActionListener(this);
        tools.add(this.menuImport = new JMenuItem("Import Description"));
        this.menuImport.addActionListener(this);
        tools.add(this.menuExport = new JMenuItem("Export Description"));
        this.menuExport.addActionListener(this);
        
        //Grammar check
        tools.add(this.menuGrammar = new JMenu("Grammar"));
        this.menuGrammar.add(this.menuLegal = new JMenuItem("Add/Modify Allowed words"));
        this.menuLegal.addActionListener(this);
        this.menuGrammar.add(this.menuIllegal = new JMenuItem("Add/Modify Unallowed words"));
        this.menuIllegal.addActionListener(this);
        this.menuGrammar.add(this.menuViewWords = new JMenuItem("View Allowed/Unallowed words"));
        this.menuViewWords.addActionListener(this);
        
        dictionary.add(this.menuAddBadWord = new JMenuItem("View/modify unallowed word list..."));
        this.menuAddBadWord.addActionListener(this);
        dictionary.add(this.menuAddLegalWord = new JMenuItem("View/modify allowed word list..."));
        this.menuAddLegalWord.addActionListener(this);
        dictionary.addSeparator();
        dictionary.add(this.menuPastTenseOption = new JMenuItem("Grammar check"));
        this.menuPastTenseOption.addActionListener(this);

        
        //Help menu
        help.add(this.menuHelp = new JMenuItem("Help"));
        this.menuHelp.addActionListener(this);
        help.addSeparator();        
        help.add(this.menuContents = new JMenuItem("Contents"));
        this.menuContents.addActionListener(this);
        help.add(this.menuBeans = new JMenuItem("Project Beans"));
        this.menuBeans.addActionListener(this);        
        help.add(this.menuAbout = new JMenuItem("About RGS"));
        this.menuAbout.addActionListener(this);
        help.add(this.menuAboutThisDescription = new JMenuItem("About This Description"));
        this.menuAboutThisDescription.addActionListener(this);
		
        //Adding menustems
        mbar.add(file);
        mbar.add(create);
        mbar.add(actors);
        mbar.add(run);
        mbar.add(tools);
        mbar.add(dictionary);
        mbar.add(help);
        
        return mbar;
	}
	
	/**
	 * Create new alternative description.
	 *
	 */
	public void createNewAlternativePath() {
		//New branching
		int index = this.tblDescription.getSelectedRow();
		if (index == -1) {
			JOptionPane.showMessageDialog(mainFrame, "Click on main path to select a starting position");
		}
		else if (index +1 == this.fullDescription.getBasicPath().getSentences()) {
			JOptionPane.showMessageDialog(mainFrame, "Last position!");
		}
		else {
			altPath = new AlternativeFlow();
			altPath.setStartPos(index +1);
			// The new branch also becomes the active branch, which the branch-condition window
			// uses.
			alternativeFlow = altPath;
			input = new InputDialog(actors, altPath, program, 2, this.fullDescription, this.badWords, this.legalWords);
		}
	}
	
	/**
	 * There is no prompt the first time. While startUp is set, answer stays YES_OPTION.
	 */
	public void createNewDescription() {
		// The default YES_OPTION lets the very first creation skip the prompt; afterwards only
		// "Yes" replaces the current description.
		int answer = JOptionPane.YES_OPTION;
		Object[] options = {"Yes", "No", "Cancel"};
		if (startUp == false) {
			answer = JOptionPane.showOptionDialog(mainFrame, "Use Case not saved.\nCreate a new Use Case?", "Create new Use Case?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		}
		
		if (answer == JOptionPane.YES_OPTION) {
			this.startUp = false;
			
			// The old table is removed and an empty one put in its place, so rows from the
			// previous description do not remain visible.
			this.westPane.remove(scrollPane);
			
			//Calculate page size
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			
			// The viewport is sized from the screen. Example: on a 1920 by 1080 screen it is 1066
			// by 216 pixels.
			double width = screenSize.getWidth() / 1.8;
	        double height = screenSize.getHeight() / 5;

			this.tblDescription = new JTable(this.getEmptyUseCaseTable(), headings);
			tblDescription.setPreferredScrollableViewportSize(
																			new Dimension((int)width, (int)height));
			
			//Create the scroll pane and add the table to it.
			int v = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
	        int h = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;

	        scrollPane = new JScrollPane(tblDescription, v, h);
			//Add the scroll pane to this panel
			this.westPane.add(scrollPane);
			this.westPane.revalidate();
			
			this.cboSentences.removeAll();
			this.cboSentences.repaint();
			
			// Fresh actors, main path, description and empty active branch, all handed to
			// InputDialog below.
			this.actors = new Actors();
	        this.basicPath = new Description(); // new basic flow
	        this.fullDescription = new FullDescription();
	        this.alternativeFlow = new AlternativeFlow();
			input = new InputDialog(actors, basicPath, program, 1, this.fullDescription, this.badWords, this.legalWords);
			basicFlowActive = true;
	        // With a still-empty main path, this leaves the choice box empty and dataSaved false.
	        this.updateComboBox();
	        this.mainFrame.repaint();
		}		
	}
	
	/**
	 * Creates the (empty) north pane
	 *
	 */
	public JPanel createNorthPane() {
      northPane = new JPanel();
      northPane.setLayout(new BorderLayout());	   	      
      return northPane;
	}
	
	/**
	 * Creates the pane holding the buttons
	 * @return
	 */
	public JPanel createSouthPane() {
		// westPane is created here, not in createWestPane, so init must call this method before
		// createWestPane.
		southPane = new JPanel();
        
        southPane.setLayout(new BoxLayout(southPane, BoxLayout.X_AXIS));
        
        westPane = new JPanel();
        
        this.branch = new JButton("Branch");
        this.branch.setToolTipText("Add Branch");
        this.branch.addActionListener(this);
        branch.addKeyListener(this);
        
        southPane.add(this.branch);
        btnInsertAction = new JButton("Insert Action");
        southPane.add(btnInsertAction);
        btnInsertAction.addActionListener(this);
        btnInsertAction.setToolTipText("Insert Action at specific position");
        btnAddLoop = new JButton("Add Loop");
        btnAddLoop.setToolTipText("Loop between two selected actions");
        btnAddLoop.addActionListener(this);
        btnAddLoop.addKeyListener(this);
        southPane.add(btnAddLoop);
        
        btnPrint = new JButton("Print");
        btnPrint.setToolTipText("Print Description");
        // Turns off double buffering on the repaint manager for the frame, which is already set
        // because init creates mainFrame first.
        RepaintManager.currentManager(mainFrame).setDoubleBufferingEnabled(false);
        btnPrint.addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent evt)
		  {
		    PrinterJob pj = PrinterJob.getPrinterJob();
		    // The printable is the static instance, so its print method renders the current table.
		    pj.setPrintable(program);
		    // Printing happens only if the user confirms the print dialog.
		    if (pj.printDialog()) {
		      try
		      {
		        pj.print();
		      } 
		      catch (Exception PrintExc){
		        JOptionPane.showMessageDialog(mainFrame, "An error occured\n" + PrintExc.toString());
		      }
		    }
		  }
		});
        
        btnPrint.addKeyListener(this);
        southPane.add(btnPrint);
        this.btnChangeCell = new JButton("Edit Dependency");
        this.btnChangeCell.addActionListener(this);
        this.btnExit = new JButton("Quit");
        this.btnExit.addActionListener(this);
        btnExit.addKeyListener(this);
        
        
        southPane.add(this.btnChangeCell);
        southPane.add(this.btnExit);
        
        return southPane;
	}
	
	/**
	 * Pages the table, scaled to the page width, with a page number at the bottom and the header
	 * repeated on each page. Example: imageable size 468 by 720, font height 12, table width 600,
	 * header 20, row 16 plus margin 1 gives pageHeight 708, scale 0.78, header 15.6, row 13.26, 52
	 * rows and 689.52 units of table per page, and ceil(120/52) = 3 pages for 120 rows.
	 */
	public int print(Graphics g, PageFormat pageFormat,
            int pageIndex) throws PrinterException
      {
      Graphics2D g2 = (Graphics2D)g;
      g2.setColor(Color.black);
      int fontHeight=g2.getFontMetrics().getHeight();
      int fontDesent=g2.getFontMetrics().getDescent();

      //leave room for page number
      double pageHeight = pageFormat.getImageableHeight()-fontHeight;
      double pageWidth = pageFormat.getImageableWidth();
      double tableWidth = tblDescription.getColumnModel().getTotalColumnWidth();
      double scale = 1;
      // Scaling only shrinks: a table narrower than the page is printed at full size.
      if (tableWidth >= pageWidth) {
       scale =  pageWidth / tableWidth;
      }

      double headerHeightOnPage = 
                    tblDescription.getTableHeader().getHeight()*scale;
      double tableWidthOnPage = tableWidth*scale;

      double oneRowHeight = (tblDescription.getRowHeight() +
                             tblDescription.getRowMargin())*scale;
      int numRowsOnAPage =
                    (int)((pageHeight-headerHeightOnPage)/oneRowHeight);
      double pageHeightForTable = oneRowHeight*numRowsOnAPage;
      int totalNumPages = (int)Math.ceil(
              ((double)tblDescription.getRowCount()) /numRowsOnAPage);
      // An empty table gives zero pages, so even the first request returns NO_SUCH_PAGE.
      if(pageIndex>=totalNumPages) {
      return NO_SUCH_PAGE;
      }
     
      // Moves the origin to the printable area and draws the page number in the strip reserved at
      // the bottom.
      g2.translate(pageFormat.getImageableX(),
                   pageFormat.getImageableY());
      g2.drawString(
      "Page: "+(pageIndex+1),(int)pageWidth/2-35,
       (int)(pageHeight+fontHeight-fontDesent));//bottom center

      g2.translate(0f, headerHeightOnPage);
      // After moving below the header, this shifts up by the height of the earlier pages' rows, so
      // painting the whole table leaves this page's rows in the visible band.
      g2.translate(0f,-pageIndex*pageHeightForTable);

      //If this piece of the table is smaller than the size available,
      //clip to the appropriate bounds.
      if (pageIndex + 1 == totalNumPages) {
      int lastRowPrinted =
             numRowsOnAPage * pageIndex;
      int numRowsLeft = 
             tblDescription.getRowCount() - lastRowPrinted;
      g2.setClip(0,
                 (int)(pageHeightForTable*pageIndex),
                 (int) Math.ceil(tableWidthOnPage),
                 (int) Math.ceil(oneRowHeight * numRowsLeft));

      //else clip to the entire area available.
      } else{
           g2.setClip(0,
                      (int)(pageHeightForTable*pageIndex),
                      (int) Math.ceil(tableWidthOnPage),
                      (int) Math.ceil(pageHeightForTable));
      }       
      
      g2.scale(scale, scale);
      tblDescription.paint(g2);
      // Undoing the scale and both translations returns the origin to the top of the printable
      // area, where the header is clipped and painted.
      g2.scale(1/scale, 1/scale);
      g2.translate(0f, pageIndex*pageHeightForTable);
      g2.translate(0f, -headerHeightOnPage);
      g2.setClip(0, 0,
                 (int) Math.ceil(tableWidthOnPage), 
                 (int) Math.ceil(headerHeightOnPage));      
      g2.scale(scale, scale);
      tblDescription.getTableHeader().paint(g2);//paint header at top

      return Printable.PAGE_EXISTS;
      }
	
	/**
	 * Creates pane where table is viewed
	 * @return
	 */
	public JPanel createWestPane() {
		// The locals p and pn shadow the fields of the same names. westPane must already exist
		// from createSouthPane. The returned pn wraps westPane, and the table starts with zero
		// rows.
		JPanel p = new JPanel();
        JPanel pn = new JPanel();
        westPane.setLayout(new BoxLayout(westPane, BoxLayout.Y_AXIS));
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        pn.setLayout(new BoxLayout(pn, BoxLayout.Y_AXIS));
                
		  //Calculate page size
		  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		  
		  double width = screenSize.getWidth() / 1.8;
          double height = screenSize.getHeight() / 5;

	      // headings must be set before this call, as init does, because the table takes its four
	      // column names from it.
	      this.tblDescription = new JTable(this.getEmptyUseCaseTable(), headings);
	      tblDescription.setPreferredScrollableViewportSize(new Dimension((int)width, (int)height));
	      	      
	     //Create the scroll pane and add the table to it.
	      int v = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
	      int h = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
	        
	      scrollPane = new JScrollPane(tblDescription, v, h);
	      
	      //Add the scroll pane to this panel
	      westPane.add(scrollPane);
				
         pn.add(westPane);
         pn.add(p);

         return pn;
	}
	
	public void deleteAllLoops() {
		// Options are listed with "No" first, so "Yes" is index 1.
		Object[] options = {"No", "Yes"};
		int n = JOptionPane.showOptionDialog(mainFrame, "Are you sure you want to delete all of the registered loops?", "Delete loops?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		int counter = 0;
		// The first option is "No"; it and closing the dialog delete nothing.
		if (n != 1) {
			JOptionPane.showMessageDialog(mainFrame, "Nothing is deleted");
		}
		else {
			// counter counts sentences whose removeLoops returned true, not individual loops.
			// Example: two sentences holding three loops between them give 2.
			for (int i = 0; i<this.fullDescription.getBasicPath().getSentences(); i++) {
				Sentence temp = this.fullDescription.getBasicPath().getSentence(i);
				if (temp.removeLoops()) {
					counter += 1;
				}
			}
			
			// Each branch in the vector is treated as an AlternativeFlow.
			for (int i = 0; i<this.fullDescription.getNumberOfAlternativePaths(); i++) {
				AlternativeFlow altFlow = (AlternativeFlow) this.fullDescription.getAlternativePathsVector().get(i);
				for (int y = 0; y<altFlow.getSentences(); y++) {
					Sentence temp = altFlow.getSentence(y);
					if (temp.removeLoops()) {
						counter += 1;
					}
				}
			}
			if (counter> 0) {
				JOptionPane.showMessageDialog(mainFrame, "All the loops have been deleted\n" + counter + " sentences have been affected");
			}
			else {
				JOptionPane.showMessageDialog(mainFrame, "No loops are registered. Nothing is deleted.");
			}
		}
	}

	/**
	 * Deletes the selected action from the active path. On the main path it refuses if a branch is
	 * attached there, then shifts later branches and loop starts back by one. On a branch it
	 * removes the whole branch when its only action is deleted.
	 */
	public void deleteSentence() {
		try {
			int deletePos = this.tblDescription.getSelectedRow();	  
			boolean altPathConnected = false;
		  
			if (cboSentences.getSelectedIndex() != -1) {
				if (basicFlowActive && this.basicPath.getSentences() > 0) {
					if (deletePos == -1) {
						JOptionPane.showMessageDialog(mainFrame, "No action selected for deletion.");
					}
					else {
						//Check to see if an altpath is connected to the position in the basic path
						if (this.fullDescription.getNumberOfAlternativePaths() > 0) {
							for (int i = 0; i<this.fullDescription.getNumberOfAlternativePaths(); i++) {
								AlternativeFlow altFlow = (AlternativeFlow) this.fullDescription.getAlternativePathsVector().get(i);
								// A branch is attached to row r if it starts right after r or ends
								// at r. Example: deleting row 2 is refused while a branch has
								// start position 3.
								if (altFlow.getStartPos() == deletePos+1 || altFlow.getEndPos() == deletePos) {
									altPathConnected = true;
								}
							}
						}
						if (!altPathConnected) {
							basicPath.deleteSentence(deletePos);
							this.update(basicPath);
							if (fullDescription.getNumberOfAlternativePaths() > 0) {
								for (int i = 0; i<fullDescription.getNumberOfAlternativePaths(); i++) {
									AlternativeFlow altFlow = (AlternativeFlow) fullDescription.getAlternativePathsVector().get(i);
									// Branches starting after the deleted row move back by one.
									// Example: deleting row 1 moves a branch with start 4 and end
									// 5 to start 3 and end 4.
									if (altFlow.getStartPos() > deletePos) {
										altFlow.setStartPos(altFlow.getStartPos()-1);
										altFlow.setEndPos(altFlow.getEndPos()-1);
									}
								}
							}
							// Indices here are taken after the deletion, from the action that now
							// stands at the deleted row. A loop that started at the deleted row is
							// dropped; later loop starts move back by one.
							for (int i = deletePos; i<this.fullDescription.getBasicPath().getSentences(); i++) {
								Sentence tempSentence = this.fullDescription.getBasicPath().getSentence(i);
								if (tempSentence.getNumberOfLoops() > 0) {
									for (int y = 0; y<tempSentence.getNumberOfLoops(); y++) {
										if (tempSentence.getStartLoop(y) == deletePos) {
											tempSentence.removeStartLoop(y);
											// Removing an entry shifts later loops down one place,
											// so the index is stepped back to check the entry now
											// at that index.
											y--;
											JOptionPane.showMessageDialog(mainFrame, "This sentence is the start position in a loop.\nThis loop has now been removed.");
										}
										else if (tempSentence.getStartLoop(y)	> deletePos) {
											tempSentence.setStartLoop(y, tempSentence.getStartLoop(y)-1);
										}
									}
								}
							}
						}
						else {
							JOptionPane.showMessageDialog(mainFrame, "This Action has alternative scenarios. Deletion not allowed!");
						}
					}
				}
				else if (!basicFlowActive && this.cboSentences.getSelectedIndex() > 0) {
					if (deletePos == -1) {
						JOptionPane.showMessageDialog(mainFrame, "No action chosen for deletion.");
					}
					else {
						Description temp = (Description) this.fullDescription.getAlternativePathsVector().get(this.cboSentences.getSelectedIndex() -1);	
						// Deleting the only action of a branch removes the branch itself, rebuilds
						// the choice list and returns to the main path.
						if (temp.getSentences() == 1) {
							temp.deleteSentence(deletePos);
							// The choice index minus one is the branch's position in the vector.
							fullDescription.removeAltPath(this.cboSentences.getSelectedIndex()-1);
							this.updateComboBox();
							basicFlowActive = true;
							this.update(this.basicPath);
						}
						else {
							temp.deleteSentence(deletePos);
							
							// Loop starts after the deleted row are adjusted as on the main path,
							// in this alternative path only.
							for (int y = deletePos; y<temp.getSentences(); y++) {
								Sentence tempSentence = temp.getSentence(y);
							
								if (tempSentence.getNumberOfLoops() > 0) {
									for (int x = 0; x<tempSentence.getNumberOfLoops(); x++) {
										if (tempSentence.getStartLoop(x) == deletePos) {
											tempSentence.removeStartLoop(x);
											x--;
											JOptionPane.showMessageDialog(mainFrame, "This action starts a loop.\nThe loop has now been removed.");
										}
										else if (tempSentence.getStartLoop(x) > deletePos) {
											tempSentence.setStartLoop(x, tempSentence.getStartLoop(x)-1);	
										}
									}
								}
							}
							this.update(temp);
						}
					}
				}
				else if (cboSentences.getSelectedIndex() == -1) {
					JOptionPane.showMessageDialog(mainFrame, "Select Main Use Case first");
				}
			}
			else {
				JOptionPane.showMessageDialog(mainFrame, "Choose main or alternative use case first");
			}
		}
		catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "An error occured\n" + exception.toString());
		}
	}

	/**
	 * Inserts new sentence at specific position
	 *
	 */
	public void insertSentence() {
		// The new action goes after the selected row; with no selection, getSelectedRow is -1 and
		// the position is 0.
		int selectPos = this.tblDescription.getSelectedRow() +1;
		input = new InputDialog(actors, basicPath, program, selectPos, this.fullDescription, this.badWords, this.legalWords);
	}

	public String[][] getEmptyUseCaseTable() {
		// Zero rows; JTable takes the column count from the headings, so the table shows four
		// empty columns.
		String[][] data = new String[0][3];
		return data;
	}
	
	/**
	 * Builds the table rows for the sentences of the given description.
	 * @return the tabular array with data
	 */
	public String[][] getUseCaseTable(Description d) {
		String no = "";
		String depend = "";
		String[][] data = new String[d.getSentences()][4];
		for (int i = 0; i < d.getSentences(); i++)
		{
			if (this.basicFlowActive) {
				no = "" + (i + 1);
				// The dependency column holds the zero-based row index, so the first row shows "0"
				// while its number is "1".
				depend = "" + i;
			}
			else if (!this.basicFlowActive) {
				AlternativeFlow temp = (AlternativeFlow) d;
				no = temp.getStartPos() + "." + (i+1);
				depend = "" + i;
			}
			
			// Like updateActor, this passes the row index to getActor.
			String actor = d.getSentence(i).getActor(i).getName();
			String descr = d.getSentence(i).toString();
			data[i][0] = no;
			data[i][1] = actor;
			data[i][2] = descr;
			data[i][3] = depend;
			
		}
		return data;
	}
    
	public void init() {
		
		// Closing the window exits at once, without the unsaved-work prompt that Exit and Quit
		// show.
		this.mainFrame = new JFrame();
		
		mainFrame.addWindowListener(new WindowAdapter() { 
            public void windowClosing(WindowEvent e) { 
                System.exit(0);    
                }
        });	
		
		mainFrame.setTitle("Use Case Enaction");
		// Until a description exists, most actions are refused through this flag.
		this.startUp = true;
		this.dataSaved = true;		// nothing to save
		// A missing word file leaves its list empty.
		this.badWords = new BadWords();
		this.badWords.loadData();
		this.legalWords = new LegalWords();
		this.legalWords.loadData();
		
		// Must be filled before createWestPane, which builds the first table with these column
		// names.
		this.headings = new String[4];
		headings[0] = "ID";
		headings[1] = "Actor";
		headings[2] = "Action";
		headings[3] = "Dependency";

		mainFrame.setJMenuBar(this.createMenuBar());
		
		//Set path
		File activeDir = new File("");
		// The working directory is where the file choosers first open.
		this.path = activeDir.getAbsolutePath();
        mainFrame.getContentPane().add(this.createNorthPane(), BorderLayout.NORTH);
        // South must come before west, because createSouthPane creates westPane and createWestPane
        // lays it out.
        mainFrame.getContentPane().add(this.createSouthPane(), BorderLayout.SOUTH);
        mainFrame.getContentPane().add(this.createWestPane(), BorderLayout.WEST);
        mainFrame.getContentPane().add(this.createCenterPane(), BorderLayout.CENTER);
        mainFrame.getContentPane().add(this.createEastPane(), BorderLayout.EAST);
		mainFrame.pack();
		
		Object[] options = {"Yes", "No"};
		// Any answer other than "Yes", including closing the dialog, exits the program.
		int n = JOptionPane.showOptionDialog(mainFrame, "Launch RGS?", "Run the Application?", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		if (n == JOptionPane.YES_OPTION) {
		    mainFrame.setBounds(100, 100, 630, 300);
		    mainFrame.setVisible(true);
		    basicFlowActive = true;
			}
		else {
			JOptionPane.showMessageDialog(mainFrame, "RGS Closing...");
			System.exit(0);
		}
		
		System.out.println("RGS Running");
	}
		
	public void itemStateChanged(ItemEvent e) {
		// Index 0 shows the main path and marks it active; index k shows branch k-1, makes it
		// alternativeFlow and clears basicFlowActive, before update renumbers the rows.
		this.comboIndex = this.cboSentences.getSelectedIndex();
		if (comboIndex != -1) {
			if (comboIndex == 0) {
				basicFlowActive = true;
				Description temp = this.fullDescription.getBasicPath();
				this.update(temp);
			}
			else {
				basicFlowActive = false;
				Description temp = (Description) this.fullDescription.getAlternativePathsVector().get(this.comboIndex -1);
				alternativeFlow = (AlternativeFlow) temp;
				this.update(temp);
			}
		}
	}
	
	/**
	 * The loaded description replaces fullDescription and is installed by addNewFullDescription,
	 * which reports a load that yields nothing usable as an invalid format.
	 */
	public void loadDescription() {
		//Create a file chooser
        JFileChooser fc = new JFileChooser();
        fc.setCurrentDirectory(new File(this.path));
        		
	    int returnVal = fc.showOpenDialog(this.mainFrame);
	    if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            MySave load = new MySave();
            this.fullDescription = load.loadData(file.getAbsolutePath(), this.mainFrame);
            this.addNewFullDescription(this.fullDescription);
            this.path = file.getPath();	
            this.mainFrame.repaint();
            Runtime r = Runtime.getRuntime();
            // Only asks the JVM for garbage collection after the old model is dropped; it may not
            // run at once.
            r.gc();
	    }
	}
	
	public void keyPressed(KeyEvent e) {
		// Enter on a button that has this key listener runs the same dispatch as an action event
		// with that button as source.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0, "");
			actionPerformed(actionEvent);
		}
	}
	
	/**
	 * Key releases are not used.
	 */
	public void keyReleased(KeyEvent e) { }
	
	/**
	 * Typed keys are not used.
	 */
	public void keyTyped(KeyEvent e) { }

	public void modifyBasicPath() {
		// Opens the input dialog on the main path, then rebuilds the table and marks the main path
		// active.
		input = new InputDialog(actors, this.basicPath, program, 1, this.fullDescription, this.badWords, this.legalWords);
        this.update(basicPath);
        basicFlowActive = true;
	}	
	
	public void appendAction() {
		// The selected row is passed as the position; with no selection it is -1.
		int selectP = this.tblDescription.getSelectedRow();
		actionAppend = new ActionAppend(actors, basicPath, program, 1, selectP, this.fullDescription, this.badWords, this.legalWords);
        this.update(basicPath);
        basicFlowActive = true;
	}
		
	
	/**
	 * pos is the zero-based position in the branch vector, one less than the branch's choice
	 * index.
	 */
	public void modifyExistingAltPath(int pos) {
		Vector paths = this.fullDescription.getAlternativePathsVector();
    	Description tempDescription = (Description) paths.get(pos);
		input = new InputDialog(actors, tempDescription, program, 2, this.fullDescription, this.badWords, this.legalWords);
	}
		
	/**
	 * This method gives the opportunity to the user to save a document
	 * on the harddisk, using a diskchooser. If the document or the specified
	 * path does not exist, it creates a new one. If it exists, it checks with
	 * the user for a prompt before any overwriting is done.
	 */
	public void saveDescription() {
		Object[] options = {"Yes", "No", "Cancel"};
		MySave save = new MySave();
		boolean ok = false;
		
		// Saving requires at least one main-path action.
		if (this.fullDescription.getBasicPath().getSentences() > 0) {
		
			//Create a file chooser
	        JFileChooser fc = new JFileChooser();
	        fc.setCurrentDirectory(new File(this.path));
	        		
	        int returnVal = fc.showSaveDialog(this.mainFrame);
	        if (returnVal == JFileChooser.APPROVE_OPTION) {
	        	File file = fc.getSelectedFile();
	        	// This local path shadows the field, so saving does not change the folder the file
	        	// choosers open in.
	        	String path = file.getAbsolutePath();	        	
				//Save if the file does not exist or the path to the file does not exist
	        	if (!file.exists()) {
						ok = save.saveData(this.fullDescription, file.getName(), path);
						path = file.getPath();
						this.dataSaved = true;
				}
				else {
					//"Are you sure you would like to overwrite this file?";
						int n = JOptionPane.showOptionDialog(this.mainFrame, "Replace File?", "Overwrite file?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
						if (n == JOptionPane.YES_OPTION) {
							ok = save.saveData(this.fullDescription, file.getName(), path);
							path = file.getPath();
							this.dataSaved = true;
						}
						else {
							this.dataSaved = false;
						}
				}
			}
		}
		else {
			JOptionPane.showMessageDialog(mainFrame, "Create Use Case to Save!");
		}
		
        // ok is set only by a saveData call, so the error message also appears when no save ran,
        // such as a cancelled chooser, a declined overwrite or an empty main path, and dataSaved
        // then ends false.
        if (ok == true) {
        	JOptionPane.showMessageDialog(mainFrame, "File Saved Successfully!");
        }
        else if (ok == false) {
        	JOptionPane.showMessageDialog(mainFrame, "File Saving Error.");
        	this.dataSaved = false;
        }
	}
	
	public void selectComboPos(int p) {
		// A programmatic select fires no ItemEvent, so callers must refresh the table themselves.
		cboSentences.select(p);
	}
	
	public void setSentenceSelected(int i) {
	 // 999 asks for a new branch; any other value is a zero-based branch index.
	 if (i == 999) {
	 	this.createNewAlternativePath();
	 }
	 else {
	 	// The choice index is one more than the branch index, because index 0 is the main path.
	 	cboSentences.select(i+1);		//Set selection to selected description
	 	this.modifyExistingAltPath(i);
	    Vector vector = this.fullDescription.getAlternativePathsVector();
    	Description des = (Description) vector.get(i);
    	alternativeFlow = (AlternativeFlow) des;
    	this.update(des);
     }
	}

	/**
	 * Rebuilds the table from d and puts it in a new scroll pane inside westPane. basicFlowActive
	 * must already match d, because getUseCaseTable numbers the rows and casts according to it.
	 */
	public void update(Description d) {
		//Clear
		scrollPane.removeAll();
		westPane.removeAll();
		
		//Calculate page size
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        double width = screenSize.getWidth() / 1.8;
        double height = screenSize.getHeight() / 5;

		// A new JTable replaces the old one, so the row selection is reset.
		this.tblDescription = new JTable(this.getUseCaseTable(d), headings);
		tblDescription.setPreferredScrollableViewportSize(
																		new Dimension((int)width, (int)height));
		
		scrollPane.setEnabled(false);
		
		//Create the scroll pane and add the table to it.
		int v = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
        int h = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;

        scrollPane = new JScrollPane(tblDescription, v, h);
      
		//Add the scroll pane to this panel
		westPane.add(scrollPane);
		// Revalidation and repaint are needed for Swing to lay out and show the new table.
		westPane.revalidate();
		scrollPane.revalidate();
		this.mainFrame.repaint();
	}

	public void updateComboBox() {
		try {
			// Cleared before anything else, so every rebuild of the choice list marks the work
			// unsaved.
			this.dataSaved = false;
			try {
				if (this.fullDescription != null) {
					cboSentences.removeAll();
					// An empty main path leaves the list empty, so the choice index stays -1 and
					// path-dependent actions refuse.
					if (fullDescription.getBasicPath().getSentences() > 0) {
						cboSentences.insert("Main Path", 0);
						int numberOfAlt = fullDescription.getNumberOfAlternativePaths();
							if (numberOfAlt > 0) {
								for (int i = 0; i<numberOfAlt; i++) {
									// Branch i is listed as "Branch: i+1" at choice index i+1,
									// matching vector position i.
									cboSentences.insert("Branch: " + (i+1), i +1);
								}
							}
					}
					cboSentences.repaint();
					this.mainFrame.repaint();
				}
			}
			catch (Exception e) {
			}
		}
		catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "An error occured\n" + exception.toString());
		}
	}
	
	/**
	 * This method checks the combo box and returns the happening of the
	 * event is passed on to alter the sentences.
	 */
	public void updateSentence() { 
		try {
		    // With no active description or an empty main path, this does nothing and shows no
		    // message.
		    if (startUp == false && this.fullDescription.getBasicPath().getSentences() > 0) {
		       if (cboSentences.getSelectedIndex() != -1)  {
			       int selectedS = tblDescription.getSelectedRow();
			       if (selectedS != -1) {
				       // Index 0 edits a main-path sentence; index k edits sentence selectedS of
				       // branch k-1.
				       int selectedPath = cboSentences.getSelectedIndex();
				       if (selectedPath == 0) {
				       		Sentence s = this.fullDescription.getBasicPath().getSentence(selectedS);
				            new UpdateSentenceWindow(program, this.fullDescription, s, selectedS, selectedPath, this.badWords, this.legalWords);
				        }
				       else {
				       		Description temp = (Description) this.fullDescription.getAlternativePathsVector().elementAt(selectedPath-1);
				       		Sentence s = temp.getSentence(selectedS);
				       		new UpdateSentenceWindow(program, this.fullDescription, s, selectedS, selectedPath, this.badWords, this.legalWords);
				       }
				       // Marked unsaved as soon as the update window is opened.
				       this.dataSaved = false;
		          }
		          else {
		               JOptionPane.showMessageDialog(mainFrame, "Choose the action to update.");
		          }
		        }
		       else {
		       		JOptionPane.showMessageDialog(mainFrame, "Either main or one alternative path must be chosen.");
		        }
 		    }
		}
		catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "Error! \n" + exception.toString());
		}
	}
	
	/**
	 * This method checks the combo box and returns the happening of the
	 * event is passed on to alter the actor of the selected sentence.
	 */
	public void updateActor() { 
		try {
		    // Follows the same path and row selection as updateSentence, but opens ModifyActor on
		    // the actor of the selected sentence.
		    if (startUp == false && this.fullDescription.getBasicPath().getSentences() > 0) {
		       if (cboSentences.getSelectedIndex() != -1)  {
			       int selectedSt = tblDescription.getSelectedRow();
			       if (selectedSt != -1) {
				       int selectedPath = cboSentences.getSelectedIndex();
				       if (selectedPath == 0) {
				       		Sentence st = this.fullDescription.getBasicPath().getSentence(selectedSt);
				       		// The row index is passed to getActor, as in getUseCaseTable.
				       		Actor a = st.getActor(selectedSt);
				       		new ModifyActor(program, this.fullDescription, a, selectedSt, selectedPath);
				       }
				       else {
				       		Description temp = (Description) this.fullDescription.getAlternativePathsVector().elementAt(selectedPath-1);
				       		Sentence st = temp.getSentence(selectedSt);
				       		Actor a = st.getActor(selectedSt);
				       		new ModifyActor(program, this.fullDescription, a, selectedSt, selectedPath);
				       }
				       // Marked unsaved as soon as the actor window is opened.
				       this.dataSaved = false;
		          }
		          else {
		               JOptionPane.showMessageDialog(mainFrame, "Choose the actor to update.");
		          }
		        }
		       else {
		       		JOptionPane.showMessageDialog(mainFrame, "Either main or one alternative path must be chosen.");
		        }
 		    }
		}
		catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "Error! \n" + exception.toString());
		}
	}

	/**
	 * Returns the grammar-check setting, which this class stores but does not read itself.
	 */
	public boolean getGrammarStatus() {
		return this.grammarStatus;
	}
	
	public void setGrammarStatus(boolean status) {
		this.grammarStatus = status;
	}

	/**
	 * Called from the constructor; its body is empty, so construction sets nothing up and init
	 * does all the building.
	 */
	private void jbInit() throws Exception {

	}

}
