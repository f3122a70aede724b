package com.dornelix.render.api;

/**
 * The selection to draw, handed in through the render properties.
 */
public interface IRenderSelection {
}
