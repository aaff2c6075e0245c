package platform.debugger;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.SwingUtilities;

import system.MSX;

/**
 * Watches one running system: the system tells it of each instruction that it is about to
 * execute, each memory and port access and each error, and it checks the enabled breakpoints and
 * exception checks against them. A hit is logged to the listeners; one with suspend stops the
 * system before its next instruction.
 */
public class SystemDebugger {
	interface BreakpointListener {
		void breakpointHit(int address, String reason);

		void breakpointHitCleared();

		void breakpointsCleared();
	}

	private final Debugger debugger;
	private final Set<BreakpointListener> listeners = new CopyOnWriteArraySet<>();
	private volatile Breakpoint breakpointHit;
	/** The address of the instruction that runs. */
	private int pc;
	private boolean suspended;
	private boolean step;

	SystemDebugger(Debugger debugger, MSX system) {
		this.debugger = debugger;
		system.setDebugger(this);
	}

	void addBreakpointListener(BreakpointListener listener) {
		listeners.add(listener);
	}

	void removeBreakpointListener(BreakpointListener listener) {
		listeners.remove(listener);
	}

	void fireBreakpointsCleared() {
		listeners.forEach(BreakpointListener::breakpointsCleared);
	}

	/** The breakpoint that suspended the system, until it runs again. */
	Breakpoint getBreakpointHit() {
		return breakpointHit;
	}

	/**
	 * Checks the instruction at the address before it runs, then waits while the system is
	 * suspended; data tells that the program wrote the address.
	 */
	public void execute(int address, boolean data) throws InterruptedException {
		pc = address;
		checkBreakpoints(Breakpoint.MEMORY, address, null);
		if (address >= MSX.ROM_START && address < MSX.RAM_START) {
			checkBreakpoints(Breakpoint.ROM, address - MSX.ROM_START, null);
		}
		if (data) {
			checkException(debugger.dataExecutionBreakpoint, "Execution of data");
		}
		synchronized (this) {
			if (step) {
				step = false;
				suspended = true;
			}
			if (suspended) {
				SwingUtilities.invokeLater(() -> debugger.selectLine(address));
				while (suspended) {
					wait();
				}
			}
		}
	}

	/** A data read; uninitialized tells that the program never wrote the RAM address. */
	public void read(int address, boolean uninitialized) {
		checkBreakpoints(Breakpoint.MEMORY, address, false);
		if (uninitialized) {
			checkException(debugger.uninitializedMemoryBreakpoint, String.format("Read of uninitialized memory at %04X", address));
		}
	}

	public void write(int address) {
		checkBreakpoints(Breakpoint.MEMORY, address, true);
	}

	public void portRead(int port) {
		checkBreakpoints(Breakpoint.PORT, port, false);
	}

	public void portWrite(int port) {
		checkBreakpoints(Breakpoint.PORT, port, true);
	}

	/** An error of the system, by its code in MSX.ERROR_LABELS. */
	public void error(int code) {
		checkException(debugger.errorBreakpoints[code], MSX.ERROR_LABELS.get(code));
	}

	/**
	 * Checks the breakpoints at the location; write is null for an execution, else whether the
	 * access writes.
	 */
	private void checkBreakpoints(String location, int address, Boolean write) {
		if (debugger.isSkipBreakpoints()) {
			return;
		}
		for (Breakpoint breakpoint : debugger.getBreakpoints()) {
			if (breakpoint.isEnabled() && breakpoint.location.equals(location) && breakpoint.contains(address)
					&& (write == null ? !(breakpoint instanceof Watchpoint)
							: breakpoint instanceof Watchpoint && (write ? ((Watchpoint) breakpoint).isWrite() : ((Watchpoint) breakpoint).isRead()))) {
				hit(breakpoint, write == null ? "Breakpoint" : String.format("%s %s at %X", location, write ? "write" : "read", address));
			}
		}
	}

	private void checkException(Breakpoint check, String reason) {
		if (check.isEnabled() && !debugger.isSkipExceptions()) {
			hit(check, reason);
		}
	}

	/** Logs the hit while the condition holds, with the message or else the reason. */
	private void hit(Breakpoint breakpoint, String reason) {
		if (breakpoint.conditionExpression != null && breakpoint.conditionExpression.getAsInt() == 0) {
			return;
		}
		final String text = breakpoint.messageFormat != null ? breakpoint.messageFormat.get() : reason;
		final int address = pc;
		if (breakpoint.isSuspend()) {
			synchronized (this) {
				breakpointHit = breakpoint;
				suspended = true;
			}
		}
		SwingUtilities.invokeLater(() -> listeners.forEach(listener -> listener.breakpointHit(address, text)));
	}

	/** Runs the system on; the hit is cleared. */
	synchronized void resume() {
		suspended = false;
		notifyAll();
		breakpointHit = null;
		listeners.forEach(BreakpointListener::breakpointHitCleared);
	}

	synchronized void suspend() {
		suspended = true;
	}

	/** Runs one instruction of the suspended system. */
	synchronized void stepInto() {
		if (suspended) {
			step = true;
			resume();
		}
	}
}
