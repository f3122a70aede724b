/*
 * A property interface through which an object hands out its background paint.
 */
package com.dornelix.general.core.api.property;

import com.dornelix.general.core.api.paint.SubxPaint;

/**
 * Objects with a background paint.
 */
public interface IHasBackground {
	public interface Single {
		public SubxPaint getBackgroundColor();
	}
}
