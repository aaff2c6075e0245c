/*
 * Stores the state of the open-most-recent-on-startup check box in the properties each time the
 * box is toggled.
 */
package platform;

import common.CheckBoxMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenMostRecentListener implements ActionListener
{

    final RecentFilesMenuListener outer;
    private final CheckBoxMenuItem menuItem;

    OpenMostRecentListener(RecentFilesMenuListener outer, CheckBoxMenuItem menuItem)
    {
        this.outer = outer;
        this.menuItem = menuItem;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {

        // Unchecking removes the key instead of writing false; the menu reads it back through
        // Boolean.parseBoolean, which treats a missing value as false.
        if (menuItem.isSelected())
        {
            Emulicious.properties.setProperty("OpenMostRecentOnStartup", "true");
        }
        else
        {
            Emulicious.properties.remove("OpenMostRecentOnStartup");
        }
    }

}
