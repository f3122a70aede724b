/*
 * A property interface giving an object's foreground colour as an AWT colour.
 */
package com.dornelix.general.core.api.property;

import java.awt.Color;

/**
 * Objects with a foreground colour.
 */
public interface IHasForeground {
	public interface Single {
		public Color getForegroundColor();
	}
}
