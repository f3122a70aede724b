package com.dornelix.canvas.render.iapi;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.XShape;
import com.dornelix.canvas.core.iapi.XInternalShape;
import com.dornelix.canvas.core.iapi.XInternalTextObject;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.XTextObjectRenderer;
import com.dornelix.general.core.api.document.ISubxStyledDocument;
import com.dornelix.general.core.api.geom.ISubxShape;
import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.paint.SubxPaint;
import com.dornelix.general.core.api.property.IHasBackgroundImage;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class ShapeRenderer implements ICanvasObjectRenderer, XTextObjectRenderer {
	// whether the default text rendering paints text in the current thread
	private static ThreadLocal<Boolean> RENDER_TEXT = ThreadLocal.withInitial(() -> false);

	@Override
	public void render(Graphics g, XCanvasObject object, XAnonymousPropertyStore renderProperties) {
		Graphics2D g2 = (Graphics2D) g.create();
		XInternalShape shape = (XInternalShape) object;
		// Background first, then the shape itself, then the text on top.
		paintBackground(g2, shape);
		shape.paint(g2);
		ITextRendererCallback callback = null;
		if (renderProperties != null) {
			callback = (ITextRendererCallback) renderProperties.get(TEXT_RENDERER);
		}
		// A supplied callback replaces the default text rendering and is used regardless of the
		// thread flag.
		if (callback != null) 
		{
			callback.renderText(g2, shape.getTextBounds(), shape);
		} 
		else 
		{
			defaultRenderText(g2, shape);
		}
		g2.dispose();
	}

	protected void paintBackground(Graphics2D g, XInternalShape model) {
		// The fill and the background image are bounded by the shape outline, not by its
		// rectangle.
		ISubxShape shape = model.getShapeType().getObjectOutline();
		SubxPaint bg = model.getBackgroundColor();
		if (bg != null) {
			bg.fill(g, shape);
		}
		IHasBackgroundImage.Single imageSrc = (IHasBackgroundImage.Single) model
				.getInterface(IHasBackgroundImage.Single.class);
		if (imageSrc != null && imageSrc.getBackgroundImage() != null) {
			BackgroundImageRenderer.renderBackgroundImage(imageSrc, g, model.getObjectBounds().getBounds(), shape);
		}
	}

	protected void defaultRenderText(Graphics g, XShape model) {
		ISubxStyledDocument doc = ((XInternalTextObject) model).getDisplayDocument();
		// Nothing is painted for a null or empty document, or when this thread has not enabled
		// text rendering.
		if (doc != null && doc.getLength() > 0 && RENDER_TEXT.get()) 
		{
			Graphics2D gc = (Graphics2D) g.create();
			SubxRectangle rect = model.getTextBounds();
			// A new component is created per call and sized to the text rectangle before painting.
			CanvasTextRendererComponent textPainter = new CanvasTextRendererComponent();
			textPainter.setOpaque(false);
			textPainter.getTextPane().setDocument(doc);
			textPainter.setVerticalAlignment(model.getVerticalAlignment());
			textPainter.setBounds(rect.getBounds());
			// translate to coord where placing the component
			gc.translate(rect.x, rect.y);
			// clip it
			gc.clipRect(0, 0, rect.intWidth(), rect.intHeight());
			// paint
			textPainter.paint(gc);
			gc.dispose();
		}
	}
	
	/**
	 * Set the thread local boolean Render Text value.
	 * 
	 * The default text rendering only paints text in a thread for which this
	 * value has been set to true; it is false initially.
	 * 
	 * @param flag true if text is to be rendered, else false
	 */
	public static void setRenderTextInThisThread(boolean flag)
	{
		RENDER_TEXT.set(flag);
	}
}
