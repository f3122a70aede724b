/*
 * Joins a shape's text, adaptability and type, and adds a background paint and a paint method that
 * draws onto the given graphics.
 */
package com.dornelix.canvas.core.iapi;

import com.dornelix.canvas.core.api.XShape;
import com.dornelix.canvas.core.api.XShapeType;
import com.dornelix.general.core.api.paint.SubxPaint;

import java.awt.Graphics2D;

/**
 * A shape with its type, background and own painting.
 */
public interface XInternalShape extends XShape, XInternalTextObject, XInternalCanvasObject {
	public XShapeType getShapeType();

	public SubxPaint getBackgroundColor();

	public void paint(Graphics2D aGraphics);
}
