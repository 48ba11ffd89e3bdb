/*
 * Registry of named Sample objects: a lookup by name creates and stores a sample on first use, so
 * the per-name increment, decrement, accumulate and addObservation calls never fail for a missing
 * name. getSamples and combineSamples instead merge counters, sums and observation lists into a
 * new sample with a random name that is not stored in the registry.
 */
package itic.toolbox.analysis;

import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

public class SamplesManager {

	private Map<String, Sample> statistics;

	public SamplesManager() {
		statistics = new Hashtable<>();
	}

	public Sample getSample(String sampleName) {
		Sample sample;
		if (statistics.containsKey(sampleName)) {
			sample = statistics.get(sampleName);
		} else {
			sample = createSample(sampleName);
		}
		return sample;
	}

	/**
	 * Unknown names are skipped rather than created; the merged observations are copied into the
	 * new sample's own list.
	 */
	public Sample getSamples(String... sampleNames) {
		Sample sample = new Sample("sample-" + UUID.randomUUID());
		for (String sampleName : sampleNames) {
			if (statistics.containsKey(sampleName)) {				
				sample.accumulate(statistics.get(sampleName).getAccumulator());				
				sample.increment(statistics.get(sampleName).getCounter());
				sample.addObservations(statistics.get(sampleName).getObservations());
			}
		}
		return sample;
	}

	public Sample combineSamples(Sample... samples) {
		Sample sample = new Sample("sample-" + UUID.randomUUID());
		for (Sample sample2 : samples) {				
			sample.accumulate(sample2.getAccumulator());				
			sample.increment(sample2.getCounter());
			sample.addObservations(sample2.getObservations());			
		}
		return sample;
	}

	public Sample createSample(String name) {
		Sample sample = statistics.get(name);
		if (sample == null) {
			sample = new Sample(name);
			statistics.put(name, sample);
		}
		return sample;
	}

	public void increment(String sampleName) {
		getSample(sampleName).increment();
	}

	public void decrement(String sampleName) {
		getSample(sampleName).decrement();
	}

	public void accumulate(String sampleName, double value) {
		getSample(sampleName).accumulate(value);
	}

	public void addObservation(String sampleName, double observation) {
		getSample(sampleName).addObservation(observation);
	}

	/**
	 * Returns the backing map itself, so changes to it affect this manager.
	 */
	public Map<String, Sample> getSamples() {
		return statistics;
	}

	public boolean existsSample(String sampleName) {
		return (statistics.get(sampleName) != null);
	}

	public String toString() {
		String string = "statistic manager {";
		// Hashtable key order is unspecified, so the order of samples in the text may vary.
		for (String sampleName : statistics.keySet()) {
			string += "\n" + statistics.get(sampleName);
		}
		string += "\n}";
		return string;
	}

}
