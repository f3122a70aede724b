/*
 * A double-precision straight segment whose two end points are kept in the order they are given.
 */
package com.dornelix.canvas.core.iapi.spline;

import java.awt.geom.Line2D;

/**
 * A straight line segment.
 */
public class LineSpline extends Line2D.Double {
	private static final long serialVersionUID = 1L;

	public LineSpline(double aX1, double aY1, double aX2, double aY2) {
		super(aX1, aY1, aX2, aY2);
	}
}
