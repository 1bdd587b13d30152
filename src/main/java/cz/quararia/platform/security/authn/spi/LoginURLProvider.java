package cz.quararia.platform.security.authn.spi;

import cz.quararia.platform.container.annotations.UESComponent;

import javax.servlet.http.HttpServletRequest;

/**
 * Generates a login URL for the given request and parameters.
 *
 */
@UESComponent
public interface LoginURLProvider {

  /**
   * Generates a landing page URL.
   * 
   * @param request the current HTTP request
   * @param baseUrl base URL
   * @param landingPath landing path
   * @param postLoginUrl page to show after login
   * @param loginTimeoutInSeconds time after which the URL stops being valid
   * @return landing page URL
   */
  String getURL(HttpServletRequest request, String baseUrl,
      String landingPath, String postLoginUrl,
      Integer loginTimeoutInSeconds);
}
