/*
 * Tests how XCanvasRendererManager picks a renderer: from declared factories, from factories
 * registered at run time through CanvasRendererManager, and through a cache of the chosen factory
 * per exact class. CountingFactory's asked counter shows when the manager queries factories again
 * instead of using the cache, and registering or unregistering any name resets that cache. The
 * manager is a shared singleton, so tests that change the registry undo their changes in finally
 * blocks, and the shape test registers a fresh ShapeRendererFactory under "shape" afterwards.
 */
package com.dornelix.canvas.render.iapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornelix.canvas.core.api.XCanvasObject;
import com.dornelix.canvas.core.api.XComponentModelCanvasObject;
import com.dornelix.canvas.render.api.ICanvasObjectRenderer;
import com.dornelix.canvas.render.api.ICanvasObjectRendererFactory;
import com.dornelix.canvas.render.api.XCanvasRendererManager;
import com.dornelix.canvas.render.example.CanvasModel;
import com.dornelix.canvas.render.internal.ShapeRendererFactory;
import com.dornelix.general.core.api.paint.SubxPaint;

import java.awt.geom.AffineTransform;

import org.junit.jupiter.api.Test;

class RendererLookupTest {
	private static final XCanvasRendererManager cManager = XCanvasRendererManager.INSTANCE;

	/**
	 * A component-model object that is not a CanvasModel.ComponentItem; it is still expected to
	 * get the basic component wrapper renderer.
	 */
	static class OtherComponent extends CanvasModel.Item implements XComponentModelCanvasObject {
		OtherComponent() {
			super("other", 0, 0, 10, 10);
		}

		public AffineTransform getFromCanvasTransform() {
			return new AffineTransform();
		}

		public SubxPaint getBackgroundColor() {
			return null;
		}
	}

	/**
	 * A factory for every object, counting the objects it is asked about.
	 */
	static class CountingFactory implements ICanvasObjectRendererFactory {
		/**
		 * Paints nothing; the renderer's identity shows which factory answered.
		 */
		final ICanvasObjectRenderer renderer = (aGraphics, aObject, aProperties) -> {
		};

		int asked = 0;

		public ICanvasObjectRenderer create(XCanvasObject aCanvasObject) {
			return renderer;
		}

		public boolean canCreate(XCanvasObject aCanvasObject) {
			// Counts queries, so a test can tell whether the manager asked the factory or used its
			// cache.
			asked++;
			return true;
		}
	}

	@Test
	void declaredFactoriesGiveEachModelItsRenderer() {
		assertInstanceOf(CanvasRenderer.class, cManager.getRenderer(new CanvasModel.CanvasItem(10, 10)));
		assertInstanceOf(GroupRenderer.class, cManager.getRenderer(new CanvasModel.GroupItem("g", 0, 0, 10, 10)));
		assertInstanceOf(ShapeRenderer.class, cManager.getRenderer(new CanvasModel.ShapeItem("s", 0, 0, 10, 10)));
		assertInstanceOf(LineRenderer.class, cManager.getRenderer(new CanvasModel.LineItem("l", 0, 0, 10, 10)));
		assertInstanceOf(BasicComponentWrapperRenderer.class,
				cManager.getRenderer(new CanvasModel.ComponentItem("c", 0, 0, 10, 10)));
		assertInstanceOf(BasicComponentWrapperRenderer.class, cManager.getRenderer(new OtherComponent()));
		assertInstanceOf(CanvasRendererManager.UnknownCanvasObjectRenderer.class,
				cManager.getRenderer(new CanvasModel.Item("i", 0, 0, 10, 10)));
		// A null object throws NullPointerException rather than getting the unknown-object
		// renderer.
		assertThrows(NullPointerException.class, () -> cManager.getRenderer(null));
	}

	@Test
	void callersFactoryCountsFromTheNextLookup() {
		CanvasModel.ShapeItem aShape = new CanvasModel.ShapeItem("s", 0, 0, 10, 10);
		CountingFactory aFactory = new CountingFactory();
		assertInstanceOf(ShapeRenderer.class, cManager.getRenderer(aShape));
		CanvasRendererManager.getInstance().register("shape", aFactory);
		try {
			// Registering under "shape" takes over shapes from the next lookup, and the same
			// renderer instance comes back.
			assertSame(aFactory.renderer, cManager.getRenderer(aShape));
			CanvasRendererManager.getInstance().unregister("shape");
			// Once "shape" is unregistered, shapes fall back to the unknown-object renderer rather
			// than to the declared one.
			assertInstanceOf(CanvasRendererManager.UnknownCanvasObjectRenderer.class, cManager.getRenderer(aShape));
		} finally {
			// Restores the declared factory so later tests get ShapeRenderer again.
			CanvasRendererManager.getInstance().register("shape", new ShapeRendererFactory());
		}
	}

	@Test
	void factoryIsCachedPerExactClassUntilRegisterOrUnregister() {
		CountingFactory aFactory = new CountingFactory();
		CanvasRendererManager.getInstance().register("counting", aFactory);
		try {
			CanvasModel.Item aItem = new CanvasModel.Item("i", 0, 0, 10, 10);
			cManager.getRenderer(aItem);
			cManager.getRenderer(new CanvasModel.Item("j", 0, 0, 10, 10));
			// The second Item has the same exact class as the first, so its lookup is served from
			// the cache and asked stays 1.
			assertEquals(1, aFactory.asked);
			// An anonymous subclass is a different exact class, so the factory is asked again.
			cManager.getRenderer(new CanvasModel.Item("sub", 0, 0, 10, 10) {
			});
			assertEquals(2, aFactory.asked);
			// Registering any name clears the cache, so the next lookup of aItem asks again (3),
			// and unregistering does the same (4).
			CanvasRendererManager.getInstance().register("other", new CountingFactory());
			cManager.getRenderer(aItem);
			assertEquals(3, aFactory.asked);
			CanvasRendererManager.getInstance().unregister("other");
			cManager.getRenderer(aItem);
			assertEquals(4, aFactory.asked);
		} finally {
			CanvasRendererManager.getInstance().unregister("counting");
		}
	}
}
