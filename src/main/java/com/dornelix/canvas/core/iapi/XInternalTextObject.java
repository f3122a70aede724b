/*
 * Adds the styled document a text object displays, which ShapeItem builds anew from its HTML on
 * each call.
 */
package com.dornelix.canvas.core.iapi;

import com.dornelix.canvas.core.api.XTextObject;
import com.dornelix.general.core.api.document.ISubxStyledDocument;

/**
 * A text object with the document it shows.
 */
public interface XInternalTextObject extends XTextObject {
	public ISubxStyledDocument getDisplayDocument();
}
