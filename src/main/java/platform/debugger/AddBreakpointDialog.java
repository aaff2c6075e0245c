/*
 * Shows a modal dialog that asks for a CPU address or an a..b range and for read and write access,
 * and adds a memory watchpoint through Debugger.addWatchpoint. The text is split at "..", and each
 * part is parsed by the debugger. A ParseException or UnknownVariableException leaves the dialog
 * open with the message in red; success disposes it.
 */
package platform.debugger;

import expressions.ParseException;
import expressions.UnknownVariableException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The modal "Add Watchpoint" dialog: a watchpoint on a CPU address or an a..b range, on reads,
 * writes or both. An address that does not parse shows its message and keeps the dialog open.
 */
@SuppressWarnings("serial")
class AddBreakpointDialog extends JDialog {
	AddBreakpointDialog(Window owner, Debugger debugger) {
		super(owner, "Add Watchpoint", ModalityType.APPLICATION_MODAL);
		final JTextField address = new JTextField(16);
		final JCheckBox read = new JCheckBox("Read", true);
		final JCheckBox write = new JCheckBox("Write", true);
		// Starts as a single space so that pack() gives the error row its height before any
		// message appears.
		final JLabel error = new JLabel(" ");
		error.setForeground(Color.RED);
		final JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			final String[] split = address.getText().split("\\.\\.");
			try {
				// Without "..", the end is "-1", which parses as hex to -1, meaning no end.
				// "C000..C0FF" gives the start C000 and the end C0FF, and a third part is ignored.
				debugger.addWatchpoint(split[0], split.length > 1 ? split[1] : "-1", read.isSelected(), write.isSelected());
				dispose();
			} catch (ParseException | UnknownVariableException ex) {
				error.setText(ex.getMessage());
			}
		});
		final JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dispose());

		final JPanel fields = new JPanel(new GridLayout(0, 1));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 8));
		fields.add(new JLabel("Address (a..b for a range):"));
		fields.add(address);
		final JPanel access = new JPanel(new FlowLayout(FlowLayout.LEFT));
		access.add(read);
		access.add(write);
		fields.add(access);
		fields.add(error);
		final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		add(fields, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(owner);
		// The dialog is application-modal, so this call blocks until OK succeeds or Cancel
		// disposes it, and only then does the constructor return.
		setVisible(true);
	}
}
