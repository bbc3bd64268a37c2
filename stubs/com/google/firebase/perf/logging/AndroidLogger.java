// Stand-in for com.google.firebase.perf.logging.AndroidLogger (Firebase Performance, not served by
// Maven Central): the shared logger, obtained by c().
package com.google.firebase.perf.logging;

public class AndroidLogger {
    private static volatile AndroidLogger instance;

    public static AndroidLogger c() {
        if (instance == null) {
            synchronized (AndroidLogger.class) {
                if (instance == null) {
                    instance = new AndroidLogger();
                }
            }
        }
        return instance;
    }
}
