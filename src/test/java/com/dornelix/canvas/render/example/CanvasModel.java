/*
 * Implements the canvas interfaces with plain mutable classes. Item holds a name, bounds in its
 * own coordinates, a transform to its parent and an adapter map; ParentItem adds ordered children,
 * and CanvasItem, GroupItem, ShapeItem, LineItem and ComponentItem add what each kind needs.
 * Fields are public and are read on every getter call, so a change shows at the next render with
 * no notice. properties builds the render property store handed to a renderer.
 */
package com.dornelix.canvas.render.example;

import com.dornelix.canvas.core.api.QCustomComponentCanvasObject;
import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.XCanvasParent;
import com.dornelix.canvas.core.api.XShapeType;
import com.dornelix.canvas.core.api.line.ILinePointDecoration;
import com.dornelix.canvas.core.iapi.XInternalCanvas;
import com.dornelix.canvas.core.iapi.XInternalCanvasObject;
import com.dornelix.canvas.core.iapi.XInternalGroup;
import com.dornelix.canvas.core.iapi.XInternalShape;
import com.dornelix.canvas.core.iapi.line.XInternalLine;
import com.dornelix.canvas.core.iapi.spline.LineSpline;
import com.dornelix.general.core.api.document.ISubxStyledDocument;
import com.dornelix.general.core.api.geom.ISubxShape;
import com.dornelix.general.core.api.geom.SubxRectangle;
import com.dornelix.general.core.api.paint.SubxPaint;
import com.dornelix.general.core.api.property.IHasAlignment;
import com.dornelix.general.core.api.property.IHasBackgroundImage;
import com.dornelix.general.core.api.property.IHasLine;
import com.dornelix.general.core.api.property.IHasTextFormat;
import com.dornelix.general.core.api.property.XAnonymousProperty;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;
import com.dornelix.general.core.api.style.XLineStyle;
import com.dornelix.general.core.api.value.Alignment;
import com.dornelix.general.core.api.value.SubxImage;
import com.dornelix.general.core.iapi.document.SubxHTMLEditorKit;
import com.dornelix.general.core.iapi.style.LineStyleFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.text.html.HTMLDocument;

/**
 * The caller's side: small model classes that hand a canvas to the renderers, as the canvas
 * editor's model does. The example and the tests share them.
 */
public class CanvasModel {
	/**
	 * A render property store over the given keys and values.
	 */
	public static XAnonymousPropertyStore properties(Object... aKeysAndValues) {
		// Reads the arguments as key, value pairs: properties(k1, true, k2, callback) maps k1 to
		// true and k2 to callback, and a repeated key keeps its last value.
		Map<XAnonymousProperty<?>, Object> aMap = new HashMap<>();
		// An odd count makes aKeysAndValues[i + 1] throw ArrayIndexOutOfBoundsException, and a key
		// that is not an XAnonymousProperty fails the cast.
		for (int i = 0; i < aKeysAndValues.length; i += 2)
			aMap.put((XAnonymousProperty<?>) aKeysAndValues[i], aKeysAndValues[i + 1]);
		// The map's get serves as the store's one method, so an absent key gives null and nothing
		// outside can change the map.
		return aMap::get;
	}

	/**
	 * A background image source.
	 */
	public record ImageSource(SubxImage getBackgroundImage, IHasBackgroundImage.ImageType getImageType)
			implements IHasBackgroundImage.Single {
	}

	/**
	 * A plain canvas object; no factory takes it, so it is drawn as an unknown object. Its bounds
	 * are in its own coordinates, which toParent takes to its parent's.
	 */
	public static class Item implements XInternalCanvasObject {
		public String name;

		/**
		 * Read afresh by each getter, so replacing or changing it moves the object at the next
		 * call.
		 */
		public SubxRectangle bounds;

		/**
		 * Starts as the identity, so parent bounds equal object bounds until it is set.
		 */
		public AffineTransform toParent = new AffineTransform();

		/**
		 * What getInterface gives for types the object does not implement itself.
		 */
		public final Map<Class<?>, Object> adapters = new HashMap<>();

		public Item(String aName, double aX, double aY, double aWidth, double aHeight) {
			name = aName;
			bounds = new SubxRectangle(aX, aY, aWidth, aHeight);
		}

		public String getName() {
			return name;
		}

		public SubxRectangle getObjectBounds() {
			// A new copy on each call, so a caller that changes the result leaves bounds alone.
			return new SubxRectangle(bounds.x, bounds.y, bounds.width, bounds.height);
		}

