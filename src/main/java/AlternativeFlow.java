/**
 * A branch of the use case. It starts at a position of the main path and either ends the process
 * (end position 999) or rejoins the main path at its end position.
 */
public class AlternativeFlow extends Description {

	private int startPos;
	private int endPos;
	// Empty until set, as RunDescription reads their length.
	private String preCondition = "";
	private String postCondition = "";

	public int getStartPos() {
		return startPos;
	}

	public void setStartPos(int p) {
		startPos = p;
	}

	public int getEndPos() {
		return endPos;
	}

	public void setEndPos(int p) {
		endPos = p;
	}

	public void addPreCondition(String s) {
		preCondition = s;
	}

	public void addPostCondition(String s) {
		postCondition = s;
	}

	public String getPreCondition() {
		return preCondition;
	}

	public String getPostCondition() {
		return postCondition;
	}
}
