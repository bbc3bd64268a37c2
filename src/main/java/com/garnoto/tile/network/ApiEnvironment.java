/*
 * Holds one server environment's settings as eight public, mutable strings: API, secure API, web,
 * secure web, media and socket URLs, an API key and a client secret. The constructor copies each
 * argument into the field of the same name without checks, so null values are kept as given.
 */
package com.garnoto.tile.network;

public class ApiEnvironment {

  public ApiEnvironment(String apiUrl,
                        String secureApiUrl,
                        String webUrl,
                        String secureWebUrl,
                        String mediaUrl,
                        String socketUrl,
                        String apiKey,
                        String clientSecret) {
    this.apiUrl = apiUrl;
    this.secureApiUrl = secureApiUrl;
    this.webUrl = webUrl;
    this.secureWebUrl = secureWebUrl;
    this.mediaUrl = mediaUrl;
    this.socketUrl = socketUrl;
    this.apiKey = apiKey;
    this.clientSecret = clientSecret;
  }

  public String apiUrl;

  public String secureApiUrl;

  public String webUrl;

  public String secureWebUrl;

  public String mediaUrl;

  public String socketUrl;

  public String apiKey;

  public String clientSecret;
}
