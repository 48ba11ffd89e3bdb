/*
 * Checks FilesIO's write and append helpers against the exact text of files in a temporary folder,
 * where every written line ends with a newline.
 */
package itic.toolbox.files.io;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesIOTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writeReplacesTheContentWithTheHeaderFirst() throws Exception {
		Path file = folder.getRoot().toPath().resolve("w.txt");
		FilesIO.write(file.toString(), "old");
		// The second write replaces "old" completely, and its first argument becomes the first
		// line.
		FilesIO.write(file.toString(), "h", "new");
		assertEquals("h\nnew\n", Files.readString(file));
	}

	@Test
	public void appendWritesTheHeaderOnlyWhenItCreatesTheFile() throws Exception {
		Path file = folder.getRoot().toPath().resolve("a.csv");
		FilesIO.appendCsvLineWithHeader(file.toString(), "x,y,z", 1, "a", 2.5);
		// The file already exists, so the header is not repeated. The fields are joined with
		// commas using their string forms.
		FilesIO.appendCsvLineWithHeader(file.toString(), "x,y,z", 2, "b", 3.5);
		FilesIO.append(file.toString(), "end");
		assertEquals("x,y,z\n1,a,2.5\n2,b,3.5\nend\n", Files.readString(file));
	}

	@Test
	public void csvLineWithoutHeaderKeepsEveryFieldAndNulls() throws Exception {
		Path file = folder.getRoot().toPath().resolve("b.csv");
		// A null field is written as the text null rather than being skipped.
		FilesIO.appendCsvLine(file.toString(), "a", 1, null);
		assertEquals("a,1,null\n", Files.readString(file));
	}
}
