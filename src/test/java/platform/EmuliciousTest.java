/*
 * Drives the program through its menus with Gui and checks where each choice lands: in the
 * Emulicious.properties settings, in the menu's selected item, in the running MSX, and after a
 * restart. Every test begins from Gui.start, which closes all windows and deletes settings.ini, so
 * no test sees another's settings. The files the tests open are written to a temporary folder and
 * hold a single byte.
 */
package platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static platform.Gui.choose;
import static platform.Gui.click;
import static platform.Gui.item;
import static platform.Gui.restart;
import static platform.Gui.selected;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import system.MSX;

class EmuliciousTest {
	@TempDir
	Path dir;

	@BeforeEach
	void start() throws Exception {
		Gui.start();
	}

	private String file(String name) throws Exception {
		// One byte is enough: the MSX loads any length, and with fewer than four bytes it starts
		// execution at 0x4000.
		return Files.write(dir.resolve(name), new byte[] { 0x76 }).toString();
	}

	private static String value(String key) {
		// A null result means the key is absent, which is how a cleared or default choice is
		// stored.
		return Emulicious.properties.getProperty(key);
	}

	private static String openFile() {
		// The cast expects each file opened here to run on the MSX.
		return ((MSX) Emulicious.getEmulatedSystem()).getFile();
	}

	@Test
	void opensFilesFromTheMenuFromRecentAndOnStartup() throws Exception {
		final String a = file("a.rom");
		final String b = file("b.rom");
		choose(new File(a), "File", "Open...");
		assertEquals(a, openFile());
		choose(new File(b), "File", "Open...");
		assertEquals(b, openFile());
		click("File", "Open Recent", a);
		assertEquals(a, openFile());
		// The opens went a, b, then a from the list, giving [a, b]: the most recent file comes
		// first, and reopening moves a file up without adding it twice.
		assertEquals(List.of(a, b), Emulicious.recentFiles.getFiles());
		click("File", "Open Recent", "Open most recent on startup");
		assertEquals("true", value("OpenMostRecentOnStartup"));
		// Restart closes the window, which stores the settings, and runs main again. With the
		// option now "true" it reopens a.rom, whose name then shows in the title.
		restart();
		assertEquals(Emulicious.TITLE + " - a.rom", Emulicious.window.getTitle());
		assertEquals(a, openFile());
	}

	@Test
	void bootROMandBIOSmenusStoreTheirFiles() throws Exception {
		// Each row holds the menu, its property key and the default item. The first four rows add
		// a "no" item and the value it stores.
		final String[][] menus = {
				{ "Game Boy Boot ROM", "GameBoyBootROM", "Emulicious Boot ROM (high compatibility)", "No Boot ROM (low compatibility)", "NO_BOOT_ROM" },
				{ "Game Boy Color Boot ROM", "GameBoyColorBootROM", "Emulicious Boot ROM (high compatibility)", "No Boot ROM (low compatibility)", "NO_BOOT_ROM" },
				{ "Master System BIOS", "MasterSystemBIOS", "Emulicious BIOS (high compatibility)", "No BIOS (low compatibility)", "NO_BIOS" },
				{ "Game Gear BIOS", "GameGearBIOS", "Emulicious BIOS (high compatibility)", "No BIOS (low compatibility)", "NO_BIOS" },
				{ "MSX BIOS", "MSXBIOS", "C-BIOS (only cartridges supported)" },
				{ "MSX Disk ROM", "MSXDiskROM", "No Disk ROM (Does not support dsk images)" } };
		for (String[] menu : menus) {
			final String a = file(menu[1] + "-a");
			final String b = file(menu[1] + "-b");
			// The default item is the one selected while the key is absent.
			assertTrue(selected("Emulator", menu[0], menu[2]));
			choose(new File(a), "Emulator", menu[0], "Select File...");
			choose(new File(b), "Emulator", menu[0], "Select File...");
			// Both chosen files stay in the menu as items. The last one chosen is stored and
			// selected, and clicking an earlier one switches back to it.
			assertEquals(b, value(menu[1]));
			assertTrue(selected("Emulator", menu[0], b));
			assertFalse(selected("Emulator", menu[0], menu[2]));
			click("Emulator", menu[0], a);
			assertEquals(a, value(menu[1]));
			assertTrue(selected("Emulator", menu[0], a));
			assertFalse(selected("Emulator", menu[0], b));
			// Only rows of five entries have the "no" item, whose choice stores a value rather
			// than removing the key.
			if (menu.length > 3) {
				click("Emulator", menu[0], menu[3]);
				assertEquals(menu[4], value(menu[1]));
				assertTrue(selected("Emulator", menu[0], menu[3]));
				assertFalse(selected("Emulator", menu[0], a));
			}
			// Choosing the default removes the key rather than storing its text.
			click("Emulator", menu[0], menu[2]);
			assertNull(value(menu[1]));
			assertTrue(selected("Emulator", menu[0], menu[2]));
		}
	}

