/*
 * Component wrapper renderer that draws no component and reports it cannot; CanvasRendererManager
 * returns it for unmatched component-model objects.
 */
package com.dornelix.canvas.render.iapi;

import com.dornelix.canvas.core.api.XComponentModelCanvasObject;

import java.awt.Graphics2D;

public class BasicComponentWrapperRenderer extends ComponentWrapperRenderer {

	@Override
	public void defaultRenderComponent(Graphics2D graphics,
			XComponentModelCanvasObject wrapper) {
		// Fill with nothing...
	}

	@Override
	public boolean canRenderComponent() {
		return false;
	}

}
