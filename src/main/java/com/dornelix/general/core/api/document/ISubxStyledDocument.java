package com.dornelix.general.core.api.document;

import javax.swing.text.StyledDocument;

/**
 * A styled document of the canvas model.
 */
public interface ISubxStyledDocument extends StyledDocument {
}
