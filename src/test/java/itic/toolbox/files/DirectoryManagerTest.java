/*
 * Checks that DirectoryManager creates its directory, builds paths from a name with or without an
 * extension, and empties the directory.
 */
package itic.toolbox.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirectoryManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void createsBuildsPathsAndCleans() throws Exception {
		// The path is two levels below the temporary root and neither level exists yet, so the
		// constructor must create both.
		String path = folder.getRoot().getPath() + "/made/here";
		DirectoryManager manager = new DirectoryManager(path);
		assertTrue(new File(path).isDirectory());
		assertEquals(path + "/data", manager.buildFilepath("data"));
		assertEquals(path + "/data.csv", manager.buildFilepath("data", "csv"));

		assertTrue(manager.buildFileFor("a", "txt").createNewFile());
		assertTrue(manager.buildFileFor("b").createNewFile());
		manager.cleanDirectory();
		// cleanDirectory removes the files but keeps the directory itself, which then lists zero
		// entries.
		assertEquals(0, new File(path).list().length);
	}
}
