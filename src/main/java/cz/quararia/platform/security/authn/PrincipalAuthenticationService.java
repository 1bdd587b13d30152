package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;
import cz.quararia.platform.security.authn.principal.Principal;

/**
 * <p>
 * Authenticates a user based on a principal, for example username or id in a social
 * network, when specific credentials are not relevant for the authentication. For
 * example, after a user successfully filled in a registration form, the user may be kept
 * logged in without a need to confirm username and password again.
 * </p>
 *
 * 
 */
@UESComponent
public interface PrincipalAuthenticationService {
    /**
     * Authenticates a user using the given principal.
     *
     * @param principal the principal to authenticate
     * @throws UESAuthenticationServiceRTException if authentication fails.
     */
    void authenticate(Principal principal) throws UESAuthenticationServiceRTException;
}
