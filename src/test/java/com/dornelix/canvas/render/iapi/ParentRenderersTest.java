/*
 * Checks the parent renderers for the canvas and for groups: the layering of the canvas
 * background, when and how children are painted, clipping of children, and group title bars.
 * Children are painted only when the property store maps RENDER_CHILDREN to true, which
 * cWithChildren provides; a null store, an empty store and a false value all leave them out. Each
 * child is drawn in its own toParent transform, earlier children end up over later ones, and
 * children outside the clip are not painted at all. Expected pixels come from fixed geometry, such
 * as the 40x40 children and grid lines at multiples of gridSize.
 */
package com.dornelix.canvas.render.iapi;

import static com.dornelix.canvas.render.iapi.Pixels.at;
import static com.dornelix.canvas.render.iapi.Pixels.blank;
import static com.dornelix.canvas.render.iapi.Pixels.count;
import static com.dornelix.canvas.render.iapi.Pixels.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornelix.canvas.render.api.XCanvasParentRenderer;
import com.dornelix.canvas.render.api.XCanvasRenderer;
import com.dornelix.canvas.render.api.XCanvasRendererManager;
import com.dornelix.canvas.render.example.CanvasModel;
import com.dornelix.general.core.api.paint.SubxColor;
import com.dornelix.general.core.api.property.IHasBackgroundImage;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;
import com.dornelix.general.core.api.value.Alignment;
import com.dornelix.general.core.api.value.SubxImage;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParentRenderersTest {
	/**
	 * Grid lines are expected in this light grey.
	 */
	private static final Color cGrid = new Color(230, 230, 230);

	private static final XAnonymousPropertyStore cWithChildren = CanvasModel
			.properties(XCanvasParentRenderer.RENDER_CHILDREN, true);

	/**
	 * A 40x40 child with a solid fill, so its presence shows as its colour.
	 */
	private static CanvasModel.ComponentItem component(double aX, double aY, Color aColor) {
		CanvasModel.ComponentItem aComponent = new CanvasModel.ComponentItem("c", aX, aY, 40, 40);
		aComponent.background = new SubxColor(aColor);
		return aComponent;
	}

	@Test
	void canvasBackgroundPaintsFillThenImageThenGridWhenAsked() {
		CanvasModel.CanvasItem aCanvas = new CanvasModel.CanvasItem(100, 100);
		aCanvas.fill = new SubxColor(Color.RED);
		// A gridSize of 50 puts grid lines at x 50 and y 0, which the checks at (50,25) and (5,0)
		// probe.
		aCanvas.gridSize = 50;
		// The 20x20 blue image at the upper left covers (5,5) and (5,0) but not (25,25).
		aCanvas.image = new CanvasModel.ImageSource(new SubxImage(Pixels.solid(20, 20, Color.BLUE)),
				IHasBackgroundImage.ImageType.UpperLeft);
		XCanvasRenderer aRenderer = (XCanvasRenderer) XCanvasRendererManager.INSTANCE.getRenderer(aCanvas);
		for (boolean aGrid : new boolean[] { false, true }) {
			BufferedImage aImage = blank(100, 100);
			// The same renderer runs twice and only the grid flag changes, so any difference
			// between the passes comes from the grid.
			aRenderer.renderCanvasBackground(aImage.createGraphics(), aCanvas, aRenderer.getCanvasBounds(aCanvas),
					aGrid);
			assertEquals(Color.RED, at(aImage, 25, 25));
			assertEquals(Color.BLUE, at(aImage, 5, 5));
			assertEquals(aGrid ? cGrid : Color.RED, at(aImage, 50, 25));
			// (5,0) is inside the image and on a grid line, so grey there shows the grid is
			// painted over the image.
			assertEquals(aGrid ? cGrid : Color.BLUE, at(aImage, 5, 0));
		}
	}

	@Test
	void canvasPaintsChildrenFirstOnTopEachInItsTransform() {
		CanvasModel.CanvasItem aCanvas = new CanvasModel.CanvasItem(200, 100);
		CanvasModel.ComponentItem aMoved = component(0, 0, Color.RED);
		// The translation moves this child from (0,0) to (120,50), so its red shows at (140,70).
		aMoved.toParent = AffineTransform.getTranslateInstance(120, 50);
		aCanvas.children.add(component(10, 10, Color.GREEN));
		aCanvas.children.add(component(30, 30, Color.BLUE));
		aCanvas.children.add(aMoved);
		BufferedImage aImage = render(aCanvas, cWithChildren);
		// (40,40) lies in both the green child (10 to 49) and the blue one (30 to 69); green wins,
		// so the first child in the list ends up on top.
		assertEquals(Color.GREEN, at(aImage, 40, 40));
		assertEquals(Color.BLUE, at(aImage, 60, 60));
		assertEquals(Color.RED, at(aImage, 140, 70));
		// (20,5) lies above every child and (20,60) lies below green and left of blue, so nothing
		// else is painted there.
		assertEquals(0, at(aImage, 20, 5).getAlpha());
		assertEquals(0, at(aImage, 20, 60).getAlpha());
	}

	@Test
	void childrenOnlyWhenRenderChildrenIsTrue() {
		CanvasModel.CanvasItem aCanvas = new CanvasModel.CanvasItem(200, 100);
		aCanvas.children.add(component(10, 10, Color.GREEN));
		// A null store, an empty store and an explicit false.
		for (XAnonymousPropertyStore aProperties : new XAnonymousPropertyStore[] { null, CanvasModel.properties(),
				CanvasModel.properties(XCanvasParentRenderer.RENDER_CHILDREN, false) })
			assertEquals(0, at(render(aCanvas, aProperties), 30, 30).getAlpha());
	}

	@Test
	void childOutsideTheClipIsSkipped() {
		List<String> aPainted = new ArrayList<>();
		CanvasModel.CanvasItem aCanvas = new CanvasModel.CanvasItem(200, 100);
		for (String aName : new String[] { "inside", "outside" }) {
			// The outside line starts at x 120, beyond the 100-pixel-wide clip.
			int aX = aName.equals("inside") ? 10 : 120;
			CanvasModel.LineItem aLine = new CanvasModel.LineItem(aName, aX, 10, aX + 20, 30);
			// The decoration records the line's name, so painting is detected without reading
			// pixels.
			aLine.decorations.add(aGraphics -> aPainted.add(aName));
			aCanvas.children.add(aLine);
		}
		render(XCanvasRendererManager.INSTANCE.getRenderer(aCanvas), aCanvas, cWithChildren,
				new Rectangle(0, 0, 100, 100));
		// The outside line is skipped entirely, decorations included.
		assertEquals(List.of("inside"), aPainted);
	}

	private static CanvasModel.GroupItem group(String aTitle) {
		CanvasModel.GroupItem aGroup = new CanvasModel.GroupItem("g", 0, 0, 200, 100);
		aGroup.title = aTitle;
		aGroup.titleBarPaint = new SubxColor(Color.LIGHT_GRAY);
		aGroup.background = new SubxColor(Color.YELLOW);
		return aGroup;
	}

	@Test
	void groupPaintsBackgroundTitleBarAlignedTitleAndChildren() {
		// The title band from y 1 to 17 is split into three thirds of the 200-pixel group; the
		// title's dark pixels must fall only in the third whose index equals the alignment
		// ordinal, which relies on the order of HorizontalAlignment's constants.
		Rectangle[] aThirds = { new Rectangle(0, 1, 66, 17), new Rectangle(67, 1, 66, 17),
				new Rectangle(134, 1, 66, 17) };
		for (Alignment.HorizontalAlignment aAlignment : Alignment.HorizontalAlignment.values()) {
			CanvasModel.GroupItem aGroup = group("Title");
			aGroup.alignment = aAlignment;
			aGroup.children.add(component(20, 40, Color.GREEN));
			BufferedImage aImage = render(aGroup, cWithChildren);
			assertEquals(Color.YELLOW, at(aImage, 150, 60));
			// The bar is probed at the end away from the title, x 10 for Right and 190 otherwise,
			// so no text covers the probe.
			assertEquals(Color.LIGHT_GRAY, at(aImage, aAlignment == Alignment.HorizontalAlignment.Right ? 10 : 190, 5));
			// The child at (20,40) is 40x40, so it covers (35,55).
			assertEquals(Color.GREEN, at(aImage, 35, 55));
			for (int i = 0; i < 3; i++)
				assertEquals(i == aAlignment.ordinal(), count(aImage, aThirds[i], Pixels::dark) > 0,
						aAlignment + " title in third " + i);
		}
	}

	@Test
	void tooWideTitleEndsInDots() {
		// Thirty W's are expected to overflow the 200-pixel bar, so the title has to be cut short.
		CanvasModel.GroupItem aGroup = group("WWWWWWWWWWWWWWWWWWWWWWWWWWWWWW");
		aGroup.alignment = Alignment.HorizontalAlignment.Right;
		BufferedImage aImage = render(aGroup, null);
		// Dots stand on the baseline (y 14); the letters before them reach far above it.
		assertEquals(0, count(aImage, new Rectangle(190, 1, 8, 9), Pixels::dark));
		assertTrue(count(aImage, new Rectangle(190, 10, 8, 5), Pixels::dark) > 0);
		// Letters still fill the left part of the bar, so the cut title keeps its start.
		assertTrue(count(aImage, new Rectangle(0, 1, 180, 9), Pixels::dark) > 0);
	}

	@Test
	void transparentGroupBackgroundIsNotFilled() {
		CanvasModel.GroupItem aGroup = group(null);
		// A fully transparent background colour.
		aGroup.background = new SubxColor(new Color(0, 0, 0, 0));
		BufferedImage aImage = Pixels.solid(200, 100, Color.WHITE);
		Graphics2D aGraphics = aImage.createGraphics();
		// With the Src composite, any fill would replace the white with transparency, so white
		// remaining at (150,60) proves no fill was painted.
		aGraphics.setComposite(AlphaComposite.Src);
		XCanvasRendererManager.INSTANCE.getRenderer(aGroup).render(aGraphics, aGroup, null);
		assertEquals(Color.WHITE, at(aImage, 150, 60));
	}
}
