/*
 * Rebuilds the Game Gear BIOS submenu each time it opens, so its radio items show the current
 * GameGearBIOS setting: a file chooser, the built-in BIOS, no BIOS and the recent BIOS files.
 */
package platform;

import common.MenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class GameGearBiosMenuListener implements MenuListener {
	private final JMenu menu;

	GameGearBiosMenuListener(JMenu menu) {
		this.menu = menu;
	}

	public void menuSelected(MenuEvent e) {
		// Clearing first keeps items from piling up on each opening.
		menu.removeAll();
		MenuItem mi = new MenuItem("Select File...", 's');
		mi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.showGameGearBIOSfileChooser(Emulicious.window);
			}
		});
		menu.add(mi);
		menu.addSeparator();
		// Selected when GameGearBIOS is absent; choosing it removes the key.
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(
				"Emulicious BIOS (high compatibility)", Emulicious.properties.getProperty("GameGearBIOS") == null);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.properties.remove("GameGearBIOS");
			}
		});
		menu.add(item);
		// The NO_BIOS value marks running without a BIOS.
		item = new JRadioButtonMenuItem("No BIOS (low compatibility)",
				"NO_BIOS".equals(Emulicious.properties.getProperty("GameGearBIOS")));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.properties.setProperty("GameGearBIOS", "NO_BIOS");
			}
		});
		menu.add(item);
		// One radio item per recent GameGearBIOS file.
		for (JRadioButtonMenuItem jrb : Emulicious.recentGameGearBIOSfiles.generateMenuItems()) {
			menu.add(jrb);
		}

	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}
}
