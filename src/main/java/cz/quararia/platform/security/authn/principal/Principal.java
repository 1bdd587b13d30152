package cz.quararia.platform.security.authn.principal;

/**
 * Identifies a user: a username, e-mail address or social network id.
 */
public class Principal {

  private final String name;

  /**
   * The name is stored as given, and null is not rejected.
   */
  public Principal(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
