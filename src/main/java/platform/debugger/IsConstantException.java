package platform.debugger;

/**
 * Thrown for a condition that reads no register, so that it is always or never true.
 */
@SuppressWarnings("serial")
class IsConstantException extends Exception {
	IsConstantException(String condition) {
		super("The condition reads no register: " + condition);
	}
}
