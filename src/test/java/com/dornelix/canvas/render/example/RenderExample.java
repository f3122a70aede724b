/*
 * Builds a 400 by 300 canvas that holds a group with a custom component, an HTML ellipse with a
 * tiled image, and a decorated line. It then paints the canvas into an image of the same size on
 * the event dispatch thread and writes that image as a PNG. The canvas background is painted
 * first, then the whole tree, with the renderer the manager picks for the canvas.
 */
package com.dornelix.canvas.render.example;

import com.dornelix.canvas.render.api.IComponentWrapperRenderer;
import com.dornelix.canvas.render.api.XCanvasParentRenderer;
import com.dornelix.canvas.render.api.XCanvasRenderer;
import com.dornelix.canvas.render.api.XCanvasRendererManager;
import com.dornelix.canvas.render.iapi.ShapeRenderer;
import com.dornelix.general.core.api.paint.SubxColor;
import com.dornelix.general.core.api.property.IHasBackgroundImage;
import com.dornelix.general.core.api.value.Alignment;
import com.dornelix.general.core.api.value.SubxImage;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

/**
 * Renders a small canvas as a caller does and writes it as a PNG to the path given as argument.
 */
public class RenderExample {
	public static void main(String[] args) throws Exception {
		// Its size matches the 400 by 300 image it is painted into.
		CanvasModel.CanvasItem aCanvas = new CanvasModel.CanvasItem(400, 300);
		aCanvas.fill = new SubxColor(Color.WHITE);

		// The title is centred in its bar; the group is first among the canvas children, so it is
		// topmost.
		CanvasModel.GroupItem aGroup = new CanvasModel.GroupItem("group", 20, 20, 200, 150);
		aGroup.title = "A group";
		aGroup.alignment = Alignment.HorizontalAlignment.Center;
		aGroup.titleBarPaint = new SubxColor(new Color(180, 200, 230));
		aGroup.background = new SubxColor(new Color(235, 240, 250));

		// Added to the group with an identity toParent, so its position 40, 60 is in the group's
		// coordinates.
		CanvasModel.ComponentItem aComponent = new CanvasModel.ComponentItem("component", 40, 60, 150, 80);
		aComponent.background = new SubxColor(new Color(255, 250, 200));
		aComponent.lineColor = new Color(150, 120, 0);
		aGroup.children.add(aComponent);

		CanvasModel.ShapeItem aShape = new CanvasModel.ShapeItem("shape", 240, 30, 140, 100);
		aShape.background = new SubxColor(new Color(255, 220, 220));
		aShape.html = "<html><body><center><b>Hello</b> <i>canvas</i></center></body></html>";
		// A 10 by 10 tile whose colour fades from alpha 120 at the top left to alpha 0 at the
		// bottom right.
		BufferedImage aTile = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		Graphics2D aTileGraphics = aTile.createGraphics();
		aTileGraphics.setPaint(new GradientPaint(0, 0, new Color(255, 150, 150, 120), 10, 10, new Color(0, 0, 0, 0)));
		aTileGraphics.fillRect(0, 0, 10, 10);
		// Disposed once drawn, as the tile's graphics is not used again.
		aTileGraphics.dispose();
		// ShapeItem doesn't implement IHasBackgroundImage.Single itself, so getInterface finds
		// this source in its adapters.
		aShape.adapters.put(IHasBackgroundImage.Single.class,
				new CanvasModel.ImageSource(new SubxImage(aTile), IHasBackgroundImage.ImageType.Tiled));

		// Runs from 40, 220 to 240, 270, which gives bounds 40, 220, 200, 50.
		CanvasModel.LineItem aLine = new CanvasModel.LineItem("line", 40, 220, 240, 270);
		aLine.color = new Color(0, 120, 0);
		// Fills a triangle whose first corner is the line's end point, 240, 270.
		aLine.decorations.add(aGraphics -> aGraphics.fill(new Polygon(new int[] { 240, 226, 229 },
				new int[] { 270, 272, 260 }, 3)));

		// Group, then shape, then line; the first child is topmost.
		aCanvas.children.add(aGroup);
		aCanvas.children.add(aShape);
		aCanvas.children.add(aLine);

		// ARGB, so pixels left unpainted stay transparent in the PNG.
		BufferedImage aImage = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
		// Swing lays out the shapes' HTML text, so the canvas is painted on the event dispatch thread.
		SwingUtilities.invokeAndWait(() -> {
			Graphics2D aGraphics = aImage.createGraphics();
			ShapeRenderer.setRenderTextInThisThread(true);
			// The cast throws ClassCastException if the manager hands back some other kind of
			// renderer for a canvas.
			XCanvasRenderer aRenderer = (XCanvasRenderer) XCanvasRendererManager.INSTANCE.getRenderer(aCanvas);
			// Painted before render, so everything the tree draws lands on top of the background.
			aRenderer.renderCanvasBackground(aGraphics, aCanvas, aRenderer.getCanvasBounds(aCanvas), true);
			// Draws into the graphics it is given, at 10, 20 in that graphics' coordinates;
			// aBounds and aModel are not read.
			IComponentWrapperRenderer.IComponentRendererCallback aComponentPainter = (aComponentGraphics, aBounds,
					aModel) -> {
				aComponentGraphics.setColor(Color.DARK_GRAY);
				aComponentGraphics.drawString("Custom component", 10, 20);
			};
			// RENDER_CHILDREN set to true and the component callback are the only render
			// properties; any other property reads as null.
			aRenderer.render(aGraphics, aCanvas, CanvasModel.properties(XCanvasParentRenderer.RENDER_CHILDREN, true,
					IComponentWrapperRenderer.COMPONENT_RENDERER_CALLBACK, aComponentPainter));
			// Disposed inside the task, once rendering is done.
			aGraphics.dispose();
		});
		// Runs after invokeAndWait returns, so the image is complete; a missing argument makes
		// args[0] throw only at this point, after painting.
		ImageIO.write(aImage, "png", new File(args[0]));
	}
}
