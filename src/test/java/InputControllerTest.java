/*
 * Checks that the bundled figures load. It also checks that key presses fed straight to the
 * window's key listener move, turn and flip the selected piece, change the selection, put the
 * pieces back and step through figures and groups.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class InputControllerTest {
	@BeforeClass
	public static void size() {
		// Set once, before any piece is built, as main does.
		RotatingPolygon.baseSize = 160;
	}

	@Test
	public void shippedFiguresLoad() {
		ShapeGroups figures = InputController.loadFigures();
		assertEquals(2,figures.getGroupCount());
		int count = 0;
		for(int group=0; group<figures.getGroupCount(); group++) {
			for(int i=0; i<figures.getGroupSize(group); i++) {
				// Every figure has seven shapes, one for each piece.
				assertEquals(7,figures.getShapes(i,group).length);
				count++;
			}
		}
		// There are three figures in all across the two groups.
		assertEquals(3,count);
	}

	private static void press(InputController c, int keyCode) {
		// Calls the first key listener directly, so neither focus nor the event queue is needed;
		// the constructor adds this listener.
		c.getKeyListeners()[0].keyPressed(new KeyEvent(c,KeyEvent.KEY_PRESSED,
			0,0,keyCode,KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void keysMoveTurnFlipAndChangeFigures() {
		InputController c = new InputController(InputController.loadFigures());
		try {
			RotatingPolygon first = c.pieces[0];
			RotatingPolygon second = c.pieces[1];
			Rectangle start = new Rectangle(first.getBounds());
			Rectangle startSecond = new Rectangle(second.getBounds());
			assertTrue(first.isSelected());
			press(c,KeyEvent.VK_RIGHT);
			press(c,KeyEvent.VK_DOWN);
			press(c,KeyEvent.VK_DOWN);
			// Moves are in steps of 4 pixels, so one right press and two down presses give +4 and
			// +8.
			assertEquals(start.x+4,first.getBounds().x);
			assertEquals(start.y+8,first.getBounds().y);
			press(c,KeyEvent.VK_LEFT);
			press(c,KeyEvent.VK_UP);
			assertEquals(start.x,first.getBounds().x);
			assertEquals(start.y+4,first.getBounds().y);

			press(c,KeyEvent.VK_SPACE);
			assertFalse(first.isSelected());
			assertTrue(second.isSelected());
			press(c,KeyEvent.VK_R);
			assertEquals(1,second.getRotation());
			press(c,KeyEvent.VK_F);
			assertTrue(second.isFlipped());
			// A key with no action changes nothing.
			press(c,KeyEvent.VK_A);
			assertTrue(second.isFlipped());

			// Escape puts every piece back but keeps the second piece selected.
			press(c,KeyEvent.VK_ESCAPE);
			assertEquals(start,first.getBounds());
			assertEquals(startSecond,second.getBounds());
			assertEquals(0,second.getRotation());
			assertFalse(second.isFlipped());
			assertTrue(second.isSelected());

			assertEquals("Group 1 of 2, figure 1 of 2",c.label.getText());
			press(c,KeyEvent.VK_RIGHT);
			// Enter shows the next figure and puts the moved piece back.
			press(c,KeyEvent.VK_ENTER);
			assertEquals("Group 1 of 2, figure 2 of 2",c.label.getText());
			assertEquals(startSecond,second.getBounds());
			press(c,KeyEvent.VK_ENTER);
			assertEquals("Group 2 of 2, figure 1 of 1",c.label.getText());
			press(c,KeyEvent.VK_ENTER);
			// After the only figure of group 2, Enter wraps to the first figure of group 1.
			assertEquals("Group 1 of 2, figure 1 of 2",c.label.getText());
		}
		finally {
			// Disposed even when an assertion fails, which releases the window's native resources.
			c.dispose();
		}
	}
}
