package platform.debugger;

/**
 * A breakpoint on reads and writes of a CPU address, a port, a VRAM or an SRAM address.
 */
class Watchpoint extends Breakpoint {
	private boolean read = true;
	private boolean write = true;

	Watchpoint(String location, int address, int end, String addressString, String endString) {
		super(location, address, end, addressString, endString);
	}

	boolean isRead() {
		return read;
	}

	void setRead(boolean read) {
		this.read = read;
	}

	boolean isWrite() {
		return write;
	}

	void setWrite(boolean write) {
		this.write = write;
	}
}
