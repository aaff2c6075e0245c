/*
 * Opens the MSX disk ROM file chooser on the main window when the submenu's file-selection entry
 * fires.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MSXDiskROMFileListener implements ActionListener
{

    final MSXDiskROMMenuListener outer;

    MSXDiskROMFileListener(MSXDiskROMMenuListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Emulicious.showMSXDiskROMfileChooser(Emulicious.window);
    }

}
