/*
 * Holds the left_y_without_x map, whose client_uuids entry maps each client UUID to that client's
 * own entries. When server data arrives, setValue keeps the local entry for this device's client
 * UUID and takes everything else from the server. This way an incoming map does not wipe this
 * device's entry. saveClientEntries rebuilds this device's entry and pushes the result.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LeftYWithoutXAppData extends UserAppDatum<Map<String, Object>> {

    private final static String CLIENT_UUIDS_KEY = "client_uuids";

    public final AuthenticationDelegate authDelegate;

    public LeftYWithoutXAppData(UserAppDataDelegate delegate, AuthenticationDelegate authDelegate) {
        super("left_y_without_x", delegate.getUserAppDataRoot());
        this.authDelegate = authDelegate;
    }

    @Override
    public final Map<String, Object> defaultValue() {
        return new HashMap<>();
    }

    @Override
    public final void setValue(Map<String, Object> value) {
        // Reads this client's current entry before anything is overwritten. If there is none, the
        // incoming map is saved unchanged.
        Map<String, Object> clientUuidsDict = (Map<String, Object>) getValue().get(CLIENT_UUIDS_KEY);
        Map<String, Object> entryDict = clientUuidsDict == null ? null : (Map<String, Object>) clientUuidsDict.get(authDelegate.getClientUuid());
        if (entryDict == null) {
            saveValue(value);
        } else {
            // Copies keep the incoming map and its client_uuids map unmodified. For example,
            // incoming {client_uuids:{A:..}} with a local entry for B is saved as
            // {client_uuids:{A:..,B:local}}.
            Map<String, Object> merged = new HashMap<>(value);
            Map<String, Object> incomingUuids = (Map<String, Object>) merged.get(CLIENT_UUIDS_KEY);
            Map<String, Object> mergedUuids = incomingUuids == null
                    ? new HashMap<String, Object>() : new HashMap<String, Object>(incomingUuids);
            mergedUuids.put(authDelegate.getClientUuid(), entryDict);
            merged.put(CLIENT_UUIDS_KEY, mergedUuids);
            saveValue(merged);
        }
    }

    public final void saveClientEntries(HashMap<String, Set<String>> values) {
        Map<String, Object> completeDict = getValue();
        String clientUuid = authDelegate.getClientUuid();

        Map<String, Object> clientUuidsDict = (Map<String, Object>) completeDict.get(CLIENT_UUIDS_KEY);
        if (clientUuidsDict == null) {
            clientUuidsDict = new HashMap<>();
            completeDict.put(CLIENT_UUIDS_KEY, clientUuidsDict);
        }

        // Each value set becomes a map of UUID to empty map, so {k:{u1}} yields {k:{u1:{}}} under
        // this client's UUID.
        HashMap<String, Map<String, Map<String, Object>>> entryDict = new HashMap<>();
        for (Map.Entry<String, Set<String>> entry : values.entrySet()) {
            HashMap<String, Map<String, Object>> entries = new HashMap<>();
            for (String uuid : entry.getValue()) {
                HashMap<String, Object> dict = new HashMap();
                entries.put(uuid, dict);
            }
            entryDict.put(entry.getKey(), entries);
        }

        // Replaces this client's entry entirely, while other clients' entries stay as stored.
        clientUuidsDict.put(clientUuid, entryDict);

        saveValue(completeDict);
        sync();
    }
}
