package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;

/**
 * 
 * Bridges authentication established by a legacy mechanism into the application.
 *
 */
@UESComponent
public interface LegacyAuthnHelper {

  /**
   * Returns true if the current session is authenticated.
   * 
   * @return true if the current session is authenticated.
   */
  boolean isAuthenticated();

  /**
   * Imports legacy authentication to our application.
   */
  void importLegacyAuthentication();

  /**
   * Implements logout functionality.
   */
  void logout();
}
