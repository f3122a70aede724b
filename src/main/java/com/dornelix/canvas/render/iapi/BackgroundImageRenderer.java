/*
 * Draws a background image into an object's bounds in one of four placement modes, and offers a
 * helper that resizes a BufferedImage. renderBackgroundImage works on a copy of the graphics that
 * it disposes, so the clip, paint and rendering hint it sets never reach the caller's Graphics.
 */
package com.dornelix.canvas.render.iapi;

import com.dornelix.general.core.api.property.IHasBackgroundImage;
import com.dornelix.general.core.api.value.SubxImage;
import com.dornelix.render.iapi.RenderUtilities;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

public class BackgroundImageRenderer {

	public static void renderBackgroundImage(IHasBackgroundImage.Single backgroundImgSource,
			Graphics g, Rectangle aObjectBounds, Shape clipShape) {
		SubxImage img = backgroundImgSource.getBackgroundImage();
		int imageWidth = img.getWidth();
		int imageHeight = img.getHeight();
		IHasBackgroundImage.ImageType imageType = backgroundImgSource.getImageType();

		Graphics2D aGraphics2D = (Graphics2D) g.create();
		try {
			aGraphics2D.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);
			switch (imageType) {
			case UpperLeft:
				// UpperLeft draws the image at natural size at the bounds' top-left corner, cut to
				// clipShape.
				aGraphics2D.clip(clipShape);
				RenderUtilities
						.drawImage(aGraphics2D, img, new Rectangle(
								aObjectBounds.x, aObjectBounds.y, imageWidth,
								imageHeight));
				break;
			case Centered:
				aGraphics2D.clip(clipShape);
				// Centered offsets by half the bound size minus half the image size, but never
				// left of or above the bounds' origin. Example: bounds x 0 and width 100 with an
				// image 40 wide gives 50 - 20 = 30; an image 200 wide gives -50, raised to 0, so
				// an oversized image is anchored at the left edge. imageWidth / 2 is integer
				// division.
				RenderUtilities
						.drawImage(
								aGraphics2D,
								img,
								new Rectangle(
										(int) Math
												.max(
														aObjectBounds.getX()
																+ aObjectBounds
																		.getWidth()
																/ 2
																- imageWidth
																/ 2,
														aObjectBounds.getX()),
										(int) Math
												.max(
														aObjectBounds.getY()
																+ aObjectBounds
																		.getHeight()
																/ 2
																- imageHeight
																/ 2,
														aObjectBounds.getY()),
										imageWidth, imageHeight));
				break;
			case Tiled:
				// The texture is anchored at the bounds' origin so tiles line up with the object's
				// corner; filling clipShape repeats it over the whole shape instead of clipping.
				TexturePaint aTexturePaint = new TexturePaint(img.getImage(null),
						new Rectangle2D.Double(aObjectBounds.getX(),
								aObjectBounds.getY(), imageWidth, imageHeight));
				aGraphics2D.setPaint(aTexturePaint);
				aGraphics2D.fill(clipShape);
				break;
			case Scaled:
				// The position is truncated, the width and height are rounded
				// up with ceil().
				aGraphics2D.clip(clipShape);

				// Scaled stretches the whole image over the full bounds.
				RenderUtilities.drawImage(aGraphics2D, img, new Rectangle(
						(int) aObjectBounds.getX(), (int) aObjectBounds.getY(),
						(int) Math.ceil(aObjectBounds.getWidth()), (int) Math
								.ceil(aObjectBounds.getHeight())));
				break;
			default:
				break;
			}
		} finally {
			aGraphics2D.dispose();
		}

	}

	public static BufferedImage getScaledImage(BufferedImage image, int width,
			int height) {
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		// A same-size request returns the argument itself, not a new image.
		if (imageWidth == width && imageHeight == height) {
			return image;
		}

		double scaleX = (double) width / imageWidth;
		double scaleY = (double) height / imageHeight;
		AffineTransform scaleTransform = AffineTransform.getScaleInstance(scaleX,
				scaleY);
		int interpolationType;
		// Enlarging on either axis picks bicubic, otherwise bilinear: 100x50 to 200x25 gives
		// scaleX 2.0 and scaleY 0.5, so bicubic.
		if (scaleX > 1.0 || scaleY > 1.0) {
			interpolationType = AffineTransformOp.TYPE_BICUBIC;
		} else {
			interpolationType = AffineTransformOp.TYPE_BILINEAR;
		}
		AffineTransformOp scaleOp = new AffineTransformOp(scaleTransform,
				interpolationType);

		// The destination keeps the source image type, or ARGB for a custom type, and size width by
		// height.
		return scaleOp.filter(image, new BufferedImage(width, height,
				image.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : image.getType()));
	}

}
