/*
 * Starts the program on the Swing event thread: createWindow loads settings.ini into the static
 * Settings, builds the File, Emulator and Tools menus and can reopen the most recent file. The
 * static window, properties and RecentFiles fields are shared with the menu listener classes of
 * this package, which read and change the settings each time a submenu opens. open replaces the
 * running MSX, and the single Debugger, created on first use, follows it through setSystem.
 * Closing the window disposes the debugger, stops the system and writes the settings back to the
 * file.
 */
package platform;

import common.MenuItem;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuListener;

import platform.debugger.Debugger;
import system.EmulatableSystem;
import system.MSX;

/**
 * The main class: the main window with its menus, the settings and the system of the opened file.
 */
public class Emulicious {
	public static final String TITLE = "Emulicious";
	/** Loaded from the working directory at start and stored there when the window closes. */
	private static final String SETTINGS_FILE = "settings.ini";

	/**
	 * Parent of the file choosers and error dialogs that the menu listeners open.
	 */
	static JFrame window;
	/**
	 * Read and changed by the menu listeners; several options are turned off by removing their key
	 * rather than storing false.
	 */
	static Settings properties;
	/**
	 * Null until the first successful open, and set back to null when the window closes.
	 */
	private static EmulatableSystem system;
	/** One debugger serves the whole run: the Breakpoints window's table models keep it. */
	private static Debugger debugger;
	/**
	 * Disabled until a file has opened, so the debugger is never created without a system.
	 */
	private static JMenuItem debuggerItem;

	/**
	 * The other lists pass as second argument the same key that their file chooser stores the
	 * chosen path under; this one passes null.
	 */
	static final RecentFiles recentFiles = new RecentFiles("RecentFile", null);
	static final RecentFiles recentGameBoyBootROMfiles = new RecentFiles("RecentGameBoyBootROM", "GameBoyBootROM");
	static final RecentFiles recentGameBoyColorBootROMfiles = new RecentFiles("RecentGameBoyColorBootROM", "GameBoyColorBootROM");
	static final RecentFiles recentMasterSystemBIOSfiles = new RecentFiles("RecentMasterSystemBIOS", "MasterSystemBIOS");
	static final RecentFiles recentGameGearBIOSfiles = new RecentFiles("RecentGameGearBIOS", "GameGearBIOS");
	static final RecentFiles recentMSXBIOSfiles = new RecentFiles("RecentMSXBIOS", "MSXBIOS");
	static final RecentFiles recentMSXdiskROMfiles = new RecentFiles("RecentMSXDiskROM", "MSXDiskROM");
	static final RecentFiles recentMSXdiskBfiles = new RecentFiles("RecentMSXDiskB", "MSXDiskB");
	static final RecentFiles recentMasterEverdriveOSfiles = new RecentFiles("RecentMasterEverdriveOS", "MasterEverdriveOS");
	static final RecentFiles recentMasterEverdriveFontFiles = new RecentFiles("RecentMasterEverdriveFont", "MasterEverdriveFont");
	static final RecentFiles recentXTerminatorOSfiles = new RecentFiles("RecentXTerminatorOS", "XTerminatorOS");

	/**
	 * The settings; getInt throws NumberFormatException for a missing or non-numeric value.
	 */
	@SuppressWarnings("serial")
	public static class Settings extends Properties {
		public int getInt(String key) {
			// A missing key passes null to parseInt, which throws NumberFormatException.
			return Integer.parseInt(getProperty(key));
		}
	}

	public static Settings getProperties() {
		return properties;
	}

	public static void main(String[] args) throws Exception {
		// invokeAndWait keeps main waiting until the window is built and any startup file is
		// opened.
		SwingUtilities.invokeAndWait(Emulicious::createWindow);
	}

