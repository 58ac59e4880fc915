/*
 * Checks that GridSpec reads cell ranges and alignment letters from its comma-separated string,
 * and that toString writes a string that reads back the same.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GridSpecTest implements Constants {
	private static void assertSpec(GridSpec g, int minA, int minB, int maxA, int maxB,
		int styleA, int styleB) {
		assertEquals(minA,g.minA);
		assertEquals(minB,g.minB);
		assertEquals(maxA,g.maxA);
		assertEquals(maxB,g.maxB);
		assertEquals(styleA,g.styleA);
		assertEquals(styleB,g.styleB);
	}

	@Test
	public void cellsReadAndWrittenBack() {
		GridSpec g = new GridSpec("1,2,3,4");
		// Four numbers are read as minA, minB, maxA, maxB; without letters both styles are
		// stretch.
		assertSpec(g,1,2,3,4,ALIGN_STRETCH,ALIGN_STRETCH);
		assertEquals("1,2,3,4",g.toString());
		assertSpec(new GridSpec(g.toString()),1,2,3,4,ALIGN_STRETCH,ALIGN_STRETCH);
	}

	@Test
	public void stylesReadAndWrittenBack() {
		GridSpec g = new GridSpec("1,2,M,L");
		// Two numbers and two letters give a single cell, with max equal to min, and one style
		// across and one down.
		assertSpec(g,1,2,1,2,ALIGN_MIDDLE,ALIGN_LOWER);
		assertEquals("1,2,M,L",g.toString());
		assertSpec(new GridSpec("0,0,B,U"),0,0,0,0,ALIGN_BEGIN,ALIGN_UPPER);
		assertSpec(new GridSpec("0,0,E,S"),0,0,0,0,ALIGN_END,ALIGN_STRETCH);
	}
}
