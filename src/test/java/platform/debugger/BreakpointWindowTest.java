/*
 * Drives the debugger's Breakpoints window through Gui and checks how its tables turn typed text
 * into breakpoints. Cells are set with setValueAt, as the cell editor would, and read back either
 * raw or through the renderer, which wraps errors in red HTML. Column 2 holds the address, 3 the
 * condition, 4 the message, and 5 the resulting description or error; the last row of the
 * breakpoint table is the Add Breakpoint row. The tests also cover editing and deleting rows, the
 * Add Watchpoint dialog, the skip buttons, the exception rows, and how the window's bounds and
 * open state survive a restart.
 */
package platform.debugger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static platform.Gui.await;
import static platform.Gui.find;
import static platform.Gui.onEdt;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import platform.Emulicious;
import platform.Gui;

class BreakpointWindowTest {
	/** LD B,0; DJNZ $; JR 4000: a loop that touches nothing else. */
	static final byte[] LOOP = { 0x06, 0x00, 0x10, (byte) 0xFE, 0x18, (byte) 0xFA };

	@BeforeEach
	void start() throws Exception {
		Gui.start();
	}

	/** Opens the program, with the symbol file beside it when there is one, through File > Open... */
	static void open(byte[] program, String symbols) throws Exception {
		// The symbol file takes the ROM's name with .sym in place of .rom, and both files are
		// deleted when the JVM exits.
		final Path file = Files.write(Files.createTempFile("game", ".rom"), program);
		file.toFile().deleteOnExit();
		if (symbols != null) {
			Files.writeString(Path.of(file.toString().replace(".rom", ".sym")), symbols).toFile().deleteOnExit();
		}
		Gui.choose(file.toFile(), "File", "Open...");
	}

	/** Opens the debugger with Tools > Debugger. */
	static Debugger debugger() throws Exception {
		Gui.click("Tools", "Debugger");
		return (Debugger) await(Debugger.class::isInstance);
	}

	static AbstractButton button(Container container, String text) {
		// A button matches by its text or by the start of its tooltip, so toolbar buttons without
		// text are found too. String.valueOf turns a missing tooltip into "null" instead of
		// failing.
		return (AbstractButton) find(container, c -> c instanceof AbstractButton
				&& (text.equals(((AbstractButton) c).getText()) || String.valueOf(((AbstractButton) c).getToolTipText()).startsWith(text)));
	}

	static void click(Container container, String text) throws Exception {
		onEdt(() -> { button(container, text).doClick(0); return null; });
	}

	/** The Breakpoints window that the toolbar's Breakpoints button opens. */
	static BreakpointWindow breakpointWindow(Debugger debugger) throws Exception {
		click(debugger, "Breakpoints");
		return (BreakpointWindow) await(BreakpointWindow.class::isInstance);
	}

	static JTable table(BreakpointWindow window, boolean exceptions) {
		// The exceptions table is the one whose model is ExceptionsTableModel; the other JTable
		// holds the breakpoints.
		return (JTable) find(window, c -> c instanceof JTable && (((JTable) c).getModel() instanceof BreakpointWindow.ExceptionsTableModel) == exceptions);
	}

	/** Types the value into the cell, as the cell editor does. */
	static void type(JTable table, int row, int column, Object value) throws Exception {
		onEdt(() -> { table.setValueAt(value, row, column); return null; });
	}

	static void add(JTable table, String address) throws Exception {
		// Typing into the last row, the Add Breakpoint row, adds a breakpoint and leaves an Add
		// Breakpoint row below it.
		type(table, table.getRowCount() - 1, 2, address);
	}

	static List<Object> column(JTable table, int column) throws Exception {
		return onEdt(() -> {
			final List<Object> values = new ArrayList<>();
			// Stops one row short so the Add Breakpoint row is left out.
			for (int row = 0; row < table.getRowCount() - 1; row++) {
				values.add(table.getValueAt(row, column));
			}
			return values;
		});
	}

	static String rendered(JTable table, int row, int column) throws Exception {
		// Unlike getValueAt, this gives the text as drawn, so errors come back in their red HTML
		// form.
		return onEdt(() -> ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText());
	}