		public SubxRectangle getParentBounds() {
			// Transforms the bounds and takes the box around the result: bounds 20, 20, 200, 150
			// under a translation of 5, 10 give 25, 30, 200, 150, and a rotation gives the
			// enclosing box, which can be larger.
			Rectangle2D aBounds = toParent.createTransformedShape(bounds).getBounds2D();
			return new SubxRectangle(aBounds.getX(), aBounds.getY(), aBounds.getWidth(), aBounds.getHeight());
		}

		public AffineTransform getToParentTransform() {
			// A copy, so changing the returned transform leaves toParent as it was.
			return new AffineTransform(toParent);
		}

		public Object getInterface(Class<?> aType) {
			// Types the object implements itself win, so an adapter registered for one of them is
			// never reached; any other type without an adapter gives null.
			return aType.isInstance(this) ? this : adapters.get(aType);
		}
	}

	/**
	 * A parent of canvas objects, the first child on top.
	 */
	public static class ParentItem extends Item implements XCanvasParent {
		/**
		 * Returned as is by getCanvasObjects, so children added later show up; index 0 is the
		 * topmost child.
		 */
		public final List<XCanvasObject> children = new ArrayList<>();

		/**
		 * Null until it is set.
		 */
		public SubxPaint background;

		public ParentItem(String aName, double aX, double aY, double aWidth, double aHeight) {
			super(aName, aX, aY, aWidth, aHeight);
		}

		public List<? extends XCanvasObject> getCanvasObjects() {
			return children;
		}

		public SubxPaint getBackgroundColor() {
			return background;
		}

		public SubxRectangle getCanvasBounds() {
			// The same rectangle as the object bounds, as a fresh copy each call.
			return getObjectBounds();
		}
	}

	/**
	 * The canvas, with a fill, a background image and a grid.
	 */
	public static class CanvasItem extends ParentItem implements XInternalCanvas {
		/**
		 * The spacing getGridSize returns, 20 unless it is changed.
		 */
		public double gridSize = 20;

		/**
		 * Null until set, and returned as is as the effective fill.
		 */
		public SubxPaint fill;

		/**
		 * Null when the canvas has no background image.
		 */
		public IHasBackgroundImage.Single image;

		public CanvasItem(double aWidth, double aHeight) {
			// The canvas always sits at 0, 0 and is always named canvas.
			super("canvas", 0, 0, aWidth, aHeight);
		}

		public double getGridSize() {
			return gridSize;
		}

		public SubxPaint getEffectiveFill() {
			return fill;
		}

		public IHasBackgroundImage.Single getEffectiveBackgroundImage() {
			return image;
		}
	}

	/**
	 * A group with a title bar; its title is 12 point Dialog.
	 */
	public static class GroupItem extends ParentItem
			implements XInternalGroup, IHasTextFormat.Single, IHasAlignment.SingleMutable {
		/**
		 * True by default, so a new group has a title bar.
		 */
		public boolean showTitleBar = true;

		public SubxPaint titleBarPaint;

		public String title;

		/**
		 * Served as the text format's foreground colour, so this is the colour the title is asked
		 * in.
		 */
		public Color titleColor = Color.BLACK;

		public Alignment.HorizontalAlignment alignment = Alignment.HorizontalAlignment.Left;

		public GroupItem(String aName, double aX, double aY, double aWidth, double aHeight) {
			super(aName, aX, aY, aWidth, aHeight);
		}

		public boolean isShowTitleBar() {
			return showTitleBar;
		}

		public SubxPaint getTitleBarPaint() {
			return titleBarPaint;
		}

		/**
		 * Null until title is set.
		 */
		public String getDisplayTitle() {
			return title;
		}

		public Color getForegroundColor() {
			return titleColor;
		}

		/**
		 * Font name, size and both style flags are fixed, so FontUtilities.getFont gives a plain
		 * 12 point Dialog font.
		 */
		public String getFontName() {
			return "Dialog";
		}

		public int getFontSize() {
			return 12;
		}

		public boolean isBold() {
			return false;
		}

		public boolean isItalic() {
			return false;
		}

		public Alignment.HorizontalAlignment getHorizontalAlignment() {
			return alignment;
		}
	}

	/**
	 * An ellipse with HTML text; it paints its outline in its line colour.
	 */
	public static class ShapeItem extends Item implements XInternalShape, XShapeType {
		public SubxPaint background;

		public Color lineColor = Color.BLUE;

		/**
		 * The HTML of the shape's text; null makes getDisplayDocument return null.
		 */
		public String html;

		public Alignment.VerticalAlignment verticalAlignment = Alignment.VerticalAlignment.Middle;

		public ShapeItem(String aName, double aX, double aY, double aWidth, double aHeight) {
			super(aName, aX, aY, aWidth, aHeight);
		}

		public XShapeType getShapeType() {
			// The shape is its own type, so its outline always follows its current bounds.
			return this;
		}

