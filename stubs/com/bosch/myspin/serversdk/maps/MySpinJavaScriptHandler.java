// Stand-in for com.bosch.myspin.serversdk.maps.MySpinJavaScriptHandler (mySPIN server SDK, not
// served by Maven Central): runs the map's JavaScript in the head unit's map web view. G() takes
// one "javascript:" url (the name the callers use). A plain stand-in: no head unit connects, so
// the script only reaches the debug log.
package com.bosch.myspin.serversdk.maps;

import com.bosch.myspin.serversdk.utils.Logger;

public class MySpinJavaScriptHandler {
    public MySpinJavaScriptHandler() {
    }

    public static void G(String javascript) {
        Logger.a(Logger.LogComponent.Maps, "MySpinJavaScriptHandler/" + javascript);
    }
}
