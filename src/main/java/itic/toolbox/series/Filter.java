package itic.toolbox.series;

/**
 * Tells which keys to keep.
 */
public interface Filter<K> {

	boolean filter(K key);
}
