package net.ixralia.core.commons.gwt;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay on a plain JavaScript object whose members map strings to strings.
 */
public class JsMapStringString extends JavaScriptObject {

	protected JsMapStringString() {
	}
}
