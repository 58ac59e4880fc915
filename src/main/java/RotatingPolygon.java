/*
 * Holds one movable shape of a fixed kind, scaled from the shared baseSize, and keeps several
 * copies of its outline: basePolygon is the unrotated shape that rotations start from, polygon is
 * what is shown, and mirrorPolygon, kept only for the quad and middle triangle, lets reset restore
 * the base after flips. Rotation moves in whole steps of angleStep, is recomputed from the base
 * each time rather than accumulated, and is re-centered on the shown shape, so moves made before a
 * rotate are kept. Shapes are written out by serialize or serializeBase, and a constructor
 * rebuilds one from a delimited string.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.StringTokenizer;

public class RotatingPolygon {

	public final static int KIND_LARGE_TRIANGLE = 0;
	public final static int KIND_MIDDLE_TRIANGLE = 1;
	public final static int KIND_SMALL_TRIANGLE = 2;
	public final static int KIND_QUAD           = 3;
	public final static int KIND_SQUARE         = 4;


	/**
	 * Scale for every shape that createPolygon builds; it is shared by all instances and must be
	 * set first, since at 0 every vertex collapses onto the origin.
	 */
	public static int baseSize;


	private Polygon polygon;
	private Polygon basePolygon;
	private Color outlineColor;
	private Color fillColor;
	/**
	 * Step index into a full turn; with the 45 degree step it cycles through 0..7.
	 */
	private int rotation;
	private int initialRotation;
	private double angleStep;
	private int shapeId;
	/**
	 * Reference point for placeAt, reset to the centroid after each move.
	 */
	private int anchorX;
	private int anchorY;
	private Polygon mirrorPolygon;
	private int centerX;
	private int centerY;
	private boolean flipped;
	/**
	 * Rectangle cached and refilled by getBounds.
	 */
	private Rectangle bounds;
	private boolean selected;


	/**
	* Creates a rotating polygon with the indicated parameters.
	*/
	public RotatingPolygon(Color fillColor, Color outlineColor,
		              int shapeId, int centerX, int centerY,
			      int rotation, boolean flipped) {
		this.shapeId = shapeId;
 		this.fillColor = fillColor;
		this.outlineColor = outlineColor;
		setAngleDegrees(45);
		// rotate() advances first, so start one step back.

		initialRotation =  this.rotation = rotation-1;

		// The shape is built at the origin and then shifted so its centroid lands on the requested
		// center: the large triangle at baseSize 100 has centroid (50,33), so for center (200,200)
		// each point moves by (150,167).
		Polygon shape = createPolygon(shapeId);
		basePolygon = new Polygon(shape.xpoints,
						shape.ypoints,
						shape.npoints);

		Point center = centroid(basePolygon);
		for(int i=0; i<basePolygon.npoints; i++) {
			basePolygon.xpoints[i] += (centerX-center.x);
			basePolygon.ypoints[i] += (centerY-center.y);
		}

		this.centerX = centerX;
		this.centerY = centerY;
		setAnchor(centerX,centerY);

		if(shapeId==RotatingPolygon.KIND_QUAD
			|| shapeId==RotatingPolygon.KIND_MIDDLE_TRIANGLE) {
			mirrorPolygon =
				new Polygon(basePolygon.xpoints,
					    basePolygon.ypoints,
					    basePolygon.npoints);
		}
		polygon = new Polygon(basePolygon.xpoints,
			basePolygon.ypoints,
			basePolygon.npoints);
		// Applies the requested step to the shown polygon and mirrors it if asked, both before the
		// bounds are cached.
		rotate();
		if(flipped) flip();
		bounds = getBounds();
	}

	/**
	* Creates a rotating polygon from its string representation:
	* points, fill color, outline color, id, rotation and flip flag.
	*/
	public RotatingPolygon(String ser) {
		StringTokenizer st = new StringTokenizer(ser,delimiter);
		try {
			StringTokenizer pst = new StringTokenizer(st.nextToken(),pointSeparator);
			// Points arrive as alternating x and y tokens, and halving the count ignores an odd
			// trailing token.
			int np = pst.countTokens()/2;
			int[] xpoints = new int[np];
			int[] ypoints = new int[np];
			for(int i=0; i<np; i++) {
				xpoints[i] = Integer.parseInt(pst.nextToken());
				ypoints[i] = Integer.parseInt(pst.nextToken());
			}
			Polygon polygon = new Polygon(xpoints,ypoints,np);
			Color fillColor = new Color(Integer.parseInt(st.nextToken()));
			Color outlineColor = new Color(Integer.parseInt(st.nextToken()));
			int shapeId = Integer.parseInt(st.nextToken());
			int initialRotation = Integer.parseInt(st.nextToken());
			boolean flipped = (st.nextToken().equals(trueFlag));
			initialize(polygon,fillColor,outlineColor,shapeId,initialRotation,flipped);
		}
		catch(NumberFormatException ex) {
			// Only a bad number is caught, and it is just printed; initialize is skipped, so the
			// fields keep their defaults, while a NoSuchElementException from a short string
			// propagates.
			System.out.println(ex);
		}
	}

	public RotatingPolygon(Polygon polygon, Color fillColor, Color outlineColor,
			       int shapeId, int initialRotation, boolean flipped) {
		initialize(polygon,fillColor,outlineColor,shapeId,initialRotation, flipped);
	}

	private void initialize(Polygon polygon, Color fillColor, Color outlineColor,
			       int shapeId, int initialRotation, boolean flipped) {
		this.shapeId = shapeId;
		 this.setColors(fillColor,outlineColor);
		basePolygon = new Polygon(polygon.xpoints,
				polygon.ypoints,
				polygon.npoints);

		this.polygon = new Polygon(polygon.xpoints,
				polygon.ypoints,
				polygon.npoints);
		bounds = getBounds();
		setAngleDegrees(45);
		// The stored step is taken as is, with no rotate call, because the saved points already
		// show that rotation.
		this.initialRotation = rotation = initialRotation;
		Point center = centroid(basePolygon);
		centerX= center.x;
		centerY= center.y;
		setAnchor(centerX,centerY);
		if(shapeId==RotatingPolygon.KIND_QUAD
			|| shapeId==RotatingPolygon.KIND_MIDDLE_TRIANGLE) {
			mirrorPolygon = new Polygon(polygon.xpoints,
				polygon.ypoints, polygon.npoints);
		}
		// the points are saved as shown, already flipped
		this.flipped = flipped;
	}

	public void setColors(Color fillColor, Color outlineColor) {
		this.fillColor = fillColor;
		this.outlineColor = outlineColor;
	}

	/**
	 * A turn has 2π divided by angleStep steps, 8 for 45 degrees, so rotation counts 0..7 and the
	 * step after 7 returns to 0.
	 */
	public void rotate() {
		// wrap around after a full turn
		if(++rotation>= (int)(6.283190000000001/angleStep))
				rotation =0;
		// rotates with respect to current center of polygon.
		Point center = centroid(polygon);
		int mx = center.x;
		int my = center.y;
		// The angle is the step index times angleStep and is applied to the base points relative
		// to the base center, so rounding errors never pile up across calls.
		double cos = Math.cos(angleStep*rotation);
		double sin = Math.sin(angleStep*rotation);

		for(int i=0; i<polygon.npoints; i++) {
			double x = basePolygon.xpoints[i]-centerX;
			double y = basePolygon.ypoints[i]-centerY;
			polygon.xpoints[i] = (int)Math.round(
				x*cos - y*sin) + mx;
			polygon.ypoints[i] = (int)Math.round(
				x*sin + y*cos) +my;
		}
		// keep the center where it was, whatever the rounding
		Point turned = centroid(polygon);
		polygon.translate(mx-turned.x,my-turned.y);

	}
	/**
	* The given polygon must not have more points than the current one.
	*/
	public void setPolygon(Polygon p) {
		// Overwrites only the first p.npoints entries and leaves npoints and the base untouched,
		// so the next rotate or reset replaces these points.
		System.arraycopy(p.xpoints,0,polygon.xpoints,0, p.npoints);
		System.arraycopy(p.ypoints,0,polygon.ypoints,0, p.npoints);
	}

	/**
	 * Moves every copy, so the shift survives rotate and reset, and centerX/centerY follow the new
	 * centroid.
	 */
	public void translate(int dx, int dy) {
		polygon.translate(dx,dy);
		basePolygon.translate(dx,dy);
		if(mirrorPolygon!=null)	mirrorPolygon.translate(dx,dy);
		// sets a new anchor
		Point center = this.getCenter();
		this.setAnchor(center.x,center.y);
		centerX = center.x;
		centerY = center.y;
	}
	/**
	 * Shifts only the shown polygon: reset returns it to the base position, while rotate keeps the
	 * new place because it re-centers on the shown shape.
	 */
	public void move(int dx, int dy) {
		polygon.translate(dx, dy);
		Point center = this.getCenter();
		setAnchor(center.x, center.y);
	}


	public void placeAt(int x , int y) {
		// Moves the shape so its anchor lands on (x,y): with anchor (50,50), placeAt(70,40) gives
		// offset (-20,10) and a translate of (20,-10).
		int offsetX = anchorX - x;
		int offsetY = anchorY - y;
		polygon.translate(-offsetX,-offsetY);
		setAnchor(x,y);
	}

	public void reset() {
		// restore the base shape from its saved copy
		if(shapeId==RotatingPolygon.KIND_QUAD
			|| shapeId==RotatingPolygon.KIND_MIDDLE_TRIANGLE) {
			// For the two kinds that keep a mirror copy, the base is copied back from it, undoing
			// the mirroring that flip applied to the base.
			System.arraycopy(mirrorPolygon.xpoints,0,
				basePolygon.xpoints,0,
				mirrorPolygon.npoints);
			System.arraycopy(mirrorPolygon.ypoints,0,
				basePolygon.ypoints,0,
				mirrorPolygon.npoints);
		}
		System.arraycopy(basePolygon.xpoints,0,
			polygon.xpoints,0,
			basePolygon.npoints);
		System.arraycopy(basePolygon.ypoints,0,
				polygon.ypoints,0,
			basePolygon.npoints);
		Point center = this.getCenter();
		centerX = center.x;
		centerY = center.y;
		this.setAnchor(center.x,center.y);
		// rotate advances one step, so the shape ends one step past initialRotation; the first
		// constructor stores its argument minus one for this.
		rotation = initialRotation;
		rotate();
		flipped = false;
		selected = false;
	}

	public void flip() {
		flipped = !flipped;
		// Mirrors x about each polygon's own centroid so the shape stays in place: with centroid x
		// 50, a point at 30 moves to 70.
		Point c = centroid(polygon);
		Point c2 = centroid(basePolygon);
		for(int i=0; i< polygon.npoints; i++) {
			polygon.xpoints[i] -= c.x;
			polygon.xpoints[i] = -polygon.xpoints[i] +c.x;

			basePolygon.xpoints[i] -= c2.x;
			basePolygon.xpoints[i] = -basePolygon.xpoints[i] +c2.x;

		}
		// Mirroring reverses the turning direction, so step k becomes 8-k modulo 8 (3 becomes 5, 0
		// stays 0); the 8 matches the 45 degree step count.
		rotation = (8-rotation)%8;
	}

	public boolean isFlipped() {
		return flipped;
	}

	public void draw(Graphics g) {
		g.setColor(fillColor);
		g.fillPolygon(polygon);
		g.setColor(outlineColor);
		g.drawPolygon(polygon);
	}

