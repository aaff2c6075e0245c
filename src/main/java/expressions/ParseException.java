package expressions;

/**
 * Thrown for a text that is no well-formed expression.
 */
@SuppressWarnings("serial")
public class ParseException extends Exception {
	public ParseException(String message) {
		super(message);
	}
}
