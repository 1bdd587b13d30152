package cz.quararia.platform.security.authn.token;

/**
 * Authentication token of a username and password; the password is its credentials.
 */
public class UESPasswordAuthnToken extends UESAuthenticationToken {

  private final String username;

  public UESPasswordAuthnToken(String username, String password) {
    super(password);
    this.username = username;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    // Only the constructor sets the credentials, so this is the password string given there, or
    // null.
    return (String) getCredentials();
  }
}
