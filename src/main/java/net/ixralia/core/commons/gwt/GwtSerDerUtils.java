/*
 * Converts common Java values to and from GWT JSON values. STRING and BOOLEAN handle single
 * values. MapSerDer and SetSerDer hold element GwtSerDer instances and call them for each key,
 * value or item, so nested types are built by nesting constructors. Both containers build
 * insertion-ordered collections, so JSON member and array order is kept on the way in.
 */
package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONNull;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * GwtSerDer instances for common types. A null value serializes to JSON null; a missing value,
 * JSON null or a value of another JSON type deserializes to null.
 */
public class GwtSerDerUtils {

	public static final GwtSerDer<String> STRING = new GwtSerDer<String>() {

		@Override
		public String deserialize(JSONValue v) {
			// isString() returns null for every other JSON type, JSON null included, so all of
			// those fall through to a null result.
			JSONString s = v == null ? null : v.isString();
			return s == null ? null : s.stringValue();
		}

		@Override
		public JSONValue serialize(String value) {
			return value == null ? JSONNull.getInstance() : new JSONString(value);
		}
	};

	public static final GwtSerDer<Boolean> BOOLEAN = new GwtSerDer<Boolean>() {

		@Override
		public Boolean deserialize(JSONValue v) {
			JSONBoolean b = v == null ? null : v.isBoolean();
			return b == null ? null : b.booleanValue();
		}

		@Override
		public JSONValue serialize(Boolean value) {
			// The value is non-null here, so unboxing it for getInstance cannot throw.
			return value == null ? JSONNull.getInstance() : JSONBoolean.getInstance(value);
		}
	};

	/**
	 * A map as a JSON object: each key, serialized to a JSON string, names a member.
	 */
	public static class MapSerDer<K, V> implements GwtSerDer<Map<K, V>> {

		private final GwtSerDer<K> keySerDer;
		private final GwtSerDer<V> valueSerDer;

		public MapSerDer(GwtSerDer<K> keySerDer, GwtSerDer<V> valueSerDer) {
			this.keySerDer = keySerDer;
			this.valueSerDer = valueSerDer;
		}

		@Override
		public Map<K, V> deserialize(JSONValue v) {
			JSONObject o = v == null ? null : v.isObject();
			if (o == null) {
				return null;
			}
			Map<K, V> ret = new LinkedHashMap<K, V>();
			// Each member name is wrapped in a JSONString so the key GwtSerDer reads it as it
			// would any string value. If two names deserialize to equal keys, the later member's
			// value replaces the earlier one.
			for (String key : o.keySet()) {
				ret.put(keySerDer.deserialize(new JSONString(key)), valueSerDer.deserialize(o.get(key)));
			}
			return ret;
		}

		@Override
		public JSONValue serialize(Map<K, V> value) {
			if (value == null) {
				return JSONNull.getInstance();
			}
			JSONObject o = new JSONObject();
			for (Map.Entry<K, V> e : value.entrySet()) {
				// The key GwtSerDer must return a JSON string for every key, since that string's
				// text becomes the member name.
				o.put(keySerDer.serialize(e.getKey()).isString().stringValue(), valueSerDer.serialize(e.getValue()));
			}
			return o;
		}
	}

	/**
	 * A set as a JSON array.
	 */
	public static class SetSerDer<T> implements GwtSerDer<Set<T>> {

		private final GwtSerDer<T> serDer;

		public SetSerDer(GwtSerDer<T> serDer) {
			this.serDer = serDer;
		}

		@Override
		public Set<T> deserialize(JSONValue v) {
			JSONArray a = v == null ? null : v.isArray();
			if (a == null) {
				return null;
			}
			Set<T> ret = new LinkedHashSet<T>();
			for (int i = 0; i < a.size(); i++) {
				// Items are read in array order and equal results collapse, so ["a","a"] yields a
				// one-element set. With STRING, an item that is not a string adds null.
				ret.add(serDer.deserialize(a.get(i)));
			}
			return ret;
		}

		@Override
		public JSONValue serialize(Set<T> value) {
			if (value == null) {
				return JSONNull.getInstance();
			}
			JSONArray a = new JSONArray();
			for (T item : value) {
				// Setting at index a.size() appends, so items follow the set's iteration order.
				a.set(a.size(), serDer.serialize(item));
			}
			return a;
		}
	}
}
