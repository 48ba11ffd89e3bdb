/*
 * Keeps one named series in three independent parts: a counter changed by increment and decrement,
 * a running sum fed by accumulate, and a list of observations that the mean, median, extremes and
 * spread read. Only getAccumulatorAverage links counter and sum. getMedian and
 * getMedianAbsoluteDeviation sort the observation list in place, so afterwards the list is in
 * ascending order rather than insertion order.
 */
package itic.toolbox.analysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Sample {

	private String name;
	
	private long counter;
	private double accumulator;
	private List<Double> observations;

	public Sample(String name) {
		this.name = name;
		counter = 0;
		accumulator = 0;
		observations = new ArrayList<>();
	}

	public String getName() {
		return name;
	}

	public long getCounter() {
		return counter;
	}

	public void resetCounter(long counter) {
		this.counter = 0;
	}

	public double getAccumulator() {
		return accumulator;
	}

	public void resetAccumulator(double accumulator) {
		this.accumulator = 0;
	}

	public void increment() {
		this.counter += 1;
	}

	public void increment(long value) {
		this.counter += value;
	}

	public void decrement() {
		this.counter -= 1;
	}

	public void decrement(long value) {
		this.counter -= value;
	}

	public void accumulate(double value) {
		accumulator += value;
	}

	/**
	 * With a counter of zero the division gives Infinity, or NaN when the sum is also zero.
	 */
	public double getAccumulatorAverage() {
		return accumulator / counter;
	}

	/**
	 * An empty list gives 0 / 0, which is NaN.
	 */
	public double getMean() {
		double sum = 0;
		for (Double observation : observations) {
			sum += observation;
		}
		return sum / observations.size();
	}

	public double getMedian() {
		return this.getMedian(this.observations);
	}

	// Sorts the given list in place before picking the central value(s)
	private double getMedian(List<Double> values) {
		Collections.sort(values);
		// For [1, 3, 5, 7] the size is even, so indices 1 and 2 give (3 + 5) / 2 = 4.
		if (values.size() % 2 == 0) {
			double centerValue1 = values.get((values.size() / 2) - 1);
			double centerValue2 = values.get(values.size() / 2);
			return (centerValue1 + centerValue2) / 2.0;
		} else {
			return values.get(values.size() / 2);
		}
	}

	public void addObservation(double observation) {
		observations.add(observation);
	}

	public double getMax() {
		return Collections.max(observations);
	}

	public double getMin() {
		return Collections.min(observations);
	}
	
	/**
	 * Population deviation, dividing by n: for 2 and 4 the mean is 3, squared errors sum to 2, 2 /
	 * 2 = 1, and the result is 1.
	 */
	public double getStandarDeviation() {
		double average = getMean();
		double squaredErrors = 0;
		for (Double observation : observations) {
			double error = observation - average;
			squaredErrors += error * error;
		}
		return Math.sqrt(squaredErrors / observations.size());
	}

	/**
	 * For 1, 2, 4 the median is 2, the absolute errors are 1, 0, 2, and their median is 1; errors
	 * is a new list, so sorting it leaves the observations alone.
	 */
	public double getMedianAbsoluteDeviation() {
		List<Double> errors = new ArrayList<Double>();
		double median = getMedian();
		for (Double observation : observations) {
			errors.add(Math.abs(observation - median));
		}
		return getMedian(errors);
	}

	/**
	 * Returns the live list, so changes made by the caller show up in this sample's statistics.
	 */
	public List<Double> getObservations() {
		return observations;
	}

	public double[] getObservationsArray() {
		Double[] values = observations.toArray(new Double[] {});
		double[] samples = new double[values.length];
		for (int i = 0; i < values.length; i++) {
			samples[i] = values[i];
		}
		return samples;
	}
	
	public double getObservation(int index) {
		return observations.get(index);
	}

	public void addObservations(List<Double> values) {
		observations.addAll(values);
	}

	public void addObservations(String values) {
		String[] splitValues = values.split(",");
		for (String value : splitValues) {
			observations.add(Double.parseDouble(value));
		}
	}

	public int size() {
		return observations.size();
	}
	
	public String toString() {
		return "  " + name + " => #:" + counter + " +:" + accumulator + " obs:" + observations;
	}
	
	/**
	 * Each value becomes (x - min) / (max - min), with the extremes taken from the unchanged list,
	 * so 2, 4, 6 becomes 0, 0.5, 1; if all values are equal every result is 0 / 0, which is NaN.
	 */
	public void normalizeObservations() {
		List<Double> normalizedObs = new ArrayList<>();
		for(Double observation : observations) {
			Double normalizedValue = (observation - getMin()) / (getMax() - getMin());
			normalizedObs.add(normalizedValue);			
		}
		this.observations = normalizedObs;
	}

}
