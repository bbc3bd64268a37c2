/*
 * Lets the user type or paste a verification code spread over one entry field per child of
 * linearCode, and submits it automatically once every field holds text. Each field's
 * CodeFieldWatcher moves focus forward and calls verifyCode on every change, while a backspace
 * listener moves focus back from an empty field. verifyCode and sendCodeAgain call the injected
 * account delegate with the phone number from the hosting activity, which must implement
 * VerificationDelegate. Each outcome is shown as a toast. The field list is built in onCreateView
 * and has to exist before any watcher or paste callback runs.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.listeners.VerificationPasteListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.VerificationDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.views.BackspaceFontEditText;
import com.garnoto.tile.views.DynamicActionBarView;
import com.garnoto.tile.views.VerificationFontEditText;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class VerificationCodeFragment extends ActionBarRightIcnBaseFragment implements VerificationPasteListener {

    public static final String TAG = VerificationCodeFragment.class.getCanonicalName();

    /**
     * Both delegates are filled by getAppComponent().inject in onCreate, before onCreateView reads
     * the user's email.
     */
    AuthenticationDelegate authenticationDelegate;
    AccountDelegate accountDelegate;

    @BindView(R.id.linearCode)
    LinearLayout linearCode;
    @BindView(R.id.txtEmailSentTo)
    TextView txtEmailSentTo;

    private Unbinder unbinder;
    /**
     * Kept in the order of linearCode's children, with index 0 as the first digit; rebuilt on each
     * onCreateView.
     */
    List<VerificationFontEditText> codeFields;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int position = 0;
        View contentView = inflater.inflate(R.layout.fragment_verify_code, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        codeFields = new ArrayList<>();
        // Each child of linearCode is expected to contain a view with id verify_code_digit, so the
        // number of children sets the code length.
        VerificationFontEditText firstCodeField = (VerificationFontEditText) linearCode.getChildAt(0)
                .findViewById(R.id.verify_code_digit);
        for (; position < linearCode.getChildCount(); position++) {
            codeFields.add((VerificationFontEditText) linearCode.getChildAt(position).findViewById(R.id.verify_code_digit));
        }
        setupFieldNavigation();
        firstCodeField.requestFocus();
        // The keyboard opens 400 ms after focus is requested. The activity check skips it if the
        // fragment was detached in the meantime.
        firstCodeField.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    GeneralUtils.showKeyboard(getActivity());
                }
            }
        }, 400);

        // update email TextView
        String email = authenticationDelegate.getUserEmail();
        txtEmailSentTo.setText(email);

        // register listener for code paste
        for (VerificationFontEditText codeField : codeFields) {
            codeField.setVerificationPasteListener(this);
        }

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void configureActionBar(DynamicActionBarView actionBarView) {
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.setActionBarFlags(EnumSet.of(
                DynamicActionBarView.ActionBarFlag.X_OUT,
                DynamicActionBarView.ActionBarFlag.TITLE_TEXT));
        actionBarView.setActionBarTitle(getString(R.string.verify_email));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // dismiss the keyboard
        for(EditText codeField : codeFields) {
            // The keyboard is hidden for each field while the views are still bound, before unbind
            // releases them.
            GeneralUtils.hideKeyboard(getActivity(), codeField);
        }
        unbinder.unbind();
    }

    private void setupFieldNavigation() {
        // Example with four fields: position 0 has no back field and position 3 no next field.
        // Typing in the last field hides the keyboard, and backspace on the first does nothing.
        for (int position = 0; position < codeFields.size(); position++) {
            VerificationFontEditText backField = position - 1 >= 0 ? codeFields.get(position - 1) : null;
            VerificationFontEditText nextField = position + 1 < codeFields.size() ? codeFields.get(position + 1) : null;
            VerificationFontEditText curField = codeFields.get(position);
            curField.addTextChangedListener(new CodeFieldWatcher(curField, nextField));
            curField.setBackspaceListener(new BackspaceFontEditText.BackspaceListener() {
                @Override
                public void onBackspace() {
                    // Only an empty field moves focus back, so the first backspace deletes the
                    // digit and a second one moves to the previous field.
                    if (curField.getText().length() == 0) {
                        if (backField != null) {
                            backField.requestFocus();
                        }
                    }
                }
            });
        }
    }

    @SuppressWarnings("Convert2streamapi")
    private String getEnteredCode() {
        String enteredCode = "";
        for (VerificationFontEditText codeField : codeFields) {
            String digit = codeField.getText().toString();
            if (TextUtils.isEmpty(digit)) {
                return null;
            } else {
                enteredCode = enteredCode + digit;
            }
        }
        return enteredCode;
    }

    private void clearCodeFields() {
        for (int i = 0; i < codeFields.size(); i++) {
            // Each setText fires the watcher, whose verifyCode finds empty fields and submits
            // nothing.
            codeFields.get(i).setText("");
        }
        codeFields.get(0).requestFocus();
        GeneralUtils.showKeyboard(getActivity());
    }

    private void verifyCode() {
        String enteredCode = getEnteredCode();
        if (enteredCode != null) {
            String phoneNumber = ((VerificationDelegate) getActivity()).getPhoneNumber();
            // On success, it shows a toast and calls the activity's resendVerificationCode. A
            // rejected code clears every field and refocuses the first; an error only shows a
            // toast and keeps the entry. Each callback checks getActivity because the reply can
            // arrive after the fragment is detached.
            accountDelegate.submitVerificationCode(phoneNumber, enteredCode, new GenericCallListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() != null) {
                        GeneralUtils.showToast(getActivity(), R.string.verification_success, Toast.LENGTH_LONG);
                        ((VerificationDelegate) getActivity()).resendVerificationCode();
                    }
                }

                @Override
                public void onFailure() {
                    if (getActivity() != null) {
                        GeneralUtils.showToast(getActivity(), R.string.incorrect_verification_code, Toast.LENGTH_LONG);
                        clearCodeFields();
                    }
                }

                @Override
                public void onError() {
                    if (getActivity() != null) {
                        GeneralUtils.showToast(getActivity(),  R.string.verification_code_error, Toast.LENGTH_LONG);
                    }
                }
            });
        }
    }

    @OnClick public void sendCodeAgain() {
        // Uses the same activity cast as verifyCode. The result is only shown as a toast, and the
        // fields are left as they are.
        String phoneNumber = ((VerificationDelegate) getActivity()).getPhoneNumber();
        accountDelegate.requestVerificationCode(phoneNumber, new GenericCallListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    GeneralUtils.showToast(getActivity(), R.string.verification_code_sent, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure() {
                if (getActivity() != null) {
                    GeneralUtils.showToast(getActivity(), R.string.request_verification_general_failure, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    GeneralUtils.showToast(getActivity(),  R.string.verification_code_error, Toast.LENGTH_LONG);
                }
            }
        });

    }

    @OnClick public void changeEmail() {
        for(EditText codeField : codeFields) {
            GeneralUtils.hideKeyboard(getActivity(), codeField);
        }
        ((VerificationDelegate) getActivity()).startVerification();
    }

    /**
     * One per field, holding that field and the next one, which is null for the last field.
     */
    private class CodeFieldWatcher implements TextWatcher {
        private EditText currentField;
        private EditText nextField;

        public CodeFieldWatcher(EditText currentField, EditText nextField) {
            this.currentField = currentField;
            this.nextField = nextField;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Focus moves only when the field holds exactly one character. verifyCode runs on
            // every change, deletions included, but submits only when all fields are non-empty, so
            // any edit while the code is complete submits again.
            if (s.length() == 1) {
                if (nextField != null) {
                    nextField.requestFocus();
                } else {
                    currentField.clearFocus();
                    GeneralUtils.hideKeyboard(getActivity(), currentField);
                }
            }
            verifyCode();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    @Override
    public void onCodePasted(String code) {
        // Characters map to fields by index, so the code needs at least as many characters as
        // there are fields; extras are ignored. Because the fields are cleared first, the watchers
        // see incomplete input until the last field is set, so only that final setText submits.
        // Example: four fields and 1234 fill 1, 2, 3, 4 and submit once.
        char[] chars = code.toCharArray();
        clearCodeFields();
        for (int i = 0; i < codeFields.size(); i++) {
            EditText codeField = codeFields.get(i);
            codeField.setText(String.valueOf(chars[i]));
        }
    }

    @Override
    public void onPasteVerificationStarted() {
        GeneralUtils.showToast(getActivity(), R.string.verifying_code, Toast.LENGTH_LONG);
    }

    @Override
    public void onBackIconClicked(DynamicActionBarView actionBarView) {
        // The close icon hands off to the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onLeftIconClicked(DynamicActionBarView actionBarView) {}

    @Override
    public void onRightIconClicked(DynamicActionBarView actionBarView) {}
}
