/*
 * Defers ObjectBoxAuthTripletDb.getOrCreateAuthTripletInTx by storing the database and four
 * strings, and returns that method's result unchanged when call() runs.
 */
package com.pelsaza.android.data.objectbox.db;

import java.util.concurrent.Callable;

public final class AuthTripletCallable implements Callable {
    public final ObjectBoxAuthTripletDb authTripletDb;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;

    public AuthTripletCallable(ObjectBoxAuthTripletDb authTripletDb, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        this.authTripletDb = authTripletDb;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object call() {
        // The strings are forwarded in the order the constructor received them, so swapping
        // arguments at a call site changes which value reaches each parameter.
        return ObjectBoxAuthTripletDb.getOrCreateAuthTripletInTx(this.authTripletDb, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue);
    }
}
