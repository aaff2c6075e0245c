/*
 * Shows the debugger window for one system and holds its debugging state: the ordered list of
 * breakpoints and watchpoints, four groups of exception checks, and the skip flags that
 * SystemDebugger reads while the system runs. Typed addresses, conditions and messages become
 * numbers and suppliers through parseAddress and parseExpression. These look a name up first as a
 * register and then in the symbols loaded from the file's .sym. Each add or address change updates
 * BreakpointWindow and repaints the ruler beside the listing. setSystem swaps in the next file's
 * system, drops the old breakpoints and builds a fresh SystemDebugger, which the run actions then
 * drive.
 */
package platform.debugger;

import disassembler.Symbols;

import expressions.ParseException;
import expressions.Parser;
import expressions.UnknownVariableException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

import platform.Emulicious;
import system.MSX;

/**
 * The debugger: a listing of the running system's address space, one line a byte, with a ruler
 * that marks the breakpoints, and a toolbar with the run actions. It keeps the breakpoints, in the
 * order of the Breakpoints window's rows, and the settings of the exception checks.
 */
@SuppressWarnings("serial")
public class Debugger extends JFrame {
	/**
	 * Identifiers are matched against these names after toUpperCase, so "hl" and "HL" both read
	 * the HL pair; any other name falls back to the symbols.
	 */
	private static final List<String> REGISTERS = List.of("A", "F", "B", "C", "D", "E", "H", "L", "AF", "BC", "DE", "HL", "IX", "IY", "SP", "PC");

	/**
	 * Copy-on-write because SystemDebugger loops over this list on the thread that runs the
	 * system, while the windows add, replace and remove entries; each loop sees a snapshot.
	 */
	private final List<Breakpoint> breakpoints = new CopyOnWriteArrayList<>();
	/**
	 * The exception checks are never in the list above: SystemDebugger reaches them directly
	 * through these fields, so setSystem leaves them as they are.
	 */
	final Breakpoint interruptBreakpoint = createExceptionBreakpoint();
	final Breakpoint uninitializedMemoryBreakpoint = createExceptionBreakpoint();
	final Breakpoint dataExecutionBreakpoint = createExceptionBreakpoint();
	/**
	 * One check per label in MSX.ERROR_LABELS, so an error code indexes both this array and the
	 * label list.
	 */
	final Breakpoint[] errorBreakpoints = Stream.generate(Debugger::createExceptionBreakpoint).limit(MSX.ERROR_LABELS.size()).toArray(Breakpoint[]::new);
	/**
	 * Volatile because the system's thread reads these on every check, while the toolbar and the
	 * Breakpoints window set them.
	 */
	private volatile boolean skipBreakpoints;
	private volatile boolean skipExceptions;
	private Symbols symbols;
	private MSX system;
	private SystemDebugger systemDebugger;

	private final JList<String> listing;
	private final JComponent ruler;
	private final JToggleButton skipBreakpointsButton = new JToggleButton("Skip Breakpoints");
	private final JToggleButton skipExceptionsButton = new JToggleButton(DebuggerIcons.SKIP_EXCEPTIONS_ICON);
	/**
	 * The lambdas read the systemDebugger field when they run, so after setSystem the keys and
	 * buttons drive the new one.
	 */
	private final Action[] runActions = { createAction("Resume", DebuggerIcons.RESUME_ICON, "F5", () -> systemDebugger.resume()),
			createAction("Suspend", DebuggerIcons.SUSPEND_ICON, "F6", () -> systemDebugger.suspend()),
			createAction("Step Into", DebuggerIcons.STEP_INTO_ICON, "F7", () -> systemDebugger.stepInto()) };

