package itic.toolbox.dataset;

import java.util.HashMap;

/**
 * One instance of a dataset: its values by key. Two instances holding the same values are equal,
 * and toString shows the values.
 */
public class DatasetInstance<K> extends HashMap<K, Object> {

	private static final long serialVersionUID = 1L;

}
