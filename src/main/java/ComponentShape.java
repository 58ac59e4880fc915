/*
 * Wraps an AWT component together with a copy of a grid spec's cell range and styles; uniform
 * marks a single cell, and equals matches only the identical wrapped component.
 */
import java.awt.Component;

class ComponentShape extends GridSpec {
	private Board board;

	public ComponentShape(Board b, Component c, GridSpec grid) {
		super(grid.minA,grid.minB,grid.maxA, grid.maxB, grid.styleA,
			grid.styleB);
		this.board = b;
		this.uniform = minB == maxB && minA==maxA;
		component = c;
	}
protected Component component;
	protected boolean uniform;

	public boolean equals(Object obj) {
		boolean equal = false;
		if(obj instanceof Component) {
			Component s = (Component)obj;
			equal = (this.component==s);
		}
		return equal;
	}
}
