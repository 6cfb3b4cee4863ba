/*
 * Converts Domain objects to and from GWT JSON values, one key per field: label, name,
 * description, the string properties map, the global flag, the aliases set and the default alias.
 * The public entry points deserialize and serialize screen out null or non-object input, then hand
 * off to deserializeTo or serializeTo, which fill a target the caller already owns. The overloads
 * that take a toIgnore set skip each named key, so those fields keep whatever the target already
 * held. propertiesToIgnore supplies an empty set to build such a skip list from.
 */
package net.ixralia.domain.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.domain.api.Domain;

public class DomainGwtSerDer implements GwtSerDer<Domain> {

	@Override
	public Domain deserialize(JSONValue __v) {
		// A null input yields null instead of an exception.
		if (__v == null) {
			return null;
		}
		// Any non-object JSON value, such as a string or an array, also yields null.
		JSONObject __o = __v.isObject();
		if (__o == null) {
			return null;
		}
		Domain __ret = new Domain();
		deserializeTo(__ret, __o);
		return __ret;
	}

	/**
	 * Reads all seven keys and overwrites every field of __ret, so no value set earlier on the
	 * target survives.
	 */
	public void deserializeTo(Domain __ret, JSONObject __o) {
		JSONValue __vlabel = __o.get("label");
		__ret.label = GwtSerDerUtils.STRING.deserialize(__vlabel);

		JSONValue __vname = __o.get("name");
		__ret.name = GwtSerDerUtils.STRING.deserialize(__vname);

		JSONValue __vdescription = __o.get("description");
		__ret.description = GwtSerDerUtils.STRING.deserialize(__vdescription);

		JSONValue __vproperties = __o.get("properties");
		// A new MapSerDer is built on each call, using the STRING serializer for both keys and
		// values.
		__ret.properties = new GwtSerDerUtils.MapSerDer<String, String>(GwtSerDerUtils.STRING,
				GwtSerDerUtils.STRING).deserialize(__vproperties);

		JSONValue __vglobal = __o.get("global");
		__ret.global = GwtSerDerUtils.BOOLEAN.deserialize(__vglobal);

		JSONValue __valiases = __o.get("aliases");
		__ret.aliases = new GwtSerDerUtils.SetSerDer<String>(GwtSerDerUtils.STRING).deserialize(__valiases);

		JSONValue __vdefaultAlias = __o.get("defaultAlias");
		__ret.defaultAlias = GwtSerDerUtils.STRING.deserialize(__vdefaultAlias);

	}

	/**
	 * Fields whose names are in toIgnore keep their current values in __ret; for example,
	 * {"properties"} leaves the existing map in place. toIgnore must not be null, because contains
	 * is called on it for every key.
	 */
	public void deserializeTo(Domain __ret, JSONObject __o, Set<String> toIgnore) {

		if (!toIgnore.contains("label")) {
			JSONValue __vlabel = __o.get("label");
			__ret.label = GwtSerDerUtils.STRING.deserialize(__vlabel);

		}
		if (!toIgnore.contains("name")) {
			JSONValue __vname = __o.get("name");
			__ret.name = GwtSerDerUtils.STRING.deserialize(__vname);

		}
		if (!toIgnore.contains("description")) {
			JSONValue __vdescription = __o.get("description");
			__ret.description = GwtSerDerUtils.STRING.deserialize(__vdescription);

		}
		if (!toIgnore.contains("properties")) {
			JSONValue __vproperties = __o.get("properties");
			__ret.properties = new GwtSerDerUtils.MapSerDer<String, String>(GwtSerDerUtils.STRING,
					GwtSerDerUtils.STRING).deserialize(__vproperties);

		}
		if (!toIgnore.contains("global")) {
			JSONValue __vglobal = __o.get("global");
			__ret.global = GwtSerDerUtils.BOOLEAN.deserialize(__vglobal);

		}
		if (!toIgnore.contains("aliases")) {
			JSONValue __valiases = __o.get("aliases");
			__ret.aliases = new GwtSerDerUtils.SetSerDer<String>(GwtSerDerUtils.STRING).deserialize(__valiases);

		}
		if (!toIgnore.contains("defaultAlias")) {
			JSONValue __vdefaultAlias = __o.get("defaultAlias");
			__ret.defaultAlias = GwtSerDerUtils.STRING.deserialize(__vdefaultAlias);

		}

	}

	@Override
	public JSONValue serialize(Domain value) {
		// Guards serializeTo, which reads value's fields directly and would fail on null.
		if (value == null) {
			return null;
		}
		JSONObject __o = new JSONObject();
		serializeTo(value, __o);
		return __o;
	}

	/**
	 * Writes all seven keys into the supplied object, replacing any entries already stored under
	 * those names.
	 */
	public void serializeTo(Domain value, JSONObject __o) {
		__o.put("label", GwtSerDerUtils.STRING.serialize(value.label));

		__o.put("name", GwtSerDerUtils.STRING.serialize(value.name));

		__o.put("description", GwtSerDerUtils.STRING.serialize(value.description));

		__o.put("properties",
				new GwtSerDerUtils.MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
						.serialize(value.properties));

		__o.put("global", GwtSerDerUtils.BOOLEAN.serialize(value.global));

		__o.put("aliases", new GwtSerDerUtils.SetSerDer<String>(GwtSerDerUtils.STRING).serialize(value.aliases));

		__o.put("defaultAlias", GwtSerDerUtils.STRING.serialize(value.defaultAlias));

	}

	/**
	 * Keys named in toIgnore are not written, so anything __o already holds under those names
	 * stays unchanged.
	 */
	public void serializeTo(Domain value, JSONObject __o, Set<String> toIgnore) {
		if (!toIgnore.contains("label")) {
			__o.put("label", GwtSerDerUtils.STRING.serialize(value.label));

		}
		if (!toIgnore.contains("name")) {
			__o.put("name", GwtSerDerUtils.STRING.serialize(value.name));

		}
		if (!toIgnore.contains("description")) {
			__o.put("description", GwtSerDerUtils.STRING.serialize(value.description));

		}
		if (!toIgnore.contains("properties")) {
			__o.put("properties",
					new GwtSerDerUtils.MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
							.serialize(value.properties));

		}
		if (!toIgnore.contains("global")) {
			__o.put("global", GwtSerDerUtils.BOOLEAN.serialize(value.global));

		}
		if (!toIgnore.contains("aliases")) {
			__o.put("aliases", new GwtSerDerUtils.SetSerDer<String>(GwtSerDerUtils.STRING).serialize(value.aliases));

		}
		if (!toIgnore.contains("defaultAlias")) {
			__o.put("defaultAlias", GwtSerDerUtils.STRING.serialize(value.defaultAlias));

		}

	}

	/**
	 * Returns a new, empty, mutable set on each call, so a caller can add names without affecting
	 * other callers.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}
