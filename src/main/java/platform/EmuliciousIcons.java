/*
 * Supplies a fixed set of small icons as shared Icon constants, each painted from Graphics
 * primitives whenever Swing asks rather than loaded from an image. Each constant is an anonymous
 * Icon whose paintIcon draws shapes relative to the given x,y origin, with a constant size of 16
 * by 16, except the memory editor, which is 24 by 16. Every painter first works out whether the
 * owning component is enabled and picks a full-colour or grey palette from that flag. Shapes are
 * drawn back to front, so later calls cover earlier ones. Painters that change the stroke or font
 * save the original first and restore it before returning.
 */
package platform;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.Icon;

/**
 * Holds only static constants; the private constructor stops instances from being made.
 */
final class EmuliciousIcons
{
    private EmuliciousIcons()
    {
    }

    /**
     * Custom colours shared by the painters; LIGHTER_GRAY is the fill several icons use when their
     * component is disabled.
     */
    private static final Color LIGHTER_GRAY = new Color(224, 224, 224);
    private static final Color DARK_GREEN = new Color(0, 128, 0);
    private static final Color DARKER_GREEN = new Color(0, 192, 0);

    private static final Color DARK_YELLOW = new Color(128, 128, 0);

    private static final Color BROWN = new Color(0x98, 0x4B, 0x14);
    /**
     * Computed once at class load, so every paint reuses the same darker red instance.
     */
    private static final Color DARKER_RED = Color.RED.darker();
    private static final Color BEIGE = new Color(0xd1, 0xbc, 0x8a);

    /**
     * Bug shape: a grey head with two short strokes at its top corners, six legs radiating from
     * the body centre, and a round green body with a diagonal mark.
     */
    public static final Icon DEBUGGER_ICON = new Icon()
    {
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            // A null component counts as enabled, so the icon is painted in full colour when no
            // component is given.
            boolean enabled = c == null || c.isEnabled();
            g.setColor(enabled ? Color.GRAY : Color.LIGHT_GRAY);
            g.fillOval(x, y, 6, 6);
            g.drawLine(x, y, x + 2, y + 2);
            g.drawLine(x + 4, y + 2, x + 6, y);
            g.setColor(enabled ? Color.GRAY : Color.LIGHT_GRAY);

            // three legs on each side of the bug
            for (int loop = 0; loop < 6; loop++)
            {
                // loop % 3 picks one of three legs on a side, and loop / 3 (0 or 1) picks the
                // side; for the second triple the angle term subtracts a further 5π/4, turning
                // those legs to the other half of the body.
                int modulusLoop = loop % 3;
                int divisionLoop = loop / 3;

                // Start points lie at radius 5 and end points at radius 9 around (x+6, y+9), the
                // centre of the body oval drawn below. For loop 0 the angle is -π/4: cos·5 ≈ 3.54
                // rounds to 4 and sin·5 ≈ -3.54 rounds to -4, giving a start of (x+10, y+5), and
                // the radius-9 end rounds to (x+12, y+3).
                int xS = x + 6 + (int) Math.round(Math.cos(2 * Math.PI * modulusLoop / 10 - Math.PI / 4 - 5 * Math.PI / 4 * divisionLoop) * 5);
                int yS = y + 9 + (int) Math.round(Math.sin(2 * Math.PI * modulusLoop / 10 - Math.PI / 4 - 5 * Math.PI / 4 * divisionLoop) * 5);

                int xE = x + 6 + (int) Math.round(Math.cos(2 * Math.PI * modulusLoop / 10 - Math.PI / 4 - 5 * Math.PI / 4 * divisionLoop) * 9);
                int yE = y + 9 + (int) Math.round(Math.sin(2 * Math.PI * modulusLoop / 10 - Math.PI / 4 - 5 * Math.PI / 4 * divisionLoop) * 9);

                g.drawLine(xS, yS, xE, yE);
            }

            // The body is painted after the legs, so its 12-pixel oval, of radius 6 around the
            // same centre, hides the inner end of each leg and leaves only the outer part visible;
            // it also covers the lower half of the head.
            g.setColor(enabled ? DARKER_GREEN : LIGHTER_GRAY);
            g.fillOval(x, y + 3, 12, 12);
            g.setColor(enabled ? DARK_GREEN : Color.LIGHT_GRAY);
            g.drawOval(x, y + 3, 12, 12);
            g.setColor(enabled ? DARK_GREEN : Color.LIGHT_GRAY);
            g.drawLine(x + 5, y + 6, x + 8, y + 11);
            
        }

