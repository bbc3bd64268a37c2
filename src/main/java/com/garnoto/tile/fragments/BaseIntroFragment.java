/*
 * Base intro screen fragment that sends the sign-up and Facebook buttons straight to the host
 * activity or the presenter, or first through GdprSignUpActivity when GdprManager reports that
 * consent is required. The consent screen's result carries back which button opened it and a
 * marketing opt-in string, and onActivityResult resumes the matching path. Results with any other
 * request code go to IntroViewPresenter. The presenter drives the UI back through the
 * TileIntroView callbacks, which show dialogs, toasts or a loading dialog, or forward to the
 * activity. Collaborators are injected in onCreate, but the activity delegate exists only from
 * onActivityCreated until onDestroyView, so many calls to it check isAdded() first.
 */
package com.garnoto.tile.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.dialogs.LoadingDialog;
import com.garnoto.tile.gdpr.GdprManager;
import com.garnoto.tile.gdpr.signup.GdprSignUpActivity;
import com.garnoto.tile.mvpviews.TileIntroView;
import com.garnoto.tile.presenters.IntroViewPresenter;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.IntroActivityDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.sociallogin.FacebookManager;
import com.garnoto.tile.utils.ViewUtils;

public abstract class BaseIntroFragment extends BaseFragment implements TileIntroView {

    /**
     * Key written into the consent intent and read back from the result data, so the consent
     * screen must return it for the Facebook path to resume.
     */
    private final String extraPreFacebook = "EXTRA_PRE_FACEBOOK";
    /**
     * Key under which the consent result carries the marketing opt-in string that is handed to the
     * activity delegate.
     */
    private final String extraGdprMarketingOptin = "GDPR_MARKETING_OPTIN";

    public static final String TAG = BaseIntroFragment.class.getName();

    /**
     * Marks results coming from GdprSignUpActivity; every other request code is forwarded to the
     * presenter, so the presenter's own codes must differ from this value.
     */
    private final int gdprSignUpRequestCode = 2;

    /**
     * Null until showIntroStepSeven first runs; each later call replaces it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Package-private, like the other injected fields, so BaseIntroFragment_MembersInjector in the
     * same package can assign it.
     */
    AuthenticationDelegate authenticationDelegate;

    PersistenceDelegate persistenceDelegate;

    TileEventAnalyticsDelegate tileEventAnalyticsDelegate;

    AppPoliciesDelegate appPoliciesDelegate;

    GdprManager gdprManager;

    protected FacebookManager facebookManager;

    protected IntroViewPresenter introViewPresenter;

    /**
     * Set by casting the host activity in onActivityCreated, so the host must implement
     * IntroActivityDelegate; null before that and after onDestroyView.
     */
    protected IntroActivityDelegate introActivityDelegate;

