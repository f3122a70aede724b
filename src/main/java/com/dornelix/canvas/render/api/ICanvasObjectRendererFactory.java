package com.dornelix.canvas.render.api;

import com.dornelix.canvas.core.api.XCanvasObject;

/**
 * The manager asks each factory canCreate first, then caches the accepting factory per concrete
 * model class.
 */
public interface ICanvasObjectRendererFactory {
	/**
	 * Create rendering parts for the given aCanvasObject.
	 * 
	 * @param aCanvasObject
	 */
	public ICanvasObjectRenderer create(XCanvasObject aCanvasObject);

	/**
	 * Whether this factory can create a renderer for the given aCanvasObject.
	 * 
	 * @param aCanvasObject
	 */
	public boolean canCreate(XCanvasObject aCanvasObject);
}
