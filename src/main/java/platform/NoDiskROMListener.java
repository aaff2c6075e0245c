/*
 * Removes the MSXDiskROM property only; unlike the disk B case, nothing changes in the running
 * system here.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoDiskROMListener implements ActionListener
{

    final MSXDiskROMMenuListener outer;

    NoDiskROMListener(MSXDiskROMMenuListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Emulicious.properties.remove("MSXDiskROM");
    }
}
