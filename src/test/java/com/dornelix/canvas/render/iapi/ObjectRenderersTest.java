/*
 * Exercises the renderers the manager hands out for shapes, lines, components and unknown items,
 * painting each into a 200x100 image through Pixels and checking colours and the order of
 * painting. Optional behaviour is switched through property stores from CanvasModel.properties: a
 * text callback for shapes, and a selection plus a component callback for component wrappers. A
 * shape renderer paints its own text only on a thread that opted in through
 * ShapeRenderer.setRenderTextInThisThread, and the test resets that flag in a finally block. The
 * failing-decoration test hangs a handler on LineRenderer's logger and removes it afterwards so
 * that no later test collects its records.
 */
package com.dornelix.canvas.render.iapi;

import static com.dornelix.canvas.render.iapi.Pixels.at;
import static com.dornelix.canvas.render.iapi.Pixels.render;
import static com.dornelix.canvas.render.iapi.Pixels.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornelix.canvas.render.api.IComponentWrapperRenderer;
import com.dornelix.canvas.render.api.XCanvasRendererManager;
import com.dornelix.canvas.render.api.XTextObjectRenderer;
import com.dornelix.canvas.render.example.CanvasModel;
import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.paint.SubxColor;
import com.dornelix.general.core.api.property.IHasBackground;
import com.dornelix.general.core.api.property.IHasBackgroundImage;
import com.dornelix.general.core.api.property.IHasForeground;
import com.dornelix.general.core.api.style.XLineStyle;
import com.dornelix.general.core.api.value.SubxImage;
import com.dornelix.render.api.IRenderSelection;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ObjectRenderersTest {
	/**
	 * A red fill plus large "WWW" markup, so any text that gets painted shows up as dark pixels
	 * inside the 100x60 shape.
	 */
	private static CanvasModel.ShapeItem shape() {
		CanvasModel.ShapeItem aShape = new CanvasModel.ShapeItem("s", 0, 0, 100, 60);
		aShape.background = new SubxColor(Color.RED);
		aShape.html = "<html><body><font size=\"7\">WWW</font></body></html>";
		return aShape;
	}

	@Test
	void shapePaintsFillImageOwnPaintThenTextThroughCallback() {
		CanvasModel.ShapeItem aShape = shape();
		// A 10x10 green image in the Centered layout should cover the middle of the 100x60 shape,
		// which the check at (50,30) probes.
		aShape.adapters.put(IHasBackgroundImage.Single.class, new CanvasModel.ImageSource(
				new SubxImage(Pixels.solid(10, 10, Color.GREEN)), IHasBackgroundImage.ImageType.Centered));
		List<SubxRectangle> aTextBounds = new ArrayList<>();
		// The callback only records its bounds and paints nothing, so the dark-pixel count at the
		// end must be zero.
		XTextObjectRenderer.ITextRendererCallback aCallback = (aGraphics, aBounds, aModel) -> aTextBounds
				.add(aBounds);
		BufferedImage aImage = render(aShape, CanvasModel.properties(XTextObjectRenderer.TEXT_RENDERER, aCallback));
		// Fill, image and the shape's own paint are told apart by position: (20,30) is red fill,
		// the corner (2,2) stays transparent, and (50,0) on the top edge is blue.
		assertEquals(Color.RED, at(aImage, 20, 30));
		assertEquals(0, at(aImage, 2, 2).getAlpha());
		assertEquals(Color.GREEN, at(aImage, 50, 30));
		assertEquals(Color.BLUE, at(aImage, 50, 0));
		// The callback runs exactly once, with the shape's getTextBounds.
		assertEquals(List.of(aShape.getTextBounds()), aTextBounds);
		// Color.BLUE has a blue channel of 255, so the blue edge does not count as dark under
		// Pixels.dark.
		assertEquals(0, count(aImage, new Rectangle(0, 0, 100, 60), Pixels::dark));
	}

	@Test
	void defaultShapeTextOnlyInAThreadThatAskedForIt() throws Exception {
		// Without opting in, the default renderer paints no text on the test thread.
		assertEquals(0, count(render(shape(), null), new Rectangle(0, 0, 100, 60), Pixels::dark));
		// Swing lays out the text, so the thread that asks for it is the event dispatch thread.
		int[] aDark = new int[1];
		// invokeAndWait blocks until the lambda has finished, so aDark already holds the count
		// when it is checked; the one-element array lets the lambda write the value.
		SwingUtilities.invokeAndWait(() -> {
			ShapeRenderer.setRenderTextInThisThread(true);
			try {
				aDark[0] = count(render(shape(), null), new Rectangle(0, 0, 100, 60), Pixels::dark);
			} finally {
				// Resetting the flag in finally keeps it from carrying over to later work on the
				// event dispatch thread.
				ShapeRenderer.setRenderTextInThisThread(false);
			}
		});
		assertTrue(aDark[0] > 0);
	}

	@Test
	void linePaintsItsStyleThenDecorations() {
		CanvasModel.LineItem aLine = new CanvasModel.LineItem("l", 10, 50, 190, 50);
		// A dashed 3-pixel red line along y 50, with (15,50) falling on a dash and (25,50) on a
		// gap.
		aLine.pattern = XLineStyle.LinePattern.cDashed;
		aLine.color = Color.RED;
		aLine.thickness = 3;
		// The decoration fills the top-left 5x5 square of the image, so red at (2,2) shows that
		// decorations get a graphics that already carries the line's colour.
		aLine.decorations.add(aGraphics -> aGraphics.fill(new Rectangle(0, 0, 5, 5)));
		BufferedImage aImage = render(aLine, null);
		assertEquals(Color.RED, at(aImage, 15, 50));
		assertEquals(0, at(aImage, 25, 50).getAlpha());
		assertEquals(Color.RED, at(aImage, 2, 2));
	}

	@Test
	void failingDecorationIsReportedAndPaintingGoesOn() {
		List<LogRecord> aRecords = new ArrayList<>();
		// The handler is attached to the logger named after LineRenderer, which is where the
		// failure is expected to be reported.
		Logger aLogger = Logger.getLogger(LineRenderer.class.getName());
		Handler aHandler = new Handler() {
			public void publish(LogRecord aRecord) {
				aRecords.add(aRecord);
			}

			public void flush() {
			}

			public void close() {
			}
		};
		aLogger.addHandler(aHandler);
		try {
			IllegalStateException aFailure = new IllegalStateException("broken decoration");
			CanvasModel.LineItem aLine = new CanvasModel.LineItem("l", 10, 50, 190, 50);
			aLine.decorations.add(aGraphics -> {
				throw aFailure;
			});
			// No colour is set, so the line still paints black at its midpoint even though its
			// decoration throws.
			assertEquals(Color.BLACK, at(render(aLine, null), 100, 50));
			assertEquals(1, aRecords.size());
			// Exactly one record is logged, and it carries the very exception the decoration
			// threw.
			assertSame(aFailure, aRecords.get(0).getThrown());
		} finally {
			aLogger.removeHandler(aHandler);
		}
	}

	@Test
	void componentPaintsBackgroundComponentThenBorder() {
		CanvasModel.ComponentItem aComponent = new CanvasModel.ComponentItem("c", 10, 10, 80, 40);
		aComponent.background = new SubxColor(Color.YELLOW);
		aComponent.lineColor = Color.BLUE;
		// An empty anonymous selection; only its identity is checked afterwards.
		IRenderSelection aSelection = new IRenderSelection() {
		};
		// The component sits at (10,10), so this 10x10 square would span x 5 to 14; green at
		// (12,20) with transparency at (8,20) shows the callback's graphics is translated to the
		// component and clipped to it.
		IComponentWrapperRenderer.IComponentRendererCallback aCallback = (aGraphics, aBounds, aModel) -> {
			aGraphics.setColor(Color.GREEN);
			aGraphics.fillRect(-5, 5, 10, 10);
		};
		ComponentWrapperRenderer aRenderer = (ComponentWrapperRenderer) XCanvasRendererManager.INSTANCE
				.getRenderer(aComponent);
		BufferedImage aImage = render(aRenderer, aComponent, CanvasModel.properties(IComponentWrapperRenderer.SELECTION,
				aSelection, IComponentWrapperRenderer.COMPONENT_RENDERER_CALLBACK, aCallback), null);
		assertEquals(Color.YELLOW, at(aImage, 50, 30));
		assertEquals(Color.GREEN, at(aImage, 12, 20));
		assertEquals(0, at(aImage, 8, 20).getAlpha());
		// (10,30) on the left edge is blue, so the border is painted over both the background and
		// the callback's square.
		assertEquals(Color.BLUE, at(aImage, 10, 30));
		// The renderer keeps the selection it was given in its selection field.
		assertSame(aSelection, aRenderer.selection);

		// With cNoLine the left edge shows the yellow background, so no border is drawn.
		aComponent.linePattern = XLineStyle.LinePattern.cNoLine;
		assertEquals(Color.YELLOW, at(render(aComponent, null), 10, 30));
	}

	@Test
	void unknownObjectShowsItsNameInItsColours() {
		// The item has only an empty IHasBackground adapter and no Single adapters.
		CanvasModel.Item aItem = new CanvasModel.Item("thing", 0, 0, 200, 30);
		aItem.adapters.put(IHasBackground.class, new IHasBackground() {
		});
		BufferedImage aImage = render(aItem, null);
		// Without colours, the fallback paints white with dark text in the band from y 5 to 20,
		// where the name appears.
		assertEquals(Color.WHITE, at(aImage, 195, 28));
		assertTrue(count(aImage, new Rectangle(0, 5, 200, 16), Pixels::dark) > 0);

		// The Single adapters supply the colours: the background turns red and the text blue,
		// leaving no dark pixels at all.
		aItem.adapters.put(IHasBackground.Single.class, (IHasBackground.Single) () -> new SubxColor(Color.RED));
		aItem.adapters.put(IHasForeground.Single.class, (IHasForeground.Single) () -> Color.BLUE);
		aImage = render(aItem, null);
		assertEquals(Color.RED, at(aImage, 195, 28));
		assertEquals(0, count(aImage, new Rectangle(0, 0, 200, 30), Pixels::dark));
		assertTrue(count(aImage, new Rectangle(0, 5, 200, 16), aColor -> aColor.equals(Color.BLUE)) > 0);
	}
}