    @BindView(R.id.txt_create_account_explanation)
    TextView txtCreateAccountExplanation;
    @BindView(R.id.view_sign_up)
    View viewSignUp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected fields; it must run before any click handler or presenter callback
        // uses them.
        getComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        introActivityDelegate = (IntroActivityDelegate) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilt on every start, so the clickable spans are recreated whenever the fragment
        // becomes visible again.
        setupTermsLinks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references tied to the view's lifetime; any unguarded use of the delegate after
        // this point would hit null.
        facebookManager = null;
        introActivityDelegate = null;
    }

    @OnClick(R.id.view_sign_up)
    public void signUp() {
        // Logged on every tap, before the consent branch.
        tileEventAnalyticsDelegate.logSignUpClicked();
        if (gdprManager.isGdprRequired()) {
            // false marks the sign-up origin, so onActivityResult later takes the location opt-in
            // path.
            launchGdprSignUp(false);
        } else {
            if (isAdded()) {
                // Without a consent step there is no opt-in value, so null is passed.
                introActivityDelegate.setLocationOptIn(null);
            }
        }
    }

    @OnClick(R.id.view_facebook)
    public void onFacebookButtonClick() {
        if (gdprManager.isGdprRequired()) {
            launchGdprSignUp(true);
        } else {
            if (isAdded()) {
                introViewPresenter.loginWithFacebook(this);
            }
        }
    }

    /**
     * Does nothing while detached, because getContext() returns null then. The boolean travels out
     * in the intent and is read back from the result.
     */
    public void launchGdprSignUp(boolean isPreFacebook) {
        if (isAdded()) {
            Intent intent = new Intent(getContext(), GdprSignUpActivity.class);
            intent.putExtra(extraPreFacebook, isPreFacebook);
            // The fragment's own startActivityForResult is used so the result reaches this
            // fragment's onActivityResult.
            startActivityForResult(intent, gdprSignUpRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == gdprSignUpRequestCode) {
            // A cancelled consent screen falls through silently, which leaves the user on the
            // intro screen.
            if (resultCode == Activity.RESULT_OK) {
                // Expects an OK result to carry data; if the extra is absent, the default false
                // selects the sign-up path.
                boolean isPreFacebook = data.getBooleanExtra(extraPreFacebook, false);
                if (isPreFacebook) {
                    // On the Facebook path, the opt-in is stored as the SMS opt-in before the
                    // presenter starts the login.
                    introActivityDelegate.setSmsOptIn(data.getStringExtra(extraGdprMarketingOptin));
                    introViewPresenter.loginWithFacebook(this);
                } else {
                    // Same call that the non-consent sign-up makes with null, here with the
                    // consented value.
                    introActivityDelegate.setLocationOptIn(data.getStringExtra(extraGdprMarketingOptin));
                }
            }
        } else {
            introViewPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showIntroTitle(final String title) {
        new MaterialDialog.Builder(getContext())
                .ed(2131820802)
                .u(getString(2131821721, title))
                .ef(2131820822)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        introViewPresenter.showMessage(title);
                    }
                })
                .eh(2131821236)
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        introViewPresenter.showHomeScreen();
                    }
                })
                .pc()
                .show();
    }

    @Override
    public void showIntroStepThree() {
        if (isAdded()) {
            introActivityDelegate.setMarketingOptIn(true);
            introActivityDelegate.showPasswordError(SignUpFragment.TAG);
        }
    }

    @Override
    public void showIntroStepFour() {
        if (isAdded()) {
            introActivityDelegate.setMarketingOptIn(false);
            introActivityDelegate.showPasswordError(LoginFragment.TAG);

        }
    }

    @Override
    public void showIntroStepFive() {
        // Dialog with one callback, which hands control to presenter.onSignUpClicked.
        new MaterialDialog.Builder(getContext())
                .ed(2131821218)
                .ee(2131821283)
                .ef(2131821510)
                .eh(2131820680)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        introViewPresenter.onSignUpClicked();
                    }
                })
                .pd();
    }

    @Override
    public void showIntroStepOne() {
        Toast.makeText(getActivity(), 2131821110, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showIntroStepSix() {
        Toast.makeText(getActivity(), 2131821164, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showIntroMessage(final String email) {
        Dialog dialog = new MaterialDialog.Builder(getContext())
                .ed(2131820827)
                .r(2131492969, true)
                .ef(2131821431)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        EditText edittext = (EditText) dialog.findViewById(R.id.username);
                        // Turns the Editable into a String; an empty field yields an empty string,
                        // which is passed on unchanged.
                        final String username = String.valueOf(edittext.getText());
                        introViewPresenter.validateAndLogin(email, username);
                    }
                })
                .pc();
        // The dialog is built first so that its custom view exists; the label is filled before
        // show().
        final TextView forgotPasswordMesssage = (TextView) dialog.findViewById(R.id.forgot_password_username);
        forgotPasswordMesssage.setText(email);
        dialog.show();
    }

    @Override
    public void showIntroStepSeven() {
        // Each call overwrites the field, so showIntroStepTwo dismisses only the most recent
        // loading dialog.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void showIntroStepTwo() {
        ViewUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void showIntroStepEight() {
        Toast.makeText(getActivity(), 2131821259, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showIntroStepNine() {
        Toast.makeText(getActivity(), 2131820816, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showIntroStepTen() {
        Toast.makeText(getActivity(), 2131820923, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showIntroStepEleven() {
        // Reuses the sign-up button path, including the analytics log and the consent check.
        signUp();
    }

    /**
     * Formats the explanation from the privacy and terms strings, then finds each string inside
     * the result and covers it with an underlined link. Example: for the text "Read Privacy and
     * Terms" and the privacy string "Privacy", indexOf gives 5 and the span covers 5 to 12.
     */
    private void setupTermsLinks() {
        String privacyString = getString(2131820825);
        String tosString = getString(2131820826);
        String createAccountExplanation = getString(2131820824, privacyString, tosString);

        SpannableString spannableString = new SpannableString(createAccountExplanation);

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The delegate is called only while the fragment is attached.
                if (isAdded()) {
                    introActivityDelegate.launchPrivacyPolicy();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so ClickableSpan's default link colour is not applied; only
                // the underline is set.
                ds.setUnderlineText(true);
            }
        };

        // indexOf finds the first occurrence only, and returns -1 if the string is absent, which
        // setSpan rejects; the format must contain both strings.
        int startPosition = createAccountExplanation.indexOf(privacyString);
        spannableString.setSpan(clickableSpanPrivacy, startPosition, startPosition + privacyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanTOS = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isAdded()) {
                    introActivityDelegate.launchTos();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };

        startPosition = createAccountExplanation.indexOf(tosString);
        spannableString.setSpan(clickableSpanTOS, startPosition, startPosition + tosString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtCreateAccountExplanation.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the links
        // do not respond.
        txtCreateAccountExplanation.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
