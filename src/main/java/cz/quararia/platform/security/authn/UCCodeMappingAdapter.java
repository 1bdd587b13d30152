package cz.quararia.platform.security.authn;

import cz.quararia.platform.container.annotations.UESComponent;

/**
 * 
 * Maps user codes to short codes and back, so that the real user code does not have to
 * be exposed.
 *
 */
@UESComponent
public interface UCCodeMappingAdapter {

  /**
   * Returns the short code for the given user code.
   */
  String getShortCodeByCode(String code);

  /**
   * Returns the user code for the given short code.
   */
  String getCodeByShortCode(String shortCode);
}
