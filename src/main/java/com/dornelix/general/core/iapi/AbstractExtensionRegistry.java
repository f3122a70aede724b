/*
 * Keeps named entries in order and fills itself once from plugin.xml declarations before any read
 * or change; subclasses supply the namespace, the extension point id and the element name. Every
 * public method is synchronized and runs the load first, so declared entries always precede
 * registered ones.
 */
package com.dornelix.general.core.iapi;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Named entries of an extension point, in order. Before its first use the registry loads the
 * entries declared for its extension point in each plugin.xml on the class path:
 * <code>&lt;extension point="NAMESPACE.EXTENSIONPOINT"&gt;</code> holding elements named by
 * {@link #getElementName()}, each with a name and a class attribute; the class is created with its
 * no-argument constructor.
 */
public abstract class AbstractExtensionRegistry<T> {
	/**
	 * Insertion order is kept; putting a name that is already there replaces its entry in the old
	 * position.
	 */
	private final Map<String, T> entries = new LinkedHashMap<String, T>();

	private boolean loaded = false;

	public synchronized void register(String name, T entry) {
		loadDeclaredEntries();
		entries.put(name, entry);
	}

	public synchronized T unregister(String name) {
		loadDeclaredEntries();
		return entries.remove(name);
	}

	/**
	 * The entries, declared ones first, then those registered, in order.
	 */
	public synchronized List<T> getAllEntries() {
		loadDeclaredEntries();
		// A copy, so callers may change it without touching the registry.
		return new ArrayList<T>(entries.values());
	}

	protected abstract String getNamespace();

	protected abstract String getExtensionPoint();

	protected abstract String getElementName();

	@SuppressWarnings("unchecked")
	private void loadDeclaredEntries() {
		if (loaded)
			return;
		// Set before scanning, so a failed load is not retried, and a register call made on this
		// thread while entries are being created doesn't start a second scan.
		loaded = true;
		String aPoint = getNamespace() + "." + getExtensionPoint();
		ClassLoader aLoader = getClass().getClassLoader();
		try {
			// Every plugin.xml visible to this class's loader, in the order the loader returns
			// them.
			Enumeration<URL> aFiles = aLoader.getResources("plugin.xml");
			while (aFiles.hasMoreElements()) {
				NodeList aExtensions;
				// The stream is closed once the file is parsed; the returned nodes stay readable.
				try (InputStream aIn = aFiles.nextElement().openStream()) {
					aExtensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(aIn)
							.getElementsByTagName("extension");
				}
				for (int i = 0; i < aExtensions.getLength(); i++) {
					Element aExtension = (Element) aExtensions.item(i);
					if (!aPoint.equals(aExtension.getAttribute("point")))
						continue;
					// Matches elements at any depth below the extension.
					NodeList aElements = aExtension.getElementsByTagName(getElementName());
					for (int j = 0; j < aElements.getLength(); j++) {
						Element aElement = (Element) aElements.item(j);
						// A later declaration with the same name replaces an earlier one; the cast
						// is unchecked, so a class of the wrong type fails only when the entry is
						// used.
						entries.put(aElement.getAttribute("name"), (T) Class
								.forName(aElement.getAttribute("class"), true, aLoader)
								.getDeclaredConstructor().newInstance());
					}
				}
			}
		} catch (Exception e) {
			// Any failure, from reading a file to constructing a class, ends the load here, and
			// the entries put before it stay.
			throw new IllegalStateException("Cannot load the entries of " + aPoint, e);
		}
	}
}
