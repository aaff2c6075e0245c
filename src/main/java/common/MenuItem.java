package common;

import javax.swing.JMenuItem;

/**
 * A menu item with its text and mnemonic key.
 */
@SuppressWarnings("serial")
public class MenuItem extends JMenuItem {
	public MenuItem(String text, int mnemonic) {
		super(text, mnemonic);
	}
}
