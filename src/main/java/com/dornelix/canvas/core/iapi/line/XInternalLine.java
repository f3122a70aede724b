/*
 * Gives a line what drawing it needs: the style that sets up the graphics, the shape to stroke,
 * its thickness and the decorations at its points.
 */
package com.dornelix.canvas.core.iapi.line;

import com.dornelix.canvas.core.api.line.ILinePointDecoration;
import com.dornelix.canvas.core.api.line.XLine;
import com.dornelix.general.core.api.style.XLineStyle;

import java.awt.Shape;
import java.util.List;

/**
 * A line with its style, geometry and decorations.
 */
public interface XInternalLine extends XLine {
	public XLineStyle getLineStyle();

	public Shape getRenderableLine();

	public float getLineThickness();

	public List<ILinePointDecoration> getDecorations();
}
