/*
 * Exposes the CanvasRendererManager singleton as INSTANCE, so interface callers and getInstance()
 * share one registry and cache.
 */
package com.dornelix.canvas.render.api;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.render.iapi.CanvasRendererManager;

public interface XCanvasRendererManager {
	public static final XCanvasRendererManager INSTANCE = CanvasRendererManager
			.getInstance();

	public ICanvasObjectRenderer getRenderer(XCanvasObject aCanvasObject);
}
