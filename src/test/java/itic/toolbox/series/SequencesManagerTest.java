/*
 * Checks that SequencesManager appends values per key in arrival order, fills the caller's map and
 * key list with the sequences whose keys pass a filter, and sorts a sequence.
 */
package itic.toolbox.series;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SequencesManagerTest {

	@Test
	public void appendFilterSortAndOrder() {
		SequencesManager<String, Integer> manager = new SequencesManager<>();
		manager.append("b", 3);
		manager.append("b", 1);
		manager.append("a", 2);
		manager.append("skip", 9);
		assertEquals(Arrays.asList(3, 1), manager.getSequence("b"));

		Map<String, List<Integer>> sequences = new HashMap<>();
		List<String> order = new ArrayList<>();
		// The filter drops "skip", and order receives the kept keys sorted by the comparator.
		manager.filterAndSortSequencesByKey(sequences, order, key -> !key.equals("skip"),
				Comparator.naturalOrder());
		assertEquals(Arrays.asList("a", "b"), order);
		assertEquals(2, sequences.size());

		manager.orderSequence("b", Comparator.naturalOrder());
		// The map filled earlier shows b sorted, so it holds the manager's own lists rather than
		// copies.
		assertEquals(Arrays.asList(1, 3), sequences.get("b"));
	}
}
