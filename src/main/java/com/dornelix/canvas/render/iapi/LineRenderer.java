/*
 * Draws a line object with its line style, then paints each of its point decorations, and passes
 * any failure to SoftException.
 */
package com.dornelix.canvas.render.iapi;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.line.ILinePointDecoration;
import com.dornelix.canvas.core.iapi.line.XInternalLine;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;
import com.dornelix.general.core.api.style.XLineStyle;
import com.dornelix.general.core.iapi.SoftException;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class LineRenderer implements ICanvasObjectRenderer {

	@Override
	public void render(Graphics g, XCanvasObject object, XAnonymousPropertyStore renderProperties) {
		XInternalLine line = (XInternalLine) object;
		Graphics2D g2 = (Graphics2D) g.create();
		XLineStyle lineStyle = line.getLineStyle();
		try {
			lineStyle.setupGraphics(g2);
			g2.draw(line.getRenderableLine());
			// Replaces the style's stroke with a plain one of the line thickness, so decorations
			// are drawn without a dash pattern.
			g2.setStroke(new BasicStroke(line.getLineThickness()));
			for (ILinePointDecoration lpd : line.getDecorations()) {
				lpd.paint(g2);
			}
		} catch (Throwable t) {
			// Catches every Throwable, errors included, and hands it to SoftException.raise with
			// this class and a context message.
			SoftException.raise(getClass(), "While painting", t);
		} finally {
			g2.dispose();
		}
	}


}
