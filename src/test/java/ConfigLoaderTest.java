/*
 * Writes gzip text files to a temporary folder and checks how ConfigLoader splits them into named
 * sections of trimmed lines, both with and without sections. It also checks that a missing file
 * makes load return false.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigLoaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private URL write(String text) throws Exception {
		Writer w = new OutputStreamWriter(new GZIPOutputStream(
			new FileOutputStream(new File(folder.getRoot(),"test.gz"))));
		w.write(text);
		// Closing the writer finishes the gzip stream, so the file is complete before it is read.
		w.close();
		return folder.getRoot().toURI().toURL();
	}

	@Test
	public void loadsSections() throws Exception {
		// The comment line and the empty line are dropped, and " b " is trimmed to "b".
		URL dir = write("# figures\n[one]\na 1\n\n b \n[two]\nc\n");
		ConfigLoader loader = new ConfigLoader();
		assertTrue(loader.load(dir,"test.gz",true));
		assertEquals(2,loader.entries.size());
		Vector one = (Vector)loader.entries.get("one");
		assertEquals(2,one.size());
		assertEquals("a 1",one.elementAt(0));
		assertEquals("b",one.elementAt(1));
		assertEquals("c",((Vector)loader.entries.get("two")).elementAt(0));

		assertTrue(loader.load(dir,"test.gz",false));
		assertEquals(1,loader.entries.size());
		// Without sections the header lines stay as plain lines, giving [one], a 1, b, [two] and c
		// under the name default.
		assertEquals(5,((Vector)loader.entries.get("default")).size());
		// lines before the first section
		assertTrue(loader.load(write("a\n[one]\nb\n"),"test.gz",true));
		assertEquals("a",((Vector)loader.entries.get("default")).elementAt(0));
		assertEquals("b",((Vector)loader.entries.get("one")).elementAt(0));
	}

	@Test
	public void missingFileFails() throws Exception {
		assertFalse(new ConfigLoader().load(folder.getRoot().toURI().toURL(),"none.gz",true));
	}
}
