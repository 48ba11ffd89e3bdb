/*
 * Runs hypothesis tests from Apache Commons Math on Sample observations, either on Sample objects
 * directly or on names looked up in a SamplesManager, where an unknown name creates an empty
 * sample. Each boolean result is true when the p-value exceeds alpha, meaning the test found no
 * significant evidence against its null hypothesis.
 */
package itic.toolbox.analysis;

import itic.toolbox.sets.Pair;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.stat.inference.KolmogorovSmirnovTest;
import org.apache.commons.math3.stat.inference.MannWhitneyUTest;
import org.apache.commons.math3.stat.inference.TestUtils;

public class StatisticTests {
	
	private SamplesManager manager;

	public StatisticTests(SamplesManager manager) {
		this.manager = manager;
	}

	public boolean hasNormalDistribution(String sampleName, double alpha) {
		return StatisticTests.hasNormalDistribution(manager.getSample(sampleName), alpha);
	}
	
	/**
	 * Tests the observations against a normal distribution fitted with their own mean and standard
	 * deviation; observations that are all equal give a deviation of zero, which
	 * NormalDistribution rejects.
	 */
	public static boolean hasNormalDistribution(Sample sample, double alpha) {
		double pValue = TestUtils.kolmogorovSmirnovTest(
				new NormalDistribution(sample.getMean(), sample.getStandarDeviation()),
				sample.getObservationsArray());
		return pValue > alpha;
	}
	
	/**
	 * Runs the same Kolmogorov-Smirnov comparison twice, once for the verdict and once for the raw
	 * p-value, and returns both.
	 */
	public static Pair<Boolean, Double> performKSTest(Sample sample, double alpha) {
		KolmogorovSmirnovTest test = new KolmogorovSmirnovTest();
		boolean ks = hasNormalDistribution(sample, alpha);
		double pValue = test.kolmogorovSmirnovTest(
				new NormalDistribution(sample.getMean(), sample.getStandarDeviation()),
				sample.getObservationsArray());
		return new Pair<>(ks, pValue);
	}

	public boolean mediansAreEqual4IndependentSamples(String sampleName1, String sampleName2, double alpha) {
		MannWhitneyUTest test = new MannWhitneyUTest();
		double pValue = test.mannWhitneyUTest(manager.getSample(sampleName1).getObservationsArray(),
				manager.getSample(sampleName2).getObservationsArray());		
		return pValue > alpha;
	}
	
	public static boolean mediansAreEqual4IndependentSamples(Sample sample1, Sample sample2, double alpha) {
		MannWhitneyUTest test = new MannWhitneyUTest();
		double pValue = test.mannWhitneyUTest(sample1.getObservationsArray(),
				sample2.getObservationsArray());		
		return pValue > alpha;
	}
	
	/**
	 * Returns the Mann-Whitney U statistic together with its p-value, both computed from the same
	 * two arrays.
	 */
	public static Pair<Double, Double> performUTest(Sample sample1, Sample sample2) {
		MannWhitneyUTest test = new MannWhitneyUTest();
		double u = test.mannWhitneyU(sample1.getObservationsArray(),
				sample2.getObservationsArray());		
		double pValue = test.mannWhitneyUTest(sample1.getObservationsArray(),
				sample2.getObservationsArray());		
		return new Pair<>(u, pValue);
	}
	
}
