package cz.quararia.platform.security.authn;

/**
 * System-wide AuthenticationResult codes which are used to identify the result of an
 * authentication attempt.
 * 
 * @see AuthenticationProvider
 *
 */
public enum AuthenticationResult {

  /**
   * Authentication succeeded.
   */
  OK,

  /**
   * User has not entered enough credentials.
   */
  INSUFFICIENT_INPUT,

  /**
   * Principal (username, e-mail, social account ID) not found.
   */
  INVALID_PRINCIPAL,

  /**
   * Credentials (password, SMS code, OTP etc.) do not match the given principal.
   */
  INVALID_CREDENTIALS,

  /**
   * Authentication failed. Account is locked from previous authentication failures.
   */
  ACCOUNT_LOCKED,

  /**
   * Authentication failed. Account is blocked.
   */
  ACCOUNT_BLOCKED,

  /**
   * Authentication failed. Account is not activated.
   */
  ACCOUNT_NOT_ACTIVATED,

  /**
   * Authentication failed due to an unexpected reason.
   */
  UNEXPECTED_FAILURE
}
