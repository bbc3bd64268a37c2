/*
 * Shows the email and password login screen. onCreateView injects dependencies and binds the
 * views. It fills the email field from the arguments or from the saved email, then moves focus to
 * the first field that needs input. Tapping log in checks the trimmed credentials, shows a loading
 * dialog and sets loginInProgress. It then registers a generic listener whose success starts the
 * real log-in call. All callbacks except the two success ones clear the flag, and each of them
 * checks that the fragment still has an activity before touching the dialog. The hosting activity
 * is cast to IntroActivityDelegate throughout, so it must implement that interface.
 */
package com.garnoto.tile.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.dialogs.LoadingDialog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.network.LogInCallListener;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.IntroActivityDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ValidationUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.BgColorFocusChangeListener;

public class LoginFragment extends BaseFragment {

    public static final String TAG = LoginFragment.class.getName();

    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.edit_email)
    EditText editEmail;

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.btn_log_in)
    TextView btnLogIn;

    @BindView(R.id.view_forgot_password)
    View viewForgotPassword;

    /**
     * Assigned by LoginFragment_MembersInjector when onCreateView calls inject, so it is null
     * before that point.
     */
    AuthenticationDelegate authenticationDelegate;

    PersistenceDelegate persistenceDelegate;

    /**
     * Blocks a second request while one is running. It is set just before the request and cleared
     * in each failure-type callback.
     */
    public boolean loginInProgress;

    /**
     * Both dialogs are kept in fields so onDestroyView can dismiss them if they are still showing.
     */
    private Dialog accountNotFoundDialog;
    private Dialog loadingDialog;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getAppComponent().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_log_in, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // An email passed in the arguments takes priority over the saved one. If the key maps to
        // null, getString returns the empty default instead.
        if (getArguments() != null && getArguments().containsKey("EMAIL_TO_PREPOPULATE")) {
            String email = getArguments().getString("EMAIL_TO_PREPOPULATE", "");
            editEmail.append(email);
        } else {
            String savedEmail = persistenceDelegate.getSavedEmail();
            // A null or empty saved email becomes the empty string, so the field simply stays
            // blank.
            if (TextUtils.isEmpty(savedEmail)) {
                savedEmail = "";
            }
            editEmail.append(savedEmail);
        }

        // focus the first empty field once the view is laid out
        editEmail.post(new Runnable() {
            @Override
            public void run() {
                // The runnable can run after the view has been destroyed and unbound, so both the
                // activity and the bound field are checked first.
                if (getActivity() != null && editEmail != null) {
                    // For example, a prefilled address moves focus to the password field, while an
                    // empty field keeps focus on the email.
                    if (TextUtils.isEmpty(editEmail.getText())) {
                        editEmail.requestFocus();
                    } else {
                        editPassword.requestFocus();
                    }
                    GeneralUtils.showKeyboard(getActivity());
                }
            }
        });

        // Both inputs share the same focused and unfocused colour pair.
        int focusedColor = ViewUtils.getColor(getContext(), R.color.black_007);
        int unFocusedColor = ViewUtils.getColor(getContext(), R.color.grey_003);

        editEmail.setOnFocusChangeListener(new BgColorFocusChangeListener(focusedColor, unFocusedColor));
        editPassword.setOnFocusChangeListener(new BgColorFocusChangeListener(focusedColor, unFocusedColor));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while editEmail and editPassword are still bound, because unbind
        // nulls them a few steps later.
        GeneralUtils.hideKeyboard(getActivity(), editEmail);
        GeneralUtils.hideKeyboard(getActivity(), editPassword);
        ViewUtils.dismissSafely(loadingDialog);
        ViewUtils.dismissSafely(accountNotFoundDialog);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.go_back_one)
    public void goBackOne() {
        // Back navigation is handed to the activity, so it follows the activity's own back
        // handling.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.view_forgot_password)
    public void forgotPassword() {
        ((IntroActivityDelegate) getActivity()).showEmailError(editEmail.getText().toString());
    }

    @OnClick(R.id.btn_log_in)
    public void logIn() {
        // layout is null after unbind, so a click that arrives once the view is gone does nothing.
        if (layout != null) {
            // Valid input with a request already running also takes the else branch, where the
            // toasts fire only for a bad email or a password under 7 characters.
            if (areCredentialsValid() && !loginInProgress) {
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();
                loginInProgress = true;
                // The trimmed values are captured as finals for the callbacks, so later edits to
                // the fields do not change what is sent.
                final String email = editEmail.getText().toString().trim();
                final String password = editPassword.getText().toString().trim();
                // The log-in call is made only after this listener reports success. Its failure
                // and error paths reset state the same way the log-in failures do.
                authenticationDelegate.registerGenericCallListener(new GenericCallListener() {
                    @Override
                    public void onSuccess() {
                        IntroActivityDelegate activityDelegate = (IntroActivityDelegate) getActivity();
                        // If the activity is gone by the time this succeeds, no log-in call is
                        // made.
                        if (activityDelegate != null) {
                            authenticationDelegate.logIn(email, password, new LogInCallListener() {
                                @Override
                                public void onSuccess() {
                                    // Returns before touching the activity if the fragment was
                                    // detached while the request ran; the loading dialog is then
                                    // left to onDestroyView.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    ViewUtils.dismissSafely(loadingDialog);
                                    ((IntroActivityDelegate) getActivity()).launchSignUpScreen();
                                    GeneralUtils.showToast(getActivity(), R.string.login_success, Toast.LENGTH_SHORT);
                                    openHomeScreen();
                                }

                                @Override
                                public void onFailure() {
                                    // The flag is cleared before the activity check, so it resets
                                    // even when the fragment is already detached.
                                    loginInProgress = false;
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    ViewUtils.dismissSafely(loadingDialog);
                                    ((IntroActivityDelegate) getActivity()).launchPermissions();
                                    GeneralUtils.showToast(getActivity(), R.string.service_unreachable, Toast.LENGTH_SHORT);
                                }

                                @Override
                                public void onError() {
                                    loginInProgress = false;
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    ViewUtils.dismissSafely(loadingDialog);
                                    ((IntroActivityDelegate) getActivity()).launchPermissions();
                                    GeneralUtils.showToast(getActivity(), R.string.error_network, Toast.LENGTH_LONG);
                                }

                                @Override
                                public void onLogInStarted() {
                                    loginInProgress = false;
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    ViewUtils.dismissSafely(loadingDialog);
                                    ((IntroActivityDelegate) getActivity()).launchPermissions();
                                    showAccountNotFoundDialog(email);
                                }

                                @Override
                                public void onLogInSucceeded() {
                                    loginInProgress = false;
                                    if (getActivity() != null) {
                                        ViewUtils.dismissSafely(loadingDialog);
                                        ((IntroActivityDelegate) getActivity()).launchPermissions();
                                        GeneralUtils.showToast(getActivity(), R.string.invalid_credentials, Toast.LENGTH_SHORT);
                                    }
                                    // editPassword is null once the view is unbound, hence the
                                    // check. The cleared field takes focus and the keyboard
                                    // request is posted to run on a later UI pass.
                                    if (editPassword != null) {
                                        editPassword.setText("");
                                        editPassword.requestFocus();
                                        editPassword.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (getActivity() != null) {
                                                    GeneralUtils.showKeyboard(getActivity());
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onLogInFailed() {
                                    loginInProgress = false;
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    ViewUtils.dismissSafely(loadingDialog);
                                    ((IntroActivityDelegate) getActivity()).launchPermissions();
                                    GeneralUtils.showToast(getActivity(), R.string.log_in_failed_try_again, Toast.LENGTH_LONG);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure() {
                        loginInProgress = false;
                        if (getActivity() == null) {
                            return;
                        }
                        ViewUtils.dismissSafely(loadingDialog);
                        ((IntroActivityDelegate) getActivity()).launchPermissions();
                        GeneralUtils.showToast(getActivity(), R.string.service_unreachable, Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onError() {
                        loginInProgress = false;
                        if (getActivity() == null) {
                            return;
                        }
                        ViewUtils.dismissSafely(loadingDialog);
                        ((IntroActivityDelegate) getActivity()).launchPermissions();
                        GeneralUtils.showToast(getActivity(), R.string.error_network, Toast.LENGTH_LONG);
                    }
                });
            } else {
                // The values are read again to pick a message. The email check runs first, so an
                // invalid email together with a 3-character password shows only the email toast.
                String email = editEmail.getText().toString().trim();
                String password = editPassword.getText().toString().trim();

                if (!ValidationUtils.isValidEmail(email)) {
                    GeneralUtils.showToast(getActivity(), R.string.sign_up_new_invalid_email, Toast.LENGTH_SHORT);
                } else if (password.length() < 7) {
                    GeneralUtils.showToast(getActivity(), R.string.change_new_password_invalid, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * The dialog is stored in accountNotFoundDialog so onDestroyView can dismiss it, and the
     * captured email is handed to the activity from one of its callbacks.
     */
    private void showAccountNotFoundDialog(final String email) {
        accountNotFoundDialog = new MaterialDialog.Builder(getActivity())
                .ed(R.string.account_not_found)
                .ee(R.string.forgot_your_password)
                .ef(R.string.reset_it)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ((IntroActivityDelegate) getActivity()).showPhoneError(email);
                    }
                }).eg(R.string.cancel)
                .c(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .pc();
        accountNotFoundDialog.show();
    }

    /**
     * Trims the same way logIn does, so surrounding spaces do not count toward validity.
     */
    private boolean areCredentialsValid() {
        String email = editEmail.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        return ValidationUtils.isValidLogin(email, password);
    }

    private void openHomeScreen() {
        ((IntroActivityDelegate) getActivity()).setMarketingOptIn(false);
        ((IntroActivityDelegate) getActivity()).showPasswordError(TAG);
    }

}
