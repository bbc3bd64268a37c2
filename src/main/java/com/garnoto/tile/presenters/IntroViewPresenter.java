/*
 * Handles the sign-in actions of the intro screen, turning Facebook and email authentication
 * results into view updates. Each login shows progress first, and every callback hides it before
 * showing its outcome; any new callback must do the same or the spinner stays up. The view field
 * comes from BaseMvpPresenter and is used without null checks, so the callbacks assume the view is
 * still attached when they fire.
 */
package com.garnoto.tile.presenters;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.garnoto.tile.mvpviews.TileIntroView;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.sociallogin.FacebookManager;
import com.garnoto.tile.sociallogin.SocialLoginManager;
import com.garnoto.tile.utils.ValidationUtils;

public class IntroViewPresenter extends BaseMvpPresenter<TileIntroView> {

    private final FacebookManager facebookManager;

    public IntroViewPresenter(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }

    public void loginWithFacebook(Fragment fragment) {
        // Clears any earlier Facebook session first, so each attempt authenticates from scratch.
        facebookManager.logOut();

        view.showProgress();
        // The callback is registered before login starts, so results from the login flow have a
        // listener to reach.
        facebookManager.authenticate(new SocialLoginManager.AuthenticateSocialCallListener() {
            @Override
            public void onLoginSuccess() {
                view.hideProgress();
                view.openHomeScreen();
            }

            @Override
            public void onAccountCreated() {
                view.hideProgress();
                view.showNewAccountScreen();
            }

            @Override
            public void onError() {
                view.hideProgress();
                view.showError();
            }

            @Override
            public void onMessage(String msg) {
                view.hideProgress();
                view.showIntroTitle(msg);
            }

            @Override
            public void onVerificationRequired() {
                view.hideProgress();
                view.showVerificationPrompt();
            }

            @Override
            public void onFailure() {
                view.hideProgress();
                view.showLoginFailed();
            }

            @Override
            public void onCancel() {
                // Cancelling only hides progress and shows no message.
                view.hideProgress();
            }

            @Override
            public void onExtraInfoRequired() {
                view.hideProgress();
                view.showExtraInfoPrompt();
            }
        });

        // Starts the flow from the given fragment; the host must forward its activity result
        // through onActivityResult below for the callbacks to fire.
        facebookManager.login(fragment);
    }

    public void loginWithEmail(CharSequence email) {
        view.showProgress();
        // String.valueOf turns a null sequence into the text "null" instead of throwing.
        facebookManager.authenticateWithEmail(String.valueOf(email), new GenericCallListener() {
            @Override
            public void onSuccess() {
                view.hideProgress();
                view.openHomeScreen();
            }

            @Override
            public void onFailure() {
                view.hideProgress();
                view.showEmailLoginFailed();
            }

            @Override
            public void onError() {
                view.hideProgress();
                view.showError();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        facebookManager.onActivityResult(requestCode, resultCode, data);
    }

    public void showMessage(String show) {
        view.showIntroMessage(show);
    }

    public void onSignUpClicked() {
        view.showSignUp();
    }

    public void showHomeScreen() {
        view.openHomeScreen();
    }

    /**
     * Invalid input shows a message without showing progress or starting any request.
     */
    public void validateAndLogin(String password, String email) {
        boolean isValidInput = ValidationUtils.isValidLogin(password, email);
        if (isValidInput) {
            loginWithEmail(email);
        } else {
            view.showInvalidInput();
        }
    }
}
