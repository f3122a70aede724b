/*
 * Paints the background of a group and, when the group shows a title bar, an 18-pixel bar above
 * its main area together with a border and a possibly shortened, aligned title. renderBackground
 * takes the object bounds, moves their top down by 18 when the title bar is shown, and fills that
 * main area with the group's background unless it is transparent. It then passes the same main
 * area to paintTitleBarAndBorder, which draws the bar upward from it. Each painting step works on
 * its own graphics copy and disposes it.
 */
package com.dornelix.canvas.render.iapi;

import com.dornelix.canvas.core.api.XCanvasParent;
import com.dornelix.canvas.core.iapi.XInternalGroup;
import com.dornelix.general.core.api.adaptable.AdaptableUtilities;
import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.paint.SubxPaint;
import com.dornelix.general.core.api.property.IHasAlignment;
import com.dornelix.general.core.api.property.IHasTextFormat;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;
import com.dornelix.general.core.iapi.util.FontUtilities;
import com.dornelix.general.core.iapi.util.PaintUtilities;
import com.dornelix.render.iapi.RenderUtilities;

import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class GroupRenderer extends AbstractCanvasParentRenderer {
	
	@Override
	protected void renderBackground(Graphics g, XCanvasParent object, XAnonymousPropertyStore renderProperties) {
		// The object must be an XInternalGroup; any other parent fails here with a
		// ClassCastException.
		XInternalGroup group = (XInternalGroup) object;
		SubxRectangle mainBounds = getMainBounds(group);
		Graphics2D g2 = (Graphics2D) g.create();
		SubxPaint background = group.getBackgroundColor();
		if (background != null && !PaintUtilities.cTransparent.equals(background)) {
			background.fill(g2, mainBounds);
		}
		if (group.isShowTitleBar()) {
			paintTitleBarAndBorder(g2, mainBounds, group);
		}
		g2.dispose();
	}

	private SubxRectangle getMainBounds(XInternalGroup model) {
		SubxRectangle bounds = model.getObjectBounds();
		// With a title bar, a group at y=0 with height=100 gets a main area at y=18 with
		// height=82.
		if (model.isShowTitleBar()) {
			// leave room for the title bar
			bounds.y += 18;
			bounds.height -= 18;
		}
		return bounds;
	}

	private void paintTitleBarAndBorder(Graphics2D g2, SubxRectangle rectangle, XInternalGroup group) {
		Graphics2D g = (Graphics2D) g2.create();
		try {
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			// The rounded bar sits 18 above the main area; the square base covers its lower half,
			// so only the top corners look rounded.
			RoundRectangle2D top = new RoundRectangle2D.Double(rectangle.x, rectangle.y - 18, rectangle.width, 18, 9, 9);
			Rectangle2D base = new Rectangle2D.Double(rectangle.x, rectangle.y - 9, rectangle.width, 9);
			int borderWidth = 1;
			g.setStroke(new BasicStroke(borderWidth));
			SubxPaint paint = group.getTitleBarPaint();
			g.setPaint(paint.getPaint(top));
			g.fill(top);
			g.draw(top);
			g.fill(base);
			g.draw(base);
			// Outlines the main area with the title bar paint and the one-pixel stroke.
			g.draw(rectangle);
			String title = group.getDisplayTitle();
			if (title != null && !title.isEmpty()) {
				IHasTextFormat.Single formatter = (IHasTextFormat.Single) AdaptableUtilities.getInterface(group,
						IHasTextFormat.Single.class);
				g.setFont(FontUtilities.getFont(formatter));
				g.setColor(formatter.getForegroundColor());
				FontMetrics fontMetrics = g.getFontMetrics();
				Rectangle2D stringBounds = fontMetrics.getStringBounds(title, g);
				if (stringBounds.getWidth() > rectangle.width) {
					int chars = RenderUtilities.getMaxVisibleCharacters(title, g, (int) rectangle.width);
					// Leaves room for the ellipsis: if 10 characters fit, 7 are kept plus three
					// dots; at least one character always stays.
					title = title.substring(0, Math.max(1, chars - 3)) + "...";
					stringBounds = fontMetrics.getStringBounds(title, g);
				}
				SubxRectangle clipRect = getTitleBarRect(group);
				// Clips to the bar taken from the group's own bounds, skipping its top pixel row.
				clipRect.y += 1;
				g.clip(clipRect);
				// The text baseline sits 4 pixels above the main area, inside the bar.
				int y = rectangle.intY() - 4;
				int x;
				IHasAlignment.SingleMutable alignment = (IHasAlignment.SingleMutable) AdaptableUtilities
						.getInterface(group, IHasAlignment.SingleMutable.class);
				switch (alignment.getHorizontalAlignment()) {
				case Right:
					x = (int) (rectangle.getMaxX() - (stringBounds.getWidth()) - 3);
					break;
				case Center:
					x = (int) (rectangle.getCenterX() - (stringBounds.getWidth() / 2));
					break;
				default:
					x = rectangle.intX() + 3;
				}
				RenderUtilities.drawString(title, x, y, g, formatter, formatter.getForegroundColor());
			}
		} finally {
			g.dispose();
		}
	}
	
	private SubxRectangle getTitleBarRect(XInternalGroup group) {
		SubxRectangle titleBarRect = group.getObjectBounds();
		titleBarRect.height = 18;
		return titleBarRect;
	}
}
