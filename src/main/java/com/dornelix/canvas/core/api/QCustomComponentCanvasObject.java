package com.dornelix.canvas.core.api;

/**
 * A custom component on the canvas.
 */
public interface QCustomComponentCanvasObject extends XComponentModelCanvasObject {
}
