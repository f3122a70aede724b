/*
 * A property interface for the horizontal alignment of an object's text or title.
 */
package com.dornelix.general.core.api.property;

import com.dornelix.general.core.api.value.Alignment;

/**
 * Objects with a horizontal alignment.
 */
public interface IHasAlignment {
	public interface SingleMutable {
		public Alignment.HorizontalAlignment getHorizontalAlignment();
	}
}
