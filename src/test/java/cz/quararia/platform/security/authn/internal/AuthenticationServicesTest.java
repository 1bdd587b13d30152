/*
 * Tests the principal and password file services together with LegacyAuthnHelperImpl. They are
 * wired to two prefix providers and a hook that all record into a shared events list, so each test
 * can assert the exact order of provider calls and hook notices. The provider for prefix b comes
 * first, and only the name alice succeeds. Other supported names give INVALID_CREDENTIALS, and
 * unsupported names give INVALID_PRINCIPAL. JUnit creates a new instance for each test, so the
 * lists and services start empty every time.
 */
package cz.quararia.platform.security.authn.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.quararia.platform.security.authn.AuthenticationHook;
import cz.quararia.platform.security.authn.AuthenticationResult;
import cz.quararia.platform.security.authn.PrincipalAuthenticationProvider;
import cz.quararia.platform.security.authn.UESAuthenticationServiceRTException;
import cz.quararia.platform.security.authn.principal.Principal;
import cz.quararia.platform.security.authn.token.UESPasswordAuthnToken;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AuthenticationServicesTest {

  private final List<String> events = new ArrayList<>();
  /**
   * Collects every context a provider receives, so a test can compare the objects by identity.
   */
  private final List<AuthenticationContext> contexts = new ArrayList<>();

  private final AuthenticationHook hook = new AuthenticationHook() {
    public void authenticationSucceeded() {
      events.add("succeeded");
    }

    public void authenticationFailed(Exception e) {
      events.add("failed: " + e.getMessage());
    }
  };

  private PrincipalAuthenticationProvider provider(String prefix) {
    return new PrincipalAuthenticationProvider() {
      public boolean isSupported(String principal) {
        return principal.startsWith(prefix);
      }

      public AuthenticationResult authenticate(String principal, String credentials,
          AuthenticationContext context) {
        events.add(prefix + " authenticates " + principal);
        contexts.add(context);
        // Only alice passes; any other name this provider supports, such as bob under prefix b,
        // fails with INVALID_CREDENTIALS.
        return principal.equals("alice") ? AuthenticationResult.OK
            : AuthenticationResult.INVALID_CREDENTIALS;
      }
    };
  }

  private final PrincipalAuthenticationServiceImpl principalService =
      new PrincipalAuthenticationServiceImpl(List.of(provider("b"), provider("a")), List.of(hook));
  private final PasswordFileAuthenticationServiceImpl fileService =
      new PasswordFileAuthenticationServiceImpl(principalService);

  @Test
  void principalAuthenticatedBySupportingProviderWithKeptContext() {
    principalService.authenticate(new Principal("alice"));
    principalService.authenticate(new Principal("alice"));
    assertEquals(List.of("a authenticates alice", "succeeded", "a authenticates alice",
        "succeeded"), events);
    // Both calls for alice receive the same AuthenticationContext object, the one the service
    // stored on the first call.
    assertSame(contexts.get(0), contexts.get(1));
  }

  @Test
  void failedAuthenticationThrowsAndTellsHooks() {
    UESAuthenticationServiceRTException e = assertThrows(UESAuthenticationServiceRTException.class,
        () -> principalService.authenticate(new Principal("bob")));
    assertEquals("Authentication of bob failed: INVALID_CREDENTIALS", e.getMessage());
    assertThrows(UESAuthenticationServiceRTException.class,
        () -> principalService.authenticate(new Principal("mallory")));
    // mallory matches neither prefix, so no provider line is logged, only the hook's failure
    // notice with INVALID_PRINCIPAL.
    assertEquals(List.of("b authenticates bob", "failed: " + e.getMessage(),
        "failed: Authentication of mallory failed: INVALID_PRINCIPAL"), events);
  }

  @Test
  void passwordFileWrittenAndReadInEachFormat(@TempDir Path dir) {
    for (String format : List.of("properties", "xml")) {
      String path = dir.resolve(format).toString();
      // The password holds a space, '=', '!' and XML markup characters, so both formats must
      // escape them on writing and restore them on reading.
      fileService.generatePasswordFile("alice", "s3cret! =<&>", format, path);
      UESPasswordAuthnToken token = fileService.getPasswordAuthnTokenFromFile(path);
      assertEquals("alice", token.getUsername());
      assertEquals("s3cret! =<&>", token.getPassword());
    }
  }

  @Test
  void passwordFileErrors(@TempDir Path dir) {
    assertThrows(UESAuthenticationServiceRTException.class,
        () -> fileService.generatePasswordFile("alice", "x", "yaml"));
    assertThrows(UESAuthenticationServiceRTException.class,
        () -> fileService.getPasswordAuthnTokenFromFile(dir.resolve("missing").toString()));
    // The subdirectory no does not exist, so the write fails and surfaces as the service
    // exception.
    assertThrows(UESAuthenticationServiceRTException.class, () -> fileService
        .generatePasswordFile("alice", "x", "xml", dir.resolve("no/file").toString()));
  }

  @Test
  void usernameAuthenticatedThroughPrincipalService() {
    fileService.authenticate("alice");
    assertEquals(List.of("a authenticates alice", "succeeded"), events);
  }

  @Test
  void legacyAuthenticationImportedUntilLogout() {
    LegacyAuthnHelperImpl helper = new LegacyAuthnHelperImpl(() -> "alice", principalService);
    helper.importLegacyAuthentication();
    assertTrue(helper.isAuthenticated());
    helper.logout();
    assertFalse(helper.isAuthenticated());

    // bob is supported by the b provider but gets INVALID_CREDENTIALS, so the import throws before
    // the flag can be set.
    LegacyAuthnHelperImpl failing = new LegacyAuthnHelperImpl(() -> "bob", principalService);
    assertThrows(UESAuthenticationServiceRTException.class, failing::importLegacyAuthentication);
    assertFalse(failing.isAuthenticated());
  }
}
