package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Emulicious$131$1 implements ActionListener {

    final Emulicious$131 owner;

    Emulicious$131$1(Emulicious$131 obj) {
        this.owner = obj;
    }

    public void actionPerformed(ActionEvent e) {
        // Opens the MSX BIOS chooser with the main window as its parent.
        Emulicious.showMSXBIOSfileChooser(Emulicious.window);
    }
}
