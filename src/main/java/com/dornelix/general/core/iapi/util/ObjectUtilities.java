/*
 * Reads an untyped value as a boolean, with a fallback.
 */
package com.dornelix.general.core.iapi.util;

/**
 * Helpers for untyped values.
 */
public class ObjectUtilities {
	/**
	 * <code>aValue</code> when it is a Boolean, else <code>aDefaultValue</code>.
	 */
	public static boolean getBooleanValue(Object aValue, boolean aDefaultValue) {
		// Null and any non-Boolean value, such as the string true, give the default.
		return aValue instanceof Boolean ? (Boolean) aValue : aDefaultValue;
	}
}
