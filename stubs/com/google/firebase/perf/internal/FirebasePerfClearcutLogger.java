// Stand-in for com.google.firebase.perf.internal.FirebasePerfClearcutLogger (Firebase Performance,
// not served by Maven Central): keeps the installations API it is given (n); it sends nothing.
package com.google.firebase.perf.internal;

import com.google.firebase.installations.FirebaseInstallationsApi;

public class FirebasePerfClearcutLogger {
    private static final FirebasePerfClearcutLogger instance = new FirebasePerfClearcutLogger();

    private FirebaseInstallationsApi firebaseInstallationsApi;

    public static FirebasePerfClearcutLogger getInstance() {
        return instance;
    }

    public void n(FirebaseInstallationsApi firebaseInstallationsApi) {
        this.firebaseInstallationsApi = firebaseInstallationsApi;
    }
}
