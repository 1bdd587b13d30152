/*
 * Returns the token the wrapped callback supplies, asking the callback anew on every call rather
 * than caching it. A null answer is turned into a UESAuthenticationServiceRTException, so callers
 * never receive null.
 */
package cz.quararia.platform.security.authn.internal;

import cz.quararia.platform.security.authn.AuthnTokenCallback;
import cz.quararia.platform.security.authn.AuthnTokenProvider;
import cz.quararia.platform.security.authn.UESAuthenticationServiceRTException;
import cz.quararia.platform.security.authn.token.UESAuthenticationToken;

/**
 * Provides the token that an AuthnTokenCallback supplies for the current caller.
 */
public class AuthnTokenProviderImpl implements AuthnTokenProvider {

  private final AuthnTokenCallback callback;

  public AuthnTokenProviderImpl(AuthnTokenCallback callback) {
    this.callback = callback;
  }

  @Override
  public UESAuthenticationToken getToken() {
    UESAuthenticationToken token = callback.getAuthenticationToken();
    if (token == null) {
      throw new UESAuthenticationServiceRTException("No authentication token supplied");
    }
    return token;
  }
}
