/*
 * Lets a user request a password-reset email. The screen can be opened with an address that
 * prefills the field, and it focuses the field with the keyboard shown. On send, it validates the
 * trimmed address and disables the button while an injected AccountDelegate makes the request. The
 * success, failure and error callbacks then show a toast and re-enable the button. On success it
 * also returns the host activity's back stack to the login screen. View fields are bound in
 * onCreateView and released in onDestroyView, so the callbacks null-check them.
 */
package com.garnoto.tile.fragments;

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

import com.garnoto.tile.R;
import com.garnoto.tile.activities.IntroActivity;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ValidationUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.BgColorFocusChangeListener;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment {

    public static final String TAG = ForgotPasswordFragment.class.getName() ;

    /**
     * Key under which newInstance stores the prefill address in the arguments bundle.
     */
    private static final String ARG_EMAIL = "EMAIL";

    @Inject AccountDelegate accountDelegate;
    private Unbinder unbinder;
    @BindView(R.id.edit_email) EditText editEmail;
    @BindView(R.id.btn_send) TextView btnSend;

    public static ForgotPasswordFragment newInstance(String email) {
        ForgotPasswordFragment f = new ForgotPasswordFragment();
        // When the address is null or empty, no arguments bundle is attached at all, so a null
        // getArguments() later means there is no prefill.
        if (!TextUtils.isEmpty(email)) {
            Bundle args = new Bundle();
            args.putString(ARG_EMAIL, email);
            f.setArguments(args);
        }
        return f;
    }

    public ForgotPasswordFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // accountDelegate is filled in here, so it can be used from onCreate onward.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View layout = inflater.inflate(2131492992, container, false);
        unbinder = ButterKnife.bind(this, layout);

        // Arguments exist only when a non-empty address was given, so append receives a real
        // string here.
        if (getArguments() != null) {
            editEmail.append(getArguments().getString(ARG_EMAIL));
        }
        int focusedBgColor = ViewUtils.getColor(getContext(), 2131100043);
        int unFocusedBgColor = ViewUtils.getColor(getContext(), 2131099875);
        // The field's background switches between the two resource colors as it gains and loses
        // focus.
        editEmail.setOnFocusChangeListener(new BgColorFocusChangeListener(focusedBgColor, unFocusedBgColor));

        // Focus the email field and bring up the keyboard once the view is attached
        editEmail.post(new Runnable() {
            @Override
            public void run() {
                // The posted task can run after the view has been destroyed and unbound, which
                // sets editEmail to null; this check skips the focus and keyboard calls in that
                // case.
                if (editEmail != null) {
                    editEmail.requestFocus();
                    GeneralUtils.showKeyboard(getActivity());
                }
            }
        });

        return layout;
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before unbinding, because unbind sets editEmail to null.
        GeneralUtils.hideKeyboard(getActivity(), editEmail);
        super.onDestroyView();
        // unbind() throws if it is called twice, so this relies on onDestroyView running once for
        // each onCreateView.
        unbinder.unbind();
    }

    private String getEmail() {
        return editEmail.getText().toString().trim();
    }

    @OnClick(R.id.view_go_back)
    public void goBackOne() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_send)
    public void sendForgotPassword() {
        // An invalid address shows a toast and returns with the button still enabled, and no
        // request is made.
        if (!ValidationUtils.isValidEmail(getEmail())) {
            GeneralUtils.showToast(getActivity(), 2131821286, Toast.LENGTH_SHORT);
            return;
        }
        // The button stays disabled until one of the three callbacks runs, which blocks duplicate
        // reset requests in the meantime.
        btnSend.setEnabled(false);
        String email = getEmail();

        // The reply can arrive after the fragment has been detached or its view unbound, so each
        // callback checks the activity and the button for null before using them.
        accountDelegate.requestPasswordReset(email, new GenericCallListener() {
            @Override
            public void onSuccess() {
                // On success the host activity must be an IntroActivity, because it is cast to one
                // here to return to the login screen.
                if (getActivity() != null) {
                    ((IntroActivity) getActivity()).popBackStackTo(LoginFragment.TAG, false);

                    GeneralUtils.showToast(getActivity(), 2131821261, Toast.LENGTH_LONG);
                    GeneralUtils.closeKeyboard(getActivity());
                }
                // The button is re-enabled even after the success navigation, as long as the view
                // is still bound.
                if (btnSend != null) {
                    btnSend.setEnabled(true);
                }
            }

            @Override
            public void onFailure() {
                if (getActivity() != null) {
                    GeneralUtils.showToast(getActivity(), 2131821260, Toast.LENGTH_LONG);
                }
                if (btnSend != null) {
                    btnSend.setEnabled(true);
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    GeneralUtils.showToast(getActivity(), 2131821110, Toast.LENGTH_LONG);
                }
                if (btnSend != null) {
                    btnSend.setEnabled(true);
                }
            }
        });
    }
}
