/*
 * Describes a cell range on a grid, minA..maxA by minB..maxB, with one alignment style per axis
 * taken from Constants. It can be built with defaults (cell 0,0, stretched both ways), from
 * explicit values, or parsed from a delimited string, and toString writes that delimited form
 * back. The fields are public and are read directly by subclasses such as ComponentShape.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class GridSpec implements Constants {
	public GridSpec() {
		maxA = ALIGN_BEGIN;
		maxB = ALIGN_BEGIN;
		minB = ALIGN_BEGIN;
		minA = ALIGN_BEGIN;
		styleB= ALIGN_STRETCH;
		styleA= ALIGN_STRETCH;
	}
/**
 * Creates a new grid spec from the string representation.
 * This representation defines minA, minB, maxA, maxB, or minA, minB
 * followed by two style keywords.
 */

	public GridSpec(String specString) {
		StringTokenizer st = new StringTokenizer(specString,delimiter);
		minA = ALIGN_BEGIN;
		minB = ALIGN_BEGIN;
		maxA = ALIGN_BEGIN;
		maxB = ALIGN_BEGIN;
		styleA = ALIGN_STRETCH;
		styleB = ALIGN_STRETCH;
		String token = null;
		try {
			// Tokens are read in order, and running out of them ends parsing with the rest at
			// their defaults; two numbers give a single cell because each max first copies its
			// min.
			token = st.nextToken();
			minA = new Integer(token).intValue();
			maxA = minA;
			token = st.nextToken();
			minB = new Integer(token).intValue();
			maxB = minB;
			token = st.nextToken();
			maxA =  new Integer(token).intValue();
			token = st.nextToken();
			maxB = new Integer(token).intValue();
		}
		catch(NoSuchElementException ex) {}
		catch(NumberFormatException ex) {
			// A non-numeric token ends the number list and is taken as the A-axis style keyword,
			// the next token as the B-axis one, so a single cell can be given as two numbers and
			// two keywords; an unmatched keyword keeps stretch.
			try {
				if(token.equalsIgnoreCase(styleAFirstKeyword)) {
					styleA = ALIGN_BEGIN;
				} else if(token.equalsIgnoreCase(secondStyleKeyword)) {
					styleA = ALIGN_MIDDLE;
				} else if(token.equalsIgnoreCase(thirdStyleKeyword)) {
					styleA = ALIGN_STRETCH;
				} else if(token.equalsIgnoreCase(styleALastKeyword)) {
					styleA = ALIGN_END;
				}
				token = st.nextToken();
				if(token.equalsIgnoreCase(styleBFirstKeyword)) {
					styleB = ALIGN_UPPER;
				} else if(token.equalsIgnoreCase(secondStyleKeyword)) {
					styleB = ALIGN_MIDDLE;
				} else if(token.equalsIgnoreCase(thirdStyleKeyword)) {
					styleB = ALIGN_STRETCH;
				} else if(token.equalsIgnoreCase(styleBLastKeyword)) {
					styleB = ALIGN_LOWER;
				}
			}
			catch(NoSuchElementException ex1) {}
		}
		// Ranges are never left inverted: a max below its min is raised to it, so min 4 with max 2
		// becomes 4..4.
		if(maxB<minB) maxB = minB;
		if(maxA<minA) maxA = minA;

	}

/**
 * Creates a new grid spec from the arguments.
 */
	public GridSpec(int minA, int minB, int maxA, int maxB,
	int styleA, int styleB)
	{
		this.minA = minA;
		this.minB = minB;
		this.maxA = maxA;
		this.maxB = maxB;
		// Style codes outside 0..3 fall back to stretch, while the range values are stored as
		// given, without the clamping the string constructor applies.
		if(styleA>=ALIGN_MIN && styleA<=ALIGN_MAX)
			this.styleA = styleA;
		else
			this.styleA = ALIGN_STRETCH;
		if(styleB>=ALIGN_MIN && styleB<=ALIGN_MAX)
			this.styleB = styleB;
		else
			this.styleB = ALIGN_STRETCH;
	}

/**
 * Returns the string representation of this object.
 */

	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append(minA);
		buff.append(delimiter);
		buff.append(minB);
		buff.append(delimiter);
		// A single cell is written with style letters instead of max values, indexed by style code
		// (styleA 1 and styleB 3 give M and L), so styles must be 0..3 here; a range writes maxA
		// and maxB and omits the styles.
		if(minB==maxB && minA == maxA) {
			char styleAChars[] = {'B','M','S','E'};
			char styleBChars[] = {'U','M','S','L'};
			buff.append(styleAChars[styleA]);
			buff.append(delimiter);
			buff.append(styleBChars[styleB]);
		}

		else {
			buff.append(maxA);
			buff.append(delimiter);
			buff.append(maxB);
		}


		return buff.toString();
	}

public int minA;
public int minB;
public int maxB;
public int maxA;
private final static String delimiter = decode("\u945f");
private final static String styleAFirstKeyword = decode("\u9431");
private final static String secondStyleKeyword = decode("\u943e");
private final static String thirdStyleKeyword = decode("\u9420");
private final static String styleALastKeyword = decode("\u9436");
private final static String styleBFirstKeyword = decode("\u9426");
private final static String styleBLastKeyword = decode("\u943f");
public int styleA;
public int styleB;

private static String decode(String word) {
	char t[] = new char[word.length()];
	for(int i=0; i< t.length; i++) {
		t[i] = (char)(word.charAt(i)^0x9473);
	}
	return new String(t);
}}
