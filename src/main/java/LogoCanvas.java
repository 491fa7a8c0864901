/*
 * Full-screen canvas that loads a PNG resource into the owner's shared picture slot when built,
 * then paints that picture centred on a white background.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class LogoCanvas extends Canvas {

    private final eSDC owner;

    public LogoCanvas(eSDC splashHost) {
        this.owner = splashHost;
        // The picture is cleared first, so a failed load leaves it null instead of any earlier
        // image.
        eSDC.setPicture(splashHost, null);
        try {
            eSDC.setPicture(splashHost, Image.createImage("/LogoeSDC.png"));
        } catch(IOException ex) {
            ex.printStackTrace();
        }
    }

    public final void paint(Graphics g) {
        final int width = getWidth();
        final int height = getHeight();
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        g.drawImage(eSDC.getPicture(owner), width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
}
