/*
 * Runs an interactive walk-through of a use case. Each actor gets an internal frame on a desktop,
 * and each action shows as a button in its actor's frame. The constructor turns the basic flow and
 * each alternative flow into template MyButton lists and shows only the first basic action.
 * buttonClicked logs each clicked action and adds copies of whatever may follow: the next basic
 * step, the first step of a branch starting there, the next branch step or the basic step it
 * rejoins, and loop start steps. Reaching the last basic action or a branch with no return closes
 * the window and hands the log to EnactionDisplay.
 */
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public class RunDescription extends JFrame {
    private FullDescription fullDescription;
    private Description basicPath;
    private int numberOfAltFlows, numberOfActors, numberOfActions;
    /**
     * Holds one frame per actor, in the same order as the FullDescription actor list, so index i
     * here and getActor(i) refer to the same actor.
     */
    private MyInternalFrame[] actorFrameArray;
    /**
     * Scratch reference that the constructors and buttonClicked reuse while walking the
     * alternative flows; it carries nothing between calls.
     */
    private AlternativeFlow tempAltFlow;
    /**
     * Template buttons per flow, each list indexed by action position. Index 0 holds the basic
     * flow and index k+1 holds alternative flow k. buttonClicked adds copies of these, because a
     * Swing component sits in one container at a time, so the templates stay reusable for loops.
     */
    private Vector[] allFlows;
    /**
     * Clicked actions as "actor text" strings, in click order, handed to EnactionDisplay when the
     * run ends.
     */
    private Vector enaction;
    /**
     * Set when a branch with no return ends or the last basic action is clicked. It stops branch
     * loop handling and triggers closing.
     */
    private boolean enactionFinished;
    private int actorAction;

    // Constructor - displays the GUI
    public RunDescription(FullDescription f) {
	super("Enact Use Case Steps");
	fullDescription = f;
	basicPath = f.getBasicPath();
	numberOfAltFlows = f.getAlternativePathsVector().size();
	numberOfActors = f.getActors().getSize();
	numberOfActions = f.getBasicPath().getSentences();

	actorFrameArray = new MyInternalFrame[numberOfActors];
	enaction = new Vector();
	enactionFinished = false;

	JDesktopPane desktop = new JDesktopPane();

	// One slot for the basic flow plus one per alternative path.
	int size = 1 + fullDescription.getNumberOfAlternativePaths();
	allFlows = new Vector[size];

	int sizeOfBasicFlow = fullDescription.getBasicPath().getSentences();

	Vector basicFlow = new Vector();

	for (int i = 0; i < sizeOfBasicFlow; i++) {
	    MyButton button = new MyButton(basicPath.getSentence(i)
		.toString());
	    button.addType("Basic");
	    // Sentence.getActor returns the sentence's single stored actor whatever index is passed.
	    button.addActor(basicPath.getSentence(i).getActor(i));
	    // Position is the index within the button's own flow; buttonClicked adds one to it to find
	    // the next template.
	    button.addPosition(i);
	    basicFlow.add(button);
	}
	allFlows[0] = basicFlow;

	for (int i = 0; i < numberOfAltFlows; i++) {
	    tempAltFlow = (AlternativeFlow)fullDescription
		.getAlternativePathsVector().get(i);
	    Vector altFlow = new Vector();
	    for (int y = 0; y < tempAltFlow.getSentences(); y++) {
		MyButton button = new MyButton(tempAltFlow.getSentence(y)
		    .toString());
		button.addType("Alternative");
		button.addActor(tempAltFlow.getSentence(y).getActor(i));
		button.addPosition(y);
		// This is the 0-based index into the alternative paths vector, while allFlows is offset by
		// one, so this button lives in allFlows[i + 1].
		button.addAltPathNo(i);
		altFlow.add(button);
	    }
	    allFlows[i + 1] = altFlow;
	}

	for (int i = 0; i < numberOfActors; i++) {
	    String actorName = f.getActors().getActor(i).getName();
	    MyInternalFrame intFrame = new MyInternalFrame(actorName, this);
	    actorFrameArray[i] = intFrame;

	    desktop.add(intFrame);
	}

	// Actors are matched by reference, not by name. The first basic action goes to the first frame
	// whose actor is that same object. The basic flow needs at least one action, or get(0) throws.
	for (int i = 0; i < numberOfActors; i++) {
	    Actor tempActor = fullDescription.getActors().getActor(i);
	    if (tempActor == ((MyButton)allFlows[0].get(0)).getActor()) {
		actorFrameArray[i]
		    .addButton((MyButton)allFlows[0].get(0));
		break;
	    }
	}
	// The modal dialog runs before setVisible, so the precondition is read before the desktop
	// appears.
	if (fullDescription.getPreCondition().length() > 0) {
	    JOptionPane.showMessageDialog(this, "Main Path Pre condition:\n"
		+ fullDescription.getPreCondition());
	}
	JScrollPane scroll = new JScrollPane(desktop);
	this.getContentPane().add(scroll);

	this.setLocation(100, 100);
	this.setSize(600, 500);
	this.setVisible(true);
	this.getContentPane().repaint();
    }

    /**
     * Builds the same window as the first constructor under a different title and precondition
     * label; basicPath ends up as f's basic path.
     */
    public RunDescription(FullDescription f, Description b) {
	super("Use Case steps");
	fullDescription = f;
	basicPath = b;
	basicPath = f.getBasicPath();
	numberOfAltFlows = f.getAlternativePathsVector().size();
	numberOfActors = f.getActors().getSize();

	actorFrameArray = new MyInternalFrame[numberOfActors];
	enaction = new Vector();
	enactionFinished = false;

	JDesktopPane desktop = new JDesktopPane();

	int size = 1 + fullDescription.getNumberOfAlternativePaths();
	allFlows = new Vector[size];

	int sizeOfBasicFlow = fullDescription.getBasicPath().getSentences();

	Vector basicFlow = new Vector();

	for (int i = 0; i < sizeOfBasicFlow; i++) {
	    MyButton button = new MyButton(basicPath.getSentence(i)
		.toString());
	    button.addType("Basic");
	    button.addActor(basicPath.getSentence(i).getActor(i));
	    button.addPosition(i);
	    basicFlow.add(button);
	}
	allFlows[0] = basicFlow;

	for (int i = 0; i < numberOfAltFlows; i++) {
	    tempAltFlow = (AlternativeFlow)fullDescription
		.getAlternativePathsVector().get(i);
	    Vector altFlow = new Vector();
	    for (int y = 0; y < tempAltFlow.getSentences(); y++) {
		MyButton button = new MyButton(tempAltFlow.getSentence(y)
		    .toString());
		button.addType("Alternative");
		button.addActor(tempAltFlow.getSentence(y).getActor(i));
		button.addPosition(y);
		button.addAltPathNo(i);
		altFlow.add(button);
	    }
	    allFlows[i + 1] = altFlow;
	}

	for (int i = 0; i < numberOfActors; i++) {
	    String actorName = f.getActors().getActor(i).getName();
	    MyInternalFrame intFrame = new MyInternalFrame(actorName, this);
	    actorFrameArray[i] = intFrame;

	    desktop.add(intFrame);
	}

	for (int i = 0; i < numberOfActors; i++) {
	    Actor tempActor = fullDescription.getActors().getActor(i);
	    if (tempActor == ((MyButton)allFlows[0].get(0)).getActor()) {
		actorFrameArray[i]
		    .addButton((MyButton)allFlows[0].get(0));
		break;
	    }
	}
	if (fullDescription.getPreCondition().length() > 0) {
	    JOptionPane.showMessageDialog(this, "Pre condition:\n"
		+ fullDescription.getPreCondition());
	}

	JScrollPane scroll = new JScrollPane(desktop);
	this.getContentPane().add(scroll);

	this.setLocation(100, 100);
	this.setSize(600, 500);
	this.setVisible(true);
	this.getContentPane().repaint();
    }
    
    /**
     * Adds copies of the possible next action buttons to the frames of the actors who perform
     * them. It removes no buttons itself, so earlier steps stay visible.
     */
    public void buttonClicked(MyButton btn) {
	enaction.add(btn.getActor().getName() + " "
	    + btn.getText());

	String type = btn.getType();
	int position = btn.getPosition();
	// 999 marks a basic button. The value is only read inside the Alternative branches, which take
	// the button's real path number instead.
	int altPathNo;
	if (type.compareTo("Alternative") == 0) {
	    altPathNo = btn.getAltPathNo();
	} else
	    altPathNo = 999;

	// Write conditions to check if an action runs an Alternative Path
	// and if so, the action which will appear next.

	// Show the next action of the basic flow
	if (((type.compareTo("Basic") == 0) 
		&& (position != (fullDescription.getBasicPath().getSentences() - 1)))) {
	    // For a basic action other than the last, the next basic action is offered. Example: with
	    // five basic actions, clicking position 2 adds a copy of position 3 to its actor's frame.
	    for (int i = 0; i < numberOfActors; i++) {
		Actor tempActor = fullDescription.getActors().getActor(i);
		if (tempActor == ((MyButton)allFlows[0]
		    .get(position + 1)).getActor()) {
		    MyButton temp = (MyButton)allFlows[0].get(position + 1);
		    MyButton btnAdd = new MyButton(temp.getText());
		    btnAdd.addPosition(temp.getPosition());
		    btnAdd.addType(temp.getType());
		    btnAdd.addActor(temp.getActor());
		    actorFrameArray[i].addButton(btnAdd);
		    break;
		}
	    }
	}
	// Check if an Alternative Path starts at the next basic flow action
	if ((type.compareTo("Basic") == 0) 
		&& (position != (fullDescription.getBasicPath().getSentences() - 1))) {

	    // A branch whose start position equals the next basic position is offered beside that
	    // action, after its precondition is shown. Example: clicking position 1 offers the first
	    // step of every branch with start position 2.
	    for (int i = 0; i < fullDescription
		.getNumberOfAlternativePaths(); i++) {
		tempAltFlow = (AlternativeFlow)fullDescription
		    .getAlternativePathsVector().get(i);
		// see if it's an alternative path stem
		if (tempAltFlow.getStartPos() == (position + 1)) {
		    if (tempAltFlow.getPreCondition().length() > 0) {
			JOptionPane.showMessageDialog(this,
			    "Branch Pre condition:\n"
				+ tempAltFlow.getPreCondition());
		    }
		    for (int y = 0; y < numberOfActors; y++) {
			Actor tempActor = fullDescription.getActors()
			    .getActor(y);
			if (tempActor == ((MyButton)allFlows[i + 1]
			    .get(0)).getActor()) {
			    MyButton temp = (MyButton)allFlows[i + 1]
				.get(0);
			    MyButton btnAdd = new MyButton(temp.getText());
			    btnAdd.addPosition(temp.getPosition());
			    btnAdd.addType(temp.getType());
			    btnAdd.addActor(temp.getActor());
			    btnAdd.addAltPathNo(temp.getAltPathNo());
			    actorFrameArray[y].addButton(btnAdd);
			}
		    }
		}
	    }
	}

	// Check to see if the end of Alternative Flow - Alternative Paths
	if (type.compareTo("Alternative") == 0) {
	    // The branch postcondition is shown when the clicked button is the branch's last step and
	    // the postcondition is not empty.
	    AlternativeFlow endedAltFlow = (AlternativeFlow)fullDescription
		.getAlternativePathsVector().get(altPathNo);
	    if ((position == (endedAltFlow.getSentences() - 1))
		&& endedAltFlow.getPostCondition().length() > 0) {
                JOptionPane.showMessageDialog(this,
	      	    "Branch Post condition:\n" + endedAltFlow.getPostCondition());
	    }
	}

	// Check if it's an Alternative Path action
	if (type.compareTo("Alternative") == 0) {
	    // A finished branch ends the run when its end position is 999, or else rejoins the basic
	    // flow at that end position. An unfinished branch offers its next step.
	    int noAltFlow = btn.getAltPathNo();
	    AlternativeFlow currentAltFlow = 
        	(AlternativeFlow) fullDescription.getAlternativePathsVector().get(noAltFlow);
	    int size = currentAltFlow.getSentences() ;
	    
	    // See if it's the end of an Alternative Path
	    if( size - 1 == position){
		// See if the Alternative Path returns to the basic flow
		if (currentAltFlow.getEndPos() == 999 ){
		    // No return to the basic flow - enaction finished
		    enactionFinished = true;
		    
		} else {
		    // Continue basic flow
		    int continuePos = currentAltFlow.getEndPos();
		    
		    // continuePos indexes the basic flow directly. Example: end position 4 offers basic
		    // action 4, and later clicks continue along the basic flow from there.
		    for (int i = 0; i < numberOfActors; i++) {
			Actor tempActor = fullDescription.getActors().getActor(i);
			if (tempActor == basicPath .getSentence(continuePos).getActor(i)) {
			    MyButton temp = (MyButton) allFlows[0].get(continuePos);
			    MyButton btnAdd = new MyButton(temp.getText());
			    btnAdd.addPosition(temp.getPosition());
			    btnAdd.addType(temp.getType());
			    btnAdd.addActor(temp.getActor());
			    btnAdd.addAltPathNo(temp.getAltPathNo());
			    
			    actorFrameArray[i].addButton(btnAdd);
			    break;
			}
		    }
		}
	    } else {
		    // The next template is at position + 1 in allFlows[noAltFlow + 1], since slot 0 is the
		    // basic flow.
		    for (int i = 0; i < numberOfActors; i++) {
			Actor tempActor = fullDescription.getActors().getActor(i);
			if (tempActor == ((MyButton) allFlows[noAltFlow + 1].get(position + 1)).getActor()) {
			    MyButton temp = (MyButton) allFlows[noAltFlow + 1].get(position + 1);
			    MyButton btnAdd = new MyButton(temp.getText());
			    btnAdd.addPosition(temp.getPosition());
			    btnAdd.addType(temp.getType());
			    btnAdd.addActor(temp.getActor());
			    btnAdd.addAltPathNo(temp.getAltPathNo());
			    actorFrameArray[i].addButton(btnAdd);
			    break;
			}
		    }
	    }
	}

	if ((type.compareTo("Basic") == 0) 
		&& (position != (fullDescription.getBasicPath().getSentences() - 1))) {

	    // Each loop start stored on the next basic sentence is a basic-flow index whose button is
	    // offered again, so earlier steps can be repeated. Example: if sentence 4 holds loop start
	    // 1, clicking position 3 shows action 4 and another copy of action 1.
	    Description basicFlowTemp = fullDescription.getBasicPath();
	    int size = basicFlowTemp.getSentences();
	    if (size > (position + 1)) {
		Sentence loopSentence = basicPath.getSentence(position + 1);
		if (loopSentence.getNumberOfLoops() > 0) {
		    for (int i = 0; i < loopSentence.getNumberOfLoops(); i++) {
			MyButton temp = (MyButton)allFlows[0].get(loopSentence
			    .getStartLoop(i));
			MyButton btnAdd = new MyButton(temp.getText());
			btnAdd.addPosition(temp.getPosition());
			btnAdd.addType(temp.getType());
			btnAdd.addActor(temp.getActor());
			for (int y = 0; y < numberOfActors; y++) {
			    Actor tempActor = fullDescription.getActors()
				.getActor(y);
			    if (tempActor == btnAdd.getActor()) {
				actorFrameArray[y].addButton(btnAdd);
				break;
			    }
			}
		    }
		}
	    }
	}

	// Same loop handling for a branch, with loop starts indexing into that branch. After a
	// branch's last step, size > position + 1 fails, so nothing is added.
	if (type.compareTo("Alternative") == 0 && !enactionFinished) {
	    AlternativeFlow altFlowTemp = (AlternativeFlow)fullDescription
		.getAlternativePathsVector().get(altPathNo);
	    int size = altFlowTemp.getSentences();
	    if (size > (position + 1)) {
		Sentence loopSentence = altFlowTemp.getSentence(position + 1);
		if (loopSentence.getNumberOfLoops() > 0) {
		    for (int i = 0; i < loopSentence.getNumberOfLoops(); i++) {
			MyButton temp = (MyButton)allFlows[altPathNo + 1]
			    .get(loopSentence.getStartLoop(i));
			MyButton btnAdd = new MyButton(temp.getText());
			btnAdd.addPosition(temp.getPosition());
			btnAdd.addType(temp.getType());
			btnAdd.addActor(temp.getActor());
			btnAdd.addAltPathNo(temp.getAltPathNo());
			for (int y = 0; y < numberOfActors; y++) {
			    Actor tempActor = fullDescription.getActors()
				.getActor(y);
			    if (tempActor == btnAdd.getActor()) {
				actorFrameArray[y].addButton(btnAdd);
				break;
			    }
			}
		    }
		}
	    }
	}

	// Clicking the last basic action ends the run even if branches were taken earlier.
	if ((type.compareTo("Basic") == 0) 
		&& (position == basicPath.getSentences() - 1)) {
	    enactionFinished = true;
	}

	if (enactionFinished) {
	    // Disposing comes first, and the closing dialogs still use this frame as parent. The main
	    // postcondition is shown if present, otherwise a completion message.
	    this.dispose();
	    if (fullDescription.getPostCondition().length() > 0) {
		JOptionPane.showMessageDialog(this,
		    "Main Path Post condition:\n" + fullDescription.getPostCondition());
	    }
	    else {
		JOptionPane.showMessageDialog(this,
	    	    "Enaction Done!");
	    }
	    new EnactionDisplay(enaction);
	}
    }
}
