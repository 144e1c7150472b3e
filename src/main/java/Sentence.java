import java.io.Serializable;
import java.util.Vector;

/**
 * Sentence - used to create the Sentence object which stores individual
 * Actions from the Descriptions. It stores the action as a string along with all
 * the starting positions of loops which begin from this point in the sentence.
 * The actor for which the current sentence is an action is also stored here.
 */

public class Sentence implements Serializable {
    private String sentence;

    /**
     * Positions are stored as decimal strings and parsed back on read. The vector stays null until
     * the first addStartLoop.
     */
    private Vector loopVector; // positions of all starting loop points

    /**
     * Must equal loopVector's size; every add and remove changes both together.
     */
    private int numberOfLoops;

    private Actor actor;

    // Default constructor
    public Sentence() {
	numberOfLoops = 0;

    }

    // Constructor
    public Sentence(String s) {
	sentence = s;
	numberOfLoops = 0;
    }

    // Method to add sentence to existing Sentence object
    public void addSentence(String s) {
	sentence = s;
    }

    // Method to return the sentence (action) as a string
    public String toString() {
	return sentence;
    }

    // Method to add actor to the Sentence object
    public void addActor(Actor a) {
	actor = a;
    }

    // Method to get Actor of the Sentence object
    public Actor getActor(int i) {
	return actor;
    }

    // Method to add starting loop position to a Sentence object, if it does not
    // already exist
    public boolean addStartLoop(int s) {
	boolean ok = true;

	if (numberOfLoops >= 1) {
	    for (int i = 0; i < numberOfLoops; i++) {
		int number = Integer.parseInt((String)loopVector.elementAt(i));
		if (number == s) {
		    ok = false;
		    break;
		}
	    }
	    if (ok) {
		loopVector.add(s + "");
		numberOfLoops = numberOfLoops + 1;

	    }
	}

	if (numberOfLoops == 0) {
	    loopVector = new Vector(1);
	    loopVector.add(s + "");
	    numberOfLoops = numberOfLoops + 1;
	}
	return ok;
    }

    // Method to return the number of loops from a given sentence
    public int getNumberOfLoops() {
	return numberOfLoops;
    }

    // Method to get the position of a start loop point
    public int getStartLoop(int p) {
	return Integer.parseInt((String)loopVector.elementAt(p));
    }

    // Method to clear the vector of loop points - done if the Sentence is
    // changed
    public boolean removeLoops() {
	// Returns false when there was nothing to clear; loopVector may still be null then.
	if (numberOfLoops > 0) {
	    loopVector.removeAllElements();
	    numberOfLoops = 0;
	    return true;
	} else {
	    return false;
	}
    }

    // Method to delete a particular point in the loop start position vector
    public void removeStartLoop(int vectorPosition) {
	loopVector.removeElementAt(vectorPosition);
	numberOfLoops = numberOfLoops - 1;
    }

    // Method to change the start position at a particular vector position in the
    // loop start postion vector
    public void setStartLoop(int vectorP, int startP) {
	loopVector.removeElementAt(vectorP);
	loopVector.insertElementAt(startP + "", vectorP);
    }
}
