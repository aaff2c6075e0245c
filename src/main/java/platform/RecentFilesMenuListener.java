/*
 * Rebuilds the recent files menu on each opening: the recent file entries, a separator, and a
 * check box for opening the most recent file on startup, whose state comes from the
 * OpenMostRecentOnStartup property.
 */
package platform;

import common.CheckBoxMenuItem;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class RecentFilesMenuListener implements MenuListener
{
    private final JMenu menu;

    RecentFilesMenuListener(JMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void menuSelected(MenuEvent e)
    {
        menu.removeAll();

        List<JRadioButtonMenuItem> items = Emulicious.recentFiles.generateMenuItems();

        for (JRadioButtonMenuItem item : items)
        {
            menu.add(item);
        }

        menu.addSeparator();

        // Boolean.parseBoolean returns false for a null property, so the box starts unchecked
        // until the key holds true.
        CheckBoxMenuItem menuItem = new CheckBoxMenuItem("Open most recent on startup",
                                                               Boolean.parseBoolean(Emulicious.properties.getProperty("OpenMostRecentOnStartup")));
        // The listener is handed the box itself, so it can read the box's new state after the
        // toggle.
        menuItem.addActionListener(new OpenMostRecentListener(this, menuItem));
        menu.add(menuItem);

    }

    @Override
    public void menuDeselected(MenuEvent e)
    {
    }

    @Override
    public void menuCanceled(MenuEvent e)
    {
    }

}
