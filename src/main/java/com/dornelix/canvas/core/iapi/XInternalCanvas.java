/*
 * Adds to the canvas the fill and background image to paint with; CanvasModel.CanvasItem returns
 * its own fields for both.
 */
package com.dornelix.canvas.core.iapi;

import com.dornelix.canvas.core.api.XCanvas;
import com.dornelix.general.core.api.paint.SubxPaint;
import com.dornelix.general.core.api.property.IHasBackgroundImage;

/**
 * The canvas with the fill and background image in effect.
 */
public interface XInternalCanvas extends XCanvas {
	public SubxPaint getEffectiveFill();

	public IHasBackgroundImage.Single getEffectiveBackgroundImage();
}
