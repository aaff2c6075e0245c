/*
 * Drives the debugger's breakpoint window through its Swing controls against two small Z80 images,
 * checking breakpoints, conditional logging, port and memory watchpoints, exception breaks and the
 * log. Each test first calls debug, which opens an image and stores the debugger, the window, its
 * breakpoint table and its log area in fields that the helpers share. Hits are awaited with
 * waitFor conditions on getBreakpointHit and on the log's last line. Swing state is read and
 * changed inside onEdt calls so that it runs on the event dispatch thread.
 */
package platform.debugger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static platform.Gui.await;
import static platform.Gui.find;
import static platform.Gui.onEdt;
import static platform.Gui.waitFor;
import static platform.debugger.BreakpointWindowTest.add;
import static platform.debugger.BreakpointWindowTest.breakpointWindow;
import static platform.debugger.BreakpointWindowTest.button;
import static platform.debugger.BreakpointWindowTest.click;
import static platform.debugger.BreakpointWindowTest.open;
import static platform.debugger.BreakpointWindowTest.table;
import static platform.debugger.BreakpointWindowTest.type;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import platform.Gui;

class SystemDebuggerTest {
	/**
	 * Starts at 4010 by its "AB" header: INC C; LD A,C; OUT (98),A; IN A,(99); LD (C000),A;
	 * LD A,(C000); DJNZ $; JR 4010.
	 */
	static final byte[] PROGRAM = new byte[0x20];
	static {
		// Bytes 4 to 15 stay zero, so the code begins at offset 0x10, which matches the start
		// address in the header.
		System.arraycopy(new byte[] { 'A', 'B', 0x10, 0x40 }, 0, PROGRAM, 0, 4);
		System.arraycopy(new byte[] { 0x0C, 0x79, (byte) 0xD3, (byte) 0x98, (byte) 0xDB, (byte) 0x99, 0x32, 0x00, (byte) 0xC0, 0x3A, 0x00,
				(byte) 0xC0, 0x10, (byte) 0xFE, 0x18, (byte) 0xF0 }, 0, PROGRAM, 0x10, 16);
	}
	/**
	 * LD A,(C100), never written; LD (8000),A, a write to ROM; LD A,C9; LD (C200),A; CALL C200, a RET
	 * that the program wrote; DJNZ $; JR 4000.
	 */
	static final byte[] EXCEPTIONS = { 0x3A, 0x00, (byte) 0xC1, 0x32, 0x00, (byte) 0x80, 0x3E, (byte) 0xC9, 0x32, 0x00, (byte) 0xC2,
			(byte) 0xCD, 0x00, (byte) 0xC2, 0x10, (byte) 0xFE, 0x18, (byte) 0xEE };

	/**
	 * These are set only by debug and never by start, so every test must call debug before it uses
	 * the helpers.
	 */
	private Debugger debugger;
	private BreakpointWindow window;
	private JTable table;
	private JTextArea log;

	@BeforeEach
	void start() throws Exception {
		Gui.start();
	}

	private void debug(byte[] program) throws Exception {
		open(program, null);
		debugger = BreakpointWindowTest.debugger();
		window = breakpointWindow(debugger);
		// Passing false selects the breakpoint table, and true selects the exception table.
		table = table(window, false);
		// The window's first text area is taken as the log.
		log = (JTextArea) find(window, JTextArea.class::isInstance);
	}

	private List<String> log() throws Exception {
		// An empty log gives an empty list rather than a list holding one empty string. The
		// trailing newline adds no element because split drops trailing empty strings, so "4012:
		// Breakpoint\n" gives one entry.
		return onEdt(() -> log.getText().isEmpty() ? List.of() : Arrays.asList(log.getText().split("\n")));
	}

	/** Waits for a hit that suspends, and checks that it logged the line last. */
	private void awaitHit(String line) throws Exception {
		// Both parts must hold, so a suspending hit that logged a different last line keeps the
		// wait going.
		waitFor(() -> debugger.getBreakpointHit() != null && log.getText().endsWith(line + "\n"));
	}

	private void resume(String line) throws Exception {
		click(debugger, "Resume");
		awaitHit(line);
	}

	private void addWatchpoint(String address, boolean read, boolean write) throws Exception {
		// clickLater is used instead of a blocking click because the test must then find the
		// dialog that the click opens.
		Gui.clickLater((AbstractButton) find(window.getJMenuBar(), c -> c instanceof AbstractButton && "Add Watchpoint".equals(((AbstractButton) c).getText())));
		final AddBreakpointDialog dialog = (AddBreakpointDialog) await(AddBreakpointDialog.class::isInstance);
		onEdt(() -> {
			((JTextField) find(dialog, JTextField.class::isInstance)).setText(address);
			button(dialog, "Read").setSelected(read);
			button(dialog, "Write").setSelected(write);
			button(dialog, "OK").doClick(0);
			return null;
		});
	}

