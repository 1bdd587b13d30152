/*
 * Runs the password file service end to end from the command line. The three arguments are the
 * username, password and format that generatePasswordFile writes into a temporary file. The
 * program prints that file, reads a token back from it and authenticates the token's username
 * through a PrincipalAuthenticationServiceImpl with one provider and one hook. The provider
 * accepts only the names alice and bob and answers OK without looking at credentials. Any other
 * username therefore ends in an exception, and its message is printed after the hook reports the
 * failure.
 */
import cz.quararia.platform.security.authn.AuthenticationHook;
import cz.quararia.platform.security.authn.AuthenticationResult;
import cz.quararia.platform.security.authn.PrincipalAuthenticationProvider;
import cz.quararia.platform.security.authn.UESAuthenticationServiceRTException;
import cz.quararia.platform.security.authn.internal.AuthenticationContext;
import cz.quararia.platform.security.authn.internal.PasswordFileAuthenticationServiceImpl;
import cz.quararia.platform.security.authn.internal.PrincipalAuthenticationServiceImpl;
import cz.quararia.platform.security.authn.token.UESPasswordAuthnToken;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

/**
 * Writes a password file for USERNAME PASSWORD FORMAT, reads it back and authenticates
 * its user through an application provider that knows alice and bob.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    PrincipalAuthenticationProvider provider = new PrincipalAuthenticationProvider() {
      public boolean isSupported(String principal) {
        return Set.of("alice", "bob").contains(principal);
      }

      public AuthenticationResult authenticate(String principal, String credentials,
          AuthenticationContext context) {
        return AuthenticationResult.OK;
      }
    };
    AuthenticationHook hook = new AuthenticationHook() {
      public void authenticationSucceeded() {
        System.out.println("hook: authentication succeeded");
      }

      public void authenticationFailed(Exception e) {
        System.out.println("hook: authentication failed");
      }
    };
    PasswordFileAuthenticationServiceImpl service = new PasswordFileAuthenticationServiceImpl(
        new PrincipalAuthenticationServiceImpl(List.of(provider), List.of(hook)));
    // The finally block deletes the temporary file whether authentication succeeds or fails; an
    // exception other than UESAuthenticationServiceRTException, such as a missing argument, still
    // propagates after the deletion.
    Path path = Files.createTempFile("password", ".file");
    try {
      service.generatePasswordFile(args[0], args[1], args[2], path.toString());
      System.out.println(Files.readString(path));
      UESPasswordAuthnToken token = service.getPasswordAuthnTokenFromFile(path.toString());
      System.out.println("username: " + token.getUsername());
      service.authenticate(token.getUsername());
      System.out.println("authenticated: " + token.getUsername());
    } catch (UESAuthenticationServiceRTException e) {
      System.out.println("failure: " + e.getMessage());
    } finally {
      Files.delete(path);
    }
  }
}
