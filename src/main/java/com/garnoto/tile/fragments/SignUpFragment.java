/*
 * Handles the email/password sign-up screen of the intro flow. It validates input, shows a loading
 * dialog, and runs a three-step async chain through authenticationDelegate: a generic call, then
 * sign-up, then log-in once sign-up has started. Each outcome is reported to the
 * IntroActivityDelegate host and often shown as a toast. signUpInProgress blocks a second chain
 * from starting. Only the failure and error paths reset it, so a successful chain leaves the
 * button inert. Every callback checks getActivity first, because results can arrive after the
 * fragment detached.
 */
package com.garnoto.tile.fragments;

import android.app.Dialog;
import android.os.Bundle;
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

import com.garnoto.tile.R;
import com.garnoto.tile.dialogs.LoadingDialog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.network.LogInCallListener;
import com.garnoto.tile.network.SignUpCallListener;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.IntroActivityDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ValidationUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.BgColorFocusChangeListener;

public class SignUpFragment extends BaseFragment {

    /**
     * Passed to the host in showPasswordError so it can tell this screen's success apart from
     * LoginFragment's.
     */
    public static final String TAG = SignUpFragment.class.getName();

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled again by unbind.
     */
    @BindView(R.id.btn_sign_up)
    TextView btnSignUp;

    @BindView(R.id.edit_email)
    EditText editEmail;

    @BindView(R.id.edit_password)
    EditText editPassword;

    /**
     * Its non-null value is what signUp uses to tell that views are still bound.
     */
    @BindView(R.id.layout_sign_up)
    View layout;

    private Unbinder unbinder;
    AuthenticationDelegate authenticationDelegate;

    /**
     * Replaced on every sign-up attempt and dismissed through ViewUtils.dismissDialog, both on
     * each terminal callback and in onDestroyView.
     */
    private Dialog loadingDialog;

