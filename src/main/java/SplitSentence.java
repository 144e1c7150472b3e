/*
 * Splits a sentence into words at spaces, commas, periods, colons, semicolons and double quotes,
 * keeping the words in order for lookup by index.
 */
import java.util.Vector;

public class SplitSentence {
    private int size = 0;

    private Vector list = new Vector();

    public SplitSentence(String sentence) {
	String tempString = new String();
	boolean finished = false;
	// Every character is appended to the current word. At a delimiter or the last character the
	// word is closed, one trailing delimiter is removed, and the word is kept unless it starts
	// with a space. Example: "Hi, you." gives "Hi" and "you"; the lone space after the comma is
	// dropped.
	for (int i = 0; i < sentence.length(); i++) {
	    if (sentence.charAt(i) != ' ' || sentence.charAt(i) != ',') {
		tempString = tempString
		    + String.valueOf(sentence.charAt(i));
	    }

	    if (sentence.charAt(i) == ' ' || sentence.charAt(i) == ','
		|| sentence.charAt(i) == '.' || sentence.charAt(i) == ':'
		|| sentence.charAt(i) == ';' 
		|| sentence.charAt(i) == '"'
		|| i == sentence.length() - 1) {

		if (tempString.charAt(0) != ' ') {
		    if (tempString.charAt(tempString.length() - 1) == ' '
			|| tempString.charAt(tempString.length() - 1) == ',') {
			tempString = tempString.substring(0, tempString
			    .length() - 1);
		    } else if (tempString.charAt(tempString.length() - 1) == '.'
			|| tempString.charAt(tempString.length() - 1) == ':') {
			tempString = tempString.substring(0, tempString
			    .length() - 1);
		    } else if (tempString.charAt(tempString.length() - 1) == ';'
			|| tempString.charAt(tempString.length() - 1) == '"') {
			tempString = tempString.substring(0, tempString
			    .length() - 1);
		    }
		    list.add(tempString);
		}
		tempString = new String();
		if (i == sentence.length() - 1)
		    finished = true;
	    }
	    if (finished)
		break;
	}
    }

    public int getSize() {
	return (list.size());
    }

    public String getWord(int i) {
	return ((String)list.get(i));
    }
}
