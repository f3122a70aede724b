/*
 * Paints a container canvas object: render() fills its background, then, when asked, paints each
 * child through the renderer the shared CanvasRendererManager picks for it. Children are visited
 * last to first, tested against the clip, and drawn on a private Graphics copy carrying the
 * child's to-parent transform. Subclasses change the first step by overriding renderBackground.
 */
package com.dornelix.canvas.render.iapi;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.XCanvasParent;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.XCanvasParentRenderer;
import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.paint.SubxPaint;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;
import com.dornelix.general.core.iapi.collection.ReversedList;
import com.dornelix.general.core.iapi.util.ObjectUtilities;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

public abstract class AbstractCanvasParentRenderer implements
		XCanvasParentRenderer {
	public void render(Graphics aGraphics, XCanvasObject aCanvasObject,
			XAnonymousPropertyStore aRenderProperties) {
		// The cast requires an XCanvasParent; any other object throws ClassCastException.
		XCanvasParent canvasParent = (XCanvasParent) aCanvasObject;
		renderBackground(aGraphics, canvasParent, aRenderProperties);
		// A null store, or a missing or false RENDER_CHILDREN, paints the background only.
		if (aRenderProperties != null) {
			if (ObjectUtilities.getBooleanValue(
					aRenderProperties.get(RENDER_CHILDREN), false))
				renderChildren(aGraphics, canvasParent.getCanvasObjects(),
						aRenderProperties);
		}
	}

	/**
	 * Paint the background of the parent.
	 * 
	 * @param aGraphics
	 * @param aObject
	 * @param aRenderProperties
	 */
	protected void renderBackground(Graphics aGraphics, XCanvasParent aObject,
			XAnonymousPropertyStore aRenderProperties) {
		SubxPaint aPaint = aObject.getBackgroundColor();
		aPaint.fill((Graphics2D) aGraphics, aObject.getCanvasBounds()
				.getBounds());
	}

	/**
	 * Paint the children that intersect the clip, each in its parent
	 * transform.
	 * 
	 * @param aGraphics
	 * @param canvasObjects
	 */
	@SuppressWarnings("unchecked")
	protected void renderChildren(Graphics aGraphics,
			List<? extends XCanvasObject> canvasObjects,
			XAnonymousPropertyStore aRenderProperties) {
		// Traverse objects in the reversed order to get the correct z-order.
		Rectangle aClipRect = aGraphics.getClipBounds();
		// The last child in the list is painted first, so the first child ends up on top.
		for (XCanvasObject aChild : ReversedList.create(canvasObjects)) {
			ICanvasObjectRenderer aChildRenderer = CanvasRendererManager
					.getInstance().getRenderer(aChild);
			if (aChildRenderer != null) {
				SubxRectangle childParentBounds = aChild.getParentBounds();
				// With no clip every child is painted; parent bounds are tested because the
				// graphics is still in parent coordinates here.
				if (aClipRect != null) {
					if (!aClipRect.intersects(childParentBounds))
						continue;
				}
				// A fresh copy per child keeps one child's transform from adding to the next
				// sibling's, and finally disposes it even if rendering throws.
				Graphics2D aCanvasGraphics = (Graphics2D) aGraphics.create();
				try {
					aCanvasGraphics.transform(aChild.getToParentTransform());
					aChildRenderer.render(aCanvasGraphics, aChild,
							aRenderProperties);
				} finally {
					aCanvasGraphics.dispose();
				}
			}
		}
	}
}
