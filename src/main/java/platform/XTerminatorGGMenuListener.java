/*
 * Clears and rebuilds a Swing menu each time it opens. It reads Emulicious.properties so the
 * toggle shows the stored "XTerminatorGGenabled" value. Below the toggle it adds an item built by
 * Emulicious, an OS-file chooser entry and the recent OS-file items. Selections write back to the
 * shared properties or open a chooser over Emulicious.window.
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

class XTerminatorGGMenuListener implements MenuListener {
	private final JMenu menu;

	XTerminatorGGMenuListener(JMenu menu) {
		this.menu = menu;
	}

	public void menuSelected(MenuEvent e) {
		// Clearing first stops repeated openings from stacking duplicate items.
		menu.removeAll();
		CheckBoxMenuItem item = new CheckBoxMenuItem("Run games via X-Terminator",
				Boolean.parseBoolean(Emulicious.properties.getProperty("XTerminatorGGenabled")));
		// The toggle can be used only when Emulicious.canEnableMasterEverdrive() returns true at
		// the moment the menu opens.
		item.setEnabled(Emulicious.canEnableMasterEverdrive());
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Unchecking removes the key; a missing key parses as false, so it reads the same
				// as unchecked.
				if (!item.isSelected()) {
					Emulicious.properties.remove("XTerminatorGGenabled");
				} else {
					Emulicious.properties.setProperty("XTerminatorGGenabled", String.valueOf(item.isSelected()));
				}

			}
		});
		menu.add(item);
		// The item returned here sits between the toggle and the OS-file entry.
		menu.add(Emulicious.makeMenuXTerminatorGGactionMode());
		MenuItem mi = new MenuItem("Select OS File...", 'b');
		mi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Emulicious.showXTerminatorOSfileChooser(Emulicious.window);
			}
		});
		menu.add(mi);
		menu.addSeparator();
		for (JRadioButtonMenuItem jrb : Emulicious.recentXTerminatorOSfiles.generateMenuItems()) {
			menu.add(jrb);
		}

	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}
}
