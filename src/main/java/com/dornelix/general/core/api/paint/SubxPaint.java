/*
 * The base of the model's paints, which turn into an AWT paint made for the shape being filled, so
 * a subclass may vary the paint with that shape.
 */
package com.dornelix.general.core.api.paint;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

/**
 * A paint of the canvas model, made for the bounds it fills.
 */
public abstract class SubxPaint {
	/**
	 * The java.awt paint for filling <code>aBounds</code>.
	 */
	public abstract Paint getPaint(Shape aBounds);

	/**
	 * Fills <code>aShape</code> with this paint; the graphics' own paint is kept.
	 */
	public void fill(Graphics2D aGraphics, Shape aShape) {
		// Saving and restoring the paint keeps fill from leaking this paint into later drawing on
		// the same graphics.
		Paint aOldPaint = aGraphics.getPaint();
		aGraphics.setPaint(getPaint(aShape));
		aGraphics.fill(aShape);
		aGraphics.setPaint(aOldPaint);
	}
}
