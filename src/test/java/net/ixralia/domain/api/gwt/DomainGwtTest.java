/*
 * Checks DomainGwtSerDer and the JsDomain overlay against each other inside a GWT test module.
 * Serialized output is compared as exact text, so member order and JSON formatting both count.
 * Deserialization is checked field by field and for wrong JSON types. The ignore-set overloads are
 * checked for partial reads and writes, and JsDomain is shown to build and read the same JSON
 * shape the serializer writes.
 */
package net.ixralia.domain.api.gwt;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayString;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import net.ixralia.core.commons.gwt.JsMapStringString;
import net.ixralia.domain.api.Domain;
import net.ixralia.domain.api.gwt.js.JsDomain;
import net.ixralia.domain.api.gwt.serder.DomainGwtSerDer;

public class DomainGwtTest extends GWTTestCase {

	/**
	 * This is the expected serialized form of domain(). Members follow the Domain field order and
	 * are separated by a comma and a space, as JSONObject.toString writes them, so every string
	 * comparison against it depends on both.
	 */
	private static final String JSON = "{\"label\":\"Example\", \"name\":\"a.example\", \"description\":null, "
			+ "\"properties\":{\"k\":\"v\"}, \"global\":true, \"aliases\":[\"b.example\"], \"defaultAlias\":null}";

	private final DomainGwtSerDer serDer = new DomainGwtSerDer();

	@Override
	public String getModuleName() {
		return "net.ixralia.domain.api.DomainApi";
	}

	/**
	 * description and defaultAlias stay null, matching the null members in JSON.
	 */
	private static Domain domain() {
		Domain d = new Domain();
		d.label = "Example";
		d.name = "a.example";
		d.properties = new HashMap<String, String>();
		d.properties.put("k", "v");
		d.global = true;
		d.aliases.add("b.example");
		return d;
	}

	public void testSerialize() {
		assertEquals(JSON, serDer.serialize(domain()).toString());
		// Unlike the GwtSerDerUtils instances, a null domain serializes to Java null rather than
		// to JSON null.
		assertNull(serDer.serialize(null));
		assertEquals("{\"label\":null, \"name\":null, \"description\":null, \"properties\":null, \"global\":null, "
				+ "\"aliases\":[], \"defaultAlias\":null}", serDer.serialize(new Domain()).toString());

		JSONObject o = new JSONObject();
		o.put("description", new JSONString("old"));
		// serializeTo writes into an existing object. The null description replaces the old string
		// with JSON null instead of leaving it.
		serDer.serializeTo(domain(), o);
		assertNotNull(o.get("description").isNull());
	}

	public void testDeserialize() {
		Domain d = serDer.deserialize(JSONParser.parseStrict("{\"label\":\"L\", \"name\":\"a.example\", \"description\":\"D\", "
				+ "\"properties\":{\"k\":\"v\"}, \"global\":false, \"aliases\":[\"b.example\", \"c.example\"], \"defaultAlias\":\"b.example\"}"));
		assertEquals("L", d.label);
		assertEquals("a.example", d.name);
		assertEquals("D", d.description);
		assertEquals("v", d.properties.get("k"));
		assertEquals(Boolean.FALSE, d.global);
		// The set must keep the array's order for this list comparison to pass.
		assertEquals(Arrays.asList("b.example", "c.example"), Arrays.asList(d.aliases.toArray()));
		assertEquals("b.example", d.defaultAlias);

		assertNull(serDer.deserialize(null));
		assertNull(serDer.deserialize(new JSONString("a.example")));
		assertNull(serDer.deserialize(JSONParser.parseStrict("[]")));

		// A value of another JSON type, like a missing key, gives null.
		d = domain();
		// The domain starts filled, yet every field is overwritten: wrong-typed and absent members
		// alike end up null, aliases included.
		serDer.deserializeTo(d, JSONParser.parseStrict("{\"name\":1, \"global\":\"true\", \"properties\":[], \"aliases\":{}}").isObject());
		assertEquals("{\"label\":null, \"name\":null, \"description\":null, \"properties\":null, \"global\":null, "
				+ "\"aliases\":null, \"defaultAlias\":null}", serDer.serialize(d).toString());
	}

	public void testPartial() {
		Set<String> ignore = serDer.propertiesToIgnore();
		// The check below requires propertiesToIgnore to return a new set on each call, so filling
		// this one leaves later calls empty.
		ignore.addAll(Arrays.asList("label", "name", "description", "properties", "global", "aliases", "defaultAlias"));
		assertTrue(serDer.propertiesToIgnore().isEmpty());

		JSONObject o = new JSONObject();
		o.put("name", new JSONString("kept"));
		// With every property ignored, serializeTo leaves the existing "name" member untouched and
		// adds nothing.
		serDer.serializeTo(domain(), o, ignore);
		assertEquals("{\"name\":\"kept\"}", o.toString());
		Domain d = domain();
		// With every property ignored, deserializeTo leaves the domain as it was, despite the
		// empty object.
		serDer.deserializeTo(d, new JSONObject(), ignore);
		assertEquals(JSON, serDer.serialize(d).toString());

		o = new JSONObject();
		serDer.serializeTo(domain(), o, serDer.propertiesToIgnore());
		assertEquals(JSON, o.toString());
		serDer.deserializeTo(d, JSONParser.parseStrict(JSON).isObject(), serDer.propertiesToIgnore());
		assertEquals(JSON, serDer.serialize(d).toString());
		// With nothing ignored, a member missing from the object sets its field to null.
		serDer.deserializeTo(d, new JSONObject(), serDer.propertiesToIgnore());
		assertNull(d.name);
	}

	public void testJsDomain() {
		JsDomain js = JsDomain.create();
		// A fresh JsDomain has the same shape as new Domain() serialized: null members and an
		// empty aliases array.
		assertEquals("{\"label\":null, \"name\":null, \"description\":null, \"properties\":null, \"global\":null, "
				+ "\"aliases\":[], \"defaultAlias\":null}", new JSONObject(js).toString());

		JsArrayString aliases = JavaScriptObject.createArray().cast();
		aliases.push("b.example");
		js.setLabel("Example");
		js.setName("a.example");
		js.setDescription(null);
		js.setProperties(JSONParser.parseStrict("{\"k\":\"v\"}").isObject().getJavaScriptObject().<JsMapStringString> cast());
		js.setGlobal(true);
		js.setAliases(aliases);
		js.setDefaultAlias(null);
		assertEquals(JSON, new JSONObject(js).toString());
		assertTrue(js.getGlobal());
		// getAliases must return the very array passed to setAliases.
		assertSame(aliases, js.getAliases());
	}

	public void testSerializedReadThroughJsDomain() {
		JSONValue json = serDer.serialize(domain());
		// The serializer's output is read as a JsDomain, so its member names and JSON types must
		// match what the JsDomain getters read.
		JsDomain js = ((JSONObject) json).getJavaScriptObject().cast();
		assertEquals("Example", js.getLabel());
		assertEquals("a.example", js.getName());
		assertNull(js.getDescription());
		assertEquals("v", new JSONObject(js.getProperties()).get("k").isString().stringValue());
		assertTrue(js.getGlobal());
		assertEquals(1, js.getAliases().length());
		assertEquals("b.example", js.getAliases().get(0));
		assertNull(js.getDefaultAlias());
	}
}
