/*
 * Rebuilds the MSX BIOS submenu every time it opens, so it matches the current MSXBIOS property
 * and recent-file list: a file-selection entry, a separator, a C-BIOS choice and then the recent
 * BIOS files.
 */
package platform;

import common.MenuItem;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class MSXBiosMenuListener implements MenuListener
{
    private final JMenu menu;

    MSXBiosMenuListener(JMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void menuSelected(MenuEvent e)
    {
        // Clearing first keeps items from piling up, because this runs on every opening.
        menu.removeAll();

        MenuItem menuItem = new MenuItem("Select File...", 's');
        menuItem.addActionListener(new MSXBiosFileListener(this));
        menu.add(menuItem);

        menu.addSeparator();

        // C-BIOS is shown as selected exactly when no MSXBIOS property is set.
        boolean selected = Emulicious.properties.getProperty("MSXBIOS") == null;

        JRadioButtonMenuItem radioItem = new JRadioButtonMenuItem("C-BIOS (only cartridges supported)", selected);
        radioItem.addActionListener(new CBiosListener(this));
        menu.add(radioItem);

        List<JRadioButtonMenuItem> items = Emulicious.recentMSXBIOSfiles.generateMenuItems();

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