	@Test
	void diskBgoesIntoTheRunningMSX() throws Exception {
		final String a = file("a.dsk");
		final String b = file("b.dsk");
		choose(new File(a), "Emulator", "MSX Disk B", "Select File...");
		choose(new File(file("game.rom")), "File", "Open...");
		final MSX msx = (MSX) Emulicious.getEmulatedSystem();
		// A disk chosen before the file is opened is not put into the MSX that opening creates;
		// only later choices go into drive 1, that is B.
		assertNull(msx.getDisk(1));
		choose(new File(b), "Emulator", "MSX Disk B", "Select File...");
		assertEquals(b, msx.getDisk(1));
		click("Emulator", "MSX Disk B", a);
		assertEquals(a, msx.getDisk(1));
		assertTrue(selected("Emulator", "MSX Disk B", a));
		// "No Disk" both ejects the disk from drive 1 and removes the MSXDiskB key.
		click("Emulator", "MSX Disk B", "No Disk");
		assertNull(msx.getDisk(1));
		assertNull(value("MSXDiskB"));
		assertTrue(selected("Emulator", "MSX Disk B", "No Disk"));
	}

	@Test
	void everdriveMenusEnableOnceAnOSfileIsChosen() throws Exception {
		final String os = file("os.bin");
		final String font = file("font.bin");
		final String[][] menus = { { "Master Everdrive", "Run games via Master Everdrive", "MasterEverdriveEnabled" },
				{ "Everdrive GG", "Run games via Everdrive GG", "EverdriveGGenabled" },
				{ "X-Terminator GG", "Run games via X-Terminator", "XTerminatorGGenabled" } };
		for (String[] menu : menus) {
			// Each Run-games item stays disabled until an OS file is chosen.
			assertFalse(item("Emulator", menu[0], menu[1]).isEnabled());
		}
		choose(new File(os), "Emulator", "Master Everdrive", "Select OS File...");
		// The OS chosen under Master Everdrive also shows as selected under Everdrive GG, so both
		// menus share the MasterEverdriveOS setting; a font chosen under Everdrive GG likewise
		// lands in MasterEverdriveFont.
		assertEquals(os, value("MasterEverdriveOS"));
		assertTrue(selected("Emulator", "Everdrive GG", os));
		for (String[] menu : menus) {
			assertTrue(item("Emulator", menu[0], menu[1]).isEnabled());
			click("Emulator", menu[0], menu[1]);
			assertEquals("true", value(menu[2]));
			assertTrue(selected("Emulator", menu[0], menu[1]));
			// A second click turns the option off, which removes the key instead of storing
			// "false".
			click("Emulator", menu[0], menu[1]);
			assertNull(value(menu[2]));
		}
		choose(new File(font), "Emulator", "Everdrive GG", "Select Font File...");
		assertEquals(font, value("MasterEverdriveFont"));
		assertTrue(selected("Emulator", "Master Everdrive", font));
		click("Emulator", "Master Everdrive", "Derive from system font");
		assertNull(value("MasterEverdriveFont"));
		// X-Terminator GG keeps its OS under a key of its own, XTerminatorOS.
		choose(new File(os), "Emulator", "X-Terminator GG", "Select OS File...");
		assertEquals(os, value("XTerminatorOS"));
		assertTrue(selected("Emulator", "X-Terminator GG", "Action Mode", "Off"));
		click("Emulator", "X-Terminator GG", "Action Mode", "On");
		assertEquals("true", value("XTerminatorGGactionMode"));
		// The action mode comes back as On after the restart, read from the stored key.
		restart();
		assertTrue(selected("Emulator", "X-Terminator GG", "Action Mode", "On"));
		click("Emulator", "X-Terminator GG", "Action Mode", "Off");
		assertNull(value("XTerminatorGGactionMode"));
	}

	@Test
	void settingsAndListsSurviveARestart() throws Exception {
		final String rom = file("boot.bin");
		final String disk = file("disk.dsk");
		final String game = file("game.rom");
		choose(new File(rom), "Emulator", "Game Boy Boot ROM", "Select File...");
		choose(new File(disk), "Emulator", "MSX Disk B", "Select File...");
		choose(new File(game), "File", "Open...");
		// After the restart the bare title shows that no file was reopened, since the
		// open-most-recent option was left off. The game can still be opened from the recent list.
		restart();
		assertEquals(Emulicious.TITLE, Emulicious.window.getTitle());
		assertTrue(selected("Emulator", "Game Boy Boot ROM", rom));
		assertTrue(selected("Emulator", "MSX Disk B", disk));
		assertFalse(selected("File", "Open Recent", "Open most recent on startup"));
		click("File", "Open Recent", game);
		assertEquals(game, openFile());
	}
}
