/*
 * Holds a shape's outline geometry apart from the shape itself.
 */
package com.dornelix.canvas.core.api;

import com.dornelix.general.core.api.geom.ISubxShape;

/**
 * The kind of a shape, which gives its outline.
 */
public interface XShapeType {
	public ISubxShape getObjectOutline();
}
