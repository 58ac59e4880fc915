import java.util.Hashtable;
import java.util.Vector;

abstract class LoaderBase {
	protected boolean useSections;
	/** Section name -> Vector of the section's lines. */
	protected Hashtable entries;

	/**
	* Returns <code>true</code> if the line is a section header, "[name]".
	*/
	protected boolean isSectionHeader(String line) {
		// "[]" counts too, naming an empty section.
		return line.startsWith("[") && line.endsWith("]");
	}

	protected String sectionName(String line) {
		return line.substring(1,line.length()-1);
	}

	protected void addSection(String name, Vector lines) {
		// A repeated name replaces the earlier section's lines.
		entries.put(name,lines);
	}
}
