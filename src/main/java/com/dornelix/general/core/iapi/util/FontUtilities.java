/*
 * Builds an AWT font from a text format's name, size, bold flag and italic flag.
 */
package com.dornelix.general.core.iapi.util;

import com.dornelix.general.core.api.property.IHasTextFormat;

import java.awt.Font;

/**
 * Helpers for fonts.
 */
public class FontUtilities {
	/**
	 * The font of <code>aFormat</code>.
	 */
	public static Font getFont(IHasTextFormat.Single aFormat) {
		// The style bits are ORed together: bold and italic gives BOLD | ITALIC, and neither gives
		// PLAIN.
		int aStyle = (aFormat.isBold() ? Font.BOLD : 0) | (aFormat.isItalic() ? Font.ITALIC : 0);
		return new Font(aFormat.getFontName(), aStyle, aFormat.getFontSize());
	}
}
