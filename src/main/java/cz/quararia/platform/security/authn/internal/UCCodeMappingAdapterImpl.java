package cz.quararia.platform.security.authn.internal;

import cz.quararia.platform.security.authn.UCCodeMappingAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps user codes to short codes, the next value of a counter in base 36, in memory.
 */
public class UCCodeMappingAdapterImpl implements UCCodeMappingAdapter {

  private final Map<String, String> shortCodes = new HashMap<>();
  private final Map<String, String> codes = new HashMap<>();

  /**
   * synchronized because both maps must change together to stay inverse to each other.
   */
  @Override
  public synchronized String getShortCodeByCode(String code) {
    return shortCodes.computeIfAbsent(code, c -> {
      // Entries are never removed, so the map size plus one is always a fresh number. In base 36,
      // the 35th code gets "z" and the 36th gets "10".
      String shortCode = Long.toString(codes.size() + 1L, Character.MAX_RADIX);
      codes.put(shortCode, c);
      return shortCode;
    });
  }

  @Override
  public synchronized String getCodeByShortCode(String shortCode) {
    return codes.get(shortCode);
  }
}
