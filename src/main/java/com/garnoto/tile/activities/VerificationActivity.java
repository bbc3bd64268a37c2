/*
 * Runs the verification screen. On a fresh start it shows VerificationCodeFragment. On each resume
 * it asks the account delegate to send a verification email, at once when a password is set,
 * otherwise after the user status listener reports a login. The outcome of that send ends the
 * activity: success sets result 1 and finishes, while failure and error only finish. The listener
 * is added in onResume and removed in onPause, so a login while paused triggers no send.
 */
package com.garnoto.tile.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ChangeEmailFragment;
import com.garnoto.tile.fragments.VerificationCodeFragment;
import com.garnoto.tile.listeners.UserStatusListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.VerificationDelegate;
import com.garnoto.tile.views.DynamicActionBarView;

public class VerificationActivity extends SignedInBaseActivity implements UserStatusListener,
        VerificationDelegate {

    public static final String TAG = VerificationActivity.class.toString();

    @BindView(R.id.smart_action_bar)
    DynamicActionBarView smartActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_verification);
        ButterKnife.bind(this);

        // Only on a fresh start, because after recreation the fragment manager restores the back
        // stack and a second add would duplicate the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.content, new VerificationCodeFragment(), VerificationCodeFragment.TAG)
                .addToBackStack(VerificationCodeFragment.TAG)
                .commit();
        }
    }

    @Override
    protected boolean isSmartActionBarHidden() {
        return false;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.verification);
    }

    @Override
    protected FrameLayout getToastFrame() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume with a password already set sends another email, since this runs on each
        // onResume and not only the first.
        if (authenticationDelegate.isPasswordSet()) {
            resendVerificationCode();
        } else {
            authenticationDelegate.addUserStatusListener(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        authenticationDelegate.removeUserStatusListener(this);
    }

    @Override
    public void onBackPressed() {
        // The first fragment was also put on the back stack, so popping it would leave
        // R.id.content empty; with a single entry the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void startVerification() {
        runFragmentTransaction(new Runnable() {
            @Override
            public void run() {
                // Replace, not add, with enter and exit animations and a back-stack entry, so back
                // pops the email form and brings the code fragment back.
                getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.pull_up_in, R.anim.push_up_out, R.anim.pull_down_in,
                            R.anim.push_down_out)
                    .replace(R.id.content, new ChangeEmailFragment(), ChangeEmailFragment.TAG)
                    .addToBackStack(ChangeEmailFragment.TAG)
                    .commit();
            }
        });
    }

    @Override
    public String getPhoneNumber() {
        return authenticationDelegate.getUserEmail();
    }

    @Override
    public void resendVerificationCode() {
        accountDelegate.sendVerificationEmail(authenticationDelegate.getUserId(), new GenericCallListener() {

            @Override
            public void onSuccess() {
                VerificationActivity.this.setResult(1);
                VerificationActivity.this.finish();
            }

            @Override
            public void onFailure() {
                VerificationActivity.this.finish();
            }

            @Override
            public void onError() {
                VerificationActivity.this.finish();
            }
        });

        // 1: also pop the verification code entry itself
        getSupportFragmentManager().popBackStackImmediate(VerificationCodeFragment.TAG, 1);
        // Result and finish wait for the send call; the success result is set only once the email
        // has been sent.
    }

    @Override
    public void onVerificationSuccess() {
        // Goes through onBackPressed, so it pops the top fragment when more than one entry is
        // stacked and finishes the activity otherwise.
        onBackPressed();
    }

    @Override
    public void onUserLoggedIn() {
        // Only reached while the listener is registered, that is between onResume and onPause when
        // no password was set.
        resendVerificationCode();
    }

    @Override
    public void onUserLoggedOut() {

    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }
}
