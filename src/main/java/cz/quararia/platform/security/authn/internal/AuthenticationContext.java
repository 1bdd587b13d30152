/*
 * A mutable attribute map, returned by reference, that a provider can use to keep state from one
 * authentication request to the next.
 */
package cz.quararia.platform.security.authn.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds information between individual authentication requests.
 */
public class AuthenticationContext {

  private final Map<String, Object> attributes = new HashMap<>();

  public Map<String, Object> getAttributes() {
    return attributes;
  }
}
