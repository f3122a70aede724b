package com.dornelix.canvas.core.iapi;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.general.core.api.adaptable.IAdaptable;

/**
 * A canvas object that adapts to its property interfaces.
 */
public interface XInternalCanvasObject extends XCanvasObject, IAdaptable {
}
