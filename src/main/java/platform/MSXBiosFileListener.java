/*
 * Action handler that opens Emulicious.showMSXBIOSfileChooser over Emulicious.window when its item
 * fires.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MSXBiosFileListener implements ActionListener {

    final MSXBiosMenuListener outer;

    MSXBiosFileListener(MSXBiosMenuListener outer) {
        this.outer = outer;
    }

    public void actionPerformed(ActionEvent e) {
        Emulicious.showMSXBIOSfileChooser(Emulicious.window);
    }
}
