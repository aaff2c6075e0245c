package common;

import javax.swing.JCheckBoxMenuItem;

/**
 * A check box menu item with its text and initial state.
 */
@SuppressWarnings("serial")
public class CheckBoxMenuItem extends JCheckBoxMenuItem {
	public CheckBoxMenuItem(String text, boolean selected) {
		super(text, selected);
	}
}
