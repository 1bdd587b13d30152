/*
 * Tests OidcDiscoveryImpl against a local JDK HttpServer that serves whatever the document field
 * holds at the discovery path under /idp. Because the document is read on each request, a test can
 * change it between calls and check that reload picks up the change. The server starts before
 * every test and stops after it.
 */
package cz.quararia.platform.security.authn.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import cz.quararia.platform.security.authn.UESAuthenticationServiceRTException;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OidcDiscoveryImplTest {

  private HttpServer server;
  private String base;
  /**
   * Volatile because the server handler reads it on a server thread while the test thread sets it.
   */
  private volatile String document;

  @BeforeEach
  void start() throws Exception {
    // Port 0 lets the system choose a free port, which is read back afterwards to build base.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/idp/.well-known/openid-configuration", exchange -> {
      byte[] body = document.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @AfterEach
  void stop() {
    server.stop(0);
  }

  @Test
  void endpointsReadFromDiscoveryDocumentAndReloaded() {
    document = "{\"issuer\":\"" + base + "/idp\",\"jwks_uri\":\"" + base + "/jwks\","
        + "\"token_endpoint\":\"" + base + "/token\",\"userinfo_endpoint\":\"" + base + "/me\"}";
    // The provider URI ends in a slash; the request still reaches
    // /idp/.well-known/openid-configuration because reload strips that slash.
    OidcDiscoveryImpl discovery = new OidcDiscoveryImpl(URI.create(base + "/idp/"));
    assertTrue(discovery.isEnabled());
    assertEquals(URI.create(base + "/idp"), discovery.getIssuerUri());
    assertEquals(URI.create(base + "/jwks"), discovery.getJwksUri());
    assertEquals(URI.create(base + "/token"), discovery.getTokenUri());
    // The name is form-encoded in UTF-8: ü becomes %C3%BC, each space becomes + and & becomes %26.
    assertEquals(URI.create(base + "/me?preferred_username=j%C3%BCrgen+%26+co"),
        discovery.getUserInfoUri("jürgen & co"));

    document = "{\"issuer\":\"" + base + "/other\"}";
    discovery.reload();
    assertEquals(URI.create(base + "/other"), discovery.getIssuerUri());
    // The new document has no userinfo_endpoint, so the user info URI is null.
    assertNull(discovery.getUserInfoUri("alice"));
  }

  @Test
  void disabledOrUnreachableDiscovery() {
    OidcDiscoveryImpl disabled = new OidcDiscoveryImpl(null);
    assertFalse(disabled.isEnabled());
    assertTrue(disabled.getConfiguration().isEmpty());
    assertNull(disabled.getTokenUri());

    OidcDiscoveryImpl missing = new OidcDiscoveryImpl(URI.create(base + "/none"));
    // No context is registered for /none, so the server answers 404, and opening the stream throws
    // an IOException that reload wraps.
    assertThrows(UESAuthenticationServiceRTException.class, missing::reload);
  }
}
