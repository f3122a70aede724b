/*
 * Builds an XLineStyle as a lambda that sets one prebuilt stroke and colour on each graphics it is
 * handed.
 */
package com.dornelix.general.core.iapi.style;

import com.dornelix.general.core.api.style.XLineStyle;

import java.awt.BasicStroke;
import java.awt.Color;

/**
 * Makes the line style for a pattern, thickness and colour.
 */
public class LineStyleFactory {
	public static XLineStyle create(XLineStyle.LinePattern aPattern, float aThickness, Color aColor) {
		float[] aDashes;
		switch (aPattern) {
		case cDashed:
			// Dash lengths scale with thickness: at 2 the pattern is 8 on and 4 off.
			aDashes = new float[] { 4 * aThickness, 2 * aThickness };
			break;
		case cDotted:
			// Dots as long as their gaps, 2 and 2 at thickness 2.
			aDashes = new float[] { aThickness, aThickness };
			break;
		default:
			// Solid and cNoLine both get an undashed stroke.
			aDashes = null;
		}
		BasicStroke aStroke = new BasicStroke(aThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
				aDashes, 0f);
		return aGraphics -> {
			aGraphics.setStroke(aStroke);
			aGraphics.setColor(aColor);
		};
	}
}
