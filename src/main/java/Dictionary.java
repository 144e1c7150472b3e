import java.util.Vector;

/**
 * A list of words kept in a file of its own. BadWords and LegalWords name the file, so one window
 * can edit and save either list.
 */
public abstract class Dictionary {

	protected Vector list = new Vector();

	public int getSize() {
		return list.size();
	}

	public String getWord(int i) {
		return (String) list.get(i);
	}

	public void addWord(String w) {
		list.add(w);
	}

	public void removeWord(int i) {
		list.removeElementAt(i);
	}

	public abstract boolean loadData();

	public abstract boolean saveData();
}
