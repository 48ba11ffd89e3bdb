/*
 * Checks Sample's figures, its parsing of comma-separated observations and its normalization,
 * using small lists whose results can be worked out by hand.
 */
package itic.toolbox.analysis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SampleTest {

	private static final double DELTA = 1e-9;

	@Test
	public void figuresOfAList() {
		Sample sample = new Sample("s");
		sample.addObservations("4,1,10,3,2");
		assertEquals(4.0, sample.getMean(), DELTA);
		assertEquals(3.0, sample.getMedian(), DELTA);
		assertEquals(1.0, sample.getMin(), DELTA);
		assertEquals(10.0, sample.getMax(), DELTA);
		// Sorted, the values are 1,2,3,4,10, so the median is 3. Their absolute deviations from 3,
		// sorted, are 0,1,1,2,7, whose median is 1.
		assertEquals(1.0, sample.getMedianAbsoluteDeviation(), DELTA);
		sample.addObservation(6);
		// With 6 added there are six values, 1,2,3,4,6,10, so the median is the mean of the middle
		// two: (3+4)/2 = 3.5.
		assertEquals(3.5, sample.getMedian(), DELTA);

		Sample pair = new Sample("p");
		pair.addObservations("2,4");
		// The mean is 3 and the squared deviations are 1 and 1. A result of 1 means their sum, 2,
		// is divided by n=2 and not by n−1.
		assertEquals(1.0, pair.getStandarDeviation(), DELTA);
	}

	@Test
	public void addObservationsParsesItemsAndStopsAtAMalformedOne() {
		Sample sample = new Sample("s");
		sample.addObservations("1.5,2");
		assertArrayEquals(new double[] { 1.5, 2 }, sample.getObservationsArray(), DELTA);
		try {
			sample.addObservations("3,x,4");
			fail("a malformed item must throw");
		} catch (NumberFormatException e) {
			// The items before the malformed one are kept, so 1.5, 2 and 3 make three
			// observations.
			assertEquals(3, sample.size());
		}
	}

	@Test
	public void normalizeObservationsScalesIntoUnitRange() {
		Sample sample = new Sample("s");
		sample.addObservations("2,4,6");
		sample.normalizeObservations();
		// Each value maps to (v−min)/(max−min); for example (4−2)/(6−2) = 0.5.
		assertArrayEquals(new double[] { 0, 0.5, 1 }, sample.getObservationsArray(), DELTA);
	}
}
