package platform;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButtonMenuItem;

/**
 * Recently chosen paths, newest first and each once, kept in the settings as name0, name1, ...
 * With a key, an item is selected while its path is the key's value, and choosing it stores the
 * path there; without one, choosing it opens the file.
 */
class RecentFiles {
	private static final int MAX_FILES = 10;

	private final String name;
	private final String key;

	RecentFiles(String name, String key) {
		this.name = name;
		this.key = key;
	}

	List<String> getFiles() {
		final List<String> files = new ArrayList<>();
		for (String file; (file = Emulicious.properties.getProperty(name + files.size())) != null;) {
			files.add(file);
		}
		return files;
	}

	void add(String path) {
		final List<String> files = getFiles();
		files.remove(path);
		files.add(0, path);
		for (int i = 0; i < files.size(); i++) {
			if (i < MAX_FILES) {
				Emulicious.properties.setProperty(name + i, files.get(i));
			} else {
				Emulicious.properties.remove(name + i);
			}
		}
	}

	@SuppressWarnings("serial")
	List<JRadioButtonMenuItem> generateMenuItems() {
		final List<JRadioButtonMenuItem> items = new ArrayList<>();
		for (String path : getFiles()) {
			items.add(new JRadioButtonMenuItem(path, key != null && path.equals(Emulicious.properties.getProperty(key))) {
				// Runs before the action listeners, so they already read the chosen path.
				@Override protected void fireActionPerformed(ActionEvent e) {
					if (key != null) {
						Emulicious.properties.setProperty(key, path);
					} else {
						Emulicious.open(path);
					}
					super.fireActionPerformed(e);
				}
			});
		}
		return items;
	}
}
