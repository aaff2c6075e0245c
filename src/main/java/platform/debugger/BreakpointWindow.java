/*
 * A single debugger dialog for managing breakpoints, built from two tables, a properties strip and
 * a log console. The upper table lists exception breakpoints. Its first three rows are fixed
 * checks, and the remaining rows are error codes that have a label. The lower table lists the
 * debugger's own breakpoints in list order, plus a trailing "Add Breakpoint" row where the user
 * types a new address. Both table models keep no rows of their own: every read and edit goes
 * straight to the Debugger, and the models are static, so they outlive the window. The debugger
 * reports hits through the listener callbacks, which append to the console and repaint the table.
 * open builds the single instance, and close saves its geometry and disposes it.
 */
package platform.debugger;

import common.ComponentWrapper;
import common.ScreenUtilities;

import disassembler.Symbols;

import expressions.ParseException;
import expressions.UnknownVariableException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;

import platform.Emulicious;

@SuppressWarnings("serial")
class BreakpointWindow extends JDialog implements SystemDebugger.BreakpointListener {
	/**
	 * Cap on console lines; when it is passed, breakpointHit removes an extra tenth of this so
	 * that trimming does not run on every append.
	 */
	private static final int MAX_LINES = 10000;
	/**
	 * Set by open and cleared by close; static helpers and the Add menu reach the dialog through
	 * this field.
	 */
	private static BreakpointWindow window;

	private final JTable table;
	private final JTable exceptionsTable;
	private final JTextArea console = new JTextArea(4, 80);
	private final JCheckBox skipBreakpoints;
	private final JCheckBox skipExceptions;
	/**
	 * Created lazily by the first createBreakpointsTable(Debugger) call and then shared by every
	 * table built that way, so per-row error messages survive closing and reopening the window. A
	 * debugger passed on later calls does not replace the one the model was built with.
	 */
	private static BreakpointTableModel model;
	private static ExceptionsTableModel exceptionsModel;

	private final Debugger debugger;

	/**
	 * Preferred height never shrinks: it keeps the largest height seen. Switching from a
	 * watchpoint (Read/Write check boxes) to a line breakpoint (only blank labels) therefore keeps
	 * the strip the same size. For example, after 30 px then 20 px, it still reports 30.
	 */
	private final JPanel breakpointProperties = new JPanel() {
		private int minHeight = 0;
		@Override public Dimension getPreferredSize() {
			final Dimension size = super.getPreferredSize();
			if (size.height > minHeight) {
				minHeight = size.height;
			} else {
				size.height = minHeight;
			}
			return size;
		}
	};

