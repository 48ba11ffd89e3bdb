/*
 * Checks that Profiler writes debug messages to its file, records the calling method as a debug
 * point, and runs the code handed to executeDebugCode.
 */
package itic.toolbox.profiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProfilerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns true only when there is at least one point and every point names the given method of
	 * this test class as its caller.
	 */
	private static boolean allName(Set<String> points, String method) {
		return !points.isEmpty() && points.stream().allMatch(point -> point.startsWith(
				">>> debug point at: " + ProfilerTest.class.getName() + "." + method + "()"));
	}

	@Test
	public void messagesGoToTheFileAndRecordTheCaller() throws Exception {
		File file = folder.newFile("debug.dbg");
		Profiler profiler = new Profiler(file.getPath());
		profiler.printDebugMessage("printed");
		profiler.writeDebugMessage("first");
		profiler.setShowDebugPointsOnMessaging(true);
		profiler.writeDebugMessage("second");
		profiler.closeFile();

		Set<String> points = profiler.getProfilingPoints();
		// Three points are recorded for the three message calls. The text of printDebugMessage
		// does not reach the file, whose first line is "first".
		assertEquals(3, points.size());
		assertTrue(points.toString(), allName(points, "messagesGoToTheFileAndRecordTheCaller"));
		String[] lines = Files.readString(file.toPath()).split("\n");
		assertEquals("first", lines[0]);
		// Once setShowDebugPointsOnMessaging(true) is set, the debug point is written to the file
		// just before the message "second".
		assertTrue(points.contains(lines[1]));
		assertEquals("second", lines[2]);
	}

	@Test
	public void executeDebugCodeRunsTheCode() throws Exception {
		Profiler profiler = new Profiler(folder.newFile().getPath());
		// A one-element array lets the lambda set a flag, because locals captured by a lambda must
		// be effectively final.
		boolean[] ran = { false };
		profiler.executeDebugCode(() -> ran[0] = true);
		assertTrue(ran[0]);
		assertTrue(allName(profiler.getProfilingPoints(), "executeDebugCodeRunsTheCode"));
	}
}
