/*
 * Pairs QCustomComponentCanvasObject instances with a BasicComponentWrapperRenderer: canCreate
 * tests the type and create builds the renderer.
 */
package com.dornelix.canvas.render.internal;

import com.dornelix.canvas.core.api.QCustomComponentCanvasObject;
import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.ICanvasObjectRendererFactory;
import com.dornelix.canvas.render.iapi.BasicComponentWrapperRenderer;

public class CustomWrapperRendererFactory implements ICanvasObjectRendererFactory{
    @Override
    public boolean canCreate(XCanvasObject canvasObject) {
        return canvasObject instanceof QCustomComponentCanvasObject;
    }

    @Override
    public ICanvasObjectRenderer create(XCanvasObject canvasObject) {
        // The argument is ignored and the type is not rechecked, so a fresh renderer comes back
        // for any object, even one that canCreate rejects.
        return new BasicComponentWrapperRenderer();
    }
}