	private static void createWindow() {
		// Loaded before the menus and the startup check below, which read the settings.
		properties = new Settings();
		try (InputStream in = new FileInputStream(SETTINGS_FILE)) {
			properties.load(in);
		} catch (IOException e) {
			// No settings yet: every setting has its default.
		}
		window = new JFrame(TITLE);
		// windowClosing listeners run before the frame is disposed, so the settings are saved
		// first.
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			@Override public void windowClosing(WindowEvent e) {
				if (debugger != null) {
					debugger.dispose();
				}
				if (system != null) {
					((MSX) system).stop();
					system = null;
				}
				// Writes the current settings, including every choice made through the menus
				// during the run.
				try (OutputStream out = new FileOutputStream(SETTINGS_FILE)) {
					properties.store(out, TITLE + " settings");
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		});
		final JMenuBar bar = new JMenuBar();
		bar.add(makeMenuFile());
		bar.add(makeMenuEmulator());
		bar.add(makeMenuTools());
		window.setJMenuBar(bar);
		window.setSize(480, 320);
		window.setLocationRelativeTo(null);
		window.setVisible(true);
		final List<String> files = recentFiles.getFiles();
		// parseBoolean turns a missing key into false; files.get(0) is the most recently opened
		// file.
		if (Boolean.parseBoolean(properties.getProperty("OpenMostRecentOnStartup")) && !files.isEmpty()) {
			open(files.get(0));
		}
	}

