package itic.toolbox.sets;

/**
 * A tuple of two elements, which prints like any tuple: "<true, 0.99>".
 */
public class Pair<A, B> extends Tuple<Object> {

	public Pair(A first, B second) {
		super(2);
		setElement(0, first);
		setElement(1, second);
	}

	@SuppressWarnings("unchecked")
	public A getFirst() {
		return (A) getElement(0);
	}

	@SuppressWarnings("unchecked")
	public B getSecond() {
		return (B) getElement(1);
	}
}
