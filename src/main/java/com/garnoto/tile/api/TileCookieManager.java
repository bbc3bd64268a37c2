/*
 * Persists the session cookie from HTTP responses through the persistence delegate instead of the
 * inherited cookie store: put never calls the superclass, and TileRequestInterceptor reads the
 * saved value back for outgoing requests. A response's cookie is kept only when its receive time
 * is strictly later than the delegate's threshold time.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.NetworkManager;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.List;
import java.util.Map;

public class TileCookieManager extends CookieManager {

    private PersistenceDelegate persistenceDelegate;

    public TileCookieManager(PersistenceDelegate persistenceDelegate) {
        super.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        this.persistenceDelegate = persistenceDelegate;
    }

    /* Stores the first Set-Cookie header of a response received after the stored threshold. */

    @Override
    public void put(URI uri, Map<String, List<String>> stringListMap) {
        if (stringListMap != null) {
            if (stringListMap.containsKey("Set-Cookie")) {
                if (!stringListMap.get("Set-Cookie").isEmpty()) {
                    // The receive time is the first OkHttp-Received-Millis value; for example,
                    // with a threshold of 5000, a response received at 5000 is rejected and one
                    // received at 5001 is saved.
                    long receivedMillis = Long.valueOf(stringListMap.get("OkHttp-Received-Millis").get(0));
                    boolean isCookieAfterThreshold = receivedMillis > persistenceDelegate.getCookieThresholdTime();
                    // Read only for the log line below.
                    String oldCookie = persistenceDelegate.getCookie();
                    if (isCookieAfterThreshold) {
                        // Only the first Set-Cookie value is kept; any further ones in the same
                        // response are ignored.
                        String newCookie = stringListMap.get("Set-Cookie").get(0);
                        MasterLog.v(NetworkManager.TAG, "hasOldCookie=" + (oldCookie != null && !oldCookie.isEmpty()) + " received newCookie");
                        if (newCookie.contains("Max-Age=0")) { // server sending this indicates it wants to delete the cookie
                            // Saving the empty string clears the cookie, so TileRequestInterceptor
                            // then sends no Cookie header.
                            setCookie("");
                        } else {
                            setCookie(newCookie);
                        }
                    } else {
                        MasterLog.e(NetworkManager.TAG, "COOKIE WAS NOT AFTER THRESHOLD");
                    }
                }
            }
        }
    }

    private void setCookie(String cookie) {
        MasterLog.w(NetworkManager.TAG, "set cookie, empty=" + cookie.isEmpty());
        persistenceDelegate.saveCookie(cookie);
    }
}
