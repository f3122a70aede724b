/*
 * Helpers shared by the renderer tests: they create transparent ARGB images, let the manager's
 * renderer paint an object into one, and read pixels back as Color values with alpha, singly or as
 * counts over a rectangle.
 */
package com.dornelix.canvas.render.iapi;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.XCanvasRendererManager;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.function.Predicate;

/**
 * Images to paint into and their pixels, for the tests.
 */
final class Pixels {
	static BufferedImage blank(int aWidth, int aHeight) {
		// TYPE_INT_ARGB starts fully transparent, so alpha 0 marks a pixel that nothing painted.
		return new BufferedImage(aWidth, aHeight, BufferedImage.TYPE_INT_ARGB);
	}

	static BufferedImage solid(int aWidth, int aHeight, Color aColor) {
		BufferedImage aImage = blank(aWidth, aHeight);
		Graphics2D aGraphics = aImage.createGraphics();
		aGraphics.setColor(aColor);
		aGraphics.fillRect(0, 0, aWidth, aHeight);
		aGraphics.dispose();
		return aImage;
	}

	/**
	 * What the manager's renderer for <code>aObject</code> paints into a 200x100 image.
	 */
	static BufferedImage render(XCanvasObject aObject, XAnonymousPropertyStore aProperties) {
		// Passes a null clip, so the whole image is open to painting.
		return render(XCanvasRendererManager.INSTANCE.getRenderer(aObject), aObject, aProperties, null);
	}

	static BufferedImage render(ICanvasObjectRenderer aRenderer, XCanvasObject aObject,
			XAnonymousPropertyStore aProperties, Rectangle aClip) {
		BufferedImage aImage = blank(200, 100);
		Graphics2D aGraphics = aImage.createGraphics();
		// setClip(null) removes any clip, so a null aClip means the renderer may paint anywhere.
		aGraphics.setClip(aClip);
		aRenderer.render(aGraphics, aObject, aProperties);
		aGraphics.dispose();
		return aImage;
	}

	static Color at(BufferedImage aImage, int aX, int aY) {
		// The true flag keeps the alpha channel, which the transparency checks depend on.
		return new Color(aImage.getRGB(aX, aY), true);
	}

	static int count(BufferedImage aImage, Rectangle aArea, Predicate<Color> aTest) {
		int aCount = 0;
		// Covers the rectangle's half-open range column by column; the area must lie inside the
		// image, since getRGB throws for pixels outside it.
		for (int x = aArea.x; x < aArea.x + aArea.width; x++)
			for (int y = aArea.y; y < aArea.y + aArea.height; y++)
				if (aTest.test(at(aImage, x, y)))
					aCount++;
		return aCount;
	}

	static boolean dark(Color aColor) {
		// Dark means nearly opaque with every channel below 90; Color.BLUE (0,0,255) therefore
		// does not count, while black text does.
		return aColor.getAlpha() > 200 && aColor.getRed() < 90 && aColor.getGreen() < 90 && aColor.getBlue() < 90;
	}
}