	@Test
	void breakpointsWindowKeepsItsPlaceSizeAndOpenStateOverARestart() throws Exception {
		open(LOOP, null);
		final Debugger debugger = debugger();
		assertEquals(Emulicious.TITLE + " - Debugger", debugger.getTitle());
		assertEquals(16, debugger.getIconImages().get(0).getWidth(null));
		final BreakpointWindow window = breakpointWindow(debugger);
		onEdt(() -> { window.setBounds(100, 120, 500, 400); return null; });
		Gui.restart();
		open(LOOP, null);
		debugger();
		// The window was showing when the program closed, so opening the debugger brings it back
		// at its stored bounds. Once hidden, it stays closed after the next restart.
		final BreakpointWindow restored = (BreakpointWindow) await(BreakpointWindow.class::isInstance);
		assertEquals(new Rectangle(100, 120, 500, 400), restored.getBounds());
		onEdt(() -> { restored.setVisible(false); return null; });
		Gui.restart();
		open(LOOP, null);
		debugger();
		assertFalse(onEdt(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof BreakpointWindow && w.isShowing())));
	}

	@Test
	void addsBreakpointsTypedInTheAddBreakpointRow() throws Exception {
		open(LOOP, "; symbols\n[labels]\n00:4004 main\n");
		final JTable table = table(breakpointWindow(debugger()), false);
		assertEquals("Add Breakpoint", rendered(table, 0, 2));
		// Ten texts give nine rows: "40+" is malformed and adds nothing, while "nowhere" is kept
		// as a row with its error. Prefixes p, v and s make port, VRAM and SRAM watchpoints,
		// "4000..main" is stored with the symbol resolved to 4004, and "0100" lists FF because the
		// MSX fills memory below 0x4000 with 0xFF.
		for (String address : List.of("4004", "4000..4002", "p98", "v1800", "sC000", "0100", "main", "4000..main", "nowhere", "40+")) {
			add(table, address);
		}
		assertEquals(List.of("4004", "4000..4002", "p98", "v1800", "sC000", "0100", "main", "4000..4004", "nowhere"), column(table, 2));
		assertEquals(List.of("Line Breakpoint: 4004 main: 18", "Line Breakpoint: 4000 06", "PORT Watchpoint: Read and Write",
				"VRAM Watchpoint: Read and Write", "SRAM Watchpoint: Read and Write", "Line Breakpoint: 0100 FF",
				"Line Breakpoint: 4004 main: 18", "Line Breakpoint: 4000 06", "Unknown variable: nowhere"), column(table, 5));
		assertEquals("<html><font color=\"red\">Unknown variable: nowhere</font></html>", rendered(table, 8, 5));
		assertEquals("Line Breakpoint: 4004 main: 18", rendered(table, 0, 5));
		// Retyping an address in an error row replaces its error with the breakpoint's
		// description.
		type(table, 8, 2, "4002");
		assertEquals("4002", table.getValueAt(8, 2));
		assertEquals("Line Breakpoint: 4002 10", rendered(table, 8, 5));
	}

	@Test
	void editsDeletesAndShowsBreakpoints() throws Exception {
		open(LOOP, null);
		final Debugger debugger = debugger();
		final JTable table = table(breakpointWindow(debugger), false);
		for (String address : List.of("4000", "p98", "4002", "4004")) {
			add(table, address);
		}
		final Breakpoint first = debugger.getBreakpoints().get(0);
		final Breakpoint port = debugger.getBreakpoints().get(1);
		// Changes that keep the kind, line to line or port to port, edit the same Breakpoint
		// object in place.
		type(table, 0, 2, "4001");
		type(table, 1, 2, "p99..p9A");
		assertSame(first, debugger.getBreakpoints().get(0));
		assertSame(port, debugger.getBreakpoints().get(1));
		// Turning the line breakpoint into a port watchpoint removes it from the top and appends
		// it, so the order becomes p99..p9A, 4002, 4004, p50.
		type(table, 0, 2, "p50");
		assertEquals(List.of("p99..p9A", "4002", "4004", "p50"), column(table, 2));
		assertTrue(debugger.isPortBreakpoint(debugger.getBreakpoints().get(3)));
		onEdt(() -> {
			table.getSelectionModel().setSelectionInterval(0, 1);
			// The Delete key's action removes every selected row, here the first two.
			table.getActionMap().get(table.getInputMap().get(KeyStroke.getKeyStroke("DELETE"))).actionPerformed(new ActionEvent(table, 0, null));
			return null;
		});
		assertEquals(List.of("4004", "p50"), column(table, 2));
		// An empty address deletes the row.
		type(table, 1, 2, "");
		assertEquals(List.of("4004"), column(table, 2));
		onEdt(() -> {
			table.getSelectionModel().setSelectionInterval(0, 0);
			// A double click shows the breakpoint in the debugger's listing, whose selected index
			// then equals the address 0x4004.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
			return null;
		});
		assertEquals(0x4004, ((JList<?>) find(debugger, JList.class::isInstance)).getSelectedIndex());
	}

	@Test
	void addressErrorsStayWithTheirRows() throws Exception {
		open(LOOP, null);
		final JTable table = table(breakpointWindow(debugger()), false);
		for (String address : List.of("zz", "4000", "4002")) {
			add(table, address);
		}
		// A malformed edit of an existing row keeps the row and shows the error, unlike the same
		// text typed into the Add Breakpoint row.
		type(table, 1, 2, "40+");
		assertEquals("Unexpected end of 40+", table.getValueAt(1, 5));
		type(table, 1, 2, "4000..4002");
		assertEquals("Line Breakpoint: 4000 06", table.getValueAt(1, 5));
		type(table, 2, 2, "4002..nowhere");
		// Once the "zz" row gets a valid address it moves to the end, so the rows read 4000..4002,
		// the "nowhere" error, then 4004.
		type(table, 0, 2, "$4000+4");
		assertEquals(List.of("Line Breakpoint: 4000 06", "Unknown variable: nowhere", "Line Breakpoint: 4004 18"), column(table, 5));
		// Changing 4000..4002 to a port moves it to the end as well; the "nowhere" error stays
		// with its own row through each move.
		type(table, 0, 2, "p98");
		assertEquals(List.of("Unknown variable: nowhere", "Line Breakpoint: 4004 18", "PORT Watchpoint: Read and Write"), column(table, 5));
		// Clearing the "nowhere" row deletes it, leaving 4004 and p98, and p98 is then given an
		// unknown end.
		type(table, 0, 2, "");
		type(table, 1, 2, "p98..nowhere");
		onEdt(() -> {
			table.getSelectionModel().setSelectionInterval(0, 0);
			// The delete action, looked up here by name, removes the selected 4004 row and leaves
			// only p98's error.
			table.getActionMap().get("delete").actionPerformed(new ActionEvent(table, 0, null));
			return null;
		});
		assertEquals(List.of("Unknown variable: nowhere"), column(table, 5));
		onEdt(() -> { table.getSelectionModel().setSelectionInterval(1, 1); return null; });
		// With the Add Breakpoint row selected, an empty address adds nothing and the selection
		// stays on that row.
		add(table, "");
		assertEquals(List.of(2, 1), List.of(table.getRowCount(), table.getSelectedRow()));
	}

	@Test
	void conditionsAndMessagesShowTheirErrors() throws Exception {
		open(LOOP, "00:4004 main\n");
		final JTable table = table(breakpointWindow(debugger()), false);
		add(table, "4000");
		final String[][] cases = { { "A ==", "Unexpected end of A ==" }, { "Q == 1", "Unknown variable: Q" },
				{ "main + 1", "The condition reads no register: main + 1" }, { "a == 1 && HL != main", null }, { "", null } };
		for (String[] c : cases) {
			type(table, 0, 3, c[0]);
			assertEquals(c[1] != null ? "<html><font color=\"red\">" + c[1] + "</font></html>" : "Line Breakpoint: 4000 06", rendered(table, 0, 5));
		}
		type(table, 0, 4, "B={b");
		// A message with an unclosed brace is an error, while a well-formed one keeps the
		// description as it was.
		assertEquals("Missing '}' in B={b", table.getValueAt(0, 5));
		type(table, 0, 4, "B={b}, at {main}");
		assertEquals("B={b}, at {main}", table.getValueAt(0, 4));
		assertEquals("Line Breakpoint: 4000 06", table.getValueAt(0, 5));
	}

	@Test
	void addsAWatchpointWithTheAddWatchpointDialog() throws Exception {
		open(LOOP, null);
		final BreakpointWindow window = breakpointWindow(debugger());
		final JTable table = table(window, false);
		final CountDownLatch closed = Gui.clickLater((AbstractButton) find(window.getJMenuBar(), c -> c instanceof AbstractButton && "Add Watchpoint".equals(((AbstractButton) c).getText())));
		final AddBreakpointDialog dialog = (AddBreakpointDialog) await(AddBreakpointDialog.class::isInstance);
		final JTextField address = (JTextField) find(dialog, JTextField.class::isInstance);
		onEdt(() -> { address.setText("zz"); return null; });
		click(dialog, "OK");
		// An unknown address keeps the dialog open and shows the error in a label. A valid range
		// closes it, which opens the latch.
		assertTrue(dialog.isShowing());
		assertTrue(find(dialog, c -> c instanceof JLabel && "Unknown variable: zz".equals(((JLabel) c).getText())) != null);
		onEdt(() -> { address.setText("C000..C0FF"); return null; });
		click(dialog, "OK");
		closed.await();
		assertEquals(List.of("C000..C0FF"), column(table, 2));
		assertEquals("MEMORY Watchpoint: Read and Write", table.getValueAt(0, 5));
		onEdt(() -> { table.getSelectionModel().setSelectionInterval(0, 0); return null; });
		// Read and Write act on the selected watchpoint and each toggles one kind of access:
		// turning read off leaves Write, then turning write off and read back on leaves Read.
		click(window, "Read");
		assertEquals("MEMORY Watchpoint: Write", table.getValueAt(0, 5));
		click(window, "Write");
		click(window, "Read");
		assertEquals("MEMORY Watchpoint: Read", table.getValueAt(0, 5));
	}

	@Test
	void togglesBreakpointsExceptionsAndSkipping() throws Exception {
		open(LOOP, null);
		final Debugger debugger = debugger();
		click(debugger, "Skip Breakpoints");
		final BreakpointWindow window = breakpointWindow(debugger);
		final JTable table = table(window, false);
		// Skip Breakpoints chosen in the debugger shows as selected in the Breakpoints window and
		// disables its table; the buttons in both windows mirror each other.
		assertTrue(button(window, "Skip Breakpoints").isSelected());
		assertFalse(table.isEnabled() || button(window, "Skip Exceptions").isSelected());
		click(window, "Skip Breakpoints");
		assertFalse(debugger.isSkipBreakpoints() || button(debugger, "Skip Breakpoints").isSelected());
		assertTrue(table.isEnabled());
		add(table, "4000");
		type(table, 0, 0, false);
		type(table, 0, 1, false);
		assertEquals(List.of(false), column(table, 0));
		assertEquals(List.of(false), column(table, 1));
		final JTable exceptions = table(window, true);
		// Row 3 of the four exception rows carries the MSX's only error label.
		assertEquals(4, exceptions.getRowCount());
		assertEquals("Break on write to ROM", exceptions.getValueAt(3, 2));
		for (int row = 0; row < 4; row++) {
			for (boolean on : new boolean[] { true, false }) {
				type(exceptions, row, 0, on);
				type(exceptions, row, 1, on);
				assertEquals(List.of(on, on), List.of(exceptions.getValueAt(row, 0), exceptions.getValueAt(row, 1)));
			}
			type(exceptions, row, 3, "A == 2");
			// The constant condition "1" is not kept, so the cell still holds "A == 2".
			type(exceptions, row, 3, "1");
			type(exceptions, row, 4, "A={A}");
			assertEquals(List.of("A == 2", "A={A}"), List.of(exceptions.getValueAt(row, 3), exceptions.getValueAt(row, 4)));
			type(exceptions, row, 3, "");
			type(exceptions, row, 4, "");
		}
		click(debugger, "Skip Exceptions");
		assertTrue(button(window, "Skip Exceptions").isSelected());
		// Skipping exceptions disables the exceptions table, just as skipping breakpoints disables
		// the other table.
		assertFalse(exceptions.isEnabled());
		click(window, "Skip Exceptions");
		assertFalse(debugger.isSkipExceptions() || button(debugger, "Skip Exceptions").isSelected());
		assertTrue(exceptions.isEnabled());
	}
}
