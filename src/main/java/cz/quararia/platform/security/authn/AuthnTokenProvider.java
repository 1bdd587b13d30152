package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;
import cz.quararia.platform.security.authn.token.UESAuthenticationToken;

/**
 * Provides an authentication token for current caller.
 */
@UESComponent
public interface AuthnTokenProvider {

  /**
   * Gets the current authentication token.
   * 
   * @return an authentication token wrapper.
   * @throws UESAuthenticationServiceRTException if the token cannot be obtained.
   */
  UESAuthenticationToken getToken() throws UESAuthenticationServiceRTException;
}
