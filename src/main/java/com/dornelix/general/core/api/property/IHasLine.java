/*
 * A property interface for a border's dash pattern, thickness and colour, which LineStyleFactory
 * turns into a stroke.
 */
package com.dornelix.general.core.api.property;

import com.dornelix.general.core.api.style.XLineStyle;

import java.awt.Color;

/**
 * Objects with a border line.
 */
public interface IHasLine {
	public interface Single {
		public XLineStyle.LinePattern getLinePattern();

		public float getLineThickness();

		public Color getLineColor();
	}
}
