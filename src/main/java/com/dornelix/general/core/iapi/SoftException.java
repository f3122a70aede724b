/*
 * Logs a failure as a warning under the source class's logger name, then lets the caller carry on.
 */
package com.dornelix.general.core.iapi;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports a failure that the caller goes on after.
 */
public class SoftException {
	/**
	 * Logs <code>aMessage</code> and <code>aCause</code> to the logger of <code>aSource</code>, then
	 * returns.
	 */
	public static void raise(Class<?> aSource, String aMessage, Throwable aCause) {
		Logger.getLogger(aSource.getName()).log(Level.WARNING, aMessage, aCause);
	}
}
