/*
 * Pairs XShape objects with a ShapeRenderer, testing the type in canCreate and returning a new
 * renderer from create.
 */
package com.dornelix.canvas.render.internal;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.XShape;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.ICanvasObjectRendererFactory;
import com.dornelix.canvas.render.iapi.ShapeRenderer;

public class ShapeRendererFactory implements ICanvasObjectRendererFactory {
    @Override
    public boolean canCreate(XCanvasObject canvasObject) {
        return canvasObject instanceof XShape;
    }

    @Override
    public ICanvasObjectRenderer create(XCanvasObject canvasObject) {
        // The passed object is never read here, so the new renderer takes no state from it when it
        // is created.
        return new ShapeRenderer();
    }
}
