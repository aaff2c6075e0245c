/*
 * Rebuilds the MSX disk B submenu on each opening from the MSXDiskB property and the recent disk B
 * files. It adds a file-selection entry, a No Disk choice and the recent entries, and it wires
 * each recent entry to a listener that puts the chosen disk into the running MSX.
 */
package platform;

import common.MenuItem;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class MSXDiskBMenuListener implements MenuListener
{
    private final JMenu menu;

    MSXDiskBMenuListener(JMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void menuSelected(MenuEvent e)
    {
        // Cleared first, because the menu is rebuilt on every opening.
        menu.removeAll();

        MenuItem menuItem = new MenuItem("Select File...", 's');
        menuItem.addActionListener(new MSXDiskBFileListener(this));
        menu.add(menuItem);

        menu.addSeparator();

        // No Disk appears selected when the MSXDiskB property is absent.
        boolean selected = Emulicious.properties.getProperty("MSXDiskB") == null;

        JRadioButtonMenuItem radioItem = new JRadioButtonMenuItem("No Disk", selected);
        radioItem.addActionListener(new NoDiskBListener(this));
        menu.add(radioItem);



        List<JRadioButtonMenuItem> items = Emulicious.recentMSXdiskBfiles.generateMenuItems();

        for (JRadioButtonMenuItem item : items)
        {
            menu.add(item);
            // The listener reads the MSXDiskB property when the item fires, not the item's own
            // text.
            item.addActionListener(new MSXDiskBRecentListener(this));
        }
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
