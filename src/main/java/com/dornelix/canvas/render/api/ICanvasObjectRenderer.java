package com.dornelix.canvas.render.api;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;

import java.awt.Graphics;

/**
 * This is the main rendering interface responsible for rendering a
 * {@link XCanvasObject} onto the graphic canvas interface.
 * 
 */
public interface ICanvasObjectRenderer {
	/**
	 * Render the <code>aCanvasObject</code> onto a graphics
	 * <code>aGraphics</code>.<br>
	 * Rendering options -such as draw selection- can be set in
	 * <code>aRenderProperties</code>
	 * 
	 * @param aGraphics
	 * @param aCanvasObject
	 * @param aRenderProperties
	 *            A {@link XAnonymousPropertyStore} containing keys to be used
	 *            for rendering.
	 */
	public void render(Graphics aGraphics, XCanvasObject aCanvasObject,
			XAnonymousPropertyStore aRenderProperties);
}
