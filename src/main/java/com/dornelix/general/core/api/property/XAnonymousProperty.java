/*
 * Keys are compared by identity and are interned per name by one shared factory, so a store can
 * look up a value by the single key that exists for each name.
 */
package com.dornelix.general.core.api.property;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A typed key of an {@link XAnonymousPropertyStore}. The factory gives one key per name.
 */
public class XAnonymousProperty<T> {
	public static final Factory cFactory = new Factory();

	/**
	 * Private, so the factory is the only source of keys and each name has one instance.
	 */
	private XAnonymousProperty() {
	}

	/**
	 * Gives the keys, the same key for the same name.
	 */
	public static class Factory {
		private final Map<String, XAnonymousProperty<?>> properties = new ConcurrentHashMap<>();

		@SuppressWarnings("unchecked")
		public <T> XAnonymousProperty<T> get(String aName, Class<T> aType, boolean aFirstFlag,
				boolean aSecondFlag) {
			// computeIfAbsent on the concurrent map is atomic, so two threads asking for one name
			// get the same key; only aName picks the key, and aType and the flags are not read.
			return (XAnonymousProperty<T>) properties.computeIfAbsent(aName,
					aKey -> new XAnonymousProperty<T>());
		}
	}
}
