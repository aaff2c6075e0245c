/*
 * Opens the MSX disk B file chooser on the main window when the submenu's file-selection entry
 * fires.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MSXDiskBFileListener implements ActionListener
{

    final MSXDiskBMenuListener outer;

    MSXDiskBFileListener(MSXDiskBMenuListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Emulicious.showMSXDiskBfileChooser(Emulicious.window);
    }

}
