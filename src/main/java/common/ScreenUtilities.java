package common;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * Finds the screens of the desktop.
 */
public final class ScreenUtilities {
	private ScreenUtilities() {
	}

	/** The screen that holds the point, or null when none does. */
	public static GraphicsDevice getScreenAt(int x, int y) {
		for (GraphicsDevice screen : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
			if (screen.getDefaultConfiguration().getBounds().contains(x, y)) {
				return screen;
			}
		}
		return null;
	}
}
