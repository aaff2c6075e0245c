package platform.debugger;

/**
 * A breakpoint whose address names an unknown symbol: it keeps the text and the error, and never
 * hits.
 */
class InvalidBreakpoint extends Breakpoint {
	private final Exception cause;

	InvalidBreakpoint(String address, String end, Exception cause) {
		super(MEMORY, -1, -1, address, end);
		this.cause = cause;
	}

	Exception getCause() {
		return cause;
	}
}
