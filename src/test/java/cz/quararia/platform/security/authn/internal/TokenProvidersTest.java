/*
 * Tests the callback token provider, the access token wrapper and the base-36 code mapping.
 */
package cz.quararia.platform.security.authn.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cz.quararia.platform.security.authn.UESAuthenticationServiceRTException;
import cz.quararia.platform.security.authn.token.UESAuthenticationToken;

import org.junit.jupiter.api.Test;

class TokenProvidersTest {

  @Test
  void callbackTokenReturnedAndMissingOneRefused() {
    UESAuthenticationToken token = new UESAuthenticationToken("credentials");
    assertSame(token, new AuthnTokenProviderImpl(() -> token).getToken());
    assertThrows(UESAuthenticationServiceRTException.class,
        () -> new AuthnTokenProviderImpl(() -> null).getToken());
  }

  @Test
  void accessTokenWrapped() {
    Object accessToken = new Object();
    assertSame(accessToken, new UESAccessTokenProviderImpl().getToken(accessToken).getCredentials());
  }

  @Test
  void codesMappedToBase36ShortCodesAndBack() {
    UCCodeMappingAdapterImpl adapter = new UCCodeMappingAdapterImpl();
    // Short codes are issued in the order 1 to 9 and then a to z, so user35 gets z, the 35th
    // value, and the next new code, user36, rolls over to 10.
    for (int i = 1; i <= 35; i++) {
      adapter.getShortCodeByCode("user" + i);
    }
    assertEquals("z", adapter.getShortCodeByCode("user35"));
    assertEquals("10", adapter.getShortCodeByCode("user36"));
    // Asking again for a known code returns its existing short code and issues no new one.
    assertEquals("10", adapter.getShortCodeByCode("user36"));
    assertEquals("user36", adapter.getCodeByShortCode("10"));
    // Short code 11 has not been issued, so the reverse lookup returns null.
    assertNull(adapter.getCodeByShortCode("11"));
  }
}
