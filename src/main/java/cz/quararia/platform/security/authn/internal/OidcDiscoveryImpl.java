/*
 * Fetches the provider's discovery JSON, caches it as a map and derives endpoint URIs from its
 * keys. The first getter call loads the document lazily through getConfiguration, and reload
 * replaces the cache. Without a provider URI the configuration is an empty map, so every endpoint
 * getter returns null. A key missing from the document likewise yields null rather than an error.
 */
package cz.quararia.platform.security.authn.internal;

import com.fasterxml.jackson.databind.ObjectMapper;
import cz.quararia.platform.security.authn.UESAuthenticationServiceRTException;
import cz.quararia.platform.security.authn.oidc.OidcDiscovery;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Reads the OpenID provider's discovery document (OpenID Connect Discovery 1.0) from
 * <code>&lt;provider URI&gt;/.well-known/openid-configuration</code>.
 */
public class OidcDiscoveryImpl implements OidcDiscovery {

  private final URI providerUri;
  private volatile Map<String, Object> configuration;

  /**
   * @param providerUri the OpenID provider's issuer URI, null when OIDC is not used
   */
  public OidcDiscoveryImpl(URI providerUri) {
    this.providerUri = providerUri;
  }

  @Override
  public URI getIssuerUri() {
    return uri("issuer");
  }

  @Override
  public URI getUserInfoUri(final String preferredUsername) {
    URI endpoint = uri("userinfo_endpoint");
    // The username is form-encoded in UTF-8 and appended after a question mark, so "jürgen & co"
    // becomes preferred_username=j%C3%BCrgen+%26+co.
    return endpoint == null ? null : URI.create(endpoint + "?preferred_username="
        + URLEncoder.encode(preferredUsername, StandardCharsets.UTF_8));
  }

  @Override
  public URI getJwksUri() {
    return uri("jwks_uri");
  }

  @Override
  public URI getTokenUri() {
    return uri("token_endpoint");
  }

  @Override
  public Map<String, Object> getConfiguration() {
    if (configuration == null) {
      reload();
    }
    return configuration;
  }

  @Override
  public URI getProviderUri() {
    return providerUri;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void reload() {
    if (!isEnabled()) {
      configuration = Map.of();
      return;
    }
    // One trailing slash is stripped so that a provider URI such as .../idp/ does not produce a
    // double slash before .well-known.
    String base = providerUri.toString().replaceAll("/$", "");
    try (InputStream in =
        URI.create(base + "/.well-known/openid-configuration").toURL().openStream()) {
      configuration = new ObjectMapper().readValue(in, Map.class);
    } catch (IOException e) {
      // A failed connection, an HTTP error status or JSON that cannot be parsed all surface here
      // as IOException and are rethrown unchecked, and the previous cache is kept.
      throw new UESAuthenticationServiceRTException("Cannot read OIDC discovery of " + base, e);
    }
  }

  @Override
  public boolean isEnabled() {
    return providerUri != null;
  }

  private URI uri(String key) {
    Object value = getConfiguration().get(key);
    return value == null ? null : URI.create(value.toString());
  }
}
