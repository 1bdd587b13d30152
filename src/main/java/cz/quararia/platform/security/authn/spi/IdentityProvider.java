package cz.quararia.platform.security.authn.spi;

import cz.quararia.platform.container.annotations.UESComponent;

/**
 * Provides custom logic which identifies a user. Use this interface to enable complex
 * principal names or customize the way the platform identifies a user.
 *
 */
@UESComponent
public interface IdentityProvider {

  /**
   * Returns the identity of the current user.
   * 
   * @return identity of the current user.
   * 
   */
  String getCurrentUserIdentity();
}
