/*
 * Checks that SamplesManager creates samples lazily. It also checks that merging sums the counters
 * and accumulators and pools the observations, both for names looked up in the manager and for
 * samples passed in directly.
 */
package itic.toolbox.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SamplesManagerTest {

	@Test
	public void getSampleCreatesOnFirstUse() {
		SamplesManager manager = new SamplesManager();
		assertFalse(manager.existsSample("a"));
		Sample sample = manager.getSample("a");
		assertTrue(manager.existsSample("a"));
		assertSame(sample, manager.getSample("a"));
	}

	@Test
	public void getSamplesMergesKnownNamesAndSkipsUnknownOnes() {
		SamplesManager manager = new SamplesManager();
		manager.increment("a");
		manager.accumulate("a", 2.5);
		manager.addObservation("a", 1);
		manager.increment("b");
		manager.increment("b");
		manager.accumulate("b", 1);
		manager.addObservation("b", 3);

		// The unknown name is skipped rather than created, and the merged sample is not registered
		// under its own name.
		Sample merged = manager.getSamples("a", "b", "unknown");
		// The counters 1 and 2 sum to 3 and the accumulators 2.5 and 1 sum to 3.5. With one
		// observation from each sample, the merged size is 2.
		assertEquals(3, merged.getCounter());
		assertEquals(3.5, merged.getAccumulator(), 1e-9);
		assertEquals(2, merged.size());
		assertFalse(manager.existsSample("unknown"));
		assertFalse(manager.existsSample(merged.getName()));
	}

	@Test
	public void combineSamplesMergesTheGivenSamples() {
		Sample a = new Sample("a");
		a.increment();
		a.accumulate(1);
		a.addObservations("1,2");
		Sample b = new Sample("b");
		b.accumulate(4);
		b.addObservation(3);

		Sample merged = new SamplesManager().combineSamples(a, b);
		assertEquals(1, merged.getCounter());
		assertEquals(5, merged.getAccumulator(), 1e-9);
		// The pooled observations 1, 2 and 3 have mean 2. The counter stays at 1 because b was
		// never incremented.
		assertEquals(2.0, merged.getMean(), 1e-9);
	}
}
