/*
 * Holds a set of DatasetInstance values, so adding an instance equal to one already present leaves
 * the set unchanged and add returns false.
 */
package itic.toolbox.dataset;

import java.util.HashSet;
import java.util.Set;

public class Dataset<K> {

	private Set<DatasetInstance<K>> instances;

	public Dataset(){
		super();
		instances = new HashSet<DatasetInstance<K>>();
	}

	/**
	 * Keeps the given set itself, so later changes to it show in this dataset.
	 */
	public Dataset(Set<DatasetInstance<K>> instances){
		super();
		this.instances = instances;
	}

	public Set<DatasetInstance<K>> getInstances() {
		return instances;
	}
	
	public void setInstances(Set<DatasetInstance<K>> instances) {
		this.instances = instances;
	}

	public boolean add(DatasetInstance<K> e) {
		return instances.add(e);
	}

	public int size() {
		return instances.size();
	}

	@SuppressWarnings("unchecked")
	public DatasetInstance<K>[] toArray() {
		return instances.toArray(new DatasetInstance[] {});
	}

	public String toString() {
		String string = "> dataset : ";
		for (DatasetInstance<K> instance : instances) {
			string += "\n" + instance.toString();
		}
		return string;
	}

}
