import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

public class ConfigLoader extends LoaderBase {

	/**
	* Loads the lines of the gzip-compressed file found relative to the given path,
	* grouped into sections.
	* @param useSections If <code> true </code> then section header lines start new
	* sections, otherwise all lines go into one default section
	* @return <code>true</code> if file was succesfully loaded
	*/
	public boolean load(URL path, String file, boolean useSections) {
		this.useSections = useSections;
		entries = new Hashtable();
		BufferedReader br = null;
		boolean success = false;
		try {
			URL url = new URL(path, file);
			br = new BufferedReader(
			new InputStreamReader(
			new GZIPInputStream(url.openStream())));

			String line;
			String section = null;
			Vector vector = null;
			while((line=br.readLine())!=null) {
				line = line.trim();
				if(!line.equals(blankLine)
				 && (!line.startsWith(commentPrefix))
				&&  line.charAt(0)!=(char)0xff) {

					if(this.useSections && isSectionHeader(line)) {
						if(section!=null) addSection(section,vector);
						section = sectionName(line);
						vector = new Vector();
					} else {
						if(section==null) {
							section = defaultSection;
							vector = new Vector();
						}
						vector.addElement(line);
					}
				}
			}
			if(section!=null) addSection(section,vector);
			success = true;
		}
		catch(IOException ex) {
		}
		finally {
			StreamCloser.closeQuietly(br);
		}
		return success;
	}
	private static String blankLine = decode("");
	private static String commentPrefix = decode("\udcc8");
	private static String defaultSection = decode("\udc8f\udc8e\udc8d\udc8a\udc9e\udc87\udc9f");

	private static String decode(String word) {
	char t[] = new char[word.length()];
	for(int i=0; i< t.length; i++) {
		t[i] = (char)(word.charAt(i)^0xdceb);
	}
	return new String(t);
}}
