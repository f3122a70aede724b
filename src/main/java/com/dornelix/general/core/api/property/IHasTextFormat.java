/*
 * A property interface for text colour and font; FontUtilities builds the AWT font from it.
 */
package com.dornelix.general.core.api.property;

import java.awt.Color;

/**
 * Objects with a text format.
 */
public interface IHasTextFormat {
	public interface Single {
		public Color getForegroundColor();

		public String getFontName();

		public int getFontSize();

		public boolean isBold();

		public boolean isItalic();
	}
}
