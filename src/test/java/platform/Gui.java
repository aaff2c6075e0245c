package platform;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Drives the program as a user would: through the menus that main builds, on the Swing thread.
 */
public class Gui {
	/** Starts the program afresh: no settings and no windows. */
	public static void start() throws Exception {
		for (Window window : Window.getWindows()) {
			onEdt(() -> { window.dispose(); return null; });
		}
		new File("settings.ini").delete();
		Emulicious.main(new String[0]);
	}

	/** Closes the main window, which stores the settings, and starts the program again. */
	public static void restart() throws Exception {
		onEdt(() -> { Emulicious.window.dispatchEvent(new WindowEvent(Emulicious.window, WindowEvent.WINDOW_CLOSING)); return null; });
		Emulicious.main(new String[0]);
	}

	public static <T> T onEdt(Callable<T> task) throws Exception {
		final AtomicReference<T> result = new AtomicReference<>();
		final AtomicReference<Exception> error = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	/** Opens the menus along the path, as a click on each does, and returns the last item. */
	public static JMenuItem item(String... path) throws Exception {
		return onEdt(() -> {
			Component[] items = Emulicious.window.getJMenuBar().getComponents();
			JMenuItem found = null;
			for (String text : path) {
				found = null;
				for (Component c : items) {
					if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
						found = (JMenuItem) c;
					}
				}
				if (found == null) {
					throw new AssertionError("No menu item " + text);
				}
				if (found instanceof JMenu) {
					found.setSelected(false);
					found.setSelected(true);
					items = ((JMenu) found).getMenuComponents();
				}
			}
			return found;
		});
	}

	public static boolean selected(String... path) throws Exception {
		return item(path).isSelected();
	}

	public static void click(String... path) throws Exception {
		final JMenuItem item = item(path);
		onEdt(() -> { item.doClick(0); return null; });
	}

	/** Clicks the item, then chooses the file in the file chooser that it opens. */
	public static void choose(File file, String... path) throws Exception {
		final JMenuItem item = item(path);
		final CountDownLatch clicked = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			item.doClick(0);
			clicked.countDown();
		});
		JFileChooser chooser = null;
		for (int i = 0; chooser == null && i < 500; i++) {
			Thread.sleep(10);
			chooser = onEdt(() -> {
				for (Window window : Window.getWindows()) {
					final JFileChooser c = window.isShowing() ? find(window, JFileChooser.class) : null;
					if (c != null) {
						return c;
					}
				}
				return null;
			});
		}
		final JFileChooser found = chooser;
		onEdt(() -> { found.setSelectedFile(file); found.approveSelection(); return null; });
		clicked.await();
	}

	public static <T extends Component> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				final T found = find((Container) c, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
