// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance,
// not served by Maven Central). Network requests are not measured here: instrument hands back the
// connection it is given.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
