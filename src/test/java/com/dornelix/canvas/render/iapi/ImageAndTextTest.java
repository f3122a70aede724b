/*
 * Checks three pieces of image and text painting by their pixel colours: the background image
 * renderer in every image layout, the image scaler (including a raster of a non-standard type),
 * and where rich text is placed inside the text renderer component. Each image test paints into a
 * fresh transparent ARGB image from Pixels and reads single pixels back, so every expectation is
 * an exact RGB value, with zero meaning nothing was painted. The text test calls setBounds again
 * after each alignment or border change, so the pane is laid out anew before its position is read.
 */
package com.dornelix.canvas.render.iapi;

import static com.dornelix.canvas.render.iapi.Pixels.at;
import static com.dornelix.canvas.render.iapi.Pixels.blank;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornelix.canvas.render.example.CanvasModel;
import com.dornelix.general.core.api.property.IHasBackgroundImage;
import com.dornelix.general.core.api.value.Alignment;
import com.dornelix.general.core.api.value.SubxImage;

import java.awt.Color;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;

import javax.swing.border.EmptyBorder;

import org.junit.jupiter.api.Test;

class ImageAndTextTest {
	@Test
	void backgroundImageInEachLayout() {
		// Left half green, right half blue.
		BufferedImage aSource = Pixels.solid(10, 10, Color.BLUE);
		// Columns 0 to 4 turn green and columns 5 to 9 stay blue, so a pixel's colour tells which
		// half of the source reached it.
		Graphics2D aSourceGraphics = aSource.createGraphics();
		aSourceGraphics.setColor(Color.GREEN);
		aSourceGraphics.fillRect(0, 0, 5, 10);
		aSourceGraphics.dispose();
		// The same rectangle is passed as both bounds arguments; the 50x50 target leaves a margin
		// from 40 to 49 that must stay transparent.
		Rectangle aBounds = new Rectangle(0, 0, 40, 40);
		// The pixels at (3, 5), (17, 20) and (35, 5) in each layout; null where nothing is painted.
		Color[][] aExpected = { { Color.GREEN, null, null }, { null, Color.GREEN, null },
				{ Color.GREEN, Color.BLUE, Color.BLUE }, { Color.GREEN, Color.GREEN, Color.BLUE } };
		// The rows of aExpected are indexed by ImageType ordinal, so reordering the enum constants
		// means reordering the rows; row 3 matches scaling 10 pixels to 40, where x 17 falls on
		// source column 4 (green) and x 35 on column 8 (blue).
		int[][] aPoints = { { 3, 5 }, { 17, 20 }, { 35, 5 } };
		for (IHasBackgroundImage.ImageType aType : IHasBackgroundImage.ImageType.values()) {
			BufferedImage aImage = blank(50, 50);
			BackgroundImageRenderer.renderBackgroundImage(
					new CanvasModel.ImageSource(new SubxImage(aSource), aType), aImage.createGraphics(), aBounds,
					aBounds);
			for (int i = 0; i < 3; i++) {
				Color aColor = at(aImage, aPoints[i][0], aPoints[i][1]);
				Color aWanted = aExpected[aType.ordinal()][i];
				// A null expectation means untouched, so the pixel must read as RGB 0, the
				// transparent black of the blank image.
				assertEquals(aWanted == null ? 0 : aWanted.getRGB(), aColor.getRGB(), aType + " at point " + i);
			}
			// (45,45) lies beyond the 40x40 bounds, so any paint there means the renderer drew
			// outside them.
			assertEquals(0, at(aImage, 45, 45).getAlpha(), aType + " outside the clip");
		}
	}

	@Test
	void scaledImageHasTheAskedSize() {
		BufferedImage aImage = Pixels.solid(10, 10, Color.GREEN);
		// The width doubles while the height halves, so a non-uniform scale is checked.
		BufferedImage aScaled = BackgroundImageRenderer.getScaledImage(aImage, 20, 5);
		assertEquals(20, aScaled.getWidth());
		assertEquals(5, aScaled.getHeight());
		assertEquals(Color.GREEN, at(aScaled, 10, 2));
		// Asking for the image's own size returns the same instance rather than a new image.
		assertSame(aImage, BackgroundImageRenderer.getScaledImage(aImage, 10, 10));

		// A sixteen-bit RGB image has a custom type.
		ComponentColorModel aModel = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false,
				false, Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
		// Drawing the green source in makes the custom image green, so its scaled copy can be
		// probed at the same pixel as above.
		BufferedImage aCustom = new BufferedImage(aModel, aModel.createCompatibleWritableRaster(10, 10), false, null);
		aCustom.createGraphics().drawImage(aImage, 0, 0, null);
		assertEquals(Color.GREEN, at(BackgroundImageRenderer.getScaledImage(aCustom, 20, 5), 10, 2));
	}

	@Test
	void richTextIsPlacedByItsVerticalAlignment() {
		CanvasTextRendererComponent aComponent = new CanvasTextRendererComponent();
		aComponent.setText("<html><body><b>Rich</b> text</body></html>");
		// The markup survives setText, so the component keeps the text as HTML.
		assertTrue(aComponent.getText().contains("<b>Rich</b>"));
		aComponent.setBounds(0, 0, 200, 100);
		int aHeight = aComponent.getTextPane().getHeight();
		// The laid-out text must be shorter than the 100-pixel component, or the alignment offsets
		// below would not be positive.
		assertTrue(aHeight > 0 && aHeight < 100);
		// The default alignment puts the pane's bottom edge on the component's bottom edge.
		assertEquals(100 - aHeight, aComponent.getTextPane().getY());
		aComponent.setVerticalAlignment(Alignment.VerticalAlignment.Middle);
		aComponent.setBounds(0, 0, 200, 100);
		// Middle takes half of the spare space with integer division; a height of 20 gives y 40.
		assertEquals((100 - aHeight) / 2, aComponent.getTextPane().getY());
		aComponent.setVerticalAlignment(Alignment.VerticalAlignment.Top);
		aComponent.setBounds(0, 0, 200, 100);
		// Top shifts the pane up by cTopBuffer rather than placing it at 0.
		assertEquals(-CanvasTextRendererComponent.cTopBuffer, aComponent.getTextPane().getY());

		aComponent.setTextBorder(new EmptyBorder(0, 0, 20, 0));
		aComponent.setVerticalAlignment(Alignment.VerticalAlignment.Bottom);
		aComponent.setBounds(0, 0, 200, 100);
		int aBorderedHeight = aComponent.getTextPane().getHeight();
		// The 20-pixel bottom border is added to the pane's height, and bottom alignment then
		// lines up the taller pane with the component's bottom.
		assertTrue(aBorderedHeight > aHeight);
		assertEquals(100 - aBorderedHeight, aComponent.getTextPane().getY());
	}
}
