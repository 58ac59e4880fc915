/*
 * Keeps a fixed number of groups, each an ordered list of string arrays describing shape sets.
 * getShapes parses a fresh set of RotatingPolygon objects on every call.
 */
import java.util.Vector;

class ShapeGroups {
	private Vector groups;
	private int groupCount;

	ShapeGroups(int groups) {
		groupCount = groups;
		this.groups= new Vector(groupCount);
		for(int i=0; i<groupCount; i++) {
			this.groups.addElement(new Vector());
		}
	}
/**
 * Adds the string representations of a set of shapes
 * to the given group.
 *
 */
	void addEntry(String[] shapes,int id) {
		Vector group = (Vector)groups.elementAt(id);
		group.addElement(shapes);
	}
	private RotatingPolygon[] parseShapes(String[] shapes) {
		RotatingPolygon[] polygons = new RotatingPolygon[
			shapes.length];
		for(int i=0; i< shapes.length; i++) {
			polygons[i] = new RotatingPolygon(shapes[i]);
		}
		return polygons;
	}
	public RotatingPolygon[] getShapes(int setIndex, int groupId) {
		// An out-of-range group or set index throws from Vector.elementAt.
		String[] t = (String[])((Vector)groups.elementAt(groupId)).elementAt(setIndex);
		return this.parseShapes(t);
	}
	public int getGroupSize(int id) {
		return ((Vector)groups.elementAt(id)).size();
	}
	public int getGroupCount() { return groupCount;}
}