    // flag to avoid double clicking sign up button
    private boolean signUpInProgress;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before inflation and binding, so the delegates are in place before any
        // view can trigger a click.
        getAppComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupFocusColors();
        ((IntroActivityDelegate) getActivity()).launchGetStarted();
        // Posted so focus and keyboard are requested once the view is attached; the null check
        // covers the views being unbound before the runnable runs.
        editEmail.post(() -> {
            // focus the email field and show the keyboard
            if (editEmail != null) {
                editEmail.requestFocus();
                GeneralUtils.showKeyboard(getActivity());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Done before unbind, because unbind nulls editEmail and editPassword, which the keyboard
        // calls need.
        ViewUtils.dismissDialog(loadingDialog);
        GeneralUtils.hideKeyboard(getActivity(), editEmail);
        GeneralUtils.hideKeyboard(getActivity(), editPassword);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupFocusColors() {
        // Both EditTexts share one focused/unfocused color pair through separate listener
        // instances.
        int focus = ViewUtils.getColor(getContext(), R.color.intro_text_focus);
        int unfocus = ViewUtils.getColor(getContext(), R.color.md_blue_grey_700);
        editEmail.setOnFocusChangeListener(new BgColorFocusChangeListener(focus, unfocus));
        editPassword.setOnFocusChangeListener(new BgColorFocusChangeListener(focus, unfocus));
    }

    @OnClick
    public void goBackOne() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_sign_up)
    public void signUp() {
        // After unbind this is null, so a late click does nothing instead of touching unbound
        // views.
        if (layout != null) {
            // If input is valid but a request is already running, control falls to the else
            // branch, where neither check fires; the tap is then ignored without a toast.
            if (validateInputs() && !signUpInProgress) {
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();
                // Trimmed the same way as in validateInputs, so the values sent are exactly the
                // ones validated.
                final String email = editEmail.getText().toString().trim();
                final String password = editPassword.getText().toString().trim();
                // Set before any async call, so a second tap during the network round trip is
                // rejected.
                signUpInProgress = true;
                authenticationDelegate.registerGenericCallListener(new GenericCallListener() {

                    @Override
                    public void onSuccess() {
                        // Casting null succeeds, so this is only a detached-fragment check.
                        if ((IntroActivityDelegate) getActivity() != null) {
                            authenticationDelegate.signUp(email, password, new SignUpCallListener() {

                                @Override
                                public void onSuccess() {
                                    if (getActivity() != null) {
                                        ViewUtils.dismissDialog(loadingDialog);
                                        ((IntroActivityDelegate) getActivity()).showProgress();
                                        ((IntroActivityDelegate) getActivity()).showNameError(email);
                                        ((IntroActivityDelegate) getActivity()).setMarketingOptIn(true);
                                        ((IntroActivityDelegate) getActivity()).showPasswordError(TAG);
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    signUpInProgress = false;
                                    if (getActivity() != null) {
                                        ViewUtils.dismissDialog(loadingDialog);
                                        ((IntroActivityDelegate) getActivity()).hideProgress();
                                        GeneralUtils.showToast(getActivity(), R.string.error_occurred, Toast.LENGTH_SHORT);
                                    }
                                }

                                @Override
                                public void onSignUpStarted() {
                                    if (getActivity() != null) {
                                        logIn(email, password);
                                    }
                                }

                                @Override
                                public void onError() {
                                    signUpInProgress = false;
                                    if (getActivity() != null) {
                                        ViewUtils.dismissDialog(loadingDialog);
                                        ((IntroActivityDelegate) getActivity()).hideProgress();
                                        GeneralUtils.showToast(getActivity(), R.string.error_server_is_down_short, Toast.LENGTH_LONG);
                                    }
                                }
                            });
                        } else {
                            // With no activity to report to, only the flag is cleared so a later
                            // tap can retry.
                            signUpInProgress = false;
                        }
                    }

                    @Override
                    public void onFailure() {
                        signUpInProgress = false;
                        if (getActivity() != null) {
                            ViewUtils.dismissDialog(loadingDialog);
                            ((IntroActivityDelegate) getActivity()).hideProgress();
                            GeneralUtils.showToast(getActivity(), R.string.error_occurred, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError() {
                        signUpInProgress = false;
                        if (getActivity() != null) {
                            ViewUtils.dismissDialog(loadingDialog);
                            ((IntroActivityDelegate) getActivity()).hideProgress();
                            GeneralUtils.showToast(getActivity(), R.string.error_server_is_down_short, Toast.LENGTH_LONG);
                        }
                    }
                });
            } else {
                // Shows only the first failing reason: an invalid email wins, otherwise a trimmed
                // password under 7 characters. For example, "abc123" with a valid email has length
                // 6 and gets the length hint.
                String email = editEmail.getText().toString().trim();
                String password = editPassword.getText().toString().trim();
                if (!ValidationUtils.isValidEmail(email)) {
                    GeneralUtils.showToast(getActivity(), R.string.invalid_email, Toast.LENGTH_SHORT);
                } else if (password.length() < 7) {
                    GeneralUtils.showToast(getActivity(), R.string.password_length_hint, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Last step of the chain. onSuccess moves the host on, onFailure and onError reset the flag
     * and report, and onLogInStarted and onLogInFailed take no action.
     */
    private void logIn(String email, String password) {
        if ((IntroActivityDelegate) getActivity() != null) {
            authenticationDelegate.logIn(email, password, new LogInCallListener() {

                @Override
                public void onSuccess() {
                    if (getActivity() != null) {
                        ViewUtils.dismissDialog(loadingDialog);
                        ((IntroActivityDelegate) getActivity()).launchSignUpScreen();
                        GeneralUtils.showToast(getActivity(), R.string.profile_created, Toast.LENGTH_SHORT);
                        ((IntroActivityDelegate) getActivity()).setMarketingOptIn(false);
                        ((IntroActivityDelegate) getActivity()).showPasswordError(LoginFragment.TAG);
                    }
                }

                @Override
                public void onLogInStarted() {
                    // do nothing here
                }

                @Override
                public void onFailure() {
                    signUpInProgress = false;
                    if (getActivity() != null) {
                        ViewUtils.dismissDialog(loadingDialog);
                        ((IntroActivityDelegate) getActivity()).hideProgress();
                        GeneralUtils.showToast(getActivity(), R.string.incorrect_email_password, Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onLogInFailed() {
                    // do nothing here
                }

                @Override
                public void onError() {
                    signUpInProgress = false;
                    if (getActivity() != null) {
                        ViewUtils.dismissDialog(loadingDialog);
                        ((IntroActivityDelegate) getActivity()).hideProgress();
                        GeneralUtils.showToast(getActivity(), R.string.error_server_is_down_short, Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onLogInSucceeded() {
                    signUpInProgress = false;
                    if (getActivity() != null) {
                        ViewUtils.dismissDialog(loadingDialog);
                        ((IntroActivityDelegate) getActivity()).hideProgress();
                        GeneralUtils.showToast(getActivity(), R.string.incorrect_email_password, Toast.LENGTH_SHORT);
                    }
                }
            });
        }
    }

    /**
     * Uses the same trimming as signUp, so leading or trailing spaces never decide validity.
     */
    private boolean validateInputs() {
        String email = editEmail.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        return ValidationUtils.isValidLogin(email, password);
    }
}
