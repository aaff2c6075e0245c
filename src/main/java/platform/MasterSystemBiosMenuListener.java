/*
 * Builds the Master System BIOS menu from scratch each time it opens, using the current
 * "MasterSystemBIOS" value in Emulicious.properties to decide which entry is marked. The entries
 * set, replace or clear that key, or open the file chooser that Emulicious provides.
 */
package platform;

import common.MenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class MasterSystemBiosMenuListener implements MenuListener {
	private final JMenu menu;

	MasterSystemBiosMenuListener(JMenu menu) {
		this.menu = menu;
	}

	public void menuSelected(MenuEvent e) {
		// Rebuilding on every opening keeps the marks in step with the stored key.
		menu.removeAll();
		MenuItem mi = new MenuItem("Select File...", 's');
		mi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.showMasterSystemBIOSfileChooser(Emulicious.window);
			}
		});
		menu.add(mi);
		menu.addSeparator();
		// One key drives both entries: absent marks this one, "NO_BIOS" marks the next, and any
		// other stored value marks neither.
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(
				"Emulicious BIOS (high compatibility)", Emulicious.properties.getProperty("MasterSystemBIOS") == null);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.properties.remove("MasterSystemBIOS");
			}
		});
		menu.add(item);
		item = new JRadioButtonMenuItem("No BIOS (low compatibility)",
				"NO_BIOS".equals(Emulicious.properties.getProperty("MasterSystemBIOS")));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.properties.setProperty("MasterSystemBIOS", "NO_BIOS");
			}
		});
		menu.add(item);
		// The recent-file entries Emulicious generates are appended after the two fixed choices.
		for (JRadioButtonMenuItem jrb : Emulicious.recentMasterSystemBIOSfiles.generateMenuItems()) {
			menu.add(jrb);
		}

	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}
}
