package net.ixralia.domain.api;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A domain, as DomainGwtSerDer maps it to and from JSON. A new domain has an empty aliases set
 * and every other field null.
 */
public class Domain {

	public String label;
	public String name;
	public String description;
	public Map<String, String> properties;
	public Boolean global;
	public Set<String> aliases = new HashSet<String>();
	public String defaultAlias;
}