	private BreakpointWindow(final Debugger debugger) {
		super();
		final JTextArea console = this.console;
		setTitle(Emulicious.TITLE + " - Breakpoints");
		setIconImage(debugger.getIconImages().get(0));
		this.debugger = debugger;

		breakpointProperties.setLayout(new GridLayout(1, 2, 10, 10));
		breakpointProperties.setBorder(BorderFactory.createEmptyBorder(4, 10, 4, 10));

		final JTable table = createBreakpointsTable(debugger);
		// Adjusting events are skipped so the strip is rebuilt once per selection change. With
		// several rows selected the strip is emptied. With one row or none selected,
		// getBreakpointAt gives null for -1 and for the placeholder row, which also leaves only
		// filler labels.
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override public void valueChanged(final ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					if (table.getSelectedRowCount() > 1) { // multiple selected
						updateBreakpointProperties(null);
					} else {
						updateBreakpointProperties(getBreakpointAt(debugger, table.getSelectedRow()));
					}
				}
			}
		});
		this.table = table;

		// The box starts from the debugger's current flag. Toggling it pushes the flag back and
		// disables the table; the renderer then greys every cell because it copies
		// table.isEnabled().
		skipBreakpoints = new JCheckBox("Skip Breakpoints", debugger.isSkipBreakpoints());
		skipBreakpoints.addActionListener(new ActionListener() {
			@Override public void actionPerformed(final ActionEvent e) {
				debugger.setSkipBreakpoints(BreakpointWindow.this.skipBreakpoints.isSelected());
				table.setEnabled(!BreakpointWindow.this.skipBreakpoints.isSelected());
			}
		});

		// Selecting row 0 fires the listener above, so the properties strip is filled before the
		// window is first shown.
		table.getSelectionModel().setSelectionInterval(0, 0);
		table.setEnabled(!skipBreakpoints.isSelected());

		exceptionsTable = createExceptionsTable(debugger);
		final JScrollPane exceptionsTableScrollPane = new JScrollPane(exceptionsTable);

		final JPanel breakpointPanel = new JPanel(new BorderLayout());
		breakpointPanel.setBorder(BorderFactory.createTitledBorder("Breakpoints"));
		breakpointPanel.add(ComponentWrapper.wrapComponent(skipBreakpoints), BorderLayout.NORTH);
		breakpointPanel.add(createBreakpointTableScrollPane(table), BorderLayout.CENTER);
		breakpointPanel.add(breakpointProperties, BorderLayout.SOUTH);

		// Mirrors the breakpoint checkbox for the exceptions table.
		skipExceptions = new JCheckBox("Skip Exceptions", debugger.isSkipExceptions());
		skipExceptions.addActionListener(new ActionListener() {
			@Override public void actionPerformed(final ActionEvent e) {
				debugger.setSkipExceptions(BreakpointWindow.this.skipExceptions.isSelected());
				exceptionsTable.setEnabled(!BreakpointWindow.this.skipExceptions.isSelected());
			}
		});

		final JPanel exceptionsPanel = new JPanel(new BorderLayout());
		exceptionsPanel.setBorder(BorderFactory.createTitledBorder("Exceptions"));
		exceptionsPanel.add(ComponentWrapper.wrapComponent(skipExceptions), BorderLayout.NORTH);
		exceptionsPanel.add(exceptionsTableScrollPane);

		final JPanel tablesPanel = new JPanel(new BorderLayout());
		tablesPanel.add(exceptionsPanel, BorderLayout.NORTH);
		tablesPanel.add(breakpointPanel, BorderLayout.CENTER);

		console.setEditable(false);
		// Reuses the table's monospaced font, so addresses formatted by breakpointHit line up in
		// columns.
		console.setFont(table.getFont());

		final JPanel consolePane = new JPanel(new BorderLayout());
		consolePane.add(new JScrollPane(console), BorderLayout.CENTER);
		final JButton clearButton = new JButton("Clear Log");
		clearButton.addActionListener(new ActionListener() {
			@Override public void actionPerformed(final ActionEvent evt) {
				console.setText("");
			}
		});
		final JPanel clearButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		clearButtonPanel.add(clearButton);
		consolePane.add(clearButtonPanel, BorderLayout.NORTH);

		final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, tablesPanel, consolePane);
		// Gives the tables 80% of any extra height when the dialog grows, and the console the
		// rest.
		splitPane.setResizeWeight(0.8f);

		add(splitPane, BorderLayout.CENTER);

		debugger.installRunActions(getRootPane());

		final JMenuBar bar = new JMenuBar();
		setJMenuBar(bar);
		bar.add(makeMenuAdd());
		// Geometry is stored under the "Window" + class name + X/Y/Width/Height keys that close
		// writes. If a stored value cannot be read as a number, the dialog falls back to centring
		// on the debugger and packing.
		if (window == null || !window.isVisible()) {
			// Try to load previous position and size
			try {
				setLocation(Emulicious.getProperties().getInt("Window" + getClass().getSimpleName() + "X"), Emulicious.getProperties().getInt("Window" + getClass().getSimpleName() + "Y"));
			} catch (NumberFormatException ex) {
				setLocationRelativeTo(debugger);
			}
			try {
				setSize(Emulicious.getProperties().getInt("Window" + getClass().getSimpleName() + "Width"), Emulicious.getProperties().getInt("Window" + getClass().getSimpleName() + "Height"));
			} catch (NumberFormatException ex) {
				pack();
			}
		}
		// A saved position that lies on no current screen, for example after a monitor was
		// removed, is replaced so the dialog cannot open off-screen.
		if (ScreenUtilities.getScreenAt(getX(), getY()) == null) {
			setLocationRelativeTo(debugger);
		}
	}

	/**
	 * Builds the "Add" menu with one "Add Watchpoint" item.
	 */
	private JMenu makeMenuAdd() {
		final JMenu menuAdd = new JMenu("Add");
		menuAdd.setMnemonic('a');

		JMenuItem item = new JMenuItem("Add Watchpoint", 'a');
		menuAdd.add(item);
		item.addActionListener(new ActionListener() {
			@Override public void actionPerformed(final ActionEvent evt) {
				// Commits any cell edit in progress before the dialog opens, so a half-typed
				// address or condition is applied rather than lost.
				final TableCellEditor editor = table.getCellEditor();
				if (editor != null) {
					editor.stopCellEditing();
				}

				new AddBreakpointDialog(window, debugger);

				table.requestFocus();
			}
		});

		return menuAdd;
	}

	/**
	 * Lazily creates the shared breakpoint model and builds a new table on it.
	 */
	static JTable createBreakpointsTable(final Debugger debugger) {
		if (model == null) {
			model = new BreakpointTableModel(debugger);
		}
		return createBreakpointsTable(debugger, model);
	}
	/**
	 * Configures a breakpoint table: monospaced font, a renderer for highlights and errors,
	 * single-click editing, double-click navigation and Delete/Backspace removal. The model is
	 * passed in so the renderer and the key action act on the same model as the table.
	 */
	private static JTable createBreakpointsTable(final Debugger debugger, final BreakpointTableModel model) {
		final JTable breakpointsTable = new JTable();
		breakpointsTable.setFont(new Font(Font.MONOSPACED, breakpointsTable.getFont().getStyle(), breakpointsTable.getFont().getSize()));
		
		breakpointsTable.setModel(model);
		breakpointsTable.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			@Override public Component getTableCellRendererComponent(final JTable table, final Object value,
					final boolean isSelected, final boolean hasFocus, final int row, final int column) {
				final Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

				component.setEnabled(table.isEnabled());

				// The breakpoint the debugger last stopped at (compared by identity) is drawn
				// white on red. The placeholder row is excluded, and so are rows with an error, so
				// red text on error rows stays readable.
				if (row < table.getRowCount() - 1 && getBreakpointAt(debugger, row) == debugger.getBreakpointHit() && !model.hasError(row)) {
					component.setForeground(Color.WHITE);
					component.setBackground(Color.RED);
				} else {
					component.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
					component.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
				}

				// The placeholder row returns null from the model; its text comes only from here,
				// in the Address column.
				if (column == 2 && row == table.getRowCount() - 1) {
					if (component instanceof JLabel) {
						((JLabel) component).setText("Add Breakpoint");
					}
				} else if (column >= 3 && model.hasError(row) && component instanceof JLabel && value != null) {
					((JLabel) component).setText("<html><font color=\"red\">" + value.toString().replace("<", "&lt;").replace(">", "&gt;") + "</font></html>");
				}

				return component;
			}
		});
		((DefaultCellEditor) breakpointsTable.getDefaultEditor(Object.class)).setClickCountToStart(1);
		breakpointsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		breakpointsTable.addMouseListener(new MouseAdapter() {
			@Override public void mouseClicked(final MouseEvent e) {
				// Only even click counts of the left button jump to the breakpoint's location, so
				// each double click navigates once. For example, a count of 2 gives 2 & 1 = 0 and
				// navigates; a count of 3 does not.
				if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() > 0 && (e.getClickCount() & 0x01) == 0) {
					final Breakpoint breakpoint = getBreakpointAt(debugger, breakpointsTable.getSelectedRow());
					if (breakpoint != null) {
						debugger.setSelection(breakpoint);
					}
				}
			}
		});

		// Keyboard usage
		breakpointsTable.getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "delete");
		// Backspace is bound to the same "delete" action as Delete.
		breakpointsTable.getInputMap().put(KeyStroke.getKeyStroke("BACK_SPACE"), "delete");
		breakpointsTable.getActionMap().put("delete", new AbstractAction() {
			@Override public void actionPerformed(final ActionEvent e) {
				// Removes the lowest selected row repeatedly until nothing is selected. Each
				// breakpoint is removed from the debugger before the model fires the row deletion,
				// so the row count has already shrunk. The loop stops at the placeholder row,
				// because getBreakpointAt returns null for it.
				while (breakpointsTable.getSelectedRow() >= 0) {
					final Breakpoint breakpoint = getBreakpointAt(debugger, breakpointsTable.getSelectedRow());
					if (breakpoint == null) {
						break;
					}
					debugger.removeBreakpoint(breakpoint);
					model.removeBreakpoint(breakpointsTable.getSelectedRow());
				}
			}
		});

		return breakpointsTable;
	}
	/**
	 * Fixes the width of the Enabled column to its check box and the Suspend column to its header
	 * text. It sets a minimum width for Address that fits "Add Breakpoint" and takes the row
	 * height from that same label. Description is given whatever preferred width of the scroll
	 * pane is left. This measures row 0 and the last row, which always exist because the model
	 * always has the placeholder row.
	 */
	static JScrollPane createBreakpointTableScrollPane(final JTable breakpointsTable) {
		int totalWidth;

		int specifiedWidth = breakpointsTable.getCellRenderer(0, 0).getTableCellRendererComponent(breakpointsTable, breakpointsTable.getValueAt(0, 0), false, false, 0, 0).getPreferredSize().width;
		TableColumn column = breakpointsTable.getColumnModel().getColumn(0);
		column.setPreferredWidth(specifiedWidth);
		column.setMaxWidth(specifiedWidth);
		totalWidth = specifiedWidth;

		column = breakpointsTable.getColumnModel().getColumn(1);
		TableCellRenderer renderer = column.getHeaderRenderer();
        if (renderer == null) {
        	renderer = breakpointsTable.getTableHeader().getDefaultRenderer();
        }
        specifiedWidth = renderer.getTableCellRendererComponent(breakpointsTable, column.getHeaderValue(), false, false, -1, 1).getPreferredSize().width;
        column.setMinWidth(specifiedWidth + breakpointsTable.getIntercellSpacing().width);
        column.setMaxWidth(specifiedWidth + breakpointsTable.getIntercellSpacing().width);
		totalWidth += specifiedWidth;

		column = breakpointsTable.getColumnModel().getColumn(2);
		// Measuring the literal "Add Breakpoint" in the placeholder row gives a width that suits
		// both the placeholder and typical addresses.
		final Dimension newPrototypeSize = breakpointsTable.getCellRenderer(breakpointsTable.getRowCount() - 1, 2).getTableCellRendererComponent(breakpointsTable, "Add Breakpoint", false, false, breakpointsTable.getRowCount() - 1, 2).getPreferredSize();
		specifiedWidth = newPrototypeSize.width;
		column.setMinWidth(specifiedWidth + breakpointsTable.getIntercellSpacing().width);
		totalWidth += specifiedWidth;
		breakpointsTable.setRowHeight(newPrototypeSize.height);

		final JScrollPane breakpointsTableScrollPane = new JScrollPane(breakpointsTable);
		breakpointsTable.getColumnModel().getColumn(5).setPreferredWidth(breakpointsTableScrollPane.getPreferredSize().width - totalWidth);

		return breakpointsTableScrollPane;
	}

	/**
	 * Same lazy sharing as for the breakpoint model, but for the exceptions model.
	 */
	static JTable createExceptionsTable(final Debugger debugger) {
		if (exceptionsModel == null) {
			exceptionsModel = new ExceptionsTableModel(debugger);
		}
		return createExceptionsTable(debugger, exceptionsModel);
	}
	/**
	 * Builds the exceptions table. The error-code mapping is refreshed before measuring, so the
	 * Description column is sized to the widest label across all rows. The viewport shows at most
	 * eight rows.
	 */
	private static JTable createExceptionsTable(final Debugger debugger, final ExceptionsTableModel model) {
		final JTable exceptionsTable = new JTable();
		exceptionsTable.setFont(new Font(Font.MONOSPACED, exceptionsTable.getFont().getStyle(), exceptionsTable.getFont().getSize()));
		
		exceptionsTable.setModel(model);
		exceptionsTable.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			@Override public Component getTableCellRendererComponent(final JTable table, final Object value,
					final boolean isSelected, final boolean hasFocus, final int row, final int column) {
				final Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

				component.setEnabled(table.isEnabled());

				return component;
			}
		});

		// The model may still have only its three fixed rows here; this fills in the error-code
		// rows before widths and heights are taken.
		updateErrorBreakpoints(debugger);

		int specifiedWidth = exceptionsTable.getCellRenderer(0, 0).getTableCellRendererComponent(exceptionsTable, exceptionsTable.getValueAt(0, 0), false, false, 0, 0).getPreferredSize().width;
		TableColumn column = exceptionsTable.getColumnModel().getColumn(0);
		column.setPreferredWidth(specifiedWidth);
		column.setMaxWidth(specifiedWidth);

		column = exceptionsTable.getColumnModel().getColumn(1);
		TableCellRenderer renderer = column.getHeaderRenderer();
        if (renderer == null) {
        	renderer = exceptionsTable.getTableHeader().getDefaultRenderer();
        }
        specifiedWidth = renderer.getTableCellRendererComponent(exceptionsTable, column.getHeaderValue(), false, false, -1, 1).getPreferredSize().width;
        column.setMinWidth(specifiedWidth + exceptionsTable.getIntercellSpacing().width);
        column.setMaxWidth(specifiedWidth + exceptionsTable.getIntercellSpacing().width);

		column = exceptionsTable.getColumnModel().getColumn(2);
		int maxWidth = 0;
		int maxHeight = 0;
		// Takes the widest and tallest Description cell over every row. The column's maximum width
		// and the table's row height come from these values.
		for (int i = 0; i < exceptionsTable.getRowCount(); i++) {
			final Dimension newPrototypeSize = exceptionsTable.getCellRenderer(i, 2).getTableCellRendererComponent(exceptionsTable, exceptionsTable.getValueAt(i, 2), false, false, i, 2).getPreferredSize();
			maxWidth = Math.max(maxWidth, newPrototypeSize.width);
			maxHeight = Math.max(maxHeight, newPrototypeSize.height);
		}
		column.setMaxWidth(maxWidth + exceptionsTable.getIntercellSpacing().width);
		column.setPreferredWidth(maxWidth + exceptionsTable.getIntercellSpacing().width);
		exceptionsTable.setRowHeight(maxHeight);

		final int viewportMaxRows = 8; // show at most this many rows, the rest is scrollable
		// Viewport height is rowHeight × min(8, rows). For example, 3 fixed rows + 2 error codes
		// gives 5 rows' height, while 12 rows give 8 rows' height and a scroll bar.
		exceptionsTable.setPreferredScrollableViewportSize(new Dimension(exceptionsTable.getPreferredScrollableViewportSize().width, exceptionsTable.getRowHeight() * Math.min(viewportMaxRows, exceptionsTable.getRowCount())));

		return exceptionsTable;
	}
	/**
	 * Collects, in ascending order, every error code index whose label is not null, and hands the
	 * result to the model as the mapping for rows 3 and up. For example, if only codes 1 and 4
	 * have labels, the mapping is [1, 4], so row 3 shows code 1 and row 4 shows code 4.
	 */
	private static void updateErrorBreakpoints(final Debugger debugger) {
		final List<Integer> errorBreakpoints = new ArrayList<>();
		for (int i = 0; i < debugger.getNumberOfErrorCodes(); i++) {
			if (debugger.getErrorBreakpointLabel(i) != null) {
				errorBreakpoints.add(i);
			}
		}
		final int[] exceptionsMapping = new int[errorBreakpoints.size()];
		for (int j = 0; j < exceptionsMapping.length; j++) {
			exceptionsMapping[j] = errorBreakpoints.get(j);
		}
		if (exceptionsModel != null) {
			exceptionsModel.setErrorBreakpointMapping(exceptionsMapping);
		}
	}

	/**
	 * Rebuilds the properties strip for one breakpoint. The strip is hidden during the rebuild and
	 * shown again at the end, so the new components are laid out in one pass.
	 */
	private void updateBreakpointProperties(final Breakpoint breakpoint) {
		final JTable table = this.table;
		breakpointProperties.setVisible(false);
		breakpointProperties.removeAll();
		if (breakpoint instanceof Watchpoint) {
			final Watchpoint watchpoint = (Watchpoint) breakpoint;
			final JCheckBox write = new JCheckBox("Write", watchpoint.isWrite());
			write.addActionListener(new ActionListener() {
				@Override public void actionPerformed(final ActionEvent e) {
					// Edits the watchpoint directly, then refreshes the selected row so its
					// Description ("... Watchpoint: Read and Write") matches the new flags.
					watchpoint.setWrite(write.isSelected());
					model.fireTableRowsUpdated(table.getSelectedRow(), table.getSelectedRow());
				}
			});
			breakpointProperties.add(write);
			final JCheckBox read = new JCheckBox("Read", watchpoint.isRead());
			read.addActionListener(new ActionListener() {
				@Override public void actionPerformed(final ActionEvent e) {
					watchpoint.setRead(read.isSelected());
					model.fireTableRowsUpdated(table.getSelectedRow(), table.getSelectedRow());
				}
			});
			breakpointProperties.add(read);
		}
		// Two blank labels are always added, so the grid has content even when the breakpoint is
		// not a watchpoint or nothing is selected.
		breakpointProperties.add(new JLabel());
		breakpointProperties.add(new JLabel());
		breakpointProperties.setVisible(true);
	}

	/**
	 * A table row index equals the index in debugger.getBreakpoints(). A row of -1 (no selection)
	 * or the placeholder row, which equals the list size, gives null.
	 */
	private static Breakpoint getBreakpointAt(final Debugger debugger, final int row) {
		if (row >= 0 && row < debugger.getBreakpoints().size()) {
			return debugger.getBreakpoints().get(row);
		} else {
			return null;
		}
	}

	/**
	 * Logs a hit as formatted address + ": " + reason; a negative address means no address, so
	 * only the reason is logged.
	 */
	@Override public void breakpointHit(final int address, final String reason) {
		if (address >= 0) {
			console.append(String.format(debugger.getAddressFormat(), address) + ": " + reason + "\n");
		} else {
			console.append(reason + "\n");
		}
		final int lines = console.getLineCount();
		if (lines > MAX_LINES) {
			try {
				console.replaceRange("", 0, console.getLineStartOffset(lines - MAX_LINES - 1 + MAX_LINES / 10));
			} catch (final BadLocationException e) {
			}
		}
		// Moving the caret to the end keeps the newest entry in view. The repaint lets the
		// renderer draw the hit row in red.
		console.setCaretPosition(console.getDocument().getLength());
		table.repaint();
	}
	@Override public void breakpointHitCleared() {
		// Repaints so the renderer drops the red highlight.
		table.repaint();
	}
	@Override public void breakpointsCleared() {
		// The breakpoint list changed as a whole, so the rows are reloaded through update.
		update();
	}

	/**
	 * Finds the breakpoint by identity in the debugger's list. Its position is the table row,
	 * which is selected and scrolled into view. A breakpoint that is not in the list leaves the
	 * selection unchanged.
	 */
	public static void selectBreakpoint(final Breakpoint breakpoint) {
		if (window != null) {
			if (breakpoint == null) {
				window.table.getSelectionModel().setSelectionInterval(-1, -1);
			} else {
				int row = 0;
				for (final Breakpoint bp : window.debugger.getBreakpoints()) {
					if (bp == breakpoint) {
						window.table.getSelectionModel().setSelectionInterval(row, row);
						window.scrollRowToVisible(row);
						break;
					}
					row++;
				}
			}
		}
	}
	// Scrolls so that the row ends up near the middle of the visible area
	private boolean scrollRowToVisible(final int row) {
		// Scroll the area into view
		final Rectangle r = table.getCellRect(row, 0, true);
		// The target rectangle starts a quarter of the visible height above the row and is half
		// the visible height tall. For example, with a 400 px view and the row at y = 1000, it
		// spans 900–1100.
		final Rectangle visible = table.getVisibleRect();
		r.x = visible.x;
		r.width = visible.width;
		// Half of the visible part should be 'above' the selected line
		r.height = visible.height/2;
		r.y -= r.height/2;

		table.scrollRectToVisible(r);

		// The result tells whether the vertical scroll position actually changed.
		if (table.getVisibleRect().y != visible.y) {// If the view has changed
			return true;
		} else {// Scrolling had no effect
			return false;
		}
	}

	/**
	 * fireTableDataChanged clears the selection, so the selected row index is saved first and
	 * selected again afterwards. If rows were removed, that index may now point at a different
	 * breakpoint or at the placeholder row.
	 */
	public static void update() {
		if (model == null) return;
		final int selection = window != null ? window.table.getSelectedRow() : -1;
		model.fireTableDataChanged();
		if (window != null) {
			window.table.getSelectionModel().setSelectionInterval(selection, selection);
		}
	}

	/**
	 * doClick runs the checkbox's action listener, which keeps the debugger flag and the table's
	 * enabled state in step. A call with the value already shown does nothing.
	 */
	public static void setSkipBreakpoints(final boolean skip) {
		if (window != null) {
			if (window.skipBreakpoints.isSelected() != skip) {
				window.skipBreakpoints.doClick();
			}
		}
	}
	public static void setSkipExceptions(final boolean skip) {
		if (window != null) {
			if (window.skipExceptions.isSelected() != skip) {
				window.skipExceptions.doClick();
			}
		}
	}

	/**
	 * The listener can only be attached once the window exists, so this has an effect only after
	 * open.
	 */
	public static void registerBreakpointListener(final SystemDebugger debugger) {
		if (window != null) {
			debugger.addBreakpointListener(window);
		}
	}
	public static void unregisterBreakpointListener(final SystemDebugger debugger) {
		if (window != null) {
			debugger.removeBreakpointListener(window);
		}
	}

	/**
	 * The first call builds the window and always shows it. Later calls show it again, except when
	 * restored is true, in which case the existing window is left as it is.
	 */
	public static void open(final Debugger debugger, final boolean restored) {
		if (window == null) {
			window = new BreakpointWindow(debugger);
			window.setVisible(true);
		} else if (!restored) {
			window.setVisible(true);
		}
	}
	/**
	 * Refreshes the error-code rows and resizes the exceptions viewport to min(8, rows) rows,
	 * using the same rule as createExceptionsTable.
	 */
	public static void updateModel(final Debugger debugger) {
		updateErrorBreakpoints(debugger);
		if (window != null) {
			final int viewportMaxRows = 8; // show at most this many rows, the rest is scrollable
			window.exceptionsTable.setPreferredScrollableViewportSize(new Dimension(window.exceptionsTable.getPreferredSize().width, window.exceptionsTable.getRowHeight() * Math.min(viewportMaxRows, window.exceptionsTable.getRowCount())));
		}
	}
	/**
	 * Writes the open state and the geometry that the constructor reads back, disposes the dialog
	 * and clears the singleton, so the next open builds a fresh window. The static models are
	 * kept.
	 */
	public static void close() {
		if (window != null) {
			// Save current state
			Emulicious.getProperties().setProperty("Window" + window.getClass().getSimpleName() + "Open", window.isVisible() + "");
			Emulicious.getProperties().setProperty("Window" + window.getClass().getSimpleName() + "X", window.getX() + "");
			Emulicious.getProperties().setProperty("Window" + window.getClass().getSimpleName() + "Y", window.getY() + "");
			Emulicious.getProperties().setProperty("Window" + window.getClass().getSimpleName() + "Width", window.getWidth() + "");
			Emulicious.getProperties().setProperty("Window" + window.getClass().getSimpleName() + "Height", window.getHeight() + "");

			window.dispose();
			window = null;
		}
	}

	/**
	 * Table model whose rows come from the debugger's breakpoint list, plus one placeholder row at
	 * the end. Row data lives only in the Debugger; this class keeps just the per-row error
	 * messages from failed edits, which must move with their rows when rows are removed.
	 */
	static class BreakpointTableModel extends DefaultTableModel {
		private final Debugger debugger;
		/**
		 * Indexed by row, with null meaning no error. The array grows with Arrays.copyOf to row +
		 * 1 the first time an edit of that row fails.
		 */
		private String[] errors = new String[0];
		
		BreakpointTableModel(final Debugger debugger) {
			// Column order is fixed: 0 Enabled, 1 Suspend, 2 Address, 3 Condition, 4 Message, 5
			// Description. Every column index in this file relies on it.
			super(new Object[] { "", "Suspend", "Address", "Condition", "Message", "Description" }, 0);
			this.debugger = debugger;
		}

		/**
		 * On the placeholder row and on an InvalidBreakpoint, only Address can be edited, since
		 * there is no valid breakpoint to configure. On other rows, columns 0–4 are editable and
		 * Description is read-only.
		 */
		@Override public boolean isCellEditable(final int row, final int column) {
			if (row == getRowCount() - 1) {
				return column == 2;
			}
			if (getBreakpointAt(debugger, row) instanceof InvalidBreakpoint) {
				return column == 2;
			}
			return column <= 4;
		}
		@Override public void setValueAt(final Object aValue, final int row, final int column) {
			Breakpoint breakpoint = getBreakpointAt(debugger, row);
			switch (column) {
			// The checkbox editor supplies a Boolean here because getColumnClass reports Boolean
			// for columns 0 and 1. The ruler is repainted so its markers show the change.
			case 0:
				if (breakpoint != null) {
					breakpoint.setEnabled((Boolean) aValue);
					debugger.repaintRuler();
				}
				break;
			case 1:
				if (breakpoint != null) {
					breakpoint.setSuspend((Boolean) aValue);
					debugger.repaintRuler();
				}
				break;
			case 2:
				// An empty address deletes the breakpoint on this row; on the placeholder row it
				// does nothing.
				if (aValue.toString().isEmpty()) {
					if (breakpoint != null) {
						debugger.removeBreakpoint(breakpoint);
						removeBreakpoint(row);
					}
				} else {
					// A stale error is cleared before the new address is applied; any new failure
					// is recorded for this row again.
					if (row < errors.length) {
						errors[row] = null;
						fireTableRowsUpdated(row, row);
					}
					// Address syntax is "start" or "start..end". A first character of 'p', '0',
					// 'v', 's' or '$' selects the kind, but only when the rest of the start text
					// parses as hex. For example, "v1234..v1240" sets vram; "ABCD" sets no prefix
					// and is a plain address; "5" fails the check (empty rest) but is still parsed
					// below as 5.
					final String[] split = aValue.toString().split("\\.\\.");
				    boolean hex = true;
					try {
						Long.parseLong(split[0].substring(1), 16);
					} catch (final NumberFormatException e) {
						hex = false;
					}
					final boolean port = hex && (split[0].charAt(0) == 'p');
					final boolean rom = hex && (split[0].charAt(0) == '0');
					final boolean vram = hex && (split[0].charAt(0) == 'v');
					final boolean sram = hex && (split[0].charAt(0) == 's');
					boolean bios = hex && (split[0].charAt(0) == '$');
					
					int a = -1;
					int b = -1;
					if (hex) {
						if (rom) {
							split[0] = split[0].substring(1);
							// ROM text loses one leading '0' on each side. For example,
							// "0100..0200" becomes "100".."200". A lone "0" as the end is kept.
							if (split.length > 1 && split[1].length() > 1 && split[1].charAt(0) == '0') {
								split[1] = split[1].substring(1);
							}
						}
						if (port) {
							split[0] = split[0].replaceAll("p", "");
							if (split.length > 1) {
								split[1] = split[1].replaceAll("p", "");
							}
						}
						if (vram) {
							split[0] = split[0].replaceAll("v", "");
							if (split.length > 1) {
								split[1] = split[1].replaceAll("v", "");
							}
						}
						if (sram) {
							split[0] = split[0].replaceAll("s", "");
							if (split.length > 1) {
								split[1] = split[1].replaceAll("s", "");
							}
						}
						if (bios) {
							split[0] = split[0].replaceAll("\\$", "");
							if (split.length > 1) {
								split[1] = split[1].replaceAll("\\$", "");
							}
						}
					}
					try {
						// The mask keeps the address a non-negative int; for example, "FFFFFFFF"
						// becomes 0x7FFFFFFF. Text that is not hex leaves a at -1, which selects
						// the expression paths below.
						a = (int) (Long.parseLong(split[0], 16) & 0x7FFFFFFF);
					} catch (final NumberFormatException e) {
					}
					// The range end is first looked up as a symbol name, using the first match,
					// and otherwise parsed as hex. If neither works, b stays -1.
					if (split.length > 1) {
						final List<Symbols.Symbol> symbols = debugger.getSymbols().get(split[1]);
						final Symbols.Symbol symbol = symbols != null ? symbols.get(0) : null;
						if (symbol == null) {
							try {
								b = (int) (Long.parseLong(split[1], 16) & 0x7FFFFFFF);
							} catch (final NumberFormatException e) {
							}
						} else {
							b = debugger.getSymbolAddress(symbol);
						}
					}
					if (a >= 0) {
						if (breakpoint != null) {
							// The existing breakpoint is edited in place if the debugger calls it
							// a memory location, or if each of the four kind flags matches the
							// typed prefix (an XNOR per flag). For example, a VRAM breakpoint
							// edited to "p10" fails the port check and is replaced by a new port
							// breakpoint instead.
							if (debugger.isMemoryLocationBreakpoint(breakpoint) || !(port ^ debugger.isPortBreakpoint(breakpoint)) && !(vram ^ debugger.isVRAMbreakpoint(breakpoint)) && !(sram ^ debugger.isSRAMbreakpoint(breakpoint)) && !(rom ^ debugger.isROMbreakpoint(breakpoint))) {
								try {
									breakpoint = debugger.setBreakpointAddress(breakpoint, split[0], split.length > 1 ? split[1] : "-1");
								} catch (final ParseException e) {
									if (errors.length <= row) {
										errors = Arrays.copyOf(errors, row + 1);
									}
									errors[row] = e.getMessage();
									fireTableRowsUpdated(row, row);
								} catch (final UnknownVariableException e) {
									if (errors.length <= row) {
										errors = Arrays.copyOf(errors, row + 1);
									}
									errors[row] = e.getMessage();
									fireTableRowsUpdated(row, row);
								}
							} else {
								// Changing kind means removing the old breakpoint and adding a new
								// one. Its stale error is dropped first, and removeBreakpoint
								// shifts the errors of the rows below.
								if (row < errors.length) {
									errors[row] = null;
								}
								debugger.removeBreakpoint(breakpoint);
								removeBreakpoint(row);
								if (port) {
									breakpoint = debugger.addPortBreakpoint(a, b);
								} else if (vram) {
									breakpoint = debugger.addVRAMbreakpoint(a, b);
								} else if (sram) {
									breakpoint = debugger.addSRAMbreakpoint(a, b);
								} else if (rom) {
									breakpoint = debugger.addROMbreakpoint(a, b);
								} else {
									breakpoint = debugger.addBreakpoint(a, b);
								}
							}
						} else {
							// The placeholder row has no breakpoint, so a new one of the typed
							// kind is added.
							if (port) {
								breakpoint = debugger.addPortBreakpoint(a, b);
							} else if (vram) {
								breakpoint = debugger.addVRAMbreakpoint(a, b);
							} else if (sram) {
								breakpoint = debugger.addSRAMbreakpoint(a, b);
							} else if (rom) {
								breakpoint = debugger.addROMbreakpoint(a, b);
							} else {
								breakpoint = debugger.addBreakpoint(a, b);
							}
						}
					} else if (breakpoint != null && !(breakpoint instanceof InvalidBreakpoint)) {
						// Text that is not numeric (a label or an expression) on an existing valid
						// breakpoint is handed to the debugger as text, and parse failures are
						// recorded for this row.
						try {
							breakpoint = debugger.setBreakpointAddress(breakpoint, split[0], split.length > 1 ? split[1] : "-1");
						} catch (final ParseException e) {
							if (errors.length <= row) {
								errors = Arrays.copyOf(errors, row + 1);
							}
							errors[row] = e.getMessage();
							fireTableRowsUpdated(row, row);
						} catch (final UnknownVariableException e) {
							if (errors.length <= row) {
								errors = Arrays.copyOf(errors, row + 1);
							}
							errors[row] = e.getMessage();
							fireTableRowsUpdated(row, row);
						}
					} else {
						// On the placeholder row or an InvalidBreakpoint, the old entry is
						// replaced by one built from the text. A parse failure here records no row
						// error, and breakpoint keeps the value it had before the call (null on
						// the placeholder row).
						if (breakpoint != null) {
							debugger.removeBreakpoint(breakpoint);
							removeBreakpoint(row);
						}
						try {
							breakpoint = debugger.addBreakpoint(split[0], split.length > 1 ? split[1] : "-1");
						} catch (final ParseException e) {
						} catch (final UnknownVariableException e) {
						}
					}
					// Selects the resulting breakpoint so the properties strip and the view follow
					// the edit.
					BreakpointWindow.selectBreakpoint(breakpoint);
				}
				break;
			case 3:
				// A previous error is cleared first, so a successful edit removes the red marking;
				// a new failure records the message again.
				if (row < errors.length) {
					errors[row] = null;
					fireTableRowsUpdated(row, row);
				}
				if (breakpoint != null) {
					try {
						debugger.setBreakpointCondition(breakpoint, aValue.toString());
					} catch (final ParseException e) {
						if (errors.length <= row) {
							errors = Arrays.copyOf(errors, row + 1);
						}
						errors[row] = e.getMessage();
						fireTableRowsUpdated(row, row);
					} catch (final UnknownVariableException e) {
						if (errors.length <= row) {
							errors = Arrays.copyOf(errors, row + 1);
						}
						errors[row] = e.getMessage();
						fireTableRowsUpdated(row, row);
					} catch (final IsConstantException e) {
						if (errors.length <= row) {
							errors = Arrays.copyOf(errors, row + 1);
						}
						errors[row] = e.getMessage();
						fireTableRowsUpdated(row, row);
					}
				}
				break;
			// Same clear-then-record pattern as Condition, for the message text.
			case 4:
				if (row < errors.length) {
					errors[row] = null;
					fireTableRowsUpdated(row, row);
				}
				if (breakpoint != null) {
					try {
						debugger.setBreakpointMessage(breakpoint, aValue.toString());
					} catch (final ParseException e) {
						if (errors.length <= row) {
							errors = Arrays.copyOf(errors, row + 1);
						}
						errors[row] = e.getMessage();
						fireTableRowsUpdated(row, row);
					} catch (final UnknownVariableException e) {
						if (errors.length <= row) {
							errors = Arrays.copyOf(errors, row + 1);
						}
						errors[row] = e.getMessage();
						fireTableRowsUpdated(row, row);
					}
				}
				break;
			default:
				break;
			}
		}

		/**
		 * The placeholder row and any column outside 0–5 give null. The Address column rebuilds
		 * the text the user would type: the kind prefix is added only when the stored strings
		 * parse as hex, so symbolic addresses are shown as stored. For example, a VRAM range
		 * 1234–1240 shows "v1234..v1240", and a range is shown only when end > address.
		 */
		@Override public Object getValueAt(final int row, final int column) {
			if (row < getRowCount() - 1) {
				final Breakpoint breakpoint = getBreakpointAt(debugger, row);
				if (breakpoint != null) {
					switch (column) {
					case 0:
						return breakpoint.isEnabled();
					case 1:
						return breakpoint.isSuspend();
					case 2:
						if (breakpoint.getEnd() > breakpoint.getAddress()) {
							try {
								Integer.parseInt(breakpoint.getAddressString(), 16);
								Integer.parseInt(breakpoint.getEndString(), 16);
								if (debugger.isPortBreakpoint(breakpoint))
									return String.format("p%s..p%s", breakpoint.getAddressString(), breakpoint.getEndString());
								if (debugger.isROMbreakpoint(breakpoint))
									return String.format("0%s..0%s", breakpoint.getAddressString(), breakpoint.getEndString());
								if (debugger.isVRAMbreakpoint(breakpoint))
									return String.format("v%s..v%s", breakpoint.getAddressString(), breakpoint.getEndString());
								if (debugger.isSRAMbreakpoint(breakpoint))
									return String.format("s%s..s%s", breakpoint.getAddressString(), breakpoint.getEndString());
							} catch (final NumberFormatException e) {
							}
							return String.format("%s..%s", breakpoint.getAddressString(), breakpoint.getEndString());
						} else {
							try {
								Integer.parseInt(breakpoint.getAddressString(), 16);
								if (debugger.isPortBreakpoint(breakpoint))
									return String.format("p%s", breakpoint.getAddressString());
								if (debugger.isROMbreakpoint(breakpoint))
									return String.format("0%s", breakpoint.getAddressString());
								if (debugger.isVRAMbreakpoint(breakpoint))
									return String.format("v%s", breakpoint.getAddressString());
								if (debugger.isSRAMbreakpoint(breakpoint))
									return String.format("s%s", breakpoint.getAddressString());
							} catch (final NumberFormatException e) {
							}
							return String.format("%s", breakpoint.getAddressString());
						}
					case 3:
						return breakpoint.getCondition();
					case 4:
						return breakpoint.getMessage();
					case 5:
						// Description priority: a recorded edit error, then an invalid
						// breakpoint's cause, then a watchpoint summary such as "<LOCATION>
						// Watchpoint: Read and Write", and otherwise "Line Breakpoint: " followed
						// by the source line.
						if (row < errors.length && errors[row] != null) {
							return errors[row];
						} else {
							if (breakpoint instanceof InvalidBreakpoint) {
								return ((InvalidBreakpoint) breakpoint).getCause().getMessage();
							} else if (breakpoint instanceof Watchpoint) {
								final Watchpoint watchpoint = (Watchpoint) breakpoint;
								return debugger.locationToString(breakpoint).toUpperCase() + " Watchpoint:" + (watchpoint.isRead() ? " Read" : "") + (watchpoint.isRead() && watchpoint.isWrite() ? " and" : "") + (watchpoint.isWrite() ? " Write" : "");
							} else {
								return "Line Breakpoint: " + debugger.getLine(breakpoint.getAddress());
							}
						}
					default:
						break;
					}
				}
			}
			return null;
		}

		@Override public Class<?> getColumnClass(final int columnIndex) {
			// Boolean for columns 0 and 1 makes JTable use check-box renderers and editors, which
			// the Boolean casts in setValueAt depend on.
			if (columnIndex <= 1) {
				return Boolean.class;
			}
			return super.getColumnClass(columnIndex);
		}

		@Override public int getRowCount() {
			// One extra row for the placeholder. The DefaultTableModel constructor already calls
			// getRowCount before debugger is assigned, and the null check makes it report 0 rows
			// at that point.
			return debugger != null ? debugger.getNumberOfBreakpoints() + 1 : 0;
		}

		/**
		 * The caller removes the breakpoint from the debugger first; this drops the row's error,
		 * moves the errors of the rows below up with their rows and notifies the table.
		 */
		public void removeBreakpoint(final int row) {
			// For example, errors ["a", null, "c"] with row 0 removed become [null, "c", null]:
			// each entry shifts up one and the last slot is cleared. A row beyond the array has
			// nothing to shift.
			if (row < errors.length) {
				System.arraycopy(errors, row + 1, errors, row, errors.length - row - 1);
				errors[errors.length - 1] = null;
			}
			fireTableRowsDeleted(row, row);
		}

		public boolean hasError(final int row) {
			// The renderer uses this both to draw the row's text in red and to suppress the red
			// hit highlight.
			if ((row < errors.length && errors[row] != null) || (getBreakpointAt(debugger, row) instanceof InvalidBreakpoint)) {
				return true;
			} else {
				return false;
			}
		}
	}
	/**
	 * Exceptions table model. Rows 0–2 are fixed checks (interrupt state, uninitialized reads,
	 * data execution). Each later row r maps to error code errorBreakpoints[r − 3]. All values are
	 * read from and written to the debugger.
	 */
	static class ExceptionsTableModel extends DefaultTableModel {
		private final Debugger debugger;
		/**
		 * Filled by updateErrorBreakpoints. Row r ≥ 3 uses entry r − 3, so this array sets the
		 * number of extra rows.
		 */
		private int[] errorBreakpoints = new int[0];

		ExceptionsTableModel(final Debugger debugger) {
			super(new Object[] { "", "Suspend", "Description", "Condition", "Message" }, 0);
			this.debugger = debugger;
		}

		/**
		 * Every column except Description can be edited, on every row.
		 */
		@Override public boolean isCellEditable(final int row, final int column) {
			if (column == 2) {
				return false;
			} else {
				return true;
			}
		}
		@Override public void setValueAt(final Object aValue, final int row, final int column) {
			// Description (column 2) is not editable, so it has no case here.
			switch (column) {
			case 0:
				setEnabled(row, (Boolean) aValue);
				break;
			case 1:
				setSuspend(row, (Boolean) aValue);
				break;
			case 3:
				setCondition(row, aValue.toString());
				break;
			case 4:
				setMessage(row, aValue.toString());
				break;
			}
		}

		@Override public Object getValueAt(final int row, final int column) {
			switch (column) {
			case 0:
				return isEnabled(row);
			case 1:
				return isSuspend(row);
			case 2:
				return getDescription(row);
			case 3:
				return getCondition(row);
			case 4:
				return getMessage(row);
			default:
				break;
			}
			return null;
		}
		/**
		 * Each accessor below follows one pattern: rows 0–2 call the matching fixed debugger
		 * property, and any other row goes through the mapping to an error-code property.
		 */
		private boolean isEnabled(final int row) {
			switch (row) {
			case 0:
				return debugger.isInterruptBreakpointEnabled();
			case 1:
				return debugger.isUninitializedMemoryBreakpointEnabled();
			case 2:
				return debugger.isDataExecutionBreakpointEnabled();
			default:
				return debugger.isErrorBreakpointEnabled(errorBreakpoints[row - 3]);
			}
		}
		private void setEnabled(final int row, final boolean enabled) {
			switch (row) {
			case 0:
				debugger.setInterruptBreakpointEnabled(enabled);
				break;
			case 1:
				debugger.setUninitializedMemoryBreakpointEnabled(enabled);
				break;
			case 2:
				debugger.setDataExecutionBreakpointEnabled(enabled);
				break;
			default:
				debugger.setErrorBreakpointEnabled(errorBreakpoints[row - 3], enabled);
				break;
			}
		}
		private boolean isSuspend(final int row) {
			switch (row) {
			case 0:
				return debugger.isInterruptBreakpointSuspend();
			case 1:
				return debugger.isUninitializedMemoryBreakpointSuspend();
			case 2:
				return debugger.isDataExecutionBreakpointSuspend();
			default:
				return debugger.isErrorBreakpointSuspend(errorBreakpoints[row - 3]);
			}
		}
		private void setSuspend(final int row, final boolean suspend) {
			switch (row) {
			case 0:
				debugger.setInterruptBreakpointSuspend(suspend);
				break;
			case 1:
				debugger.setUninitializedMemoryBreakpointSuspend(suspend);
				break;
			case 2:
				debugger.setDataExecutionBreakpointSuspend(suspend);
				break;
			default:
				debugger.setErrorBreakpointSuspend(errorBreakpoints[row - 3], suspend);
				break;
			}
		}
		/**
		 * The fixed rows use literal texts; error-code rows use the debugger's label, which
		 * updateErrorBreakpoints ensures is not null.
		 */
		private String getDescription(final int row) {
			switch (row) {
			case 0:
				return "Break on inconsistent state after interrupt";
			case 1:
				return "Break on read of uninitialized memory";
			case 2:
				return "Break on execution of data";
			default:
				return debugger.getErrorBreakpointLabel(errorBreakpoints[row - 3]);
			}
		}
		private String getCondition(final int row) {
			switch (row) {
			case 0:
				return debugger.getInterruptBreakpointCondition();
			case 1:
				return debugger.getUninitializedMemoryBreakpointCondition();
			case 2:
				return debugger.getDataExecutionBreakpointCondition();
			default:
				return debugger.getErrorBreakpointCondition(errorBreakpoints[row - 3]);
			}
		}
		private void setCondition(final int row, final String condition) {
			switch (row) {
			case 0:
				debugger.setInterruptBreakpointCondition(condition);
				break;
			case 1:
				debugger.setUninitializedMemoryBreakpointCondition(condition);
				break;
			case 2:
				debugger.setDataExecutionBreakpointCondition(condition);
				break;
			default:
				debugger.setErrorBreakpointCondition(errorBreakpoints[row - 3], condition);
				break;
			}
		}
		private String getMessage(final int row) {
			switch (row) {
			case 0:
				return debugger.getInterruptBreakpointMessage();
			case 1:
				return debugger.getUninitializedMemoryBreakpointMessage();
			case 2:

				return debugger.getDataExecutionBreakpointMessage();
			default:
				return debugger.getErrorBreakpointMessage(errorBreakpoints[row - 3]);
			}
		}
		private void setMessage(final int row, final String message) {
			switch (row) {
			case 0:
				debugger.setInterruptBreakpointMessage(message);
				break;
			case 1:
				debugger.setUninitializedMemoryBreakpointMessage(message);
				break;
			case 2:
				debugger.setDataExecutionBreakpointMessage(message);
				break;
			default:
				debugger.setErrorBreakpointMessage(errorBreakpoints[row - 3], message);
				break;
			}
		}

		/**
		 * Boolean for columns 0 and 1 gives check boxes, which the Boolean casts in setValueAt
		 * rely on.
		 */
		@Override public Class<?> getColumnClass(final int columnIndex) {
			if (columnIndex <= 1) {
				return Boolean.class;
			}
			return super.getColumnClass(columnIndex);
		}
		@Override public int getRowCount() {
			// Three fixed rows plus one per mapped error code. The null check covers the
			// superclass constructor's call that runs before debugger is set.
			return debugger != null ? 3 + errorBreakpoints.length : 0;
		}

		public void setErrorBreakpointMapping(final int[] errorBreakpoints) {
			// Stores the caller's array and fires a full data change, so JTable reads the new row
			// count.
			this.errorBreakpoints = errorBreakpoints;
			fireTableDataChanged();
		}
	}
}
