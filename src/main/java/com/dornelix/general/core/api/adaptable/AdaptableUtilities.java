/*
 * Looks up an interface of any object, trying the object's own type before asking it to adapt.
 */
package com.dornelix.general.core.api.adaptable;

/**
 * Helpers for {@link IAdaptable} objects.
 */
public class AdaptableUtilities {
	/**
	 * <code>aObject</code> itself when it is of <code>aType</code>, else what it adapts to, else
	 * null.
	 */
	public static Object getInterface(Object aObject, Class<?> aType) {
		if (aType.isInstance(aObject))
			return aObject;
		if (aObject instanceof IAdaptable)
			return ((IAdaptable) aObject).getInterface(aType);
		// Reached for null and for objects that are neither of the type nor adaptable.
		return null;
	}
}
