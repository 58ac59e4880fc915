/*
 * Ordered list of ComponentShape entries that can be removed by their component or iterated in
 * place.
 */
import java.awt.Component;
import java.util.Vector;

class ShapeList {
	private Board board;
Vector items;

	void add(ComponentShape c) {
		items.addElement(c);
	}
	void remove(Component comp) {
		for(int i=0; i<items.size(); i++) {
			ComponentShape cs = (ComponentShape)items.elementAt(i);
			// Matches by identity of the wrapped component and removes only the first match.
			if(cs.equals(comp)) {
				items.removeElementAt(i);
				return;
			}
		}
	}
	ShapeIterator iterator() {
		return new ShapeIterator(board,items);
	}
	int size() {
		return items.size();
	}
	ComponentShape[] toArray(ComponentShape[] a) {
		// The array must hold at least size() elements.
		items.copyInto(a);
		return a;
	}
	ShapeList(Board b) {
	this.board = b;
		items = new Vector();
	}

}
