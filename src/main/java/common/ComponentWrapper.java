package common;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Wraps components in panels that lay them out.
 */
public final class ComponentWrapper {
	private ComponentWrapper() {
	}

	/** A panel that holds the component on its left. */
	public static JPanel wrapComponent(Component component) {
		final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(component);
		return panel;
	}
}
