/*
 * Authenticates the identity that the IdentityProvider reports by passing it as a Principal to the
 * principal authentication service, and records the success in a flag that logout clears.
 */
package cz.quararia.platform.security.authn.internal;

import cz.quararia.platform.security.authn.LegacyAuthnHelper;
import cz.quararia.platform.security.authn.PrincipalAuthenticationService;
import cz.quararia.platform.security.authn.principal.Principal;
import cz.quararia.platform.security.authn.spi.IdentityProvider;

/**
 * Imports the identity that an IdentityProvider gives for the current user as an
 * authenticated principal.
 */
public class LegacyAuthnHelperImpl implements LegacyAuthnHelper {

  private final IdentityProvider identityProvider;
  private final PrincipalAuthenticationService principalAuthenticationService;
  /**
   * Volatile so that a value set by one thread is seen by other threads calling isAuthenticated.
   */
  private volatile boolean authenticated;

  public LegacyAuthnHelperImpl(IdentityProvider identityProvider,
      PrincipalAuthenticationService principalAuthenticationService) {
    this.identityProvider = identityProvider;
    this.principalAuthenticationService = principalAuthenticationService;
  }

  @Override
  public boolean isAuthenticated() {
    return authenticated;
  }

  @Override
  public void importLegacyAuthentication() {
    principalAuthenticationService.authenticate(
        new Principal(identityProvider.getCurrentUserIdentity()));
    // Set only after authenticate returns; when authenticate throws, the exception propagates and
    // the flag keeps its previous value.
    authenticated = true;
  }

  @Override
  public void logout() {
    authenticated = false;
  }
}
