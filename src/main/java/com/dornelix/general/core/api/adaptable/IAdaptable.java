package com.dornelix.general.core.api.adaptable;

/**
 * An object that hands out the interfaces it supports.
 */
public interface IAdaptable {
	/**
	 * The object for <code>aType</code>, or null when it has none.
	 */
	public Object getInterface(Class<?> aType);
}
