/*
 * Pairs XCanvas objects with a CanvasRenderer: canCreate tests the object's type, and create
 * builds a new renderer for it.
 */
package com.dornelix.canvas.render.internal;

import com.dornelix.canvas.core.api.XCanvas;
import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.ICanvasObjectRendererFactory;
import com.dornelix.canvas.render.iapi.CanvasRenderer;

public class CanvasRendererFactory implements ICanvasObjectRendererFactory {
    @Override
    public boolean canCreate(XCanvasObject canvasObject) {
        // True for XCanvas and any subtype of it; a null object or any other type gives false.
        return canvasObject instanceof XCanvas;
    }

    @Override
    public ICanvasObjectRenderer create(XCanvasObject canvasObject) {
        return new CanvasRenderer();
    }
}
