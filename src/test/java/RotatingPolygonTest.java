/*
 * Checks pieces placed at (300,200): serialized forms read back the same, eight turns and a reset
 * restore the outline, a flip mirrors it about the centroid, and inside and the bounds follow
 * moves.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class RotatingPolygonTest {
	@BeforeClass
	public static void size() {
		// Set before any piece is built.
		RotatingPolygon.baseSize = 160;
	}

	private static RotatingPolygon piece(int kind, int rotation, boolean flipped) {
		return new RotatingPolygon(Color.red,Color.black,kind,300,200,rotation,flipped);
	}

	/** The points, in any order, and the bounds. */
	private static String outline(RotatingPolygon p) {
		Polygon q = p.getPolygon();
		Vector points = new Vector();
		for(int i=0; i<q.npoints; i++) points.addElement(q.xpoints[i]+","+q.ypoints[i]);
		// Sorting the point strings makes the comparison ignore the order and the starting point
		// of the vertices.
		java.util.Collections.sort(points);
		return points+" "+p.getBounds();
	}

	@Test
	public void serializedPieceReadsBack() {
		RotatingPolygon p = piece(RotatingPolygon.KIND_QUAD,3,true);
		String s = p.serialize();
		// A full serialized string, turn and flip included, reads back as the same string.
		assertEquals(s,new RotatingPolygon(s).serialize());
		// the base form read back is put back where the piece is
		p = piece(RotatingPolygon.KIND_QUAD,3,false);
		RotatingPolygon q = new RotatingPolygon(p.serializeBase());
		assertEquals(p.serializeBase(),q.serializeBase());
		p.reset();
		q.reset();
		// After reset both pieces sit at their start, with the same points and bounds.
		assertEquals(outline(p),outline(q));
	}

	@Test
	public void eightTurnsComeBackAndResetRestores() {
		// Runs over each kind constant from the large triangle through the square.
		for(int kind=RotatingPolygon.KIND_LARGE_TRIANGLE; kind<=RotatingPolygon.KIND_SQUARE; kind++) {
			RotatingPolygon p = piece(kind,1,false);
			String start = outline(p);
			// Eight turns make a full circle and bring the points back.
			for(int i=0; i<8; i++) p.rotate();
			assertEquals(start,outline(p));
			p.move(12,-8);
			p.rotate();
			p.flip();
			p.rotate();
			p.reset();
			assertEquals(start,outline(p));
			// Reset also clears the flip.
			assertFalse(p.isFlipped());
		}
	}

	@Test
	public void flipMirrorsAndTurnsOnMirrored() {
		RotatingPolygon p = piece(RotatingPolygon.KIND_MIDDLE_TRIANGLE,2,false);
		Polygon before = p.getPolygon();
		int c = RotatingPolygon.centroid(before).x;
		p.flip();
		Polygon after = p.getPolygon();
		for(int i=0; i<before.npoints; i++) {
			// Each x is reflected about the centroid's x, as 2c-x, in the same vertex order, and
			// each y is unchanged.
			assertEquals(2*c-before.xpoints[i],after.xpoints[i]);
			assertEquals(before.ypoints[i],after.ypoints[i]);
		}
		// turning the mirror image on is the mirror of turning back
		p.rotate();
		assertEquals(outline(piece(RotatingPolygon.KIND_MIDDLE_TRIANGLE,1,true)),outline(p));
	}

	@Test
	public void insideAndBounds() {
		RotatingPolygon p = piece(RotatingPolygon.KIND_SQUARE,0,false);
		assertEquals(new Rectangle(260,160,80,80),p.getBounds());
		assertTrue(p.inside(300,200));
		// (262,162) lies inside the 80-by-80 bounds yet counts as outside, so inside is not a
		// bounding-box test.
		assertFalse(p.inside(262,162));
		p.move(100,0);
		assertTrue(p.inside(400,200));
		// After a move of 100 to the right, the old centre is outside and the new one inside.
		assertFalse(p.inside(300,200));
	}
}
