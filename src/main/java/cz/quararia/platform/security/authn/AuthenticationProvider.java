package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;
import cz.quararia.platform.security.authn.internal.AuthenticationContext;
import cz.quararia.platform.security.authn.token.UESAuthenticationToken;

/**
 * This interface is used for custom authentication. Implement this interface if you
 * want to use custom authentication.
 * 
 * <h2>Principal and Credentials</h2>
 * 
 * <p>
 * Authentication is made from a pair of <em>principal</em> and <em>credentials</em>. The
 * principal is usually a username or e-mail address of the logging in user. Typical
 * credentials are a passphrase, SMS verification code or FIDO key.
 * </p>
 *
 * <h2>Authentication and Flexibility</h2>
 *
 * <p>
 * The <code>AuthenticationContext</code> passed to the authenticate methods carries
 * information associated with the current authentication request.
 * </p>
 * 
 * <p>
 * Use {@link AuthnTokenProvider} to obtain the current authentication token.
 * </p>
 *
 */
@UESComponent
public interface AuthenticationProvider {

  /**
   * Returns whether this AuthenticationProvider supports a specific credential type. This
   * method may be used to identify which provider should be used to authenticate a certain
   * credential class.
   *
   * @param token - Credentials that should be checked.
   * @return true if this provider supports the given credentials, false otherwise.
   */
  boolean isSupported(final UESAuthenticationToken token);

  /**
   * Authenticates a user with the given credentials. The <code>AuthenticationContext</code>
   * object can hold any information between individual authentication requests.
   *
   * @param token Authentication token
   * @param context Information associated with the current authentication request.
   * @return <code>AuthenticationResult</code> code of the authentication attempt.
   */
  AuthenticationResult authenticate(UESAuthenticationToken token,
      AuthenticationContext context);

  /**
   * Authenticates a user with the given credentials. The <code>AuthenticationContext</code>
   * object can hold any information between individual authentication requests.
   *
   * @param principal username, social network id or Auth reference
   * @param token Authentication token
   * @param context Information associated with the current authentication request.
   * @return <code>AuthenticationResult</code> code of the authentication attempt.
   */
  AuthenticationResult authenticate(String principal, UESAuthenticationToken token,
      AuthenticationContext context);

  /**
   * Resets unsuccessful authentication for the given principal and credentials.
   *
   * @param principal username, social network id or Auth reference
   * @param token Authentication token
   */

  void resetUnsuccessfulAuthentication(String principal, UESAuthenticationToken token);
}
