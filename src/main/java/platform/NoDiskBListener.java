/*
 * Clears the disk B setting by removing the MSXDiskB property, so the next menu build shows No
 * Disk selected. If an MSX is being emulated, it also empties drive index 1 by inserting null.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import system.EmulatableSystem;
import system.MSX;

class NoDiskBListener implements ActionListener
{

    final MSXDiskBMenuListener outer;

    NoDiskBListener(MSXDiskBMenuListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Emulicious.properties.remove("MSXDiskB");
        EmulatableSystem system = Emulicious.getEmulatedSystem();

        if (system instanceof MSX)
        {
            ((MSX) system).insertDisk(1, null);
        }
    }
}
