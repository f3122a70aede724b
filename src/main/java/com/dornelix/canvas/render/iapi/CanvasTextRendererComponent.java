/*
 * A JViewport that shows read-only HTML text in a transparent JTextPane and places the pane
 * vertically by an alignment, Bottom by default. Whenever the pane's bounds are set, its override
 * keeps the requested x and width, replaces the height with the preferred height and computes y
 * from the viewport height. The viewport's setBounds and its layout manager both push the pane out
 * by platform left and right buffers, so text starts slightly outside the visible area.
 */
package com.dornelix.canvas.render.iapi;

import com.dornelix.general.core.api.value.Alignment;
import com.dornelix.general.core.iapi.Platform;
import com.dornelix.general.core.iapi.document.SubxHTMLEditorKit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

/**
 * A viewport that renders rich (HTML) text with a vertical alignment.
 */
public class CanvasTextRendererComponent extends JViewport {
	protected final JTextPane textComponent = new JTextPane() {
		@Override
		public boolean getScrollableTracksViewportHeight() {
			// False stops the viewport from stretching the pane to its own height, so the
			// preferred height set below stays.
			return false;
		}

		@Override
		public void setBounds(int x, int y, int w, int h) {
			// Applying the requested width first lets the preferred height below be computed for
			// that width.
			super.setBounds(x, y, w, h);

			// Recalculate the preferred size and set it. The "y" is calculated
			// based on the
			// vertical alignment.
			h = textComponent.getPreferredSize().height;

			int parentHeight = CanvasTextRendererComponent.this.getHeight();
			switch (verticalAlignment) {
			case Top:
				// Top moves a zero y up by the top buffer and keeps any other y, so after one
				// layout y stays at -4, or -1 on OS X.
				y = (y == 0) ? -cTopBuffer : y;
				break;
			case Middle:
				// With viewport height 100 and preferred height 40, Middle gives y 30 and Bottom y
				// 60; a taller pane gets a negative y and loses its top.
				y = (parentHeight - h) / 2;
				break;
			case Bottom:
				y = parentHeight - h;
				break;
			default:
				break;
			}
			super.setBounds(x, y, w, h);
		}

		protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D) g.create();
			AffineTransform transform = g2.getTransform();
			// A scale other than 1 means zoomed drawing, where fractional metrics are switched on.
			if (transform.getScaleX() != 1.0) {
				g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
						RenderingHints.VALUE_FRACTIONALMETRICS_ON);
			}
			super.paintComponent(g2);
			g2.dispose();
		}
	};

	/**
	 * The vertical alignment of the text in the view-port.
	 */
	protected Alignment.VerticalAlignment verticalAlignment;

	protected static final int cTopBuffer = Platform.isOSX() ? 1 : 4;

	protected static final int cLeftBuffer = Platform.isOSX() ? 0 : 3;

	protected static final int cRightBuffer = Platform.isOSX() ? 0 : 3;

	public CanvasTextRendererComponent() {
		textComponent.setEditorKit(new SubxHTMLEditorKit());
		this.textComponent.setEditable(false);
		this.textComponent.setEnabled(true);
		this.textComponent.setFocusable(false);
		this.textComponent.setBackground(new Color(0, 0, 0, 0));
		this.textComponent.setOpaque(false);

		verticalAlignment = Alignment.VerticalAlignment.Bottom;

		textComponent.setAlignmentX(JComponent.CENTER_ALIGNMENT);

		setView(textComponent);
	}

	public void setTextBorder(Border aBorder) {
		this.textComponent.setBorder(aBorder);
	}

	public void setVerticalAlignment(Alignment.VerticalAlignment aVerticalAlignment) {
		this.verticalAlignment = aVerticalAlignment;
	}

	// Also called from the JViewport constructor, before textComponent is
	// initialized.
	@Override
	public void setBackground(Color bg) {
		if (this.textComponent != null)
			textComponent.setBackground(bg);
		super.setBackground(bg);
	}

	public void setText(String aString) {
		this.textComponent.setText(aString);
	}

	public String getText() {
		return this.textComponent.getText();
	}

	@Override
	public void setBounds(int x, int y, int w, int h) {
		// A zero or negative width or height leaves the pane's bounds as they were.
		super.setBounds(x, y, w, h);
		// Widen the text pane by the platform's left and right buffers.
		if (w > 0 && h > 0)
			textComponent.setBounds(-cLeftBuffer, 0, w + cLeftBuffer
					+ cRightBuffer, h);
	}

	public JTextComponent getTextPane() {
		return this.textComponent;
	}

	private class CanvasTextRendererLayoutManager implements LayoutManager {
		public void addLayoutComponent(String name, Component comp) {

		}

		public void layoutContainer(Container parent) {
			// Keeps the pane's current y and height and refits x and width; the pane's own
			// setBounds then recomputes y and height.
			textComponent.setBounds(-cLeftBuffer, textComponent.getY(),
					getWidth() + cLeftBuffer + cRightBuffer, textComponent
							.getHeight());
		}

		public Dimension minimumLayoutSize(Container parent) {
			return textComponent.getMinimumSize();
		}

		public Dimension preferredLayoutSize(Container parent) {
			return textComponent.getPreferredSize();
		}

		public void removeLayoutComponent(Component comp) {
		}
	}

	@Override
	protected LayoutManager createLayoutManager() {
		return new CanvasTextRendererLayoutManager();
	}
}
