/*
 * Shows a domain round trip. JSON from the page's "domain" query parameter is parsed strictly and
 * deserialized, and its fields are printed. The domain is then serialized again, and that output
 * is read back through the JsDomain overlay. Each step appends its own text block to the page.
 */
package net.ixralia.domain.example;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.PreElement;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.Window;

import net.ixralia.domain.api.Domain;
import net.ixralia.domain.api.gwt.js.JsDomain;
import net.ixralia.domain.api.gwt.serder.DomainGwtSerDer;

/**
 * Example page: deserializes the domain JSON given in the URL's query parameter "domain", shows
 * its fields, serializes it again and reads the result through JsDomain.
 */
public class DomainExample implements EntryPoint {

	@Override
	public void onModuleLoad() {
		DomainGwtSerDer serDer = new DomainGwtSerDer();
		// parseStrict throws on text that is not valid JSON, so in that case nothing is shown.
		Domain domain = serDer.deserialize(JSONParser.parseStrict(Window.Location.getParameter("domain")));
		if (domain == null) {
			show("not a domain: the JSON value is not an object");
			return;
		}
		show("label: " + domain.label + "\nname: " + domain.name + "\ndescription: " + domain.description
				+ "\nproperties: " + domain.properties + "\nglobal: " + domain.global + "\naliases: " + domain.aliases
				+ "\ndefaultAlias: " + domain.defaultAlias);
		JSONValue json = serDer.serialize(domain);
		show("serialized: " + json);
		// The cast to JSONObject relies on a non-null domain serializing to a JSON object. Its
		// underlying JavaScript object is then read through the JsDomain overlay.
		JsDomain js = ((JSONObject) json).getJavaScriptObject().cast();
		show("JsDomain name: " + js.getName() + ", aliases: " + js.getAliases().length());
	}

	private static void show(String text) {
		PreElement pre = Document.get().createPreElement();
		// setInnerText inserts the text as plain text, not HTML. Each call adds a new pre block
		// after the earlier ones.
		pre.setInnerText(text);
		Document.get().getBody().appendChild(pre);
	}
}
