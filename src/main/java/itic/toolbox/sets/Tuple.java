package itic.toolbox.sets;

import itic.toolbox.transformer.Transformer;

/**
 * A fixed-size group of elements set by index; the size never changes after construction.
 */
public class Tuple<T> {

	private Object[] elements;

	public Tuple() {
		elements = new Object[0];
	}

	public Tuple(int size) {
		elements = new Object[size];
	}

	public int getSize() {
		return elements.length;
	}

	/**
	 * The cast is unchecked, so a wrong type only fails where the caller uses the value.
	 */
	@SuppressWarnings("unchecked")
	public T getElement(int index) {
		return (T) elements[index];
	}

	/**
	 * Transformers may also be specified in order to apply them when retrieving
	 * an element
	 * 
	 * @param index
	 *            Element location
	 * @param transformer
	 *            Element transformer
	 * @return The transformed element
	 */
	public <V> V getElement(int index, Transformer<T, V> transformer) {
		return transformer.transform((T) elements[index]);
	}

	public void setElement(int index, T element) {
		elements[index] = element;
	}

	/**
	 * Prints e.g. "<1, 2>" for two elements and "<>" when empty.
	 */
	@Override
	public String toString() {
		String string;
		if (elements.length > 0) {
			string = "<" + elements[0];
			for (int i = 1; i < elements.length; i++) {
				string += ", " + elements[i];
			}
			string += ">";
		} else {
			string = "<>";
		}
		return string;
	}
}
