/*
 * Adds to a group whether a title bar shows, the bar's paint and the title text.
 */
package com.dornelix.canvas.core.iapi;

import com.dornelix.canvas.core.api.XGroup;
import com.dornelix.general.core.api.paint.SubxPaint;

/**
 * A group with its title bar.
 */
public interface XInternalGroup extends XGroup, XInternalCanvasObject {
	public boolean isShowTitleBar();

	public SubxPaint getTitleBarPaint();

	public String getDisplayTitle();
}
