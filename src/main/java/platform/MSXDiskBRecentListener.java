/*
 * When a recent disk B entry fires, inserts the disk path held in the MSXDiskB property into drive
 * index 1 of the emulated system, if that system is an MSX.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import system.EmulatableSystem;
import system.MSX;

class MSXDiskBRecentListener implements ActionListener
{

    final MSXDiskBMenuListener outer;

    MSXDiskBRecentListener(MSXDiskBMenuListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        EmulatableSystem system = Emulicious.getEmulatedSystem();

        // Any other system type, or a null system, makes the click do nothing.
        if (system instanceof MSX)
        {
            ((MSX) system).insertDisk(1, Emulicious.properties.getProperty("MSXDiskB"));
        }
        
    }
}
