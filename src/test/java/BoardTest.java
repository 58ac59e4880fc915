/*
 * Lays out four components in a grid of fixed, flexible and natural columns and rows and checks
 * their bounds and the container's preferred and minimum sizes. It then removes one component,
 * moves another to a new cell, and checks the bounds again.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.Test;

public class BoardTest implements Constants {
	private static Component component(int width, int height) {
		Component c = new Component() {};
		c.setPreferredSize(new Dimension(width,height));
		// Minimum sizes are half the preferred ones, so the minimum layout size comes out smaller
		// than the preferred one.
		c.setMinimumSize(new Dimension(width/2,height/2));
		return c;
	}

	@Test
	public void laysOutCells() {
		Board board = new Board(new double[] {50,SIZE_FLEX,SIZE_NATURAL},
			new double[] {SIZE_NATURAL,SIZE_FLEX,20});
		Container parent = new Container();
		parent.setLayout(board);
		Component a = component(20,30);
		Component b = component(40,10);
		Component c = component(5,5);
		Component d = component(60,16);
		parent.add(a,"0,0");
		parent.add(b,"2,1");
		parent.add(c,"0,1,1,2");
		parent.add(d,"1,0,M,L");
		parent.setSize(300,200);
		parent.doLayout();
		// Columns are 50, 300-50-40=210 and 40 (b's width), and rows are 30 (a's height),
		// 200-30-20=150 and 20, so the column edges fall at 0, 50, 260, 300 and the row edges at
		// 0, 30, 180, 200.
		assertEquals(new Rectangle(0,0,50,30),a.getBounds());
		assertEquals(new Rectangle(260,30,40,150),b.getBounds());
		assertEquals(new Rectangle(0,30,260,170),c.getBounds());
		// d is centred in 50..260, at 50+(210-60)/2=125, and sits at the bottom of row 0, at
		// 30-16=14.
		assertEquals(new Rectangle(125,14,60,16),d.getBounds());
		assertEquals(new Dimension(90,50),parent.getPreferredSize());
		// Minimum sizes use half sizes: 50+20 wide (b's minimum width) and 15+20 high (a's minimum
		// height).
		assertEquals(new Dimension(70,35),parent.getMinimumSize());

		parent.remove(b);
		// Gives the already added a a new cell without adding it to the container again.
		board.addLayoutComponent("2,2",a);
		parent.doLayout();
		assertEquals(new Rectangle(280,180,20,20),a.getBounds());
		// Column 2 now takes a's width of 20 and row 0 takes d's height of 16, so the flexible
		// column is 230 and the flexible row 164.
		assertEquals(new Rectangle(0,16,280,184),c.getBounds());
		assertEquals(new Rectangle(135,0,60,16),d.getBounds());
	}
}
