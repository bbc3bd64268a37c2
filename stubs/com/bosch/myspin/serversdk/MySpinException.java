// Stand-in for com.bosch.myspin.serversdk.MySpinException (mySPIN server SDK, not served by Maven
// Central): what the SDK's calls throw when they fail.
package com.bosch.myspin.serversdk;

public class MySpinException extends Exception {
    public MySpinException(String message) {
        super(message);
    }
}
