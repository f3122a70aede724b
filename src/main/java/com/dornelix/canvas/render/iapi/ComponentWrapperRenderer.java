package com.dornelix.canvas.render.iapi;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.XComponentModelCanvasObject;
import com.dornelix.canvas.render.api.IComponentWrapperRenderer;
import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.paint.SubxPaint;
import com.dornelix.general.core.api.property.IHasBackgroundImage;
import com.dornelix.general.core.api.property.IHasLine;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;
import com.dornelix.general.core.api.style.XLineStyle;
import com.dornelix.general.core.iapi.Platform;
import com.dornelix.general.core.iapi.geom.GeometryUtilities;
import com.dornelix.general.core.iapi.style.LineStyleFactory;
import com.dornelix.general.core.iapi.util.PaintUtilities;
import com.dornelix.render.api.IRenderSelection;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;

/**
 * Implementation of IComponentWrapperRenderer used as superclass for specific implementations
 */
public abstract class ComponentWrapperRenderer implements IComponentWrapperRenderer {
	/**
	 * Overwritten by renderComponent whenever render properties are supplied, so it holds the
	 * selection from the most recent call on this instance.
	 */
	protected IRenderSelection selection = null;
	/**
	 * Perform the paintings for border, background and component
	 * 
	 * @param g
	 *            graphics object to paint on
	 * @param object
	 *            to paint
	 * @param renderProperties
	 *            k&v properties to get a {@link IComponentRendererCallback}
	 * 
	 */
	@Override
	public void render(Graphics g, XCanvasObject object, XAnonymousPropertyStore renderProperties) {
		XComponentModelCanvasObject model = (XComponentModelCanvasObject) object;
		// A copy of the caller's graphics, so clips, transforms and hints set here never reach the
		// caller; it is disposed in the finally block.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			// Order matters: background first, the component on top of it, and the border last so
			// the component cannot cover it.
			paintBackground(g2, model);
			Rectangle rect = model.getObjectBounds().getBounds();
			// Translated to the object's origin and clipped one pixel past its size, so the
			// component paints in its own coordinates and keeps its right and bottom edge. Bounds
			// 10,20,100x50 give a 101x51 area at 10,20.
			Graphics2D graphics = (Graphics2D) (g2.create(rect.x, rect.y, (int) (rect.getWidth() + 1), (int) (rect.getHeight() + 1)));
			try {
				graphics.setTransform(GeometryUtilities.roundTransform(graphics.getTransform()));
				// enable text antialiasing on OSX or when the transform is sheared
				if (Platform.isOSX() || model.getFromCanvasTransform().getShearX() != 0) {
					graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				}
				renderComponent(graphics, model, renderProperties);
			} finally {
				graphics.dispose();
			}
			// Drawn on g2, not on the component graphics, so the border uses canvas coordinates
			// and is not cut by the component clip.
			paintBorder(g2, model);
		} finally {
			g2.dispose();
		}
	}

	/**
	 * Renders the underlying component. If a
	 * {@link IComponentWrapperRenderer#COMPONENT_RENDERER_CALLBACK} is supplied and the component can not be
	 * rendered directly, the callback is used, otherwise the default render.
	 * 
	 * 
	 * @param graphics
	 *            graphic to be painted smaller than parentGraphics
	 * @param object
	 *            to paint
	 * @param renderProperties
	 *            map with properties like {@link IComponentWrapperRenderer#SELECTION} and
	 *            {@link IComponentWrapperRenderer#COMPONENT_RENDERER_CALLBACK}. may be null
	 * @see IComponentWrapperRenderer#canRenderComponent()
	 */
	protected void renderComponent(Graphics2D graphics, XComponentModelCanvasObject object,
			XAnonymousPropertyStore renderProperties) {
		IComponentRendererCallback callback = null;
		if (renderProperties != null) {
			// When the properties are null, the field keeps its previous value.
			selection = (IRenderSelection) renderProperties.get(SELECTION);
			callback = (IComponentRendererCallback) renderProperties.get(COMPONENT_RENDERER_CALLBACK);
		}
		// The callback is only a fallback: a renderer that can render its component ignores it.
		if (callback != null && !canRenderComponent()) {
			callback.renderComponent(graphics, object.getObjectBounds(), object);
		} else {
			defaultRenderComponent(graphics, object);
		}
	}

	/**
	 * Paint the border of the model using a {@link XLineStyle} obtained using the {@link LineStyleFactory} and the
	 * line properties of the object.
	 * 
	 * @param g
	 *            graphic to be painted smaller than parentGraphics
	 * @param object
	 *            the model
	 */
	protected void paintBorder(Graphics2D g, XComponentModelCanvasObject object) {
		// A border needs both IHasLine and IHasLine.Single, and the cNoLine pattern draws nothing.
		if (object.getInterface(IHasLine.class) != null) {
			SubxRectangle shape = object.getObjectBounds();
			IHasLine.Single border = (IHasLine.Single) object.getInterface(IHasLine.Single.class);
			if (border != null) {
				if (border.getLinePattern() != XLineStyle.LinePattern.cNoLine) {
					XLineStyle line = LineStyleFactory.create(border.getLinePattern(), border.getLineThickness(),
							border.getLineColor());
					line.setupGraphics(g);
					g.draw(shape);
				}
			}
		}
	}

	/**
	 * Paint the background of the model using the object background color and background image.
	 * 
	 * @param g
	 *            graphic to be painted smaller than parentGraphics
	 * @param object
	 *            the model
	 */
	protected void paintBackground(Graphics2D g, XComponentModelCanvasObject object) {
		SubxRectangle shape = object.getObjectBounds();
		SubxPaint bg = object.getBackgroundColor();
		// Null and fully transparent paints skip the fill.
		if (bg != null && !bg.equals(PaintUtilities.cTransparent)) {
			bg.fill(g, shape);
		}
		IHasBackgroundImage.Single imageSource = (IHasBackgroundImage.Single) object.getInterface(IHasBackgroundImage.Single.class);
		if (imageSource != null && imageSource.getBackgroundImage() != null) {
			paintBackgroundImage(g, shape, imageSource, object.getObjectBounds().getBounds());
		}
	}

	/**
	 * Render the model using the {@link BackgroundImageRenderer}
	 * 
	 * @param g
	 *            graphic to be painted smaller than parentGraphics
	 * @param shape
	 *            to be used as clip
	 * @param imageSource
	 *            object that should have the setting for the image source
	 * @param bounds
	 *            the model bounds
	 */
	protected void paintBackgroundImage(Graphics2D g, Shape shape, IHasBackgroundImage.Single imageSource, Rectangle bounds) {
		BackgroundImageRenderer.renderBackgroundImage(imageSource, g, bounds, shape);
	}
}
