/*
 * Swing's HTML editor kit under its own type; ShapeItem reads shape HTML with it.
 */
package com.dornelix.general.core.iapi.document;

import javax.swing.text.html.HTMLEditorKit;

/**
 * The editor kit for the canvas's HTML text.
 */
public class SubxHTMLEditorKit extends HTMLEditorKit {
	private static final long serialVersionUID = 1L;
}
