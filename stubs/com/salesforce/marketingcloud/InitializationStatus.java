// Stand-in for com.salesforce.marketingcloud.InitializationStatus (Salesforce Marketing Cloud SDK,
// not served by Maven Central): the outcome of initialization. e() tells whether the SDK is
// usable, n() the error that stopped it (the names the callers use).
package com.salesforce.marketingcloud;

public final class InitializationStatus {
    private final boolean usable;
    private final Throwable unrecoverableException;

    InitializationStatus(boolean usable, Throwable unrecoverableException) {
        this.usable = usable;
        this.unrecoverableException = unrecoverableException;
    }

    public boolean e() {
        return usable;
    }

    public Throwable n() {
        return unrecoverableException;
    }

    @Override
    public String toString() {
        return "InitializationStatus{usable=" + usable + ", unrecoverableException=" + unrecoverableException + "}";
    }
}
