/*
 * Runs a tangram puzzle window: it loads groups of figures from a gzip resource, draws the current
 * figure's shapes as a silhouette, then the seven pieces over them, then a frame around the
 * selected piece, with a label below naming the figure's place. Key presses reach handleKeyPress
 * through a KeyHandler. That method moves, turns or flips the selected piece, changes the
 * selection, puts the pieces back or steps to the next figure, then repaints. The fields group,
 * figure and selected hold the state that showFigure reads, so showFigure can run only after the
 * label and pieces exist.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The puzzle's window: a figure's silhouette, the seven tangram pieces
 * that the keys move, turn and flip to cover it, and a line telling
 * which figure is shown.
 */
class InputController extends Frame {
	/**
	 * Pixels one arrow press moves the selected piece; a right press then two down presses shift
	 * it by +4 and +8.
	 */
	private final static int STEP = 4;
	private ShapeGroups figures;
	/**
	 * The current figure's shapes, drawn first in paint so the pieces lie over them; each
	 * showFigure call replaces them.
	 */
	private RotatingPolygon[] shapes;
	RotatingPolygon[] pieces;
	private int group;
	private int figure;
	/**
	 * Index into pieces of the piece the keys act on; it keeps its value when the pieces are put
	 * back or the figure changes.
	 */
	private int selected;
	Label label;

	InputController(ShapeGroups figures) {
		super("Tangram");
		this.figures = figures;
		// One flexible column and two rows: the first row takes all the height the label leaves,
		// and the second is as tall as the label's preferred height, since the label is the only
		// component in that row.
		setLayout(new Board(new double[] {Constants.SIZE_FLEX},
			new double[] {Constants.SIZE_FLEX,Constants.SIZE_NATURAL}));
		label = new Label();
		// Kept from taking the keyboard focus, so key presses reach the frame's key listener.
		label.setFocusable(false);
		add("0,1",label);
		pieces = new RotatingPolygon[] {
			piece(Color.red,RotatingPolygon.KIND_LARGE_TRIANGLE,500,110),
			piece(Color.blue,RotatingPolygon.KIND_LARGE_TRIANGLE,680,110),
			piece(Color.green,RotatingPolygon.KIND_MIDDLE_TRIANGLE,470,200),
			piece(Color.orange,RotatingPolygon.KIND_SMALL_TRIANGLE,570,190),
			piece(Color.magenta,RotatingPolygon.KIND_SMALL_TRIANGLE,690,190),
			piece(Color.cyan,RotatingPolygon.KIND_QUAD,500,300),
			piece(Color.yellow,RotatingPolygon.KIND_SQUARE,660,300)
		};
		showFigure();
		addKeyListener(new KeyHandler(this));
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		setSize(800,480);
	}

	private static RotatingPolygon piece(Color color, int kind, int x, int y) {
		return new RotatingPolygon(color,Color.black,kind,x,y,0,false);
	}

	public static void main(String[] args) {
		// Set before the figures are loaded and the pieces built; the tests set the same value.
		RotatingPolygon.baseSize = 160;
		ShapeGroups figures = loadFigures();
		if(figures==null) {
			System.err.println("Cannot load puzzles.gz");
			System.exit(1);
		}
		new InputController(figures).setVisible(true);
	}

	/**
	* Loads the figures file: a group a section, a figure a line,
	* its shapes separated by white space.
	* @return <code>null</code> if the file could not be loaded
	*/
	static ShapeGroups loadFigures() {
		ConfigLoader loader = new ConfigLoader();
		// Sections are on; if load returns false, this returns null and main exits with status 1.
		if(!loader.load(InputController.class.getResource("puzzles.gz"),
			"puzzles.gz",true)) return null;
		ShapeGroups figures = new ShapeGroups(loader.entries.size());
		Enumeration sections = loader.entries.elements();
		// Each section becomes one group, numbered by the order in which the Hashtable's
		// enumeration yields it, not by its name, and the section names are dropped.
		for(int id=0; sections.hasMoreElements(); id++) {
			Vector lines = (Vector)sections.nextElement();
			for(int i=0; i<lines.size(); i++) {
				// Splits the line on white space; each token is one shape of the figure, so a line
				// of seven tokens gives a seven-shape figure.
				StringTokenizer st = new StringTokenizer((String)lines.elementAt(i));
				String[] shapes = new String[st.countTokens()];
				for(int j=0; j<shapes.length; j++) shapes[j] = st.nextToken();
				figures.addEntry(shapes,id);
			}
		}
		return figures;
	}

	/**
	* Shows the current figure, with the pieces put back.
	*/
	private void showFigure() {
		shapes = figures.getShapes(figure,group);
		// Shows one-based numbers: with group 0 and figure 1 in two groups it reads "Group 1 of 2,
		// figure 2 of 2".
		label.setText("Group "+(group+1)+" of "+figures.getGroupCount()
			+", figure "+(figure+1)+" of "+figures.getGroupSize(group));
		// Putting the pieces back clears their moves, turns and flips; the selected piece is then
		// marked again.
		for(int i=0; i<pieces.length; i++) pieces[i].reset();
		pieces[selected].setSelected(true);
	}

	static void handleKeyPress(InputController c, KeyEvent event, int keyCode) {
		RotatingPolygon piece = c.pieces[c.selected];
		switch(keyCode) {
			case KeyEvent.VK_SPACE:
				piece.setSelected(false);
				// Cycles the selection, so from the last piece, index 6, it goes back to 0.
				c.selected = (c.selected+1)%c.pieces.length;
				c.pieces[c.selected].setSelected(true);
				break;
			case KeyEvent.VK_LEFT: piece.move(-STEP,0); break;
			case KeyEvent.VK_RIGHT: piece.move(STEP,0); break;
			case KeyEvent.VK_UP: piece.move(0,-STEP); break;
			case KeyEvent.VK_DOWN: piece.move(0,STEP); break;
			case KeyEvent.VK_R: piece.rotate(); break;
			case KeyEvent.VK_F: piece.flip(); break;
			case KeyEvent.VK_ESCAPE: c.showFigure(); break;
			case KeyEvent.VK_ENTER:
				// Past the group's last figure it starts at figure 0 of the next group, and after
				// the last group at group 0; with groups of 2 and 1 figures, three presses come
				// back to the start.
				if(++c.figure>=c.figures.getGroupSize(c.group)) {
					c.figure = 0;
					c.group = (c.group+1)%c.figures.getGroupCount();
				}
				c.showFigure();
				break;
			// Any other key leaves the state alone and skips the repaint.
			default: return;
		}
		c.repaint();
	}

	public void paint(Graphics g) {
		for(int i=0; i<shapes.length; i++) shapes[i].draw(g);
		for(int i=0; i<pieces.length; i++) pieces[i].draw(g);
		// The selection frame is a black rectangle 2 pixels outside the piece's bounds on every
		// side.
		Rectangle r = pieces[selected].getBounds();
		g.setColor(Color.black);
		g.drawRect(r.x-2,r.y-2,r.width+4,r.height+4);
	}
}
