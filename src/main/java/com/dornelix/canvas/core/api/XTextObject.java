/*
 * Adds to a canvas object the area its text goes in and how that text is aligned vertically.
 */
package com.dornelix.canvas.core.api;

import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.value.Alignment;

/**
 * A canvas object that shows text.
 */
public interface XTextObject extends XCanvasObject {
	public SubxRectangle getTextBounds();

	public Alignment.VerticalAlignment getVerticalAlignment();
}
