/*
 * Wraps a loaded BufferedImage and passes its size, and the image itself, straight through.
 */
package com.dornelix.general.core.api.value;

import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

/**
 * An image of the canvas model.
 */
public class SubxImage {
	private final BufferedImage image;

	public SubxImage(BufferedImage aImage) {
		this.image = aImage;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	/**
	 * The image itself; a BufferedImage is loaded, so <code>aObserver</code> is never called and may
	 * be null.
	 */
	public BufferedImage getImage(ImageObserver aObserver) {
		// The same instance on every call, so drawing into it changes the wrapped image.
		return image;
	}
}
