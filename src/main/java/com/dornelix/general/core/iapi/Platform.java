/*
 * Tells whether the JVM's reported operating system name starts with mac.
 */
package com.dornelix.general.core.iapi;

/**
 * Facts about the platform this runs on.
 */
public class Platform {
	public static boolean isOSX() {
		return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
	}
}
