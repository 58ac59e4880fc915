/*
 * Enumerates a Vector while counting the elements returned, so that replace overwrites the element
 * most recently returned by next.
 */
import java.util.Enumeration;
import java.util.Vector;

class ShapeIterator {
	private Board board;
Enumeration elements;
	Vector vector;
	int at;

	ShapeIterator(Board b, Vector v) {
		this.board = b;
		vector = v;
		elements = v.elements();
	}
	boolean hasNext() {
		return elements.hasMoreElements();
	}
	Object next() {
		at++;
		return elements.nextElement();
	}
	void replace(ComponentShape c) {
		vector.setElementAt(c,at-1);
	}

}
