package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Emulicious$131$2 implements ActionListener {

    final Emulicious$131 owner;

    Emulicious$131$2(Emulicious$131 obj) {
        this.owner = obj;
    }

    public void actionPerformed(ActionEvent e) {
        // Removes the MSXBIOS key instead of storing a value.
        Emulicious.properties.remove("MSXBIOS");
    }
}
