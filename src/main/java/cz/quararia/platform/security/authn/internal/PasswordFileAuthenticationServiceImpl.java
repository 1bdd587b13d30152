/*
 * Turns a username and password into the text of a java.util.Properties file, either plain or XML,
 * writes it to a path and reads it back into a UESPasswordAuthnToken. authenticate simply passes a
 * username on to the principal authentication service. The reader needs no format argument: it
 * uses the XML parser when the text starts with '<' and the plain parser otherwise. This works for
 * both writers, because store output begins with a '#' timestamp comment and storeToXML output
 * begins with the XML declaration.
 */
package cz.quararia.platform.security.authn.internal;

import cz.quararia.platform.security.authn.PasswordFileAuthenticationService;
import cz.quararia.platform.security.authn.PasswordFileHelper;
import cz.quararia.platform.security.authn.PrincipalAuthenticationService;
import cz.quararia.platform.security.authn.UESAuthenticationServiceRTException;
import cz.quararia.platform.security.authn.principal.Principal;
import cz.quararia.platform.security.authn.token.UESPasswordAuthnToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Writes and reads password files in the formats <code>properties</code> and
 * <code>xml</code>, and authenticates their users through a PrincipalAuthenticationService.
 */
public class PasswordFileAuthenticationServiceImpl
    implements PasswordFileAuthenticationService, PasswordFileHelper {

  private final PrincipalAuthenticationService principalAuthenticationService;

  public PasswordFileAuthenticationServiceImpl(
      PrincipalAuthenticationService principalAuthenticationService) {
    this.principalAuthenticationService = principalAuthenticationService;
  }

  @Override
  public void generatePasswordFile(String username, String password,
      String passwordFileFormat, String path) {
    try {
      // Files.writeString encodes the text in UTF-8. A missing parent directory makes the write
      // fail with an IOException, which is reported as UESAuthenticationServiceRTException.
      Files.writeString(Path.of(path),
          generatePasswordFile(username, password, passwordFileFormat));
    } catch (IOException e) {
      throw new UESAuthenticationServiceRTException("Cannot write " + path, e);
    }
  }

  @Override
  public String generatePasswordFile(String username, String password,
      String passwordFileFormat) {
    Properties properties = new Properties();
    properties.setProperty("username", username);
    properties.setProperty("password", password);
    try {
      if ("properties".equals(passwordFileFormat)) {
        StringWriter writer = new StringWriter();
        // store escapes characters such as '=', '!' and a leading space in values, so a password
        // like "s3cret! =<&>" reads back unchanged.
        properties.store(writer, null);
        return writer.toString();
      }
      if ("xml".equals(passwordFileFormat)) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The XML writer escapes '<', '&' and '>' in values, and the bytes are decoded with the
        // same UTF-8 charset they were encoded in.
        properties.storeToXML(out, null, StandardCharsets.UTF_8);
        return out.toString(StandardCharsets.UTF_8);
      }
    } catch (IOException e) {
      throw new UESAuthenticationServiceRTException("Cannot store credentials", e);
    }
    // Reached for a null format or any name other than properties or xml, such as yaml.
    throw new UESAuthenticationServiceRTException(
        "Unknown password file format: " + passwordFileFormat);
  }

  @Override
  public UESPasswordAuthnToken getPasswordAuthnTokenFromFile(String path) {
    Properties properties = new Properties();
    try {
      String text = Files.readString(Path.of(path));
      if (text.startsWith("<")) {
        properties.loadFromXML(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
      } else {
        properties.load(new StringReader(text));
      }
    } catch (IOException e) {
      throw new UESAuthenticationServiceRTException("Cannot read " + path, e);
    }
    // A key absent from the file gives null for that field of the token rather than an error.
    return new UESPasswordAuthnToken(properties.getProperty("username"),
        properties.getProperty("password"));
  }

  @Override
  public void authenticate(String username) {
    principalAuthenticationService.authenticate(new Principal(username));
  }
}
