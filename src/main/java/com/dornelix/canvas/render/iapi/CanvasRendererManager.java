/*
 * Maps canvas objects to renderers through one static instance. Factories come from the inherited
 * extension registry; getRenderer asks each in turn via canCreate, then caches the first match by
 * the object's concrete class so later objects of that class skip the search. register and
 * unregister drop the cache, which getFactoryMap recreates empty on next use. Objects no factory
 * accepts get a BasicComponentWrapperRenderer if they wrap a component model, otherwise an
 * UnknownCanvasObjectRenderer that paints a labelled placeholder.
 */
package com.dornelix.canvas.render.iapi;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.XComponentModelCanvasObject;
import com.dornelix.canvas.core.iapi.XInternalCanvasObject;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.ICanvasObjectRendererFactory;
import com.dornelix.canvas.render.api.XCanvasRendererManager;
import com.dornelix.general.core.api.paint.SubxColor;
import com.dornelix.general.core.api.paint.SubxPaint;
import com.dornelix.general.core.api.property.IHasBackground;
import com.dornelix.general.core.api.property.IHasForeground;
import com.dornelix.general.core.api.property.XAnonymousPropertyStore;
import com.dornelix.general.core.iapi.AbstractExtensionRegistry;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class CanvasRendererManager extends
		AbstractExtensionRegistry<ICanvasObjectRendererFactory> implements
		XCanvasRendererManager {
	private static CanvasRendererManager sInstance = new CanvasRendererManager();

	public static CanvasRendererManager getInstance() {
		return sInstance;
	}

	private Map<Class<? extends XCanvasObject>, ICanvasObjectRendererFactory> factoriesByModel = new HashMap<Class<? extends XCanvasObject>, ICanvasObjectRendererFactory>();

	/**
	 * Returns the class-to-factory cache, creating a new empty one after register or unregister
	 * has set it to null.
	 */
	private Map<Class<? extends XCanvasObject>, ICanvasObjectRendererFactory> getFactoryMap() {
		if (factoriesByModel == null) {
			factoriesByModel = new HashMap<Class<? extends XCanvasObject>, ICanvasObjectRendererFactory>();
		}
		return factoriesByModel;
	}

	public ICanvasObjectRenderer getRenderer(XCanvasObject aCanvasObject) {
		if (aCanvasObject == null)
			throw new NullPointerException(
					"Cannot display a null object in the canvas");
		Map<Class<? extends XCanvasObject>, ICanvasObjectRendererFactory> localFactoryMap = getFactoryMap();
		/**
		 * Reuse the factory already found for objects of the same class.
		 */
		ICanvasObjectRendererFactory renderingFactory = localFactoryMap
				.get(aCanvasObject.getClass());
		// A cached factory serves every object of that class without canCreate being asked again
		// for the particular instance.
		if (renderingFactory != null) {
			return renderingFactory.create(aCanvasObject);
		} else {
			/**
			 * Need to loop and find the right factory.
			 */
			for (ICanvasObjectRendererFactory aFactory : getAllEntries()) {
				if (aFactory.canCreate(aCanvasObject)) {
					// Only matches are cached; classes that end in a fallback renderer are
					// searched again on every call.
					localFactoryMap.put(aCanvasObject.getClass(), aFactory);
					return aFactory.create(aCanvasObject);
				}
			}
		}

		/**
		 * If it is a {@link XComponentModelCanvasObject}, return a wrapper
		 * renderer.
		 */
		if (aCanvasObject instanceof XComponentModelCanvasObject) {
			return new BasicComponentWrapperRenderer();
		}

		// otherwise, return an unknown canvas object renderer
		return new UnknownCanvasObjectRenderer();
	}

	@Override
	public void register(String name, ICanvasObjectRendererFactory entry) {
		super.register(name, entry);
		// Clearing after registering lets a newly added factory be considered for classes that
		// were already cached.
		factoriesByModel = null;
	}

	@Override
	public ICanvasObjectRendererFactory unregister(String name) {
		factoriesByModel = null;
		return super.unregister(name);
	}

	protected String getNamespace() {
		return "com.dornelix.canvas.render";
	}

	protected String getExtensionPoint() {
		return "renderFactories";
	}

	protected String getElementName() {
		return "render-factory";
	}

	/**
	 * A dummy renderer for unknown objects in the canvas.
	 * 
	 */
	static class UnknownCanvasObjectRenderer implements ICanvasObjectRenderer {
		/**
		 * Fills the object bounds with its single background paint, or white, then writes the
		 * object's name in its single foreground colour, or black.
		 */
		public void render(Graphics aGraphics, XCanvasObject aCanvasObject,
				XAnonymousPropertyStore aRenderProperties) {
			Rectangle aDrawingRect = aCanvasObject.getObjectBounds()
					.getBounds();
			SubxPaint aObjBgPaint = SubxColor.WHITE;
			XInternalCanvasObject aModel = (XInternalCanvasObject) aCanvasObject;
			// The background is looked up first as IHasBackground.Single, then through
			// IHasBackground when that object is also a Single.
			if (aModel.getInterface(IHasBackground.Single.class) != null) {
				aObjBgPaint =
				((IHasBackground.Single) aModel
						.getInterface(IHasBackground.Single.class)).getBackgroundColor();
			} else if (aModel.getInterface(IHasBackground.class) instanceof IHasBackground.Single) {
				aObjBgPaint =
					((IHasBackground.Single) aModel
							.getInterface(IHasBackground.class)).getBackgroundColor();
			}
			if (aObjBgPaint != null)
				aObjBgPaint.fill((Graphics2D) aGraphics, aDrawingRect);
			Color aStringColor = Color.BLACK;
			if (aModel.getInterface(IHasForeground.Single.class) != null) {
				aStringColor = ((IHasForeground.Single) aModel
						.getInterface(IHasForeground.Single.class)).getForegroundColor();
			}
			aGraphics.setColor(aStringColor);
			// The baseline sits 20 pixels below the top but never below the bottom: y 100 and
			// height 12 give baseline 112.
			aGraphics.drawString("Unknown UI for object: "
					+ aCanvasObject.getName(), aDrawingRect.x, Math.min(
					aDrawingRect.y + 20, aDrawingRect.y + aDrawingRect.height));
		}
	}
}
