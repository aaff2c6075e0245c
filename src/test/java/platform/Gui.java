package platform;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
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
		if (SwingUtilities.isEventDispatchThread()) {
			return task.call();
		}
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

	/** Clicks the button, which may open a modal dialog; the latch opens once the click returns. */
	public static CountDownLatch clickLater(AbstractButton button) {
		final CountDownLatch clicked = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			button.doClick(0);
			clicked.countDown();
		});
		return clicked;
	}

	/** Clicks the item, then chooses the file in the file chooser that it opens. */
	public static void choose(File file, String... path) throws Exception {
		final CountDownLatch clicked = clickLater(item(path));
		final JFileChooser found = (JFileChooser) await(JFileChooser.class::isInstance);
		onEdt(() -> { found.setSelectedFile(file); found.approveSelection(); return null; });
		clicked.await();
	}

	/** The first component in the container's tree that matches. */
	public static Component find(Container container, Predicate<Component> matches) {
		for (Component c : container instanceof JMenu ? ((JMenu) container).getMenuComponents() : container.getComponents()) {
			final Component found = matches.test(c) ? c : c instanceof Container ? find((Container) c, matches) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Waits up to ten seconds for a showing window, or a component in one, that matches. */
	public static Component await(Predicate<Component> matches) throws Exception {
		final AtomicReference<Component> found = new AtomicReference<>();
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && found.get() == null) {
					found.set(matches.test(window) ? window : find(window, matches));
				}
			}
			return found.get() != null;
		});
		return found.get();
	}

	/** Waits up to ten seconds for the condition, checked on the Swing thread. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; !onEdt(condition); i++) {
			if (i == 1000) {
				throw new AssertionError("Timed out");
			}
			Thread.sleep(10);
		}
	}
}
