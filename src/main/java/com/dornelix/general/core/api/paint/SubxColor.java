/*
 * Wraps one AWT colour as a SubxPaint that ignores the bounds it fills; equality and hash follow
 * the colour value, so equal colours match in sets and maps.
 */
package com.dornelix.general.core.api.paint;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Shape;

/**
 * A plain colour; two are equal when their colour values are.
 */
public class SubxColor extends SubxPaint {
	public static final SubxColor WHITE = new SubxColor(Color.WHITE);

	private final Color color;

	public SubxColor(Color aColor) {
		this.color = aColor;
	}

	@Override
	public Paint getPaint(Shape aBounds) {
		// The same Color whatever the bounds.
		return color;
	}

	@Override
	public boolean equals(Object aObject) {
		return aObject instanceof SubxColor && ((SubxColor) aObject).color.equals(color);
	}

	@Override
	public int hashCode() {
		return color.hashCode();
	}
}
