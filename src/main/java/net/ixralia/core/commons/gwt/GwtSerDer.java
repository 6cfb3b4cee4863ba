package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONValue;

/**
 * Maps a T to and from a GWT JSON value.
 */
public interface GwtSerDer<T> {

	T deserialize(JSONValue v);

	JSONValue serialize(T value);
}
