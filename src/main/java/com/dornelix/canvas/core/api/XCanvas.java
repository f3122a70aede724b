/*
 * Defines the root of the canvas tree and the grid spacing it reports.
 */
package com.dornelix.canvas.core.api;

/**
 * The canvas itself, the root parent.
 */
public interface XCanvas extends XCanvasParent {
	public double getGridSize();
}