	@Test
	void suspendsAtABreakpointResumesAndSteps() throws Exception {
		debug(PROGRAM);
		add(table, "4012");
		awaitHit("4012: Breakpoint");
		// Column 2 of the row that was hit is rendered red.
		assertEquals(Color.RED, onEdt(() -> table.prepareRenderer(table.getCellRenderer(0, 2), 0, 2).getBackground()));
		final JList<?> listing = (JList<?>) find(debugger, JList.class::isInstance);
		// Listing rows are indexed by address, so index 0x4012 means the listing shows the stop at
		// 4012.
		waitFor(() -> listing.getSelectedIndex() == 0x4012);
		final JRootPane keys = window.getRootPane();
		// This fires the action bound to F7 in the window's root pane, with no key event.
		onEdt(() -> { keys.getActionMap().get(keys.getInputMap(JRootPane.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("F7"))).actionPerformed(null); return null; });
		waitFor(() -> listing.getSelectedIndex() == 0x4014);
		// A step is not reported as a breakpoint hit.
		assertNull(debugger.getBreakpointHit());
		// This unchecks column 0 of the only row, so resuming no longer stops at 4012.
		type(table, 0, 0, false);
		click(debugger, "Resume");
		waitFor(() -> listing.getSelectedIndex() == 0x4014 && debugger.getBreakpointHit() == null);
		assertNotEquals(Color.RED, onEdt(() -> table.prepareRenderer(table.getCellRenderer(0, 2), 0, 2).getBackground()));
		click(debugger, "Suspend");
		waitFor(() -> listing.getSelectedIndex() != 0x4014);
		// The disabled breakpoint logged nothing more after its first hit.
		assertEquals(List.of("4012: Breakpoint"), log());
	}

	@Test
	void aBreakpointWithoutSuspendLogsItsMessageWhileItsConditionHolds() throws Exception {
		debug(PROGRAM);
		final JList<?> listing = (JList<?>) find(debugger, JList.class::isInstance);
		onEdt(() -> { listing.clearSelection(); return null; });
		click(debugger, "Suspend");
		// The listing selection is cleared beforehand, so a selection here shows that the suspend
		// took effect.
		waitFor(() -> listing.getSelectedIndex() >= 0);
		add(table, "4011");
		// With column 1 off the breakpoint only logs and never suspends, which is why no hit is
		// pending at the end.
		type(table, 0, 1, false);
		type(table, 0, 3, "c == 5 || C == 6");
		type(table, 0, 4, "C={C} A={a}");
		click(debugger, "Resume");
		waitFor(() -> log.getLineCount() > 4);
		// Only the first four lines are compared, as a set, because the two messages repeat while
		// the loop runs.
		assertEquals(Set.of("4011: C=5 A=255", "4011: C=6 A=255"), new HashSet<>(log().subList(0, 4)));
		assertNull(debugger.getBreakpointHit());
	}

	@Test
	void romBreakpointsAndWatchpointsHitOnTheirAccessOnly() throws Exception {
		debug(PROGRAM);
		add(table, "0012");
		// The address is entered as 0012, yet the hit is logged at 4012.
		awaitHit("4012: Breakpoint");
		type(table, 0, 2, "p98");
		onEdt(() -> { table.getSelectionModel().setSelectionInterval(0, 0); return null; });
		// With row 0 selected, each Write click flips that row's write access. After this first
		// click p98 stays silent, and the p99 row hits instead.
		click(window, "Write");
		add(table, "p99");
		resume("4014: Port read at 99");
		onEdt(() -> { table.getSelectionModel().setSelectionInterval(0, 0); return null; });
		click(window, "Write");
		// Typing an empty address removes the row, so p99 cannot hit ahead of p98. Clearing row 0
		// in the same way at each later step leaves each new watchpoint as the only row.
		type(table, 1, 2, "");
		resume("4012: Port write at 98");
		type(table, 0, 2, "");
		addWatchpoint("C000", false, true);
		resume("4016: Memory write at C000");
		type(table, 0, 2, "");
		addWatchpoint("BFFF..C000", true, false);
		resume("4019: Memory read at C000");
	}

	@Test
	void exceptionsBreakWhenEnabledAndNotWhenSkipped() throws Exception {
		debug(EXCEPTIONS);
		final JTable exceptions = table(window, true);
		// Index 0 is unused because only rows 1 to 3 of the exception table are exercised.
		final String[] lines = { null, "4000: Read of uninitialized memory at C100", "C200: Execution of data", "4003: Break on write to ROM" };
		for (int row = 1; row < 4; row++) {
			type(exceptions, row, 1, true);
			type(exceptions, row, 0, true);
			awaitHit(lines[row]);
			type(exceptions, row, 0, false);
			click(debugger, "Resume");
		}
		click(debugger, "Skip Exceptions");
		click(window, "Skip Breakpoints");
		add(table, "4000");
		for (int row = 1; row < 4; row++) {
			type(exceptions, row, 0, true);
		}
		// Both skip toggles are on, so nothing should be logged. The log keeps only the three
		// exception lines from the first loop.
		Thread.sleep(300);
		assertEquals(3, log().size());
		// Turning Skip Breakpoints off again lets the breakpoint at 4000 suspend.
		click(window, "Skip Breakpoints");
		awaitHit("4000: Breakpoint");
		for (int row = 1; row < 4; row++) {
			type(exceptions, row, 0, false);
		}
		click(window, "Skip Exceptions");
	}

	@Test
	void clearLogEmptiesTheLogAndAnotherFileClearsTheBreakpoints() throws Exception {
		debug(PROGRAM);
		add(table, "4010");
		awaitHit("4010: Breakpoint");
		click(window, "Clear Log");
		assertEquals(List.of(), log());
		open(PROGRAM, null);
		// Reopening leaves one row in the breakpoint table while the debugger holds no
		// breakpoints, and the exception table keeps its four rows.
		waitFor(() -> table.getRowCount() == 1);
		assertTrue(debugger.getBreakpoints().isEmpty());
		assertEquals(4, table(window, true).getRowCount());
	}
}
