import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out components in a grid of columns and rows, each component
 * covering the cells of its GridSpec.
 */
class Board implements LayoutManager, Constants {
	private double[] columns;
	private double[] rows;
	private ShapeList shapes;

	/**
	* Sizes of the columns and rows: pixels, or SIZE_FLEX,
	* SIZE_NATURAL or SIZE_SMALLEST.
	*/
	Board(double[] columns, double[] rows) {
		this.columns = columns;
		this.rows = rows;
		shapes = new ShapeList(this);
	}

	/**
	* Adds the component at the cells of the GridSpec string,
	* or gives a listed component the new cells.
	*/
	public void addLayoutComponent(String spec, Component c) {
		// A component already listed is replaced in place, so its list position is kept.
		ComponentShape cs = new ComponentShape(this,c,new GridSpec(spec));
		ShapeIterator it = shapes.iterator();
		while(it.hasNext()) {
			if(it.next().equals(c)) {
				it.replace(cs);
				return;
			}
		}
		shapes.add(cs);
	}

	public void removeLayoutComponent(Component c) {
		shapes.remove(c);
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		Dimension d = parent.getSize();
		// Positions are relative to the insets; each array has one entry more than its tracks, the
		// last being where the last track ends.
		int[] x = place(columns,measure(columns,true,false),
			d.width-in.left-in.right);
		int[] y = place(rows,measure(rows,false,false),
			d.height-in.top-in.bottom);
		ShapeIterator it = shapes.iterator();
		while(it.hasNext()) {
			ComponentShape cs = (ComponentShape)it.next();
			Dimension p = cs.component.getPreferredSize();
			// Cell indices must lie within the columns and rows or the lookup throws; maxA+1 is
			// where the last spanned column ends.
			int[] a = align(cs.styleA,x[cs.minA],x[cs.maxA+1],p.width);
			int[] b = align(cs.styleB,y[cs.minB],y[cs.maxB+1],p.height);
			cs.component.setBounds(in.left+a[0],in.top+b[0],a[1],b[1]);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent,false);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent,true);
	}

	private Dimension layoutSize(Container parent, boolean minimum) {
		Insets in = parent.getInsets();
		// With no space the flex tracks get 0, so the size is the sum of the others.
		int[] x = place(columns,measure(columns,true,minimum),0);
		int[] y = place(rows,measure(rows,false,minimum),0);
		return new Dimension(x[columns.length]+in.left+in.right,
			y[rows.length]+in.top+in.bottom);
	}

	/**
	* Returns the sizes of the columns (across) or rows, flex counting 0,
	* natural ones from the single-cell components' preferred sizes,
	* or from their minimum sizes.
	*/
	private int[] measure(double[] sizes, boolean across, boolean minimum) {
		int[] size = new int[sizes.length];
		for(int i=0; i<sizes.length; i++) {
			// Pixel sizes truncate, e.g. 20.7 gives 20; other tracks start at 0, so a flex one
			// counts 0.
			if(sizes[i]>=0) size[i] = (int)sizes[i];
		}
		ShapeIterator it = shapes.iterator();
		while(it.hasNext()) {
			ComponentShape cs = (ComponentShape)it.next();
			int i = across ? cs.minA : cs.minB;
			// Only single-cell components size a natural or smallest track, and only the track
			// they sit in; spanning ones fit whatever results.
			if(!cs.uniform || sizes[i]>=0 || sizes[i]==SIZE_FLEX) continue;
			// Natural tracks use the preferred size except when measuring the minimum; smallest
			// tracks always use the minimum size.
			Dimension d = (sizes[i]==SIZE_NATURAL && !minimum) ?
				cs.component.getPreferredSize() :
				cs.component.getMinimumSize();
			size[i] = Math.max(size[i],across ? d.width : d.height);
		}
		return size;
	}

	/**
	* Returns where each column (row) begins, and last where the last ends,
	* the flex ones sharing what the others leave of the space.
	*/
	private static int[] place(double[] sizes, int[] size, int space) {
		int flex = 0;
		for(int i=0; i<sizes.length; i++) {
			if(sizes[i]==SIZE_FLEX) flex++;
			else space -= size[i];
		}
		int[] at = new int[sizes.length+1];
		for(int i=0; i<sizes.length; i++) {
			at[i+1] = at[i] + (sizes[i]==SIZE_FLEX ?
				Math.max(space,0)/flex : size[i]);
		}
		return at;
	}

	/**
	* Returns the place and length of a component of the given size
	* in the span from begin to end.
	*/
	private static int[] align(int style, int begin, int end, int size) {
		// Stretch ignores the component's own size and fills the span.
		if(style==ALIGN_STRETCH) return new int[] {begin,end-begin};
		// Odd leftovers round down; a component larger than the span begins before it. Other
		// styles keep begin.
		if(style==ALIGN_MIDDLE) begin += (end-begin-size)/2;
		else if(style==ALIGN_END) begin = end-size;
		return new int[] {begin,size};
	}
}
