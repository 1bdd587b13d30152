package cz.quararia.platform.security.authn.internal;

import cz.quararia.platform.security.authn.UESAccessTokenProvider;
import cz.quararia.platform.security.authn.token.UESAuthenticationToken;

/**
 * Wraps an access token into a UESAuthenticationToken whose credentials it is.
 */
public class UESAccessTokenProviderImpl implements UESAccessTokenProvider {

  @Override
  public UESAuthenticationToken getToken(Object accessToken) {
    // The access token itself becomes the credentials. A new wrapper is created on every call.
    return new UESAuthenticationToken(accessToken);
  }
}
