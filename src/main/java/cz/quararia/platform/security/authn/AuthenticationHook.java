package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;

/**
 * Communicates authentication events to system services.
 * 
 * This SPI can be used to connect UES-compliant services to authentication events
 * which occurred in an application. The <code>authenticationSucceeded</code> method is
 * executed when an authentication succeeds. The <code>authenticationFailed</code> method is
 * executed when an authentication fails.
 *
 */
@UESComponent
public interface AuthenticationHook {

  /**
   * Executed when an authentication succeeds.
   * 
   * This method can be used to change a system state, notify users or set up sessions.
   * 
   */
  void authenticationSucceeded();

  /**
   * Executed when an authentication fails. It receives an exception which was thrown
   * during an authentication attempt.
   * 
   * This method can be used to store failed login attempts, notify administrators or lock
   * accounts as a result of a subsequent failed login attempt.
   * 
   * @param e - Exception thrown during an authentication attempt.
   */
  void authenticationFailed(final Exception e);
}
