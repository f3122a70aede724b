/*
 * Pairs XLine objects with a LineRenderer, testing the type in canCreate and returning a new
 * renderer from create.
 */
package com.dornelix.canvas.render.internal;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.line.XLine;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.ICanvasObjectRendererFactory;
import com.dornelix.canvas.render.iapi.LineRenderer;

public class LineRendererFactory implements ICanvasObjectRendererFactory {
    @Override
    public boolean canCreate(XCanvasObject canvasObject) {
        // True for XLine and any subtype of it, and false for null or any other object.
        return canvasObject instanceof XLine;
    }

    @Override
    public ICanvasObjectRenderer create(XCanvasObject canvasObject) {
        return new LineRenderer();
    }
}
