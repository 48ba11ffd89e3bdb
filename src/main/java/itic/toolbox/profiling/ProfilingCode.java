package itic.toolbox.profiling;

/**
 * Code that the caller hands to Profiler.executeDebugCode to run at a debug point.
 */
public interface ProfilingCode {

	void execute();
}
