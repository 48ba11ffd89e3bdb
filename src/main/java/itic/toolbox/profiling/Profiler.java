/*
 * Process-wide debugging helper reached through one shared instance that is created once and
 * reused by later instantiate or getInstance calls. Each print, write or execute call first walks
 * the stack to find the first caller outside this class and records that location in debugPoints.
 * It then optionally shows the location and sends the message to standard output or to the debug
 * file. The instance also holds a samples manager and a map of timing testers for other code to
 * use.
 */
package itic.toolbox.profiling;

import itic.toolbox.analysis.SamplesManager;
import itic.toolbox.timing.TimingTester;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Profiler {

	/**
	 * Set only by instantiate when still null; getInstance falls back to the no-argument
	 * constructor.
	 */
	public static Profiler instance = null;

	/**
	 * Debugging file writer.
	 */
	private FileWriter debugFileWriter;

	/**
	 * Defines if a debugging point will be shown when dumping a debug message.
	 */
	private boolean showDebugPointsOnMessaging;

	/**
	 * Set of final debugging locations that were registered during the execution.
	 */
	private Set<String> debugPoints;
	
	/**
	 * Created here but never read or filled by this class; callers use the public fields directly.
	 */
	public SamplesManager statisticsManager = new SamplesManager();
	
	public Map<String, TimingTester> timingTesters = new HashMap<>();

	/**
	 * A second call only warns on standard error and returns the existing instance unchanged.
	 */
	public static Profiler instantiate() {
		if (instance != null) {
			System.err.println("Global Debug instance already created.");
		} else {
			instance = new Profiler();
		}
		return instance;
	}

	/**
	 * If an instance already exists, debugFileName is ignored and no file is opened.
	 */
	public static Profiler instantiate(String debugFileName) throws IOException {
		if (instance != null) {
			System.err.println("Global Debug instance already created.");
		} else {
			instance = new Profiler(debugFileName);
		}
		return instance;
	}

	public static Profiler getInstance() {
		if (instance == null) {
			instantiate();
		}
		return instance;
	}
	
	/**
	 * FileWriter truncates any existing file at this path, and a failure to open propagates as
	 * IOException; debug points start hidden here, unlike the default constructor.
	 */
	public Profiler(String debugFileName) throws IOException {
		debugFileWriter = new FileWriter(new File(debugFileName));
		debugPoints = new HashSet<String>();
		showDebugPointsOnMessaging = false;
	}
	
	/**
	 * If the default file cannot be opened, the stack trace is printed and debugFileWriter stays
	 * null, so writeDebugMessage will then throw IllegalStateException.
	 */
	public Profiler() {
		try {
			debugFileWriter = new FileWriter(new File("default-debug-file.dbg"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		debugPoints = new HashSet<String>();
		showDebugPointsOnMessaging = true;
	}
	
	public void printDebugMessage(String message) {
		printDebugMessage(message, showDebugPointsOnMessaging);
	}
	
	public void printDebugMessage(Object object) {
		printDebugMessage(object.toString(), showDebugPointsOnMessaging);
	}
	
	/**
	 * The parameter shadows the field, so the choice applies to this call only.
	 */
	public void printDebugMessage(Object object, boolean showDebugPointsOnMessaging) {
		printDebugMessage(object.toString(), showDebugPointsOnMessaging);
	}

	/**
	 * The caller's location is registered in debugPoints even when it is not printed; when shown,
	 * the message is framed by the location line and an end marker.
	 */
	public void printDebugMessage(String message,
			boolean showDebugPointsOnMessaging) {
		StackTraceElement debugPoint = registerDebugPoint();

		showDebugPoint(showDebugPointsOnMessaging, debugPoint);

		System.out.println(message);

		if (showDebugPointsOnMessaging) {
			System.out.println(">>> end of debug point\n");
		}
	}

	/**
	 * Uses the instance flag and ends the location and message with newlines; text is buffered by
	 * FileWriter until closeFile.
	 */
	public void writeDebugMessage(String message) {
		StackTraceElement debugPoint = registerDebugPoint();

		if (debugFileWriter == null) {
			throw new IllegalStateException("A debug file must be specified.");
		} else {
			try {
				if (showDebugPointsOnMessaging) {
					debugFileWriter.write(buildDebugPointMessage(debugPoint)
							+ "\n");
				}
				debugFileWriter.write(message + "\n");
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Unlike the one-argument form, adds no newline after the location or the message, so
	 * consecutive calls run together on one line.
	 */
	public void writeDebugMessage(String message,
			boolean showDebugPointsOnMessaging) {
		StackTraceElement debugPoint = registerDebugPoint();

		if (debugFileWriter == null) {
			throw new IllegalStateException("A debug file must be specified.");
		} else {
			try {
				if (showDebugPointsOnMessaging) {
					debugFileWriter.write(buildDebugPointMessage(debugPoint));
				}
				debugFileWriter.write(message);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * The location is recorded and optionally printed before the code runs; exceptions thrown by
	 * code propagate to the caller.
	 */
	public void executeDebugCode(ProfilingCode code) {
		StackTraceElement debugPoint = registerDebugPoint();

		showDebugPoint(showDebugPointsOnMessaging, debugPoint);

		code.execute();
	}

	public void executeDebugCode(ProfilingCode code,
			boolean showDebugPointsOnMessaging) {
		StackTraceElement debugPoint = registerDebugPoint();

		showDebugPoint(showDebugPointsOnMessaging, debugPoint);

		code.execute();
	}

	/**
	 * Returns the live set, so registered locations collapse duplicates and later calls keep
	 * adding to what the caller holds.
	 */
	public Set<String> getProfilingPoints() {
		return debugPoints;
	}

	public boolean isShowDebugPointsOnMessaging() {
		return showDebugPointsOnMessaging;
	}

	public void setShowDebugPointsOnMessaging(boolean showDebugPointsOnMessaging) {
		this.showDebugPointsOnMessaging = showDebugPointsOnMessaging;
	}

	private String buildDebugPointMessage(StackTraceElement debugPoint) {
		return ">>> debug point at: " + debugPoint.getClassName() + "."
				+ debugPoint.getMethodName() + "()[line "
				+ debugPoint.getLineNumber() + "]";
	}

	private StackTraceElement registerDebugPoint() {
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		/*
		 * 0 - getStackTrace() 1 - registerDebugPoint() 2.. - profiling methods
		 * then the first frame outside Profiler - *Invoking Method*
		 */
		int frame = 2;
		// Skipping every Profiler frame makes nested overloads resolve to the outside caller: for
		// Foo.bar calling printDebugMessage(String), frames are getStackTrace, registerDebugPoint,
		// the two-argument overload, the one-argument overload, then Foo.bar at index 4.
		while (stackTrace[frame].getClassName().equals(Profiler.class.getName())) {
			frame++;
		}
		StackTraceElement stackElement = stackTrace[frame];
		debugPoints.add(buildDebugPointMessage(stackElement));
		return stackElement;
	}

	private void showDebugPoint(boolean showDebugPointsOnMessaging,
			StackTraceElement debugPoint) {
		if (showDebugPointsOnMessaging) {
			System.out.println(buildDebugPointMessage(debugPoint));
		}
	}

	/**
	 * Closing flushes buffered writes to disk.
	 */
	public void closeFile() throws IOException {
		debugFileWriter.close();
	}

}
