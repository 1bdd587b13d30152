package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;
import cz.quararia.platform.security.authn.internal.AuthenticationContext;

/**
 * This interface is used in PrincipalAuthenticationService. Implement this
 * interface if you want to create a PrincipalAuthenticationProvider.
 * 
 * <p>
 * A PrincipalAuthenticationProvider authenticates a user by a principal, for example
 * after a forgotten password mechanism or registration, or using a specific external
 * provider.
 * </p>
 * 
 */

@UESComponent
public interface PrincipalAuthenticationProvider {
    /**
     * Returns whether this provider supports the given principal. This method may be used
     * to identify which provider should be used to authenticate a certain principal.
     *
     * @param principal username, social network id or Auth reference
     * @return true if this provider supports the given principal, false otherwise.
     */
    boolean isSupported(final String principal);

    /**
     * Authenticates a user with the given credentials. The <code>AuthenticationContext</code>
     * object can hold any information between individual authentication requests.
     *
     * @param principal username, social network id or Auth reference
     * @param credentials no credentials or null
     * @param context Information associated with the current authentication request.
     * @return <code>AuthenticationResult</code> code of the authentication attempt.
     */
    AuthenticationResult authenticate(String principal, String credentials, AuthenticationContext context);

}
