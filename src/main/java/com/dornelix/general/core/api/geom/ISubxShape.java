package com.dornelix.general.core.api.geom;

import java.awt.Shape;

/**
 * A shape of the canvas model.
 */
public interface ISubxShape extends Shape {
}
