/*
 * A property interface for a background image and the way that image fills the object's bounds.
 */
package com.dornelix.general.core.api.property;

import com.dornelix.general.core.api.value.SubxImage;

/**
 * Objects with a background image.
 */
public interface IHasBackgroundImage {
	/**
	 * How the image is laid out in the object's bounds.
	 */
	public enum ImageType {
		UpperLeft, Centered, Tiled, Scaled
	}

	public interface Single {
		public SubxImage getBackgroundImage();

		public ImageType getImageType();
	}
}
