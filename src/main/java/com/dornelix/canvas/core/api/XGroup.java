package com.dornelix.canvas.core.api;

/**
 * A group of canvas objects.
 */
public interface XGroup extends XCanvasParent {
}
