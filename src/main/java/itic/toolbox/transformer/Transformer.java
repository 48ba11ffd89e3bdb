package itic.toolbox.transformer;

/**
 * Turns an element of type T into a value of type V.
 */
public interface Transformer<T, V> {

	V transform(T element);
}
