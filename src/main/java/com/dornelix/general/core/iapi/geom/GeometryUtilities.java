/*
 * Snaps a transform's translation to whole pixels.
 */
package com.dornelix.general.core.iapi.geom;

import java.awt.geom.AffineTransform;

/**
 * Helpers for geometry.
 */
public class GeometryUtilities {
	/**
	 * A copy of <code>aTransform</code> with its translation rounded to whole pixels.
	 */
	public static AffineTransform roundTransform(AffineTransform aTransform) {
		// Scale and shear are kept and only the offset is rounded, so a translation of 10.5, 3.4
		// becomes 11, 3.
		return new AffineTransform(aTransform.getScaleX(), aTransform.getShearY(), aTransform.getShearX(),
				aTransform.getScaleY(), Math.round(aTransform.getTranslateX()),
				Math.round(aTransform.getTranslateY()));
	}
}
