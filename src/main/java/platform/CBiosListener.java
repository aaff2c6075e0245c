package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CBiosListener implements ActionListener {

    final MSXBiosMenuListener owner;

    CBiosListener(MSXBiosMenuListener obj) {
        this.owner = obj;
    }

    public void actionPerformed(ActionEvent e) {
        // Removes the MSXBIOS key instead of storing a value.
        Emulicious.properties.remove("MSXBIOS");
    }
}
