/*
 * Gives each canvas object its name, its bounds in its own and in its parent's coordinates, and
 * the transform that takes the first to the second.
 */
package com.dornelix.canvas.core.api;

import com.dornelix.general.core.api.geom.SubxRectangle;

import java.awt.geom.AffineTransform;

/**
 * An object on the canvas, as the caller's model hands it to the renderers.
 */
public interface XCanvasObject {
	public String getName();

	/**
	 * The bounds in the object's own coordinates; a fresh rectangle on each call, since renderers
	 * change the one they get.
	 */
	public SubxRectangle getObjectBounds();

	/**
	 * The bounds in the parent's coordinates.
	 */
	public SubxRectangle getParentBounds();

	public AffineTransform getToParentTransform();
}
