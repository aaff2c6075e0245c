/*
 * Builds the Game Boy Color boot ROM menu from scratch each time it opens, using the current
 * "GameBoyColorBootROM" value in Emulicious.properties to decide which entry is marked. The
 * entries set, replace or clear that key, or open the file chooser that Emulicious provides.
 */
package platform;

import common.MenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class GameBoyColorBootROMMenuListener implements MenuListener {
	private final JMenu menu;

	GameBoyColorBootROMMenuListener(JMenu menu) {
		this.menu = menu;
	}

	public void menuSelected(MenuEvent e) {
		// Rebuilding on every opening keeps the marks in step with the stored key.
		menu.removeAll();
		MenuItem mi = new MenuItem("Select File...", 's');
		mi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.showGameBoyColorBootROMfileChooser(Emulicious.window);
			}
		});
		menu.add(mi);
		menu.addSeparator();
		// One key drives both entries: absent marks this one, "NO_BOOT_ROM" marks the next, and
		// any other stored value marks neither.
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(
				"Emulicious Boot ROM (high compatibility)", Emulicious.properties.getProperty("GameBoyColorBootROM") == null);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.properties.remove("GameBoyColorBootROM");
			}
		});
		menu.add(item);
		item = new JRadioButtonMenuItem("No Boot ROM (low compatibility)",
				"NO_BOOT_ROM".equals(Emulicious.properties.getProperty("GameBoyColorBootROM")));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.properties.setProperty("GameBoyColorBootROM", "NO_BOOT_ROM");
			}
		});
		menu.add(item);
		// The recent-file entries Emulicious generates are appended after the two fixed choices.
		for (JRadioButtonMenuItem jrb : Emulicious.recentGameBoyColorBootROMfiles.generateMenuItems()) {
			menu.add(jrb);
		}

	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}
}
