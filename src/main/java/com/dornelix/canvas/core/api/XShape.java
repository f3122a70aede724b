package com.dornelix.canvas.core.api;

/**
 * A shape with text.
 */
public interface XShape extends XTextObject {
}
