package platform.debugger;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.Icon;

/**
 * Holds stateless, shared Icon constants painted only with Graphics primitives. Each reports a
 * 16×16 size except ASSEMBLER_ICON. Icons that read c.isEnabled() switch to a gray palette when
 * the component is disabled.
 */
final class DebuggerIcons
{
	/**
	 * Fill colour for disabled shapes. Disabled outlines use Color.LIGHT_GRAY instead, so a
	 * disabled icon keeps a faint edge around a paler body.
	 */
	private static final Color LIGHTER_GRAY = new Color(224,224,224);
	
	/**
	 * Fixed RGB colours created once at class load. DARK_GREEN and DARK_YELLOW outline GREEN and
	 * YELLOW fills; DARKER_GREEN and BROWN are fills in the frame picture.
	 */
	private static final Color DARK_GREEN = new Color(0,128,0);
	private static final Color DARKER_GREEN = new Color(0,192,0);
	private static final Color DARK_YELLOW = new Color(128,128,0);
	private static final Color BROWN = new Color(152,75,20);
	
	/**
	 * Derived once through Color.darker(), which scales each RGB channel down, giving outline
	 * colours for the cyan and red fills.
	 */
	private static final Color DARKER_CYAN = Color.CYAN.darker();
	private static final Color DARKER_RED = Color.RED.darker();
	
	public static final Icon RESUME_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			// A null component counts as enabled, so painting without a host uses the full-colour
			// palette.
			boolean enabled = c==null || c.isEnabled();
			
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			// fillRect(x,y,5,15) covers pixels x..x+4 and y..y+14. drawRect(x,y,4,14) outlines
			// exactly that area, because drawRect spans width+1 by height+1 pixels. The same
			// fill-then-outline pairing recurs through the class.
			g.fillRect(x, y, 5, 15);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			g.drawRect(x, y, 4, 14);
			
			// Triangle vertices relative to the origin are (7,0), (7,14) and (16,7). Filling first
			// and drawing the outline second keeps the darker edge on top.
			int[] posX = {x+7,x+7,x+16};
			int[] posY = {y,y+14,y+7};
			g.setColor(enabled?Color.GREEN:LIGHTER_GRAY);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(enabled?DARK_GREEN:Color.LIGHT_GRAY);
			g.drawPolygon(posX, posY, posX.length);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	public static final Icon SUSPEND_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			boolean enabled = c==null || c.isEnabled();

			// Shifting x by 2 puts the two 5-pixel bars at columns 2..6 and 9..13, centring the
			// pair in the 16-pixel width.
			x += 2;
			
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillRect(x, y, 5, 15);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			g.drawRect(x, y, 4, 14);
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillRect(x+7, y, 5, 15);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			g.drawRect(x+7, y, 4, 14);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	public static final Icon STEP_INTO_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			boolean enabled = c==null || c.isEnabled();

			// draw shoe
			
			g.setColor(Color.GRAY);
			// These gray strips on row 13 use the same colour in both states; only the cyan parts
			// switch palette.
			g.fillRect(x+2, y+13, 5, 2);
			g.fillRect(x+16-5, y+13, 5, 2);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			// The outline is drawn before the fills below. The later cyan fills land inside it
			// (rows 2..3 within the outline's rows 1..4), so the border stays while the interior
			// is recoloured.
			g.drawRect(x, y+1, 10, 3);
			g.drawRect(x+7, y+1, 3, 6);

			int[] posX = {x+5,x+12,x+9};
			int[] posY = {y+7,y+7,y+13};
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			g.drawPolygon(posX, posY, posX.length);
			
