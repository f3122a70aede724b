/*
 * Renders the top-level canvas. Its background of fill, image and grid is drawn only by
 * renderCanvasBackground, while the inherited render() paints just the children because
 * renderBackground is emptied here, so a full picture takes renderCanvasBackground followed by
 * render().
 */
package com.dornelix.canvas.render.iapi;

import com.dornelix.canvas.core.api.XCanvas;
import com.dornelix.canvas.core.api.XCanvasParent;
import com.dornelix.canvas.core.iapi.XInternalCanvas;
import com.dornelix.canvas.core.iapi.spline.LineSpline;
import com.dornelix.canvas.render.api.XCanvasRenderer;
import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.paint.SubxPaint;
import com.dornelix.general.core.api.property.IHasBackgroundImage;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class CanvasRenderer extends AbstractCanvasParentRenderer implements
		XCanvasRenderer {
	public CanvasRenderer() {
	}

	public void renderCanvasBackground(Graphics2D g, XCanvas canvas,
			SubxRectangle canvasBounds, boolean drawGrid) {
		Rectangle backgroundBounds = canvasBounds.getBounds();

		// The cast requires an XInternalCanvas; a null effective fill or image is skipped.
		XInternalCanvas aCanvas = (XInternalCanvas) canvas;
		SubxPaint fill = aCanvas.getEffectiveFill();
		IHasBackgroundImage.Single imageSrc = aCanvas.getEffectiveBackgroundImage();

		// Step 1: Render the background color
		if (fill != null) {
			fill.fill(g, backgroundBounds);
		}

		// Step 2: Render the background image
		if (imageSrc != null && imageSrc.getBackgroundImage() != null) {
			// The bounds serve as both placement rectangle and clip shape.
			BackgroundImageRenderer.renderBackgroundImage(imageSrc, g,
					backgroundBounds, backgroundBounds);
		}

		// Step 3: Render the grid
		Graphics2D gridGraphics = (Graphics2D) g.create();
		if (drawGrid) {
			drawGridLines(gridGraphics, canvas, backgroundBounds);
		}
		gridGraphics.dispose();
	}

	@Override
	protected void renderBackground(Graphics aGraphics, XCanvasParent aObject,
			XAnonymousPropertyStore aRenderProperties) {
		// Background already taken care of in renderCanvasBackground().
	}

	private void drawGridLines(Graphics2D g2, XCanvas aCanvas,
			Rectangle backgroundBounds) {
		Color c = g2.getColor();
		g2.setColor(new Color(230, 230, 230));

		double grid = aCanvas.getGridSize();
		// Lines start at the largest grid multiple not above the minimum, keeping them aligned:
		// minX 35 with grid 10 gives x1 30 and lines at 30, 40 and on while below maxX. A grid
		// size of 0 makes x1 and y1 NaN, so nothing is drawn.
		double x1 = grid * Math.floor(backgroundBounds.getMinX() / grid);
		double x2 = backgroundBounds.getMaxX();
		double y1 = grid * Math.floor(backgroundBounds.getMinY() / grid);
		double y2 = backgroundBounds.getMaxY();

		for (double x = x1; x < x2; x += grid) {
			g2.draw(new LineSpline(x, y1, x, y2));
		}
		for (double y = y1; y < y2; y += grid) {
			// Horizontal lines run from the aligned x1, which may lie left of the bounds.
			g2.draw(new LineSpline(x1, y, x2, y));
		}

		g2.setColor(c);
	}

	public SubxRectangle getCanvasBounds(XCanvas aCanvas) {
		return aCanvas.getCanvasBounds();
	}

}
