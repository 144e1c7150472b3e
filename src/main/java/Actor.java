import java.io.Serializable;

/**
 * One actor of a use case. Sentences hold the same Actor object as the actor list, so a rename
 * shows in every action of that actor.
 */
public class Actor implements Serializable {

	private String name;

	public Actor(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}

	public void setName(String n) {
		name = n;
	}
}
