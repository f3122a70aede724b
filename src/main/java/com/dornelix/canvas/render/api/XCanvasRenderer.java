package com.dornelix.canvas.render.api;

import com.dornelix.canvas.core.api.XCanvas;
import com.dornelix.general.core.api.geom.SubxRectangle;

import java.awt.Graphics2D;

/**
 * Interface for canvas background rendering.
 * 
 */
public interface XCanvasRenderer extends XCanvasParentRenderer {
	/**
	 * Render the background part of an iCanvas. This includes: background
	 * color, background image and grid lines.
	 * 
	 * @param graphics
	 *            The graphics to draw onto
	 * @param aCanvasBounds
	 *            The bounds of the canvas object -usually acquired from
	 *            {@link #getCanvasBounds(XCanvas)}
	 * @param aCanvas
	 *            The iCanvas model to get the canvas properties from
	 * @param drawGrid
	 *            Whether or not the draw the grid lines on the canvas.
	 */
	public abstract void renderCanvasBackground(Graphics2D graphics,
			XCanvas aCanvas, SubxRectangle aCanvasBounds, boolean drawGrid);

	/**
	 * These bounds are meant as aCanvasBounds for renderCanvasBackground; CanvasRenderer returns
	 * the canvas model's own canvas bounds unchanged.
	 */
	public SubxRectangle getCanvasBounds(XCanvas aCanvas);

}
