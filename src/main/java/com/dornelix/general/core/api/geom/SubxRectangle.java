/*
 * A rectangle in doubles whose int accessors round each value on its own, for drawing on whole
 * pixels.
 */
package com.dornelix.general.core.api.geom;

import java.awt.geom.Rectangle2D;

/**
 * A rectangle in double precision with its values rounded to whole pixels on request.
 */
public class SubxRectangle extends Rectangle2D.Double {
	private static final long serialVersionUID = 1L;

	public SubxRectangle(double aX, double aY, double aWidth, double aHeight) {
		super(aX, aY, aWidth, aHeight);
	}

	/**
	 * Each value is rounded alone: x 0.4 with width 0.4 gives 0 and 0, though the right edge lies
	 * at 0.8.
	 */
	public int intX() {
		return (int) Math.round(x);
	}

	public int intY() {
		return (int) Math.round(y);
	}

	public int intWidth() {
		return (int) Math.round(width);
	}

	public int intHeight() {
		return (int) Math.round(height);
	}
}
