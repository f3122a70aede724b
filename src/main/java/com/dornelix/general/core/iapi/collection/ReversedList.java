/*
 * A read-only reversed view that maps each index onto the backing list, so changes to that list
 * show through.
 */
package com.dornelix.general.core.iapi.collection;

import java.util.AbstractList;
import java.util.List;

/**
 * A view of a list, last element first.
 */
public class ReversedList<T> extends AbstractList<T> {
	private final List<T> list;

	private ReversedList(List<T> aList) {
		this.list = aList;
	}

	public static <T> List<T> create(List<T> aList) {
		return new ReversedList<T>(aList);
	}

	@Override
	public T get(int aIndex) {
		// For size 3, index 0 reads element 2 and index 2 reads element 0.
		return list.get(list.size() - 1 - aIndex);
	}

	@Override
	public int size() {
		return list.size();
	}
}
