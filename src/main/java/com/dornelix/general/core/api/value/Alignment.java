/*
 * Holds the vertical and horizontal alignment choices as two nested enums.
 */
package com.dornelix.general.core.api.value;

/**
 * Alignments of text and titles.
 */
public class Alignment {
	public enum VerticalAlignment {
		Top, Middle, Bottom
	}

	public enum HorizontalAlignment {
		Left, Center, Right
	}
}
