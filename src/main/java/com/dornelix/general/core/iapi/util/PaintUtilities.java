/*
 * Shared paints: a colour with alpha 0, which paints nothing under the default composite.
 */
package com.dornelix.general.core.iapi.util;

import com.dornelix.general.core.api.paint.SubxColor;

import java.awt.Color;

/**
 * Shared paints.
 */
public class PaintUtilities {
	public static final SubxColor cTransparent = new SubxColor(new Color(0, 0, 0, 0));
}