	/**
	 * Creates the debugger of the system, with the icon painted into its icon image.
	 */
	public Debugger(MSX system, Icon icon) {
		super(Emulicious.TITLE + " - Debugger");
		// The icon is painted once into an ARGB image, because setIconImage takes an Image rather
		// than an Icon.
		final BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		final Graphics g = image.getGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		setIconImage(image);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// One row per address of the 64 KiB space; getLine builds each row on demand, so every
		// repaint shows the current memory.
		listing = new JList<>(new AbstractListModel<String>() {
			@Override public int getSize() {
				return 0x10000;
			}
			@Override public String getElementAt(int index) {
				return getLine(index);
			}
		});
		listing.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		// A prototype makes the list use a fixed cell width and height instead of measuring all
		// 65536 rows; the ruler relies on that fixed height to place its marks.
		listing.setPrototypeCellValue("FFFF a_symbol_of_some_length: FF");
		ruler = new JComponent() {
			// A filled dot for a breakpoint that suspends, a ring for one that only logs; grey
			// while disabled.
			@Override protected void paintComponent(Graphics g) {
				final int height = listing.getFixedCellHeight();
				for (Breakpoint breakpoint : breakpoints) {
					final int line = getLineOf(breakpoint);
					g.setColor(breakpoint.isEnabled() ? Color.RED : Color.GRAY);
					if (line >= 0 && breakpoint.isSuspend()) {
						g.fillOval(3, line * height + (height - 10) / 2, 10, 10);
					} else if (line >= 0) {
						// drawOval covers one pixel more than its size, so a 9 by 9 outline spans
						// the same 10-pixel square as the filled dot.
						g.drawOval(3, line * height + (height - 10) / 2, 9, 9);
					}
				}
			}
		};
		// The ruler is as tall as the whole list, so the row header scrolls with it line for line.
		ruler.setPreferredSize(new Dimension(16, listing.getPreferredSize().height));
		final JScrollPane scrollPane = new JScrollPane(listing);
		scrollPane.setRowHeaderView(ruler);

		final JToolBar toolBar = new JToolBar();
		for (Action action : runActions) {
			toolBar.add(action);
		}
		toolBar.addSeparator();
		skipBreakpointsButton.addActionListener(e -> setSkipBreakpoints(skipBreakpointsButton.isSelected()));
		toolBar.add(skipBreakpointsButton);
		skipExceptionsButton.setToolTipText("Skip Exceptions");
		skipExceptionsButton.addActionListener(e -> setSkipExceptions(skipExceptionsButton.isSelected()));
		toolBar.add(skipExceptionsButton);
		toolBar.addSeparator();
		toolBar.add(createAction("Breakpoints", DebuggerIcons.BREAKPOINTS_ICON, null, () -> openBreakpointWindow(false)));

		add(toolBar, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
		installRunActions(getRootPane());
		setSize(360, 600);
		setLocationRelativeTo(null);
		// Called last because it repaints the listing and the ruler and sets the symbols, system
		// and SystemDebugger that getLine and the run actions need.
		setSystem(system);
	}

	private static Action createAction(String name, Icon icon, String key, Runnable run) {
		// A null name keeps the toolbar button icon-only; the name shows in the tooltip together
		// with the key, as in "Resume (F5)".
		final Action action = new AbstractAction(null, icon) {
			@Override public void actionPerformed(ActionEvent e) {
				run.run();
			}
		};
		action.putValue(Action.SHORT_DESCRIPTION, key == null ? name : name + " (" + key + ")");
		// KeyStroke.getKeyStroke parses the key name, so "F5" becomes the F5 key; an action
		// without a key gets no accelerator.
		action.putValue(Action.ACCELERATOR_KEY, key == null ? null : KeyStroke.getKeyStroke(key));
		return action;
	}

	private static Breakpoint createExceptionBreakpoint() {
		// The check starts disabled, so no exception fires until it is enabled; it is only ever
		// passed to checkException, never to the breakpoint list.
		final Breakpoint check = new Breakpoint(Breakpoint.MEMORY, -1, -1, "", "");
		check.setEnabled(false);
		return check;
	}

	/** Binds the keys of the run actions in the root pane. */
	void installRunActions(JRootPane rootPane) {
		for (Action action : runActions) {
			final Object name = action.getValue(Action.SHORT_DESCRIPTION);
			// The tooltip text, such as "Resume (F5)", is the action-map key;
			// WHEN_IN_FOCUSED_WINDOW makes the key work whichever component has focus.
			rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put((KeyStroke) action.getValue(Action.ACCELERATOR_KEY), name);
			rootPane.getActionMap().put(name, action);
		}
	}

	/**
	 * Shows the debugger, and the Breakpoints window when it was open the last time.
	 */
	public void open() {
		setVisible(true);
		// A missing property parses as false, so on a first run the Breakpoints window stays
		// closed.
		if (Boolean.parseBoolean(Emulicious.getProperties().getProperty("WindowBreakpointWindowOpen"))) {
			openBreakpointWindow(true);
		}
	}

	private void openBreakpointWindow(boolean restored) {
		BreakpointWindow.open(this, restored);
		BreakpointWindow.registerBreakpointListener(systemDebugger);
	}

	/** Closes the Breakpoints window too, which saves its state. */
	@Override public void dispose() {
		BreakpointWindow.unregisterBreakpointListener(systemDebugger);
		BreakpointWindow.close();
		super.dispose();
	}

	/**
	 * Attaches the system of a newly opened file, with the symbols of the file's .sym beside it;
	 * the previous file's breakpoints are removed.
	 */
	public void setSystem(MSX system) {
		// systemDebugger is null only on the call from the constructor, when there are no
		// breakpoints to clear and no listener to remove.
		if (systemDebugger != null) {
			breakpoints.clear();
			// The listeners are told through the old SystemDebugger before it is unregistered, so
			// the Breakpoints window drops the old rows.
			systemDebugger.fireBreakpointsCleared();
			BreakpointWindow.unregisterBreakpointListener(systemDebugger);
		}
		this.system = system;
		// The regex strips an extension only from the last path part: "games/demo.rom" gives
		// "games/demo.sym", and "dir.v2/demo" gives "dir.v2/demo.sym".
		symbols = Symbols.load(Paths.get(system.getFile().replaceFirst("\\.[^./\\\\]*$", "") + ".sym"));
		// Its constructor calls system.setDebugger, so from here on the new system reports its
		// accesses to this SystemDebugger.
		systemDebugger = new SystemDebugger(this, system);
		BreakpointWindow.registerBreakpointListener(systemDebugger);
		BreakpointWindow.updateModel(this);
		listing.repaint();
		repaintRuler();
	}

	String getAddressFormat() {
		return "%04X";
	}

	/** The line of the listing: the address, the symbol there if any, and the byte in hex. */
	String getLine(int address) {
		final String name = symbols.getName(address);
		// For example, address 0x4000 with symbol start and byte C3 gives "4000 start: C3", and
		// without a symbol it gives "4000 C3".
		return String.format(getAddressFormat(), address) + (name != null ? " " + name + ":" : "") + String.format(" %02X", system.peek(address));
	}

	/** The line of a breakpoint at a CPU address or a ROM offset, else -1. */
	private static int getLineOf(Breakpoint breakpoint) {
		// A ROM offset is shifted by MSX.ROM_START onto its CPU line, and a memory address is its
		// own line. Port, VRAM and SRAM breakpoints get -1, so the ruler and setSelection skip
		// them.
		final int line = breakpoint.location.equals(Breakpoint.ROM) ? breakpoint.getAddress() + MSX.ROM_START
				: breakpoint.location.equals(Breakpoint.MEMORY) ? breakpoint.getAddress() : -1;
		// A ROM offset that lands at 0x10000 or above falls off the listing and also gives -1.
		return line < 0x10000 ? line : -1;
	}

	void selectLine(int line) {
		// SystemDebugger calls this through invokeLater with the address of the instruction it
		// suspends before.
		listing.setSelectedIndex(line);
		listing.ensureIndexIsVisible(line);
	}

	void setSelection(Breakpoint breakpoint) {
		final int line = getLineOf(breakpoint);
		if (line >= 0) {
			selectLine(line);
		}
	}

	void repaintRuler() {
		ruler.repaint();
	}

	Symbols getSymbols() {
		return symbols;
	}

	int getSymbolAddress(Symbols.Symbol symbol) {
		return symbol.getAddress();
	}

	boolean isSkipBreakpoints() {
		return skipBreakpoints;
	}

	/**
	 * Keeps the field, the toggle button and the Breakpoints window in step, whichever of them
	 * started the change.
	 */
	void setSkipBreakpoints(boolean skip) {
		skipBreakpoints = skip;
		skipBreakpointsButton.setSelected(skip);
		BreakpointWindow.setSkipBreakpoints(skip);
	}

	boolean isSkipExceptions() {
		return skipExceptions;
	}

	void setSkipExceptions(boolean skip) {
		skipExceptions = skip;
		skipExceptionsButton.setSelected(skip);
		BreakpointWindow.setSkipExceptions(skip);
	}

	Breakpoint getBreakpointHit() {
		return systemDebugger.getBreakpointHit();
	}

	List<Breakpoint> getBreakpoints() {
		return breakpoints;
	}

	int getNumberOfBreakpoints() {
		return breakpoints.size();
	}

	private Breakpoint add(Breakpoint breakpoint) {
		// Appended at the end, so a new breakpoint takes the last row of the Breakpoints window.
		breakpoints.add(breakpoint);
		BreakpointWindow.update();
		repaintRuler();
		return breakpoint;
	}

	/** An execution breakpoint at a CPU address. */
	Breakpoint addBreakpoint(int a, int b) {
		// The address strings are uppercase hex without padding; for example, 0x38 is kept as
		// "38".
		return add(new Breakpoint(Breakpoint.MEMORY, a, b, String.format("%X", a), String.format("%X", b)));
	}

	/** An execution breakpoint at a ROM offset. */
	Breakpoint addROMbreakpoint(int a, int b) {
		return add(new Breakpoint(Breakpoint.ROM, a, b, String.format("%X", a), String.format("%X", b)));
	}

	Breakpoint addPortBreakpoint(int a, int b) {
		return add(new Watchpoint(Breakpoint.PORT, a, b, String.format("%X", a), String.format("%X", b)));
	}

	Breakpoint addVRAMbreakpoint(int a, int b) {
		return add(new Watchpoint(Breakpoint.VRAM, a, b, String.format("%X", a), String.format("%X", b)));
	}

	Breakpoint addSRAMbreakpoint(int a, int b) {
		return add(new Watchpoint(Breakpoint.SRAM, a, b, String.format("%X", a), String.format("%X", b)));
	}

	/** A watchpoint on a CPU address, as the Add Watchpoint dialog gives it. */
	void addWatchpoint(String address, String end, boolean read, boolean write) throws ParseException, UnknownVariableException {
		// Both texts are parsed before anything is built, so an exception leaves the list
		// unchanged and reaches the dialog, which shows its message.
		final Watchpoint watchpoint = new Watchpoint(Breakpoint.MEMORY, parseAddress(address), parseAddress(end), address, end);
		watchpoint.setRead(read);
		watchpoint.setWrite(write);
		add(watchpoint);
	}

	/**
	 * An execution breakpoint at an address typed as hex or as an expression over the symbols;
	 * "-1" is no end. An unknown name gives an InvalidBreakpoint that keeps the text.
	 */
	Breakpoint addBreakpoint(String address, String end) throws ParseException, UnknownVariableException {
		try {
			// An unknown symbol does not fail here: the text is kept in an InvalidBreakpoint row.
			// A ParseException still propagates and adds nothing.
			return add(new Breakpoint(Breakpoint.MEMORY, parseAddress(address), parseAddress(end), address, end));
		} catch (UnknownVariableException e) {
			return add(new InvalidBreakpoint(address, end, e));
		}
	}

	/**
	 * Changes the address in place; an InvalidBreakpoint is replaced in its row by a valid one.
	 */
	Breakpoint setBreakpointAddress(Breakpoint breakpoint, String address, String end) throws ParseException, UnknownVariableException {
		// Both texts are parsed first, so a failure leaves the breakpoint as it was.
		final int a = parseAddress(address);
		final int b = parseAddress(end);
		if (breakpoint instanceof InvalidBreakpoint) {
			final Breakpoint replacement = new Breakpoint(Breakpoint.MEMORY, a, b, address, end);
			// Replaced at the same index so it keeps its row. The replacement starts with a new
			// Breakpoint's settings, and callers must go on with the returned object.
			breakpoints.set(breakpoints.indexOf(breakpoint), replacement);
			breakpoint = replacement;
		} else {
			breakpoint.setAddress(a, b, address, end);
		}
		BreakpointWindow.update();
		repaintRuler();
		return breakpoint;
	}

	void removeBreakpoint(Breakpoint breakpoint) {
		breakpoints.remove(breakpoint);
		repaintRuler();
	}

	boolean isMemoryLocationBreakpoint(Breakpoint breakpoint) {
		// True only for watchpoints on CPU memory; an execution breakpoint also has location
		// MEMORY but is not a Watchpoint.
		return breakpoint instanceof Watchpoint && breakpoint.location.equals(Breakpoint.MEMORY);
	}

	boolean isPortBreakpoint(Breakpoint breakpoint) {
		return breakpoint.location.equals(Breakpoint.PORT);
	}

	boolean isVRAMbreakpoint(Breakpoint breakpoint) {
		return breakpoint.location.equals(Breakpoint.VRAM);
	}

	boolean isSRAMbreakpoint(Breakpoint breakpoint) {
		return breakpoint.location.equals(Breakpoint.SRAM);
	}

	boolean isROMbreakpoint(Breakpoint breakpoint) {
		return breakpoint.location.equals(Breakpoint.ROM);
	}

	String locationToString(Breakpoint breakpoint) {
		return breakpoint.location;
	}

	/** A hex number, or else an expression over the symbols. */
	private int parseAddress(String text) throws ParseException, UnknownVariableException {
		try {
			// Hex comes first: "C000" is 0xC000 and "-1" is -1, meaning no end. A name that is
			// valid hex, such as "BEEF", is read as that number rather than as a symbol.
			return Integer.parseInt(text, 16);
		} catch (NumberFormatException e) {
			// Other text goes to the expression parser with the symbols as its only names and is
			// evaluated once, here.
			return Parser.parse(text, this::getSymbolValue).getAsInt();
		}
	}

	private IntSupplier getSymbolValue(String name) {
		final List<Symbols.Symbol> list = symbols.get(name);
		// A name with several symbols uses the first one; its address is read now and captured, so
		// the supplier is a constant. A name with no symbol gives null.
		final int address = list != null ? getSymbolAddress(list.get(0)) : 0;
		return list != null ? () -> address : null;
	}

	/** An expression over the registers, read when it is evaluated, and the symbols. */
	private IntSupplier parseExpression(String text, boolean[] readsRegister) throws ParseException, UnknownVariableException {
		return Parser.parse(text, name -> {
			final String register = name.toUpperCase();
			// Register names win over symbols of the same name. The supplier reads the register
			// through the system field each time it is evaluated, not when the expression is
			// parsed.
			if (REGISTERS.contains(register)) {
				readsRegister[0] = true;
				return () -> system.getRegister(register);
			}
			return getSymbolValue(name);
		});
	}

	/** An empty condition clears it; any other must read a register. */
	void setBreakpointCondition(Breakpoint breakpoint, String condition) throws ParseException, UnknownVariableException, IsConstantException {
		// An array so the lambda can report back that the expression reads a register.
		final boolean[] readsRegister = { false };
		final IntSupplier expression = condition.isEmpty() ? null : parseExpression(condition, readsRegister);
		// For example, "A == 3" reads A and is taken, while "1" or a symbol alone reads no
		// register and is rejected with IsConstantException before the breakpoint changes.
		if (expression != null && !readsRegister[0]) {
			throw new IsConstantException(condition);
		}
		breakpoint.setCondition(condition, expression);
	}

	/** Each {expression} of the message is evaluated when the breakpoint is hit. */
	void setBreakpointMessage(Breakpoint breakpoint, String message) throws ParseException, UnknownVariableException {
		final List<Supplier<String>> parts = new ArrayList<>();
		int start = 0;
		// The message is cut at each {...}: "A={A} at {PC}" gives the parts "A=", the value of A,
		// " at ", the value of PC, and "" as the rest.
		for (int open; (open = message.indexOf('{', start)) >= 0;) {
			final int close = message.indexOf('}', open);
			if (close < 0) {
				// A { without a later } throws before setMessage, so the breakpoint keeps its
				// previous message.
				throw new ParseException("Missing '}' in " + message);
			}
			final String text = message.substring(start, open);
			// A fresh array is passed and its result ignored, so a message may show constants as
			// well as registers.
			final IntSupplier value = parseExpression(message.substring(open + 1, close), new boolean[1]);
			parts.add(() -> text);
			parts.add(() -> String.valueOf(value.getAsInt()));
			start = close + 1;
		}
		final String rest = message.substring(start);
		parts.add(() -> rest);
		// An empty message gives a null format, so a hit reports its own reason; otherwise all the
		// parts are evaluated and joined on each hit.
		breakpoint.setMessage(message, message.isEmpty() ? null : () -> parts.stream().map(Supplier::get).collect(Collectors.joining()));
	}

	/** The exceptions table shows no errors: a condition or message that does not parse is not taken. */
	private void setExceptionCondition(Breakpoint check, String condition) {
		try {
			// On failure the exception is dropped before setCondition runs, so the previous
			// condition and expression stay in force.
			setBreakpointCondition(check, condition);
		} catch (ParseException | UnknownVariableException | IsConstantException e) {
		}
	}

	private void setExceptionMessage(Breakpoint check, String message) {
		try {
			// Likewise, a message that does not parse leaves the previous message in place.
			setBreakpointMessage(check, message);
		} catch (ParseException | UnknownVariableException e) {
		}
	}

	int getNumberOfErrorCodes() {
		return errorBreakpoints.length;
	}

	String getErrorBreakpointLabel(int code) {
		// The code indexes the label list at the same index as errorBreakpoints.
		return MSX.ERROR_LABELS.get(code);
	}

	/**
	 * The enabled and suspend setters take effect at once; the condition and message setters go
	 * through the silent parsers above.
	 */
	boolean isInterruptBreakpointEnabled() { return interruptBreakpoint.isEnabled(); }
	void setInterruptBreakpointEnabled(boolean enabled) { interruptBreakpoint.setEnabled(enabled); }
	boolean isInterruptBreakpointSuspend() { return interruptBreakpoint.isSuspend(); }
	void setInterruptBreakpointSuspend(boolean suspend) { interruptBreakpoint.setSuspend(suspend); }
	String getInterruptBreakpointCondition() { return interruptBreakpoint.getCondition(); }
	void setInterruptBreakpointCondition(String condition) { setExceptionCondition(interruptBreakpoint, condition); }
	String getInterruptBreakpointMessage() { return interruptBreakpoint.getMessage(); }
	void setInterruptBreakpointMessage(String message) { setExceptionMessage(interruptBreakpoint, message); }

	boolean isUninitializedMemoryBreakpointEnabled() { return uninitializedMemoryBreakpoint.isEnabled(); }
	void setUninitializedMemoryBreakpointEnabled(boolean enabled) { uninitializedMemoryBreakpoint.setEnabled(enabled); }
	boolean isUninitializedMemoryBreakpointSuspend() { return uninitializedMemoryBreakpoint.isSuspend(); }
	void setUninitializedMemoryBreakpointSuspend(boolean suspend) { uninitializedMemoryBreakpoint.setSuspend(suspend); }
	String getUninitializedMemoryBreakpointCondition() { return uninitializedMemoryBreakpoint.getCondition(); }
	void setUninitializedMemoryBreakpointCondition(String condition) { setExceptionCondition(uninitializedMemoryBreakpoint, condition); }
	String getUninitializedMemoryBreakpointMessage() { return uninitializedMemoryBreakpoint.getMessage(); }
	void setUninitializedMemoryBreakpointMessage(String message) { setExceptionMessage(uninitializedMemoryBreakpoint, message); }

	boolean isDataExecutionBreakpointEnabled() { return dataExecutionBreakpoint.isEnabled(); }
	void setDataExecutionBreakpointEnabled(boolean enabled) { dataExecutionBreakpoint.setEnabled(enabled); }
	boolean isDataExecutionBreakpointSuspend() { return dataExecutionBreakpoint.isSuspend(); }
	void setDataExecutionBreakpointSuspend(boolean suspend) { dataExecutionBreakpoint.setSuspend(suspend); }
	String getDataExecutionBreakpointCondition() { return dataExecutionBreakpoint.getCondition(); }
	void setDataExecutionBreakpointCondition(String condition) { setExceptionCondition(dataExecutionBreakpoint, condition); }
	String getDataExecutionBreakpointMessage() { return dataExecutionBreakpoint.getMessage(); }
	void setDataExecutionBreakpointMessage(String message) { setExceptionMessage(dataExecutionBreakpoint, message); }

	/**
	 * The code must lie from 0 to getNumberOfErrorCodes() - 1, the size of errorBreakpoints.
	 */
	boolean isErrorBreakpointEnabled(int code) { return errorBreakpoints[code].isEnabled(); }
	void setErrorBreakpointEnabled(int code, boolean enabled) { errorBreakpoints[code].setEnabled(enabled); }
	boolean isErrorBreakpointSuspend(int code) { return errorBreakpoints[code].isSuspend(); }
	void setErrorBreakpointSuspend(int code, boolean suspend) { errorBreakpoints[code].setSuspend(suspend); }
	String getErrorBreakpointCondition(int code) { return errorBreakpoints[code].getCondition(); }
	void setErrorBreakpointCondition(int code, String condition) { setExceptionCondition(errorBreakpoints[code], condition); }
	String getErrorBreakpointMessage(int code) { return errorBreakpoints[code].getMessage(); }
	void setErrorBreakpointMessage(int code, String message) { setExceptionMessage(errorBreakpoints[code], message); }
}
