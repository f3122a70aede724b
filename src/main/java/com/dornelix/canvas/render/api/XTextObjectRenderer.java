/*
 * Declares a callback that draws an XTextObject into given bounds, and the TEXT_RENDERER key under
 * which such a callback can be placed in a render property store.
 */
package com.dornelix.canvas.render.api;

import com.dornelix.canvas.core.api.XTextObject;
import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.property.XAnonymousProperty;

import java.awt.Graphics;

/**
 * A specific rendering interface for {@link XTextObject}.
 * 
 */
public interface XTextObjectRenderer {
	public static interface ITextRendererCallback {
		void renderText(Graphics g, SubxRectangle bounds, XTextObject model);
	}

	public static final XAnonymousProperty<ITextRendererCallback> TEXT_RENDERER = XAnonymousProperty.cFactory
			.get("TextObjectRenderer.RendererCalllback", ITextRendererCallback.class,
					false, true);
}
