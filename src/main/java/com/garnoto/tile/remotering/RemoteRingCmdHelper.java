/*
 * Builds the JSON text of a remote ring command from one map holding the tile uuid, the code, the
 * clock's current time and a payload map, then serializes that map with the injected Gson.
 */
package com.garnoto.tile.remotering;

import com.google.gson.Gson;
import com.pelsaza.android.time.TileClock;

import java.util.HashMap;

public class RemoteRingCmdHelper {

    public final TileClock tileClock;
    public final Gson gson;

    public RemoteRingCmdHelper(TileClock tileClock, Gson gson) {
        this.tileClock = tileClock;
        this.gson = gson;
    }

    public final String toJsonCommand(String tileUuid, String code, HashMap payload) {

        HashMap params = new HashMap<String, String>();
        params.put("tile_uuid", tileUuid);
        params.put("code", code);
        // The time is stored as a decimal string, so a clock value of 42 becomes "42" in the JSON.
        params.put("client_ts", String.valueOf(tileClock.currentTimeMillis()));
        // The payload map is nested as its own JSON object under this key, not merged into the top
        // level.
        params.put("payload", payload);

        return gson.toJson(params);
    }
}
