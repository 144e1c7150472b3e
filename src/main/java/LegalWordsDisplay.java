/**
 * The word list window for the allowed words.
 */
public class LegalWordsDisplay extends BadWordsDisplay {

	public LegalWordsDisplay(LegalWords legalWords) {
		super(legalWords, "Allowed words");
	}
}