	private static JMenu makeMenuFile() {
		final JMenu menu = new JMenu("File");
		menu.setMnemonic('f');
		MenuItem item = new MenuItem("Open...", 'o');
		item.addActionListener(e -> {
			final String path = chooseFile(window);
			if (path != null) {
				open(path);
			}
		});
		menu.add(item);
		final JMenu recent = new JMenu("Open Recent");
		recent.addMenuListener(new RecentFilesMenuListener(recent));
		menu.add(recent);
		menu.addSeparator();
		item = new MenuItem("Exit", 'x');
		// Sending WINDOW_CLOSING makes Exit take the same path as closing the window, so the
		// settings are saved.
		item.addActionListener(e -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
		menu.add(item);
		return menu;
	}

	private static JMenu makeMenuEmulator() {
		final JMenu menu = new JMenu("Emulator");
		menu.setMnemonic('e');
		// Each listener is given its own submenu, which it rebuilds on every opening.
		addSubmenu(menu, "Game Boy Boot ROM", GameBoyBootROMMenuListener::new);
		addSubmenu(menu, "Game Boy Color Boot ROM", GameBoyColorBootROMMenuListener::new);
		addSubmenu(menu, "Master System BIOS", MasterSystemBiosMenuListener::new);
		addSubmenu(menu, "Game Gear BIOS", GameGearBiosMenuListener::new);
		addSubmenu(menu, "Master Everdrive", MasterEverdriveMenuListener::new);
		addSubmenu(menu, "Everdrive GG", EverdriveGGMenuListener::new);
		addSubmenu(menu, "X-Terminator GG", XTerminatorGGMenuListener::new);
		addSubmenu(menu, "MSX BIOS", MSXBiosMenuListener::new);
		addSubmenu(menu, "MSX Disk ROM", MSXDiskROMMenuListener::new);
		addSubmenu(menu, "MSX Disk B", MSXDiskBMenuListener::new);
		return menu;
	}

	private static JMenu makeMenuTools() {
		final JMenu menu = new JMenu("Tools");
		menu.setMnemonic('t');
		debuggerItem = new JMenuItem("Debugger", EmuliciousIcons.DEBUGGER_ICON);
		debuggerItem.setEnabled(false);
		debuggerItem.addActionListener(e -> {
			// Created once, on the first click, and reused afterwards; later clicks only call
			// open.
			if (debugger == null) {
				debugger = new Debugger((MSX) system, EmuliciousIcons.DEBUGGER_ICON);
			}
			debugger.open();
		});
		menu.add(debuggerItem);
		return menu;
	}

	private static void addSubmenu(JMenu menu, String text, Function<JMenu, MenuListener> listener) {
		final JMenu submenu = new JMenu(text);
		submenu.addMenuListener(listener.apply(submenu));
		menu.add(submenu);
	}

	static JMenu makeMenuXTerminatorGGactionMode() {
		final JMenu menu = new JMenu("Action Mode");
		final ButtonGroup group = new ButtonGroup();
		// A missing key reads as off; Off removes the key and On stores "true", and the
		// ButtonGroup keeps just one item selected.
		final boolean on = Boolean.parseBoolean(properties.getProperty("XTerminatorGGactionMode"));
		JRadioButtonMenuItem item = new JRadioButtonMenuItem("Off", !on);
		item.addActionListener(e -> properties.remove("XTerminatorGGactionMode"));
		group.add(item);
		menu.add(item);
		item = new JRadioButtonMenuItem("On", on);
		item.addActionListener(e -> properties.setProperty("XTerminatorGGactionMode", "true"));
		group.add(item);
		menu.add(item);
		return menu;
	}

	/**
	 * Runs the file in a new MSX, in place of the previous one, and puts it first in the recent
	 * files.
	 */
	static void open(String path) {
		// The new MSX is built before the old one is stopped, so a file that fails to load leaves
		// the running system, the recent list and the title unchanged.
		final MSX msx;
		try {
			msx = new MSX(path);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(window, "Cannot open " + path + ": " + e, TITLE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (system != null) {
			((MSX) system).stop();
		}
		system = msx;
		recentFiles.add(path);
		window.setTitle(TITLE + " - " + new File(path).getName());
		debuggerItem.setEnabled(true);
		// Keeps the one debugger attached to the new machine instead of creating a second one.
		if (debugger != null) {
			debugger.setSystem(msx);
		}
		// Started last, after the system field, title, recent list and debugger all refer to it.
		msx.start();
	}

	static EmulatableSystem getEmulatedSystem() {
		return system;
	}

	static boolean canEnableMasterEverdrive() {
		// True once an OS file has been chosen; both Everdrive menus use it to enable their check
		// box.
		return properties.getProperty("MasterEverdriveOS") != null;
	}

	/**
	 * Returns the chosen file's path, or null when the chooser is cancelled.
	 */
	private static String chooseFile(Component parent) {
		final JFileChooser chooser = new JFileChooser();
		return chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile().getPath() : null;
	}

	/**
	 * Stores the chosen file under the key and puts it first in the recent list.
	 */
	private static boolean showFileChooser(Component parent, String key, RecentFiles recent) {
		// A cancelled chooser returns false and leaves the settings and the recent list untouched.
		final String path = chooseFile(parent);
		if (path == null) {
			return false;
		}
		properties.setProperty(key, path);
		recent.add(path);
		return true;
	}

	static void showGameBoyBootROMfileChooser(Component parent) {
		showFileChooser(parent, "GameBoyBootROM", recentGameBoyBootROMfiles);
	}

	static void showGameBoyColorBootROMfileChooser(Component parent) {
		showFileChooser(parent, "GameBoyColorBootROM", recentGameBoyColorBootROMfiles);
	}

	static void showMasterSystemBIOSfileChooser(Component parent) {
		showFileChooser(parent, "MasterSystemBIOS", recentMasterSystemBIOSfiles);
	}

	static void showGameGearBIOSfileChooser(Component parent) {
		showFileChooser(parent, "GameGearBIOS", recentGameGearBIOSfiles);
	}

	static void showMSXBIOSfileChooser(Component parent) {
		showFileChooser(parent, "MSXBIOS", recentMSXBIOSfiles);
	}

	static void showMSXDiskROMfileChooser(Component parent) {
		showFileChooser(parent, "MSXDiskROM", recentMSXdiskROMfiles);
	}

	static void showMSXDiskBfileChooser(Component parent) {
		// The disk is inserted into drive index 1 at once, only when a file was chosen and an MSX
		// is running, using the path just stored.
		if (showFileChooser(parent, "MSXDiskB", recentMSXdiskBfiles) && system instanceof MSX) {
			((MSX) system).insertDisk(1, properties.getProperty("MSXDiskB"));
		}
	}

	static void showMasterEverdriveOSfileChooser(Component parent) {
		showFileChooser(parent, "MasterEverdriveOS", recentMasterEverdriveOSfiles);
	}

	static void showMasterEverdriveFontFileChooser(Component parent) {
		showFileChooser(parent, "MasterEverdriveFont", recentMasterEverdriveFontFiles);
	}

	static void showXTerminatorOSfileChooser(Component parent) {
		showFileChooser(parent, "XTerminatorOS", recentXTerminatorOSfiles);
	}
}
