package itic.toolbox.timing;

/**
 * A timer that the Profiler keeps by name in its timingTesters.
 */
public class TimingTester {

}
