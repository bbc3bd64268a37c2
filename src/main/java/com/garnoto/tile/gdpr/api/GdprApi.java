/*
 * Declares the GDPR server calls that read and post a user's consent, plus a helper that maps a
 * boolean choice to the opt-in string values.
 */
package com.garnoto.tile.gdpr.api;

import com.garnoto.tile.network.TileCallback;
import com.pelsaza.android.data.sharedprefs.types.Gdpr;

public interface GdprApi {

    /**
     * Maps true to "ACCEPTED" and false to "DECLINED", the values the post call expects for either
     * opt-in field.
     */
    static @Gdpr.OptIn String getTosOptinForBoolean(boolean isOptedIn) {
        if (isOptedIn) {
            return "ACCEPTED";
        } else {
            return "DECLINED";
        }
    }

    void getGdpr(String userUuid,
                 TileCallback<GdprEndpoint.GdprGetResponse> callback);

    void postGdpr(String userUuid,
                  @Gdpr.OptIn String tosOptIn,
                  @Gdpr.OptIn String marketingOptIn,
                  String currentTosVersion,
                  TileCallback<GdprEndpoint.GdprPostResponse> callback);
}
