package itic.toolbox.timing;

/**
 * Measures the time between start and stop.
 */
public class TimingTester {

	private long startTime;

	public void start() {
		startTime = System.nanoTime();
	}

	/**
	 * Returns the nanoseconds since start.
	 */
	public long stop() {
		return System.nanoTime() - startTime;
	}
}
