package cz.quararia.platform.security.authn.spi;

import cz.quararia.platform.container.annotations.UESComponent;

import javax.servlet.http.HttpServletResponse;

/**
 * Enables you to provide a custom ErrorPage implementation.
 *
 */
@UESComponent
public interface ErrorPageCreator {

  /**
   * Generates a custom error page.
   *
   * @param throwable Custom error to be handled
   * @param response HTTP response
   */
  void generateErrorPage(Throwable throwable, HttpServletResponse response);
}
