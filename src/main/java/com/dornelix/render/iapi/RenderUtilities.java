/*
 * Small painting helpers: an image drawn scaled into a rectangle, a measure of how many characters
 * fit a width, and a text draw that takes its font and colour from a text format.
 */
package com.dornelix.render.iapi;

import com.dornelix.general.core.api.property.IHasTextFormat;
import com.dornelix.general.core.api.value.SubxImage;
import com.dornelix.general.core.iapi.util.FontUtilities;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Helpers for painting images and text.
 */
public class RenderUtilities {
	/**
	 * Draws <code>aImage</code> scaled into <code>aTarget</code>.
	 */
	public static void drawImage(Graphics2D aGraphics, SubxImage aImage, Rectangle aTarget) {
		// A null observer is enough, as SubxImage hands out an image that is already loaded.
		aGraphics.drawImage(aImage.getImage(null), aTarget.x, aTarget.y, aTarget.width, aTarget.height, null);
	}

	/**
	 * How many leading characters of <code>aText</code> fit in <code>aWidth</code> with the
	 * graphics' font.
	 */
	public static int getMaxVisibleCharacters(String aText, Graphics aGraphics, int aWidth) {
		// The metrics of the graphics' current font, so set the font before calling.
		FontMetrics aMetrics = aGraphics.getFontMetrics();
		int aCount = 0;
		// Grows the prefix one character at a time while it still fits: at 7 pixels per character
		// and width 15, ab measures 14 and abc 21, giving 2. Empty text, or a width narrower than
		// the first character, gives 0.
		while (aCount < aText.length()
				&& aMetrics.getStringBounds(aText, 0, aCount + 1, aGraphics).getWidth() <= aWidth)
			aCount++;
		return aCount;
	}

	/**
	 * Draws <code>aText</code> in the font of <code>aFormat</code> and <code>aColor</code>, its
	 * baseline at <code>aY</code>.
	 */
	public static void drawString(String aText, int aX, int aY, Graphics2D aGraphics,
			IHasTextFormat.Single aFormat, Color aColor) {
		// The font and colour stay set on the graphics afterwards.
		aGraphics.setFont(FontUtilities.getFont(aFormat));
		aGraphics.setColor(aColor);
		aGraphics.drawString(aText, aX, aY);
	}
}
