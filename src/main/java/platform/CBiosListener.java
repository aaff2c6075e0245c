/*
 * Action handler that removes the "MSXBIOS" key from Emulicious.properties, so a later lookup of
 * that key returns null.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CBiosListener implements ActionListener {

    final MSXBiosMenuListener outer;

    CBiosListener(MSXBiosMenuListener outer) {
        this.outer = outer;
    }

    public void actionPerformed(ActionEvent e) {
        Emulicious.properties.remove("MSXBIOS");
    }
}
