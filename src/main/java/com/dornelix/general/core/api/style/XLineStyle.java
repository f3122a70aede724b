/*
 * A line style applies itself to a graphics before a line is drawn; its patterns name how that
 * line is dashed.
 */
package com.dornelix.general.core.api.style;

import java.awt.Graphics2D;

/**
 * The style a line is drawn in.
 */
public interface XLineStyle {
	/**
	 * The dash pattern of a line; cNoLine stands for no line, which callers leave undrawn.
	 */
	public enum LinePattern {
		cNoLine, cSolid, cDashed, cDotted
	}

	/**
	 * Sets the stroke and colour of this style on <code>aGraphics</code>.
	 */
	public void setupGraphics(Graphics2D aGraphics);
}
