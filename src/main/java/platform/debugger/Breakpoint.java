package platform.debugger;

import java.util.function.IntSupplier;
import java.util.function.Supplier;

/**
 * An execution breakpoint at a CPU address or a ROM offset; the end of a range is inclusive, -1 for
 * none. The address strings are kept as typed. It also holds the settings of an exception check.
 */
class Breakpoint {
	static final String MEMORY = "Memory";
	static final String PORT = "Port";
	static final String VRAM = "VRAM";
	static final String SRAM = "SRAM";
	static final String ROM = "ROM";

	final String location;
	private int address;
	private int end;
	private String addressString;
	private String endString;
	private boolean enabled = true;
	private boolean suspend = true;
	private String condition = "";
	private String message = "";
	/** Null for no condition. */
	IntSupplier conditionExpression;
	/** Null for no message. */
	Supplier<String> messageFormat;

	Breakpoint(String location, int address, int end, String addressString, String endString) {
		this.location = location;
		setAddress(address, end, addressString, endString);
	}

	void setAddress(int address, int end, String addressString, String endString) {
		this.address = address;
		this.end = end;
		this.addressString = addressString;
		this.endString = endString;
	}

	/** Whether the address lies at the breakpoint's address or in its range. */
	boolean contains(int a) {
		return a == address || a >= address && a <= end;
	}

	int getAddress() {
		return address;
	}

	int getEnd() {
		return end;
	}

	String getAddressString() {
		return addressString;
	}

	String getEndString() {
		return endString;
	}

	boolean isEnabled() {
		return enabled;
	}

	void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	boolean isSuspend() {
		return suspend;
	}

	void setSuspend(boolean suspend) {
		this.suspend = suspend;
	}

	String getCondition() {
		return condition;
	}

	void setCondition(String condition, IntSupplier expression) {
		this.condition = condition;
		this.conditionExpression = expression;
	}

	String getMessage() {
		return message;
	}

	void setMessage(String message, Supplier<String> format) {
		this.message = message;
		this.messageFormat = format;
	}
}
