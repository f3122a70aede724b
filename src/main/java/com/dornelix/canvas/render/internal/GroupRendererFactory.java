/*
 * Pairs XGroup objects with a GroupRenderer, testing the type in canCreate and returning a new
 * renderer from create.
 */
package com.dornelix.canvas.render.internal;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.XGroup;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.ICanvasObjectRendererFactory;
import com.dornelix.canvas.render.iapi.GroupRenderer;

public class GroupRendererFactory implements ICanvasObjectRendererFactory {
    @Override
    public boolean canCreate(XCanvasObject canvasObject) {
        return canvasObject instanceof XGroup;
    }

    @Override
    public ICanvasObjectRenderer create(XCanvasObject canvasObject) {
        // Each call builds a separate GroupRenderer, and no instance is cached or shared between
        // calls.
        return new GroupRenderer();
    }
}
