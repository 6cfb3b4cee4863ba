package net.ixralia.domain.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayString;

import net.ixralia.core.commons.gwt.JsMapStringString;

/**
 * Overlay on a plain JavaScript object. The property names match the JSON keys written by
 * DomainGwtSerDer, so a parsed domain object can be read through this type.
 */
public class JsDomain extends JavaScriptObject {

	/**
	 * GWT requires a protected no-argument constructor on overlay types. Instances come only from
	 * create() or from existing JavaScript objects.
	 */
	protected JsDomain() {
	}

	public final native String getLabel() /*-{
		return this.label;
	}-*/;

	public final native void setLabel(String value) /*-{
		this.label = value;
	}-*/;

	public final native String getName() /*-{
		return this.name;
	}-*/;

	public final native void setName(String value) /*-{
		this.name = value;
	}-*/;

	public final native String getDescription() /*-{
		return this.description;
	}-*/;

	public final native void setDescription(String value) /*-{
		this.description = value;
	}-*/;

	public final native JsMapStringString getProperties() /*-{
		return this.properties;
	}-*/;

	public final native void setProperties(JsMapStringString value) /*-{
		this.properties = value;
	}-*/;

	public final native boolean getGlobal() /*-{
		return this.global;
	}-*/;

	public final native void setGlobal(boolean value) /*-{
		this.global = value;
	}-*/;

	public final native JsArrayString getAliases() /*-{
		return this.aliases;
	}-*/;

	public final native void setAliases(JsArrayString value) /*-{
		this.aliases = value;
	}-*/;

	public final native String getDefaultAlias() /*-{
		return this.defaultAlias;
	}-*/;

	public final native void setDefaultAlias(String value) /*-{
		this.defaultAlias = value;
	}-*/;

	/**
	 * Every field starts as null except aliases, which starts as an empty array, so getAliases()
	 * on a fresh object never returns null.
	 */
	public static native JsDomain create() /*-{
		var ret = {};

		ret['label'] = null;
		ret['name'] = null;
		ret['description'] = null;
		ret['properties'] = null;
		ret['global'] = null;
		ret['aliases'] = [];
		ret['defaultAlias'] = null;

		return ret;
	}-*/;

}
