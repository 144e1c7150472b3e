/*
 * A word list that reads and writes its inherited list as one serialized Vector in badWords.use in
 * the working directory. Both methods return true on success. On any exception they print the
 * error and return false, and a failed load leaves list unchanged.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

public class BadWords extends Dictionary {

	public BadWords() {
		super();
	}

	public boolean loadData() {
		boolean ok = false;
		try {
			ObjectInputStream input = new ObjectInputStream(new FileInputStream("badWords.use"));
			list = (Vector) input.readObject();
			input.close();
			ok = true;
		}
		catch (Exception ex) {
			System.out.println("Error whilst loading\n" + ex.toString());
		}
		return ok;
	}


	public boolean saveData() {
		boolean ok = false;
		try {
			ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream("badWords.use"));
			output.writeObject(list);
			output.close();
			ok = true;
		}
		catch (Exception ex) {
			System.out.println("Error whilst saving\n" + ex.toString());
		}
		return ok;
	}

}
