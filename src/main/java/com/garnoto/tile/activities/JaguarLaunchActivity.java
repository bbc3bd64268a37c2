package com.garnoto.tile.activities;

import android.content.Intent;
import android.os.Bundle;

import com.bosch.myspin.serversdk.MySpinException;
import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.utils.AccessibilityUtils;

/**
 * A simple launch activity that forwards to the intro or main activity based on the user's sign-in state
 * and registers the application with the mySPIN SDK.
 */
public class JaguarLaunchActivity  extends BaseActivity {

    /**
     * Tag for the log entry written when mySPIN registration fails.
     */
    private static final String TAG = JaguarLaunchActivity.class.getName();

    /**
     * Always finishes, so this screen has no UI of its own. It only picks the next screen and
     * registers with mySPIN.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!authenticationDelegate.isLoggedIn()) {
            // Start launch activity from beginning if not logged in
            Intent i = new Intent(this, IntroActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task, which gets the
            // intent through onNewIntent, and clears any activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("LAUNCHED_FROM_JAG_CONSOLE", true);
            startActivity(i);
        } else {
            // Start main activity and reset any previously connected devices
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("LAUNCHED_FROM_JAG_CONSOLE", true);
            // Only the signed-in path asks the main screen to reset already connected devices.
            i.putExtra("SHOULD_RESET_ALREADY_CONNECTED", true);
            startActivity(i);
        }
        // Registration runs after the next screen has been started. A failure is only logged, so
        // forwarding never depends on it.
        try {
            MySpinServerSDK.pF().a(getApplication());
        } catch (MySpinException e) {
            MasterLog.e(TAG, "MySpinSDK e=" + e.toString());
        }
        // Reached on every path, including a failed registration.
        finish();
    }

    @Override
    protected String getScreenTitle(){
        return AccessibilityUtils.JAGUAR_LAUNCH_SCREEN_TITLE;
    }
}