			// fill line
			
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillRect(x+1, y+2, 9, 2);
			// This shaft fill reaches row 7, so it paints over the triangle's top edge at columns
			// 8..9 and joins shaft and head into one shape. It must come after the triangle
			// outline or a seam would remain.
			g.fillRect(x+8, y+2, 2, 6);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};



	public static final Icon STEP_OVER_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			boolean enabled = c==null || c.isEnabled();

			// draw shoe
			
			g.setColor(Color.GRAY);
			g.fillRect(x+6, y+13, 5, 2);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			// Three overlapping outlines form an inverted U. It runs up column 1, across row 1 to
			// column 14, and down the right side to row 7, where the arrow head begins.
			g.drawRect(x+1, y+1, 3, 8);
			g.drawRect(x+1, y+1, 13, 3);
			g.drawRect(x+11, y+1, 3, 6);

			int[] posX = {x+9,x+16,x+13};
			int[] posY = {y+7,y+7,y+13};
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			g.drawPolygon(posX, posY, posX.length);
			
			// fill line
			
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			// These fills cover the interiors of the three outlines and overwrite the inner edges
			// where the outlines cross, so the path reads as one band.
			g.fillRect(x+2, y+2, 2, 7);
			g.fillRect(x+2, y+2, 12, 2);
			g.fillRect(x+12, y+2, 2, 6);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	
	public static final Icon STEP_RETURN_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			boolean enabled = c==null || c.isEnabled();

			// draw shoe
			
			g.setColor(Color.GRAY);
			g.fillRect(x, y+13, 5, 2);
			// 16-5-2 places this strip at columns 9..13, while the left strip sits at 0..4.
			g.fillRect(x+16-5-2, y+13, 5, 2);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			g.drawRect(x+5, y+1, 3, 11);
			g.drawRect(x+5, y+1, 8, 3);

			// The head points right at row 3, level with the horizontal arm drawn across rows
			// 1..4.
			int[] posX = {x+10,x+10,x+16};
			int[] posY = {y,y+6,y+3};
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			g.drawPolygon(posX, posY, posX.length);
			
			// fill line
			
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillRect(x+6, y+2, 2, 10);
			g.fillRect(x+6, y+2, 7, 2);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	public static final Icon ADVANCE_FRAME_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			boolean enabled = c==null || c.isEnabled();

			// After this shift y is the arrow's reference row. The frame drawn at y-5 therefore
			// starts one row below the icon's top.
			y += 6;

			// frame
			g.setColor(Color.DARK_GRAY);
			// The frame border and white backing use fixed colours in both states; only the
			// picture and arrow follow enabled.
			g.drawRect(x, y-5, 10, 14);
			g.setColor(Color.WHITE);
			g.fillRect(x+1, y-4, 9, 13);
			
			// picture
			g.setColor(enabled?BROWN:Color.GRAY);
			g.fillRect(x+4, y+4, 3, 5);
			g.setColor(enabled?DARKER_GREEN:LIGHTER_GRAY);
			// The green oval overlaps the top of the trunk, and the two small red rects drawn
			// afterwards sit on the oval.
			g.fillOval(x+1, y-3, 8, 8);
			g.setColor(enabled?Color.RED:Color.LIGHT_GRAY);
			g.fillRect(x+5, y+2, 2, 1);
			g.fillRect(x+3, y+0, 2, 1);
			
			// arrow
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			g.drawRect(x+10, y+1, 5, 3);

			int[] posX = {x+12,x+12,x+18};
			int[] posY = {y,y+6,y+3};
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(enabled?DARKER_CYAN:Color.LIGHT_GRAY);
			g.drawPolygon(posX, posY, posX.length);
			
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			// This cyan fill comes after the head's outline and covers its left edge on rows 2..3,
			// so the shaft runs into the head.
			g.fillRect(x+11, y+2, 4, 2);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	/**
	 * Ignores the component and paints the same colours whether enabled or not, as do the icons
	 * that follow up to GO_TO_DESTINATION_ICON.
	 */
	public static final Icon SKIP_EXCEPTIONS_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			// The four-point polygon narrows from columns 4..11 at row 0 to 6..9 at row 8, above a
			// small circle starting at row 10.
			int[] posX = {x+4,x+6,x+9,x+11};
			int[] posY = {y+0,y+8,y+8,y+0};
			g.setColor(Color.YELLOW);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(DARK_YELLOW);
			g.drawPolygon(posX, posY, posX.length);
			
			// draw circle
			g.setColor(Color.YELLOW);
			g.fillOval(x+5, y+10, 5, 5);
			g.setColor(DARK_YELLOW);
			g.drawOval(x+5, y+10, 5, 5);
			
			// draw cross
			g.setColor(Color.DARK_GRAY);
			// The diagonal is drawn last so it crosses over both yellow shapes.
			g.drawLine(x+2, y+1, x+16, y+16);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	public static final Icon BREAKPOINTS_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			// An offset of 3 on both axes centres the circle, whose outline spans 11 pixels
			// (3..13), in the 16-pixel square.
			x += 3;
			y += 3;
			g.setColor(Color.RED);
			g.fillOval(x, y, 10, 10);
			g.setColor(DARKER_RED);
			g.drawOval(x, y, 10, 10);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	public static final Icon TRACE_LOGGER_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			g.setColor(Color.DARK_GRAY);
			// Two tall ovals each have a smaller oval beneath them; the right pair sits 4 rows
			// lower than the left.
			g.fillOval(x  , y  , 6, 10);
			g.fillOval(x+1, y+10, 4,  4);
			g.fillOval(x+8, y+ 4, 6, 10);
			g.fillOval(x+9, y+14, 4,  4);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	public static final Icon PROFILER_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			g.setColor(Color.DARK_GRAY);
			
			// draw stopwatch
			
			g.fillOval(x+2, y+2, 16, 16);
			g.fillRect(x+9, y+0, 3, 3); // handle
			g.fillRect(x+4, y+1, 3, 3); // button
			g.fillRect(x+14, y+1, 3, 3); // button
			
			g.setColor(Color.WHITE);
			g.fillOval(x+4, y+4, 12, 12);
			g.setColor(Color.RED);
			// fillArc angles run counter-clockwise from three o'clock, so this wedge covers 30° to
			// 90°, the upper-right sector of the 12-pixel white face.
			g.fillArc(x+4, y+4, 12, 12, 30, 60);
			g.setColor(Color.BLACK);
			// Draws twelve ticks 30° apart, each a line from radius 6 to radius 5 around the
			// centre (x+10, y+10). For i=0 the tick runs from (x+16,y+10) to (x+15,y+10). For i=3
			// the sine is 1, and because screen y grows downward the tick lands at the bottom,
			// from (x+10,y+16) to (x+10,y+15).
			for (int i=0; i<12; i++) {
				g.drawLine(
						x+10+(int)Math.round(Math.cos(i*Math.PI*2/12)*6),
						y+10+(int)Math.round(Math.sin(i*Math.PI*2/12)*6),
						x+10+(int)Math.round(Math.cos(i*Math.PI*2/12)*5),
						y+10+(int)Math.round(Math.sin(i*Math.PI*2/12)*5));
			}
			// The hand points at −π/6. cos·6≈5.20 rounds to 5 and sin·6 is −3, so it ends at
			// (x+15, y+7), up and to the right. With y pointing down, that lies on the 30° start
			// edge of the red wedge.
			g.drawLine(
					x+10,
					y+10,
					x+10+(int)Math.round(Math.cos(-Math.PI/6)*6),
					y+10+(int)Math.round(Math.sin(-Math.PI/6)*6));
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	public static final Icon HEATMAP_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			g.setColor(Color.RED);
			// A red bulb sits at the bottom and a 4-pixel cap at the top; each part is filled
			// before its gray outline is drawn.
			g.fillOval(x+4, y+9, 8, 8);
			g.setColor(Color.GRAY);
			g.drawOval(x+4, y+9, 8, 8);
			
			g.setColor(Color.WHITE);
			g.fillOval(x+6, y, 4, 4);
			g.setColor(Color.GRAY);
			g.drawOval(x+6, y, 4, 4);
			
			g.setColor(Color.WHITE);
			// The white tube overlaps the cap's lower rows and hides its bottom arc. The two gray
			// lines then redraw the tube's sides at columns 6 and 10.
			g.fillRect(x+7, y+3, 3, 7);
			g.setColor(Color.GRAY);
			g.drawLine(x+6, y+3, x+6, y+9);
			g.drawLine(x+10, y+3, x+10, y+9);
			
			g.setColor(Color.RED);
			// The red column is drawn last, so it lies over the white tube from row 4 down to the
			// bulb.
			g.drawLine(x+8, y+4, x+8, y+9);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
    
	public static final Icon PLOTTER_ICON = new Icon() {

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			g.setColor(Color.WHITE);
			// The backing size comes from getIconWidth and getIconHeight, so changing the reported
			// size also resizes the white fill.
			g.fillRect(x, y, getIconWidth(), getIconHeight());
			
			g.setColor(Color.BLUE);
			// Each curve is four connected segments over columns 0, 4, 8, 12 and 16. The blue one
			// rises from row 16 to row 4; the red one ends at row 0.
			g.drawLine(x, y+16, x+4, y+13);
			g.drawLine(x+4, y+13, x+8, y+7);
			g.drawLine(x+8, y+7, x+12, y+5);
			g.drawLine(x+12, y+5, x+16, y+4);
			
			g.setColor(Color.RED);
			g.drawLine(x, y+12, x+4, y+11);
			g.drawLine(x+4, y+11, x+8, y+13);
			g.drawLine(x+8, y+13, x+12, y+7);
			g.drawLine(x+12, y+7, x+16, y+0);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}
		
	};

	public static final Icon RAM_WATCH_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {

			y+=2;
			
			// g must be a Graphics2D, or the cast throws ClassCastException. The caller's stroke
			// is saved and restored after the 2-pixel lines, so later painting on the same
			// Graphics keeps its width; the colour set here is not restored.
			Stroke stroke = ((Graphics2D)g).getStroke();
			((Graphics2D)g).setStroke(new BasicStroke(2f));
			
			// fillOval ignores the stroke; only the three drawLine calls use the 2-pixel width.
			g.setColor(Color.DARK_GRAY);
			g.fillOval(x  , y+5, 7, 7);
			g.fillOval(x+9, y+5, 7, 7);
			
			g.drawLine(x+5, y+8, x+9, y+8);
			
			g.drawLine(x+2, y+7, x+6, y+2);
			g.drawLine(x+14, y+7, x+18, y+2);
			((Graphics2D)g).setStroke(stroke);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};

	public static final Icon RAM_SEARCH_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			// Uses the same save, set and restore of the stroke as RAM_WATCH_ICON; here both the
			// ring and the handle use the wider stroke.
			Stroke stroke = ((Graphics2D)g).getStroke();
			((Graphics2D)g).setStroke(new BasicStroke(2f));
			
			g.setColor(Color.DARK_GRAY);
			g.drawOval(x, y, 11, 11);
			
			// The handle starts at (10,10) on the ring's lower-right edge and runs diagonally to
			// the corner.
			g.drawLine(x+10, y+10, x+16, y+16);
			((Graphics2D)g).setStroke(stroke);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};

	public static final Icon ASSEMBLER_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			// The caller's font is saved and restored after drawing, so later text drawn with the
			// same Graphics is unaffected.
			Font f = g.getFont();
			
			g.setFont(new Font("Arial", Font.PLAIN, 9));
			
			g.setColor(Color.DARK_GRAY);
			// drawString positions the baseline, not the top, so the letters sit above row 11.
			g.drawString("ASM", x, y+11);

			g.setFont(f);
			
		}

		@Override
		public int getIconWidth() {
			// This is the only width other than 16 in the class, so layouts that size around icons
			// give this one 4 more pixels.
			return 20;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};

	public static final Icon GO_TO_CURRENT_INSTRUCTION_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			// paper
			g.setColor(Color.WHITE);
			// A paper strip fills columns 10..16, with a cyan band on rows 6..8 between two black
			// lines.
			g.fillRect(x+10, y, 7, 16);
			g.setColor(Color.CYAN);
			g.fillRect(x+10, y+6, 7, 3);
			g.setColor(Color.BLACK);
			g.drawLine(x+11, y+3, x+16, y+3);
			g.drawLine(x+11, y+11, x+16, y+11);
			
			// arrow
			int[] posX = {x+3,x+3,x+10};
			int[] posY = {y+3,y+12,y+7};
			// The arrow head's tip is at (10,7), touching the paper's left edge.
			g.setColor(Color.YELLOW);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(DARK_YELLOW);
			g.drawPolygon(posX, posY, posX.length);
			
			g.setColor(DARK_YELLOW);
			g.drawRect(x, y+5, 3, 5);
			
			g.setColor(Color.YELLOW);
			// This shaft fill spans columns 1..4 and covers the triangle's left edge at column 3
			// on rows 6..8, merging shaft and head. It must follow the triangle outline.
			g.fillRect(x+1, y+6, 4, 3);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};

	public static final Icon GO_TO_DESTINATION_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			// paper
			g.setColor(Color.WHITE);
			g.fillRect(x+10, y, 7, 16);
			g.setColor(DARKER_RED);
			// Requires a Graphics2D. The stroke is saved here and restored after the cross, so
			// only the two diagonal lines use the 2-pixel width.
			Stroke stroke = ((Graphics2D)g).getStroke();
			((Graphics2D)g).setStroke(new BasicStroke(2f));
			// The two lines form an X across rows 5..10 of the paper.
			g.drawLine(x+11, y+5, x+16, y+10);
			g.drawLine(x+11, y+10, x+16, y+5);
			((Graphics2D)g).setStroke(stroke);
			
			// arrow
			int[] posX = {x+3,x+3,x+10};
			// Uses the same arrow geometry and shaft overlap as GO_TO_CURRENT_INSTRUCTION_ICON.
			int[] posY = {y+3,y+12,y+7};
			g.setColor(Color.YELLOW);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(DARK_YELLOW);
			g.drawPolygon(posX, posY, posX.length);
			
			g.setColor(DARK_YELLOW);
			g.drawRect(x, y+5, 3, 5);
			
			g.setColor(Color.YELLOW);
			g.fillRect(x+1, y+6, 4, 3);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};


	public static final Icon PREVIOUS_IN_TRACE_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			boolean enabled = c==null || c.isEnabled();

			// paper
			if (enabled) {
				// White paper is painted only when enabled; when disabled, the component
				// background shows between the gray bands.
				g.setColor(Color.WHITE);
				g.fillRect(x+10, y, 7, 16);
			}
			
			// Three 3-row bands start at rows 1, 6 and 11.
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillRect(x+10, y+1, 7, 3);
			g.fillRect(x+10, y+6, 7, 3);
			g.fillRect(x+10, y+11, 7, 3);
			
			// arrow outline
			g.setColor(enabled?DARK_YELLOW:Color.LIGHT_GRAY);
			// Three outlines trace an L-shaped path that starts at the head's rows near the top,
			// runs down column 1 and turns right along rows 5..8 toward the paper.
			g.drawRect(x+1, y, 4, 3);
			g.drawRect(x+1, y, 3, 8);
			g.drawRect(x+1, y+5, 7, 3);
			
			// arrow
			int[] posX = {x+4,x+4,x+9};
			// The head's base runs from row −1 to row 5 at column 4, with the apex at (9,2).
			int[] posY = {y-1,y+5,y+2};
			g.setColor(enabled?Color.YELLOW:LIGHTER_GRAY);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(enabled?DARK_YELLOW:Color.LIGHT_GRAY);
			g.drawPolygon(posX, posY, posX.length);
			
			g.setColor(enabled?Color.YELLOW:LIGHTER_GRAY);
			// These fills come after the outlines and cover their shared inner edges, so the path
			// reads as one band joined to the head.
			g.fillRect(x+2, y+1, 3, 2);
			g.fillRect(x+2, y+1, 2, 7);
			g.fillRect(x+2, y+6, 6, 2);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};

	public static final Icon NEXT_IN_TRACE_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			boolean enabled = c==null || c.isEnabled();

			// paper
			if (enabled) {
				g.setColor(Color.WHITE);
				g.fillRect(x+10, y, 7, 16);
			}
			
			g.setColor(enabled?Color.CYAN:LIGHTER_GRAY);
			g.fillRect(x+10, y+1, 7, 3);
			g.fillRect(x+10, y+6, 7, 3);
			g.fillRect(x+10, y+11, 7, 3);
			
			// arrow outline
			g.setColor(enabled?DARK_YELLOW:Color.LIGHT_GRAY);
			// Mirrors PREVIOUS_IN_TRACE_ICON top to bottom. The path starts on rows 5..8 near the
			// paper and turns down to a head spanning rows 9..15.
			g.drawRect(x+1, y+5, 7, 3);
			g.drawRect(x+1, y+5, 3, 8);
			g.drawRect(x+1, y+10, 4, 3);
			
			// arrow
			int[] posX = {x+4,x+4,x+9};
			int[] posY = {y+9,y+15,y+12};
			g.setColor(enabled?Color.YELLOW:LIGHTER_GRAY);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(enabled?DARK_YELLOW:Color.LIGHT_GRAY);
			g.drawPolygon(posX, posY, posX.length);
			
			g.setColor(enabled?Color.YELLOW:LIGHTER_GRAY);
			g.fillRect(x+2, y+6, 6, 2);
			g.fillRect(x+2, y+6, 2, 7);
			g.fillRect(x+2, y+11, 3, 2);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};

	public static final Icon NAVIGATE_BACK_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			boolean enabled = c==null || c.isEnabled();

			// The head points left to column 0, and the shaft outline covers columns 7..15.
			int[] posX = {x+7,x+7,x};
			int[] posY = {y+3,y+12,y+7};
			g.setColor(enabled?Color.YELLOW:LIGHTER_GRAY);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(enabled?DARK_YELLOW:Color.LIGHT_GRAY);
			g.drawPolygon(posX, posY, posX.length);

			g.setColor(enabled?DARK_YELLOW:Color.LIGHT_GRAY);
			g.drawRect(x+7, y+5, 8, 5);
			g.setColor(enabled?Color.YELLOW:LIGHTER_GRAY);
			// The fill starts at column 6, one column left of the outline's edge at 7. It
			// overwrites the head's right edge on rows 6..8 and so joins shaft and head.
			g.fillRect(x+6, y+6, 9, 3);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};

	public static final Icon NAVIGATE_FORWARD_ICON = new Icon(){

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			boolean enabled = c==null || c.isEnabled();

			// Mirrors NAVIGATE_BACK_ICON left to right, with the head pointing right to column 15.
			int[] posX = {x+8,x+8,x+15};
			int[] posY = {y+3,y+12,y+7};
			g.setColor(enabled?Color.YELLOW:LIGHTER_GRAY);
			g.fillPolygon(posX, posY, posX.length);
			g.setColor(enabled?DARK_YELLOW:Color.LIGHT_GRAY);
			g.drawPolygon(posX, posY, posX.length);

			g.setColor(enabled?DARK_YELLOW:Color.LIGHT_GRAY);
			g.drawRect(x, y+5, 8, 5);
			g.setColor(enabled?Color.YELLOW:LIGHTER_GRAY);
			// The fill spans columns 1..9, past the outline's right side at 8, and covers the
			// head's left edge at column 8 on rows 6..8.
			g.fillRect(x+1, y+6, 9, 3);
			
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}

	};
	
	/**
	 * The class only holds constants and is never instantiated.
	 */
	private DebuggerIcons() {}
	
	/**
	 * Each constant fixes its selected flag at construction, so callers pick SELECTED or
	 * UNSELECTED rather than passing state at paint time.
	 */
	public enum SkipBreakpointsIcon implements Icon {
		SELECTED(true),
		UNSELECTED(false),
		;
		
		private final boolean selected;
		
		private SkipBreakpointsIcon(boolean selected) {
			this.selected = selected;
		}
		
		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			
			x += 3;
			y += 3;
			g.setColor(Color.RED);
			
			// Selected paints only a red ring. Unselected paints a filled red disc with a darker
			// rim, the same disc as BREAKPOINTS_ICON.
			if (this.selected) {
				g.drawOval(x, y, 10, 10);
			}
			else {
				g.fillOval(x, y, 10, 10);
				g.setColor(DARKER_RED);
				g.drawOval(x, y, 10, 10);
			}
			
			// draw cross
			Stroke stroke = ((Graphics2D)g).getStroke();
			((Graphics2D)g).setStroke(new BasicStroke(2f));
			// The cross is drawn in both states with a 2-pixel stroke, which is restored
			// afterwards; the colour is not. Because the origin was shifted by 3, the end point
			// (13,13) lies at 16 from the icon's original corner.
			g.setColor(Color.DARK_GRAY);
			g.drawLine(x+1, y+0, x+13, y+13);
			((Graphics2D)g).setStroke(stroke);
			
		}
      
		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}
	}
}
