/*
 * Holds rulers for the four edges of a rectangle in one of two forms, chosen by kind. The array
 * constructor (kind 0) gathers the same edge from every given set into an array, then wraps each
 * array in a lambda inside a new holder. The name constructor (kind 1) makes four holders with no
 * lambda. toString casts value according to kind.
 */
package unnamed;

import java.io.Serializable;

/** Rulers at each edge of a rect */
public final class EdgeRulers {
	public final ComposeFunctionHolder left;
	public final ComposeFunctionHolder right;
	public final ComposeFunctionHolder top;
	public final ComposeFunctionHolder bottom;
	/**
	 * Holds an EdgeRulers[] when kind is 0 and a String when kind is 1. The casts in toString and
	 * in the constructor rely on this pairing.
	 */
	public final Serializable value;
	public final byte kind;

	public final ComposeFunctionHolder getBottom() {
		return this.bottom;
	}

	public final ComposeFunctionHolder getLeft() {
		return this.left;
	}

	public final ComposeFunctionHolder getTop() {
		return this.top;
	}

	public final ComposeFunctionHolder getRight() {
		return this.right;
	}

	@Override
	public final String toString() {
		byte kind = this.kind;
		Serializable value = this.value;
		switch (kind) {
			case 0:
				return kotlin.collections.c.m0("innermostOf(", ")", 57, (EdgeRulers[])value);
			default:
				return CallbackHelper.concat(')', "RectRulers(", (String) value);
		}
	}

	public EdgeRulers(EdgeRulers[] rulers) {
		kind = 0;
		this.value = rulers;
		// An empty array gives four empty edge arrays, and a null array throws
		// NullPointerException here.
		int count = ((EdgeRulers[])this.value).length;
		ComposeFunctionHolder[] lefts = new ComposeFunctionHolder[count];
		int index = 0;
		int start = 0;

		while(index < count) {
			lefts[index] = ((EdgeRulers[])this.value)[index].getLeft();
			++index;
		}

		// Left and top use RulerLambda, with bytes 0 and 1, inside holders flagged 1. Right and
		// bottom use ItemLambda, with bytes 0 and 1, inside holders flagged 0.
		RulerLambda leftLambda = new RulerLambda(lefts, (byte)0);
		this.left = new ComposeFunctionHolder(leftLambda, (byte)1);
		count = ((EdgeRulers[])this.value).length;
		ComposeFunctionHolder[] rights = new ComposeFunctionHolder[count];
		index = 0;

		while (index < count) {
			rights[index] = ((EdgeRulers[])this.value)[index].getRight();
			++index;
		}

		ItemLambda rightLambda = new ItemLambda(rights, (byte)0);
		this.right = new ComposeFunctionHolder(rightLambda, (byte)0);
		count = ((EdgeRulers[])this.value).length;
		ComposeFunctionHolder[] tops = new ComposeFunctionHolder[count];

		for(index = 0; index < count; ++index) {
			tops[index] = ((EdgeRulers[]) this.value)[index].getTop();
		}

		RulerLambda topLambda = new RulerLambda(tops, (byte)1);

		this.top = new ComposeFunctionHolder(topLambda, (byte)1);
		count = ((EdgeRulers[])this.value).length;
		ComposeFunctionHolder[] bottoms = new ComposeFunctionHolder[count];

		for(index = start; index < count; ++index) {
			bottoms[index] = ((EdgeRulers[])this.value)[index].getBottom();
		}

		ItemLambda bottomLambda = new ItemLambda(bottoms, (byte)1);

		this.bottom = new ComposeFunctionHolder(bottomLambda, (byte)0);
	}

	public EdgeRulers(String name) {
		kind = 1;
		this.value = name;
		// The holder flags match the array constructor: 1 for left and top, 0 for right and
		// bottom.
		this.left = new ComposeFunctionHolder(null, (byte)1);
		this.right = new ComposeFunctionHolder(null, (byte)0);
		this.top = new ComposeFunctionHolder(null, (byte)1);
		this.bottom = new ComposeFunctionHolder(null, (byte)0);
	}
}
