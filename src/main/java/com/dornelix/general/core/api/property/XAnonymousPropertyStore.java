package com.dornelix.general.core.api.property;

/**
 * A store of values by anonymous property key.
 */
public interface XAnonymousPropertyStore {
	/**
	 * The value of <code>aProperty</code>, or null when it has none.
	 */
	public Object get(XAnonymousProperty<?> aProperty);
}
