/*
 * Declares the renderer contract for canvas objects that wrap a component model, with two
 * render-property keys: SELECTION holds an IRenderSelection and COMPONENT_RENDERER_CALLBACK holds
 * an IComponentRendererCallback. canRenderComponent reports whether an implementation draws the
 * component itself, and defaultRenderComponent is that drawing path.
 */
package com.dornelix.canvas.render.api;

import com.dornelix.canvas.core.api.XComponentModelCanvasObject;
import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.property.XAnonymousProperty;
import com.dornelix.render.api.IRenderSelection;

import java.awt.Graphics;
import java.awt.Graphics2D;

public interface IComponentWrapperRenderer extends ICanvasObjectRenderer {
	/**
	 * Draws a component model into the given bounds; its property key is
	 * COMPONENT_RENDERER_CALLBACK.
	 */
	public static interface IComponentRendererCallback {
		void renderComponent(Graphics g, SubxRectangle bounds,
				XComponentModelCanvasObject model);
	}

	XAnonymousProperty<IRenderSelection> SELECTION = XAnonymousProperty.cFactory
			.get("IComponentWrapperRenderer.Selection", IRenderSelection.class,
					false, false);

	XAnonymousProperty<IComponentRendererCallback> COMPONENT_RENDERER_CALLBACK = XAnonymousProperty.cFactory
			.get("ComponentWrapperRenderer.ComponentRenererCallback",
					IComponentRendererCallback.class, false, true);

	public abstract boolean canRenderComponent();

	public abstract void defaultRenderComponent(Graphics2D graphics,
			XComponentModelCanvasObject wrapper);

}
