/*
 * Container component contract giving OpenID Connect discovery data as endpoint URIs and a raw
 * configuration map, which can be reloaded, plus a flag telling whether discovery is enabled.
 */
package cz.quararia.platform.security.authn.oidc;

import cz.quararia.platform.container.annotations.UESComponent;

import java.net.URI;
import java.util.Map;

@UESComponent
public interface OidcDiscovery {
  URI getIssuerUri();

  URI getUserInfoUri(final String preferredUsername);

  URI getJwksUri();

  URI getTokenUri();

  Map<String, Object> getConfiguration();

  URI getProviderUri();

  void reload();

  boolean isEnabled();
}
