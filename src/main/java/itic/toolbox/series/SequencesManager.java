/*
 * Groups elements into ordered lists keyed by K, creating an empty ArrayList the first time a key
 * is used, and hands out the live map and lists rather than copies. filterAndSortSequencesByKey
 * copies selected entries into caller-supplied containers and orders the key list, while
 * orderSequence sorts one stored list in place.
 */
package itic.toolbox.series;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class SequencesManager<K, E> {

	/**
	 * Hashtable rejects null keys and values, so a null key throws NullPointerException.
	 */
	private Map<K, List<E>> sequences;

	public SequencesManager() {
		sequences = new Hashtable<K, List<E>>();
	}

	public List<E> getSequence(K sequenceKey) {
		List<E> sequence;

		if (sequences.containsKey(sequenceKey)) {
			sequence = sequences.get(sequenceKey);
		} else {
			sequence = createSequence(sequenceKey);
		}

		return sequence;
	}

	public List<E> createSequence(K sequenceKey) {
		List<E> sequence = sequences.get(sequenceKey);

		if (sequence == null) {
			sequence = new ArrayList<E>();
			sequences.put(sequenceKey, sequence);
		}

		return sequence;
	}

	/**
	 * For example, appending 1 and then 2 under "a" gives the sequence [1, 2], shown by toString
	 * as "a >> [1, 2]".
	 */
	public void append(K sequenceKey, E sequenceElement) {
		getSequence(sequenceKey).add(sequenceElement);
	}

	public Map<K, List<E>> getSequences() {
		return sequences;
	}

	public boolean existsAspect(String aspectName) {
		return sequences.get(aspectName) != null;
	}

	public void filterAndSortSequencesByKey(Map<K, List<E>> sequences,
			List<K> sequencesOrder, Filter<K> keysFilter,
			Comparator<K> keysComparator) {

		// Collecting those sequences whose key is allowed
		for (K key : this.sequences.keySet()) {
			// A null filter keeps every key; the target map and key list are not cleared first,
			// and without a comparator keys stay in Hashtable iteration order.
			if (keysFilter == null || keysFilter.filter(key)) {
				sequences.put(key, this.sequences.get(key));
				sequencesOrder.add(key);
			}
		}

		// Reorder the keys - if needed
		if (keysComparator != null) {
			Collections.sort(sequencesOrder, keysComparator);
		}
	}

	/**
	 * Orders a sequence
	 * 
	 * @param key
	 *            Sequence key
	 * @param elementsComparator
	 *            Element comparator
	 */
	public void orderSequence(K key, Comparator<E> elementsComparator) {
		// The key must already have a sequence, since an absent key yields null here.
		List<E> sequence = sequences.get(key);
		Collections.sort(sequence, elementsComparator);
	}

	@Override
	public String toString() {
		String string = "sequences manager {";

		for (K sequenceKey : sequences.keySet()) {
			string += "\n" + sequenceKey + " >> " + sequences.get(sequenceKey);
		}

		string += "\n}";

		return string;
	}
}
