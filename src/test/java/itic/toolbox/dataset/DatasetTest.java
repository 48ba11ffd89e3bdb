/*
 * Checks that a Dataset keeps equal instances only once, and how it converts to an array and to a
 * string.
 */
package itic.toolbox.dataset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DatasetTest {

	/**
	 * Instances built from the same x are equal maps, which is why the second add returns false.
	 */
	private static DatasetInstance<String> instance(double x) {
		DatasetInstance<String> instance = new DatasetInstance<>();
		instance.put("x", x);
		return instance;
	}

	@Test
	public void equalInstanceIsKeptOnceAndToArrayReturnsTheInstances() {
		Dataset<String> dataset = new Dataset<>();
		assertTrue(dataset.add(instance(1)));
		assertFalse(dataset.add(instance(1)));
		assertEquals(1, dataset.size());
		assertArrayEquals(new Object[] { instance(1) }, dataset.toArray());
		// The string is a header line followed by the instance's map form, in which the double
		// prints as 1.0.
		assertEquals("> dataset : \n{x=1.0}", dataset.toString());
	}
}
