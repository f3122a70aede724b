/*
 * Adds, for component objects, the transform from canvas coordinates and a background paint, and
 * lets them adapt to other types through IAdaptable.
 */
package com.dornelix.canvas.core.api;

import com.dornelix.general.core.api.adaptable.IAdaptable;
import com.dornelix.general.core.api.paint.SubxPaint;

import java.awt.geom.AffineTransform;

/**
 * A canvas object that wraps a component model.
 */
public interface XComponentModelCanvasObject extends XCanvasObject, IAdaptable {
	public AffineTransform getFromCanvasTransform();

	public SubxPaint getBackgroundColor();
}
