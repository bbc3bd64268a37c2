/*
 * Gson model pairing the effective terms-of-service version with its URL.
 */
package com.pelsaza.android.data.sharedprefs.types;

import com.google.gson.annotations.SerializedName;

public class TermsOfService {
  @SerializedName("effective_tos_version")
  public String effectiveTosVersion;

  @SerializedName("tos_url")
  public String tosUrl;
}
