/*
 * Extends a canvas object with ordered children, a background paint and canvas bounds, so parents
 * nest into a tree whose root is the canvas.
 */
package com.dornelix.canvas.core.api;

import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.paint.SubxPaint;

import java.util.List;

/**
 * A canvas object that holds other canvas objects.
 */
public interface XCanvasParent extends XCanvasObject {
	/**
	 * The children, the first one topmost.
	 */
	public List<? extends XCanvasObject> getCanvasObjects();

	public SubxPaint getBackgroundColor();

	public SubxRectangle getCanvasBounds();
}
