import java.io.Serializable;
import java.util.Vector;

/**
 * The actors of a use case, in the order they were added. Combo boxes are filled in this order, so
 * a combo index is also an index here.
 */
public class Actors implements Serializable {

	private Vector actors = new Vector();

	public void addActor(Actor a) {
		actors.add(a);
	}

	public Actor getActor(int i) {
		return (Actor) actors.elementAt(i);
	}

	public int getSize() {
		return actors.size();
	}
}
