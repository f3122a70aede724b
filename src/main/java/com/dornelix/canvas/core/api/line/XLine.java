package com.dornelix.canvas.core.api.line;

import com.dornelix.canvas.core.api.XCanvasObject;

/**
 * A line on the canvas.
 */
public interface XLine extends XCanvasObject {
}
