/*
 * An ordered list of Sentence objects with a separate count, which each add and delete here keeps
 * equal to the Vector size.
 */
import java.io.Serializable;
import java.util.Vector;

public class Description implements Serializable {

	// declare vector to hold sentence objects
	private Vector description = new Vector();
	private int sentences = 0;

	/**
	 * Constructor
	 */
	public Description() {

	}

	public void addSentence(Sentence s) {
		description.add(s);
		sentences++;
	}

	public void addSentence(Sentence sentence, int position) {
		// A position equal to the count appends. With 3 sentences, position 3 appends and position
		// 4 is ignored.
		if (position < sentences + 1) {
			description.insertElementAt(sentence, position);
			sentences++;
		}
	}

	public void deleteSentence(int p) {
		description.removeElementAt(p);
		sentences--;
	}

	public Sentence getSentence(int p) {
		// An index past the end returns null instead of throwing.
		if (p < sentences)
			return (Sentence) description.elementAt(p);
		else
			return null;
	}

	public int getSentences() {
		return sentences;
	}
}
