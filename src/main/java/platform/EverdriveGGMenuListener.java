/*
 * Fills a Swing menu with settings items and clears and rebuilds it each time it opens, reading
 * Emulicious.properties so each mark shows the value stored at that moment. Each item writes
 * straight back to the shared properties or hands off to an Emulicious file chooser: a toggle for
 * "EverdriveGGenabled", an OS-file section, and a font section with a default entry that clears
 * "MasterEverdriveFont". The recent-file items Emulicious supplies follow each section.
 */
package platform;

import common.CheckBoxMenuItem;
import common.MenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class EverdriveGGMenuListener implements MenuListener {
	private final JMenu menu;

	EverdriveGGMenuListener(JMenu menu) {
		this.menu = menu;
	}

	public void menuSelected(MenuEvent e) {
		// Clearing first stops repeated openings from stacking duplicate items onto the same menu.
		menu.removeAll();
		CheckBoxMenuItem item = new CheckBoxMenuItem("Run games via Everdrive GG",
				Boolean.parseBoolean(Emulicious.properties.getProperty("EverdriveGGenabled")));
		item.setEnabled(Emulicious.canEnableMasterEverdrive());
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Unchecking removes the key instead of storing "false";
				// Boolean.parseBoolean(null) is false, so a missing key and an unchecked box read
				// the same.
				if (!item.isSelected()) {
					Emulicious.properties.remove("EverdriveGGenabled");
				} else {
					Emulicious.properties.setProperty("EverdriveGGenabled", String.valueOf(item.isSelected()));
				}

			}
		});
		menu.add(item);
		MenuItem mi = new MenuItem("Select OS File...", 'b');
		mi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.showMasterEverdriveOSfileChooser(Emulicious.window);
			}
		});
		menu.add(mi);
		menu.addSeparator();
		for (JRadioButtonMenuItem jrb : Emulicious.recentMasterEverdriveOSfiles.generateMenuItems()) {
			menu.add(jrb);
		}

		menu.addSeparator();
		mi = new MenuItem("Select Font File...", 'f');
		mi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.showMasterEverdriveFontFileChooser(Emulicious.window);
			}
		});
		menu.add(mi);
		menu.addSeparator();
		// Marked only when no font key is stored, for example right after the removal this item
		// performs.
		JRadioButtonMenuItem item2 = new JRadioButtonMenuItem("Derive from system font",
				Emulicious.properties.getProperty("MasterEverdriveFont") == null);
		item2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.properties.remove("MasterEverdriveFont");
			}
		});
		menu.add(item2);

		// Items are appended in the order generateMenuItems returns them, after the default-font
		// entry.
		for (JRadioButtonMenuItem jrb : Emulicious.recentMasterEverdriveFontFiles.generateMenuItems()) {
			menu.add(jrb);
		}

	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}
}
