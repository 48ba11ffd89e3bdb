/*
 * Checks the normality and median-comparison helpers of StatisticTests on a symmetric sample and
 * on a skewed one. It also checks that performUTest returns U first, together with the same
 * p-value that commons-math MannWhitneyUTest computes from the same arrays.
 */
package itic.toolbox.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import itic.toolbox.sets.Pair;

import org.apache.commons.math3.stat.inference.MannWhitneyUTest;
import org.junit.Test;

public class StatisticTestsTest {

	/**
	 * Seventeen values placed symmetrically around 0, which are expected to pass normality at
	 * level 0.05.
	 */
	private static final String NORMAL = "-1.6,-1.2,-0.9,-0.7,-0.5,-0.3,-0.2,-0.1,0,0.1,0.2,0.3,0.5,0.7,0.9,1.2,1.6";
	/**
	 * A run of zeros with a single 100, which is expected to fail normality.
	 */
	private static final String SKEWED = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,100";

	/**
	 * Uses the values string itself as the sample's name.
	 */
	private static Sample sample(String values) {
		Sample sample = new Sample(values);
		sample.addObservations(values);
		return sample;
	}

	@Test
	public void normalityOfNormalLookingAndOfSkewedData() {
		assertTrue(StatisticTests.hasNormalDistribution(sample(NORMAL), 0.05));
		assertFalse(StatisticTests.hasNormalDistribution(sample(SKEWED), 0.05));

		Pair<Boolean, Double> normal = StatisticTests.performKSTest(sample(NORMAL), 0.05);
		assertTrue(normal.getFirst());
		// The KS result holds the pass flag first and the p-value second. A pass goes with a
		// p-value above the level, and a fail with one at or below it.
		assertTrue(normal.getSecond() > 0.05);
		Pair<Boolean, Double> skewed = StatisticTests.performKSTest(sample(SKEWED), 0.05);
		assertFalse(skewed.getFirst());
		assertTrue(skewed.getSecond() <= 0.05);
	}

	@Test
	public void mediansAreEqualByNamesAndBySamples() {
		SamplesManager manager = new SamplesManager();
		manager.getSample("a").addObservations("1,2,3,4,5,6,7,8");
		manager.getSample("alike").addObservations("1.5,2.5,3.5,4.5,5.5,6.5,7.5,8.5");
		manager.getSample("shifted").addObservations("21,22,23,24,25,26,27,28");
		StatisticTests tests = new StatisticTests(manager);

		// The instance overload looks the samples up by name in the manager given to the
		// constructor, while the static overload takes the samples directly. The values 1..8 and
		// the same values shifted by 0.5 overlap, but 21..28 lies wholly above 1..8.
		assertTrue(tests.mediansAreEqual4IndependentSamples("a", "alike", 0.05));
		assertFalse(tests.mediansAreEqual4IndependentSamples("a", "shifted", 0.05));
		assertTrue(StatisticTests.mediansAreEqual4IndependentSamples(manager.getSample("a"),
				manager.getSample("alike"), 0.05));
		assertFalse(StatisticTests.mediansAreEqual4IndependentSamples(manager.getSample("a"),
				manager.getSample("shifted"), 0.05));
	}

	@Test
	public void uTestGivesUThenPValue() {
		Sample a = sample("1,2,3,4,5");
		Sample b = sample("6,7,8,9,10");
		Pair<Double, Double> result = StatisticTests.performUTest(a, b);
		// Every value of b is above every value of a, so one U statistic is 5×5 = 25 and the other
		// is 0; the test expects 25.
		assertEquals(25.0, result.getFirst(), 1e-9);
		assertEquals(new MannWhitneyUTest().mannWhitneyUTest(a.getObservationsArray(),
				b.getObservationsArray()), result.getSecond(), 1e-12);
		assertTrue(result.getSecond() < 0.05);
	}
}
