package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MSXBiosFileListener implements ActionListener {

    final MSXBiosMenuListener owner;

    MSXBiosFileListener(MSXBiosMenuListener obj) {
        this.owner = obj;
    }

    public void actionPerformed(ActionEvent e) {
        // Opens the MSX BIOS chooser with the main window as its parent.
        Emulicious.showMSXBIOSfileChooser(Emulicious.window);
    }
}