/**
* Returns a string in the form
* <points>,<fillColor>,<outlineColor>,<id>,<rotation>,<flip>
*/
	public String serialize() {
		StringBuffer buff = new StringBuffer();
		// Writes the shown points and the current step, whereas serializeBase writes the base
		// points and initialRotation.
		buff.append(pointsToString(polygon));
		buff.append(',');
		buff.append(fillColor.getRGB()).append(',');
		buff.append(outlineColor.getRGB()).append(',');
		buff.append(shapeId).append(',');
		buff.append(rotation).append(',');
		buff.append(flipped);
		return buff.toString();
	}

	public String serializeBase() {
		StringBuffer buff = new StringBuffer();
		buff.append(pointsToString(basePolygon));
		buff.append(',');
		buff.append(fillColor.getRGB()).append(',');
		buff.append(outlineColor.getRGB()).append(',');
		buff.append(shapeId).append(',');
		buff.append(initialRotation).append(',');
		buff.append(flipped);
		return buff.toString();
	}
	private String pointsToString(Polygon p) {
		StringBuffer buff = new StringBuffer();
		for(int i=0;i<p.npoints; i++) {
			buff.append(p.xpoints[i]);
			buff.append('|');
			buff.append(p.ypoints[i]).append('|');
		}
		// Drops the trailing separator, so at least one point is needed or setLength receives -1.
		buff.setLength(buff.length()-1);
		return buff.toString();
	}
	public void setAngleDegrees(double angle) {
		// Converts degrees to radians: 45 gives about 0.785.
		angleStep = angle*0.017453292519943295;
	}

	public void setAnchor(int x, int y) {
		anchorX = x;
		anchorY = y;
	}

	public int getID() {
		return shapeId;
	}


	public Point getCenter() {
		return centroid(polygon);
	}

	/**
	 * Integer average of the vertices with truncating division: x values 0,50,100 give 50 and y
	 * values 50,0,50 give 33. A polygon with no points throws ArithmeticException.
	 */
	public static Point centroid(Polygon p) {
		int sx = 0;
		int sy = 0;
		for(int i=0; i<p.npoints; i++) {
			sx += p.xpoints[i];
			sy += p.ypoints[i];
		}
		int mx = sx/p.npoints;
		int my = sy/p.npoints;
		return new Point(mx,my);
	}

	public int getRotation() { return rotation;}
	/**
	 * Returns a copy, so callers cannot change the stored shape.
	 */
	public Polygon getPolygon() {return new Polygon(polygon.xpoints,
		polygon.ypoints, polygon.npoints); }
	public boolean isSelected() {
		 return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Scans the shown points for the minimum and maximum on each axis; the same Rectangle is
	 * refilled and returned on every call, so an earlier result changes when this runs again.
	 */
	public Rectangle getBounds() {
		int rx = Integer.MAX_VALUE;
		int lx = Integer.MIN_VALUE;
		int by = Integer.MAX_VALUE;
		int uy = Integer.MIN_VALUE;
		for(int i=0; i<polygon.npoints; i++) {
			int ptx = polygon.xpoints[i];
			rx = Math.min(rx,ptx);
			lx = Math.max(lx,ptx);

			int pty = polygon.ypoints[i];
			by = Math.min(by,pty);
			uy = Math.max(uy,pty);
		}
		if(bounds==null) bounds = new Rectangle();
		bounds.x =rx;
		bounds.y = by;
		bounds.width = lx-rx;
		bounds.height = uy-by;
		return bounds;
	}
	public boolean inside(int x, int y) {
		return getPolygon().contains(x,y);
	}

	/**
	 * Builds vertices at the origin from integer halves and quarters of baseSize; each array
	 * repeats its first point at the end, but npoints leaves it out. At baseSize 100 the square is
	 * the diamond (25,0),(50,25),(25,50),(0,25). Any other id returns null.
	 */
	public static Polygon createPolygon(int id) {
		int size = baseSize;
		int midSize = size/2;
		int sizeq = size/4;
		int threeQuarterSize = midSize+sizeq;

		switch(id) {
			case KIND_LARGE_TRIANGLE:
				{
					 int[] xpoints = {0,midSize,size,0};
					 int[] ypoints = {midSize,0,midSize,midSize};
					 return new Polygon(xpoints,ypoints,3);
				}
			case KIND_MIDDLE_TRIANGLE:
				{	int[] xpoints = {0,midSize,midSize,0};
					int[] ypoints = {0,0,midSize,0};
					return new Polygon(xpoints,ypoints,3);
				}
			case KIND_SMALL_TRIANGLE:
				{	int[] xpoints = {0,midSize,sizeq,0};
					int[] ypoints = {0,0,sizeq,0};
					return new Polygon(xpoints,ypoints,3);
				}
			case KIND_QUAD:
				{	int[] xpoints = {0,midSize,threeQuarterSize,sizeq,0};
					int[] ypoints = {0,0,sizeq,sizeq,0};
					return new Polygon(xpoints, ypoints,4);
				}
			case KIND_SQUARE:
				{
					int[] xpoints = {sizeq,midSize,sizeq,0, sizeq};
					int[] ypoints = {0,sizeq,midSize,sizeq,0};
					return new Polygon(xpoints,ypoints,4);
				}
		}
		return null;
	}
	private final static String delimiter = decode("\u2cca");
	private final static String pointSeparator = decode("\u2c9a");
	private final static String trueFlag = decode("\u2c92\u2c94\u2c93\u2c83");

private static String decode(String word) {
	char t[] = new char[word.length()];
	for(int i=0; i< t.length; i++) {
		t[i] = (char)(word.charAt(i)^0x12ce6);
	}
	return new String(t);
}}
