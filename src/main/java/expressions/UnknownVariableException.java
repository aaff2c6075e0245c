package expressions;

/**
 * Thrown for an expression that names an unknown variable.
 */
@SuppressWarnings("serial")
public class UnknownVariableException extends Exception {
	public UnknownVariableException(String name) {
		super("Unknown variable: " + name);
	}
}
