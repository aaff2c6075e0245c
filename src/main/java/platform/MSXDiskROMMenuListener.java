/*
 * Rebuilds the MSX disk ROM submenu on each opening: a file-selection entry, a separator, a No
 * Disk ROM choice and the recent disk ROM files. Unlike the disk B submenu, it attaches no
 * listener to the recent items here.
 */
package platform;

import common.MenuItem;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class MSXDiskROMMenuListener implements MenuListener
{
    private final JMenu menu;

    MSXDiskROMMenuListener(JMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void menuSelected(MenuEvent e)
    {
        // Cleared first so that repeated openings do not duplicate entries.
        menu.removeAll();

        MenuItem menuItem = new MenuItem("Select File...", 's');
        menuItem.addActionListener(new MSXDiskROMFileListener(this));
        menu.add(menuItem);

        menu.addSeparator();

        // The No Disk ROM choice is selected when the MSXDiskROM property is unset.
        boolean selected = Emulicious.properties.getProperty("MSXDiskROM") == null;

        JRadioButtonMenuItem radioItem = new JRadioButtonMenuItem("No Disk ROM (Does not support dsk images)", selected);
        radioItem.addActionListener(new NoDiskROMListener(this));
        menu.add(radioItem);



        List<JRadioButtonMenuItem> items = Emulicious.recentMSXdiskROMfiles.generateMenuItems();

        for (JRadioButtonMenuItem item : items)
        {
            menu.add(item);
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
