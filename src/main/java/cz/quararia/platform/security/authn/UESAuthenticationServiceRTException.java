package cz.quararia.platform.security.authn;

/**
 * Thrown when an authentication service cannot complete a request.
 */
public class UESAuthenticationServiceRTException extends RuntimeException {

  /**
   * Unchecked, so service methods throw it without declaring it.
   */
  public UESAuthenticationServiceRTException(String message) {
    super(message);
  }

  /**
   * Used to wrap an IOException so that its cause is kept.
   */
  public UESAuthenticationServiceRTException(String message, Throwable cause) {
    super(message, cause);
  }
}
