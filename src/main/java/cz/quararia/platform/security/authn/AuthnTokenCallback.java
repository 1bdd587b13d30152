package cz.quararia.platform.security.authn;

import cz.quararia.platform.security.authn.token.UESAuthenticationToken;

/**
 * Callback which supplies an authentication token.
 *
 */

public interface AuthnTokenCallback {

  /**
   * Returns the authentication token.
   * 
   * @return the authentication token
   */
  UESAuthenticationToken getAuthenticationToken();
}