		public ISubxShape getObjectOutline() {
			// A new ellipse on each call, fitted to the bounds as they are now.
			return new Outline(bounds);
		}

		public SubxPaint getBackgroundColor() {
			return background;
		}

		public void paint(Graphics2D aGraphics) {
			// Leaves the line colour set on the graphics and strokes with whatever stroke the
			// graphics already holds.
			aGraphics.setColor(lineColor);
			aGraphics.draw(getObjectOutline());
		}

		public SubxRectangle getTextBounds() {
			// The text may use the whole object bounds, given as a fresh copy.
			return getObjectBounds();
		}

		public Alignment.VerticalAlignment getVerticalAlignment() {
			return verticalAlignment;
		}

		public ISubxStyledDocument getDisplayDocument() {
			if (html == null)
				return null;
			// A new kit and document on each call, so each call parses html again and no two
			// callers share a document.
			SubxHTMLEditorKit aKit = new SubxHTMLEditorKit();
			Document aDocument = new Document(aKit);
			try {
				// Reads into the empty document at offset 0; a parse or IO failure becomes an
				// unchecked IllegalStateException.
				aKit.read(new StringReader(html), aDocument, 0);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			return aDocument;
		}

		/**
		 * Presents an ellipse inscribed in the given bounds as an ISubxShape.
		 */
		static class Outline extends Ellipse2D.Double implements ISubxShape {
			private static final long serialVersionUID = 1L;

			Outline(Rectangle2D aBounds) {
				super(aBounds.getX(), aBounds.getY(), aBounds.getWidth(), aBounds.getHeight());
			}
		}

		/**
		 * HTMLEditorKit.read parses HTML only into an HTMLDocument, and the kit's style sheet
		 * gives this document the kit's default styles.
		 */
		static class Document extends HTMLDocument implements ISubxStyledDocument {
			private static final long serialVersionUID = 1L;

			Document(SubxHTMLEditorKit aKit) {
				super(aKit.getStyleSheet());
			}
		}
	}

	/**
	 * A straight line in a pattern, colour and thickness, with its decorations.
	 */
	public static class LineItem extends Item implements XInternalLine {
		public XLineStyle.LinePattern pattern = XLineStyle.LinePattern.cSolid;

		public Color color = Color.BLACK;

		/**
		 * 2 by default; it also sets the scale of the dash lengths.
		 */
		public float thickness = 2;

		/**
		 * Returned as is by getDecorations, so decorations added later are included.
		 */
		public final List<ILinePointDecoration> decorations = new ArrayList<>();

		/**
		 * Keeps the end points in the order given, which the bounds lose.
		 */
		private final LineSpline line;

		public LineItem(String aName, double aX1, double aY1, double aX2, double aY2) {
			// The bounds are the box the two ends span: from 40, 220 to 240, 270 gives 40, 220,
			// 200, 50, the same as for the reversed line.
			super(aName, Math.min(aX1, aX2), Math.min(aY1, aY2), Math.abs(aX2 - aX1), Math.abs(aY2 - aY1));
			line = new LineSpline(aX1, aY1, aX2, aY2);
		}

		public XLineStyle getLineStyle() {
			// Built anew on each call from the current pattern, thickness and colour.
			return LineStyleFactory.create(pattern, thickness, color);
		}

		public Shape getRenderableLine() {
			// The same instance on each call, in the same coordinates as the bounds.
			return line;
		}

		public float getLineThickness() {
			return thickness;
		}

		public List<ILinePointDecoration> getDecorations() {
			return decorations;
		}
	}

	/**
	 * A custom component with a background and a border.
	 */
	public static class ComponentItem extends Item implements QCustomComponentCanvasObject, IHasLine, IHasLine.Single {
		public SubxPaint background;

		public XLineStyle.LinePattern linePattern = XLineStyle.LinePattern.cSolid;

		public Color lineColor = Color.BLACK;

		public ComponentItem(String aName, double aX, double aY, double aWidth, double aHeight) {
			super(aName, aX, aY, aWidth, aHeight);
		}

		public AffineTransform getFromCanvasTransform() {
			// A new identity transform on each call, whatever toParent holds.
			return new AffineTransform();
		}

		public SubxPaint getBackgroundColor() {
			return background;
		}

		/**
		 * Served through IHasLine.Single, which the item implements itself, so getInterface
		 * returns the item for that type without an adapter.
		 */
		public XLineStyle.LinePattern getLinePattern() {
			return linePattern;
		}

		public float getLineThickness() {
			// The border thickness is fixed at 1.
			return 1;
		}

		public Color getLineColor() {
			return lineColor;
		}
	}
}
