/*
 * A decoration draws itself directly onto whatever graphics it is handed.
 */
package com.dornelix.canvas.core.api.line;

import java.awt.Graphics2D;

/**
 * A decoration at a point of a line, such as an arrow head.
 */
public interface ILinePointDecoration {
	public void paint(Graphics2D aGraphics);
}
