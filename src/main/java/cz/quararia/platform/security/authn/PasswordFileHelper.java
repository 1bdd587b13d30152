package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;
import cz.quararia.platform.security.authn.token.UESPasswordAuthnToken;

/**
 * Helper interface for generating UESPasswordAuthnToken's from a credentials file.
 *
 */
@UESComponent
public interface PasswordFileHelper {

  /**
   * Generates a {@link UESPasswordAuthnToken UESPasswordAuthnToken} from a file.
   * 
   * @param path fully qualified file path.
   * @return the token read from the file
   */
  UESPasswordAuthnToken getPasswordAuthnTokenFromFile(String path);
}
