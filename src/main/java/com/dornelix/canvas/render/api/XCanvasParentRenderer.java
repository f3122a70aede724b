package com.dornelix.canvas.render.api;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.general.core.api.property.XAnonymousProperty;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;

import java.awt.Graphics;

/**
 * AbstractCanvasParentRenderer treats a null property store and an absent RENDER_CHILDREN value
 * alike as false, so only the parent background is painted.
 */
public interface XCanvasParentRenderer extends ICanvasObjectRenderer {
	/**
	 * Rendering property whether or not to render children. If false, then only
	 * the parent part will be painted.
	 */
	public static final XAnonymousProperty<Boolean> RENDER_CHILDREN = XAnonymousProperty.cFactory
			.get("Canvas.RenderChildren", Boolean.class, false, true);

	/**
	 * Rendering interface for {@link XCanvasParent} objects. This takes care
	 * of rendering in a correct painting sequence: first background, then
	 * children. Children are only rendered when property
	 * {@link #RENDER_CHILDREN} is set to true in the
	 * <code>aRenderProperties</code>.
	 */
	public void render(Graphics aGraphics, XCanvasObject aCanvasObject,
			XAnonymousPropertyStore aRenderProperties);

}
