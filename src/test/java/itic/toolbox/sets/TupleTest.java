/*
 * Checks Tuple's element access through a transforming function and its angle-bracket string form,
 * including that of an empty tuple.
 */
package itic.toolbox.sets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TupleTest {

	@Test
	public void getElementTransformsAndToStringListsTheElements() {
		Tuple<Integer> tuple = new Tuple<>(2);
		tuple.setElement(0, 1);
		tuple.setElement(1, 2);
		// getElement with a function returns the function's result for the stored element; here 1
		// becomes "1!".
		assertEquals("1!", tuple.getElement(0, element -> element + "!"));
		assertEquals("<1, 2>", tuple.toString());
		assertEquals("<>", new Tuple<Integer>().toString());
	}
}
