package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;

/**
 * Enables file-based authentication for integration of the application with tools
 * requiring file-based sign in. If you're going to authenticate using
 * UESAuthenticationToken, you need an AuthenticationProvider.
 * 
 *
 */
@UESComponent
public interface PasswordFileAuthenticationService {

  /**
   * Generates password file.
   * 
   * @param username user identifier
   * @param password user password
   * @param passwordFileFormat specifies how credentials will be stored.
   * @param path absolute file path
   */
  void generatePasswordFile(String username, String password, String passwordFileFormat,
      String path);

  /**
   * Returns a credentials file for the given credentials.
   * 
   * @param username user identifier
   * @param password user password
   * @param passwordFileFormat specifies how credentials will be stored.
   * @return a credentials file for the given credentials.
   */
  String generatePasswordFile(String username, String password, String passwordFileFormat);

  /**
   * Authenticates the given user without a password. Use implementations of
   * {@link AuthenticationProvider AuthenticationProvider} for token-based authentication.
   * 
   * @param username user identifier
   * @throws UESAuthenticationServiceRTException if authentication fails.
   */
  void authenticate(String username) throws UESAuthenticationServiceRTException;
}
