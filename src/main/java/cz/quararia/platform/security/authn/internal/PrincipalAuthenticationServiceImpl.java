/*
 * Picks, in list order, the first provider whose isSupported accepts the principal's name. It
 * calls that provider with null credentials and the context kept for that name, then notifies
 * every hook. On OK each hook's authenticationSucceeded runs and the method returns. Any other
 * result, including INVALID_PRINCIPAL when no provider supports the name, builds one exception
 * that is passed to each hook and then thrown.
 */
package cz.quararia.platform.security.authn.internal;

import cz.quararia.platform.security.authn.AuthenticationHook;
import cz.quararia.platform.security.authn.AuthenticationResult;
import cz.quararia.platform.security.authn.PrincipalAuthenticationProvider;
import cz.quararia.platform.security.authn.PrincipalAuthenticationService;
import cz.quararia.platform.security.authn.UESAuthenticationServiceRTException;
import cz.quararia.platform.security.authn.principal.Principal;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Authenticates a principal through the first provider that supports it and tells the
 * hooks of the outcome.
 */
public class PrincipalAuthenticationServiceImpl implements PrincipalAuthenticationService {

  private final List<PrincipalAuthenticationProvider> providers;
  private final List<AuthenticationHook> hooks;
  /**
   * Holds one context per principal name, created on first use and reused by later calls with the
   * same name; computeIfAbsent on a concurrent map creates it atomically.
   */
  private final Map<String, AuthenticationContext> contexts = new ConcurrentHashMap<>();

  public PrincipalAuthenticationServiceImpl(List<PrincipalAuthenticationProvider> providers,
      List<AuthenticationHook> hooks) {
    this.providers = providers;
    this.hooks = hooks;
  }

  @Override
  public void authenticate(Principal principal) {
    String name = principal.getName();
    AuthenticationResult result = providers.stream().filter(p -> p.isSupported(name))
        .findFirst().map(p -> p.authenticate(name, null,
            contexts.computeIfAbsent(name, n -> new AuthenticationContext())))
        .orElse(AuthenticationResult.INVALID_PRINCIPAL);
    if (result == AuthenticationResult.OK) {
      hooks.forEach(AuthenticationHook::authenticationSucceeded);
      return;
    }
    UESAuthenticationServiceRTException e = new UESAuthenticationServiceRTException(
        "Authentication of " + name + " failed: " + result);
    hooks.forEach(h -> h.authenticationFailed(e));
    throw e;
  }
}
