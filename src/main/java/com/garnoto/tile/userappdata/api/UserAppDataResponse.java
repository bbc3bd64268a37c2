/*
 * Gson model of the app-data reply: a result holding the app_data map and its revision number,
 * plus the 304 status meaning no new data.
 */
package com.garnoto.tile.userappdata.api;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class UserAppDataResponse {

    public static final int STATUS_SUCCESS_NO_NEW_DATA = 304;

    //Fields accessed via reflection - do not change!
    public Result result;

    public static class Result {

        public Map<String, Object> app_data;
        public int                 revision;
    }
}
