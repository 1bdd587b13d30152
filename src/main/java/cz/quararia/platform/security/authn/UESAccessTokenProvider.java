/*
 * Container component contract that turns an access token, passed as any Object, into a
 * UESAuthenticationToken.
 */
package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;
import cz.quararia.platform.security.authn.token.UESAuthenticationToken;

@UESComponent
public interface UESAccessTokenProvider {

  UESAuthenticationToken getToken(Object accessToken);
}