        @Override
        public int getIconWidth()
        {
            return 16;
        }

        @Override
        public int getIconHeight()
        {
            return 16;
        }
    };

    /**
     * Chip shape 24 pixels wide: a dark body with five pins above and below and the text MEM on
     * it.
     */
    public static final Icon MEMORY_EDITOR_ICON = new Icon()
    {
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            boolean enabled = c == null || c.isEnabled();
            g.setColor(enabled ? Color.DARK_GRAY : Color.GRAY);
            g.fillRect(x, y + 3, 24, 10);

            // Pins sit at x offsets 2, 7, 12, 17 and 22; top pins span rows 0 to 3 and bottom pins
            // rows 13 to 15, meeting the body rectangle that covers rows 3 to 12.
            for (int loop = 0; loop < 5; loop++)
            {
                g.drawLine(x + 2 + loop * 5, y + 0, x + 2 + loop * 5, y + 3);
                g.drawLine(x + 2 + loop * 5, y + 13, x + 2 + loop * 5, y + 15);
            }

            g.setColor(enabled ? Color.WHITE : LIGHTER_GRAY);

            // The caller's font is saved and put back after the text, so later painting on the
            // same Graphics keeps its font.
            Font font = g.getFont();
            g.setFont(new Font("Arial", Font.PLAIN, 9));

            // Baseline at row 11 keeps the 9-point text inside the body rectangle.
            g.drawString("MEM", x + 2, y + 11);
            g.setFont(font);
        }

        @Override
        public int getIconWidth()
        {
            return 24;
        }

        @Override
        public int getIconHeight()
        {
            return 16;
        }
    };

    /**
     * House shape: a yellow wall with an outline, a brown door, a white window, a red roof
     * triangle and a grey chimney.
     */
    public static final Icon TILEMAP_VIEWER_ICON = new Icon()
    {
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            boolean enabled = c == null || c.isEnabled();

            g.setColor(enabled ? Color.YELLOW : LIGHTER_GRAY);
            g.fillRect(x + 2, y + 5, 12, 9);
            g.setColor(enabled ? DARK_YELLOW : Color.LIGHT_GRAY);
            g.drawRect(x + 2, y + 5, 12, 9);

            g.setColor(enabled ? BROWN : Color.LIGHT_GRAY);
            g.fillRect(x + 5, y + 9, 3, 5);

            g.setColor(enabled ? Color.WHITE : LIGHTER_GRAY);
            g.fillRect(x + 9, y + 7, 3, 3);
            g.setColor(enabled ? Color.GRAY : Color.LIGHT_GRAY);
            g.drawRect(x + 9, y + 7, 3, 3);

            // Roof triangle: its base runs along the wall's top edge at y+5 from x+2 to x+14, and
            // its apex is at (x+8, y).
            int xPoints[] = new int[]
                {
                    x + 2, x + 14, x + 8
                };

            int yPoints[] = new int[]
                {
                    y + 5, y + 5, y
                };

            g.setColor(enabled ? Color.RED : Color.GRAY);
            g.fillPolygon(xPoints, yPoints, 3);
            g.setColor(enabled ? DARKER_RED : Color.DARK_GRAY);
            g.drawPolygon(xPoints, yPoints, 3);

            // The chimney is drawn last, so neither the roof fill nor its outline covers it.
            g.setColor(enabled ? Color.GRAY : Color.LIGHT_GRAY);
            g.fillRect(x + 3, y + 1, 3, 4);
        }

        @Override
        public int getIconWidth()
        {
            return 16;
        }

        @Override
        public int getIconHeight()
        {
            return 16;
        }
    };

    /**
     * Four coloured blocks under a grid; lines at offsets 3, 7 and 11 in each direction are drawn
     * after the fills, so they split the blocks into tiles.
     */
    public static final Icon TILE_VIEWER_ICON = new Icon()
    {
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            boolean enabled = c == null || c.isEnabled();
            g.setColor(enabled ? DARK_GREEN : Color.LIGHT_GRAY);
            // The green 15 by 15 background comes first; the red, beige and green rectangles that
            // follow overwrite parts of it in that order.
            g.fillRect(x, y, 15, 15);
            g.setColor(enabled ? Color.RED : Color.GRAY);
            g.fillRect(x, y + 7, 12, 8);
            g.setColor(enabled ? BEIGE : Color.LIGHT_GRAY);
            g.fillRect(x + 3, y, 4, 8);
            g.setColor(enabled ? Color.GREEN : LIGHTER_GRAY);
            g.fillRect(x + 7, y, 8, 4);
            g.setColor(enabled ? Color.LIGHT_GRAY : LIGHTER_GRAY);
            g.drawLine(x + 0, y + 3, x + 15, y + 3);
            g.drawLine(x + 0, y + 7, x + 15, y + 7);
            g.drawLine(x + 0, y + 11, x + 15, y + 11);
            g.drawLine(x + 3, y, x + 3, y + 15);
            g.drawLine(x + 7, y, x + 7, y + 15);
            g.drawLine(x + 11, y, x + 11, y + 15);
        }

        @Override
        public int getIconWidth()
        {
            return 16;
        }

        @Override
        public int getIconHeight()
        {
            return 16;
        }
    };

    /**
     * Stick figure: a head, then a body, arms and legs drawn with a 2-pixel stroke.
     */
    public static final Icon SPRITE_VIEWER_ICON = new Icon()
    {
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {

            boolean enabled = c == null || c.isEnabled();
            g.setColor(enabled ? Color.BLUE : Color.GRAY);

            g.fillOval(x + 4, y, 7, 7);
            // The cast needs the Graphics to be a Graphics2D, or it throws ClassCastException; the
            // stroke is saved here and restored at the end.
            Stroke backup = ((Graphics2D) g).getStroke();
            ((Graphics2D) g).setStroke(new BasicStroke(2));

            g.drawLine(x + 8, y + 2, x + 8, y + 12);

            g.drawLine(x + 8, y + 10, x + 4, y + 8);
            g.drawLine(x + 8, y + 10, x + 12, y + 8);

            g.drawLine(x + 8, y + 12, x + 4, y + 16);
            g.drawLine(x + 8, y + 12, x + 12, y + 16);
            ((Graphics2D) g).setStroke(backup);
        }

        @Override
        public int getIconWidth()
        {
            return 16;
        }

        @Override
        public int getIconHeight()
        {
            return 16;
        }
    };

    /**
     * Painter's palette: three overlapping beige ovals form the board, and four small dots form
     * the paints.
     */
    public static final Icon PALETTE_VIEWER_ICON = new Icon()
    {

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {

            boolean enabled = c == null || c.isEnabled();

            g.setColor(enabled ? BEIGE : LIGHTER_GRAY);
            g.fillOval(x, y, 16, 10);
            g.fillOval(x + 2, y + 4, 10, 10);
            g.fillOval(x + 9, y + 10, 5, 4);

            // The dots are drawn after the board so they sit on top; when disabled they use greys
            // of different depth.
            g.setColor(enabled ? Color.YELLOW : Color.LIGHT_GRAY);
            g.fillOval(x + 4, y + 6, 4, 4);
            g.setColor(enabled ? Color.RED : Color.GRAY);
            g.fillOval(x + 3, y + 2, 4, 4);
            g.setColor(enabled ? Color.GREEN : Color.LIGHT_GRAY);
            g.fillOval(x + 7, y + 1, 4, 4);
            g.setColor(enabled ? Color.BLUE : Color.DARK_GRAY);
            g.fillOval(x + 11, y + 3, 4, 4);

        }

        @Override
        public int getIconWidth()
        {
            return 16;
        }

        @Override
        public int getIconHeight()
        {
            return 16;
        }

    };

    /**
     * Two beamed musical notes: oval heads, 2-pixel stems and a beam joining the tops of the
     * stems.
     */
    public static final Icon SOUND_VIEWER_ICON = new Icon()
    {

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            boolean enabled = c == null || c.isEnabled();

            g.setColor(enabled ? Color.DARK_GRAY : Color.GRAY);
            g.fillOval(x, y + 12, 8, 6);
            g.fillOval(x + 10, y + 8, 8, 6);

            // The caller's stroke is saved before the stems and restored only after the beam,
            // which switches to a wider 4-pixel stroke.
            Stroke backup = ((Graphics2D) g).getStroke();
            ((Graphics2D) g).setStroke(new BasicStroke(2));
            g.drawLine(x + 7, y + 4, x + 7, y + 13);
            g.drawLine(x + 17, y + 0, x + 17, y + 9);

            ((Graphics2D) g).setStroke(new BasicStroke(4));
            g.drawLine(x + 8, y + 2, x + 15, y + 0);
            ((Graphics2D) g).setStroke(backup);
        }

        @Override
        public int getIconWidth()
        {
            return 16;
        }

        @Override
        public int getIconHeight()
        {
            return 16;
        }

    };

    /**
     * A red cross at the upper right and a zigzag trail of 2 by 2 dots.
     */
    public static final Icon MEMORY_TRACER_ICON = new Icon()
    {
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            boolean enabled = c == null || c.isEnabled();
            g.setColor(enabled ? DARKER_RED : Color.LIGHT_GRAY);
            Stroke backup = ((Graphics2D) g).getStroke();
            ((Graphics2D) g).setStroke(new BasicStroke(2));
            // The cross uses a 2-pixel stroke, restored before the dots are filled.
            g.drawLine(x + 11, y + 2, x + 16, y + 7);
            g.drawLine(x + 11, y + 7, x + 16, y + 2);

            ((Graphics2D) g).setStroke(backup);

            g.setColor(enabled ? Color.DARK_GRAY : Color.GRAY);
            // Dots run right to left along row 4, step down to the left edge at row 6, go right
            // along row 8, step to the right edge at row 10, and run left along row 12, tracing a
            // zigzag path.
            g.fillRect(x + 9, y + 4, 2, 2);
            g.fillRect(x + 6, y + 4, 2, 2);
            g.fillRect(x + 3, y + 4, 2, 2);
            g.fillRect(x + 1, y + 6, 2, 2);
            g.fillRect(x + 4, y + 8, 2, 2);
            g.fillRect(x + 7, y + 8, 2, 2);
            g.fillRect(x + 10, y + 8, 2, 2);
            g.fillRect(x + 13, y + 8, 2, 2);
            g.fillRect(x + 15, y + 10, 2, 2);
            g.fillRect(x + 12, y + 12, 2, 2);
            g.fillRect(x + 9, y + 12, 2, 2);
            g.fillRect(x + 6, y + 12, 2, 2);
            g.fillRect(x + 3, y + 12, 2, 2);
        }

        @Override
        public int getIconWidth()
        {
            return 16;
        }

        @Override
        public int getIconHeight()
        {
            return 16;
        }
    };
}
