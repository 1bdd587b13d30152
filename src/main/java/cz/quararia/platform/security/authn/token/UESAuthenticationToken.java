package cz.quararia.platform.security.authn.token;

/**
 * Wraps the credentials of an authentication attempt.
 */
public class UESAuthenticationToken {

  /**
   * May be any object, for example a password string or an access token.
   */
  private final Object credentials;

  public UESAuthenticationToken(Object credentials) {
    this.credentials = credentials;
  }

  public Object getCredentials() {
    return credentials;
  }
}
