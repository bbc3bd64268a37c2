/*
 * Lets the user submit a new email address. The field gets focus and the keyboard is shown once
 * the view is attached, and the update button validates the trimmed text before handing it to
 * accountDelegate. Each outcome of that call is reported with a toast. Success also notifies the
 * host activity, which is cast to VerificationDelegate and so must implement it. Callbacks check
 * getActivity because they can arrive after the fragment has left its activity.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.VerificationDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ValidationUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.BgColorFocusChangeListener;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.EnumSet;

import javax.inject.Inject;

/**
 * Fragment that allows the user to update the email they use with their Tile account.
 */
public class ChangeEmailFragment extends ActionBarSimpleBaseFragment {

    @Inject AccountDelegate accountDelegate;

    public static final String TAG = ChangeEmailFragment.class.getName();

    @BindView(R.id.edit_email) EditText editEmail;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_email, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The focus listener is only installed when the field has no background of its own; it is
        // given the blue highlight color and the dark box color.
        if (editEmail.getBackground() == null) {
            int backgroundColor = ViewUtils.getColor(getContext(), R.color.dark_text_box);
            int highlightColor = ViewUtils.getColor(getContext(), R.color.blue);
            editEmail.setOnFocusChangeListener(new BgColorFocusChangeListener(highlightColor, backgroundColor));
        }

        // Posting waits until the field is attached; the null check covers the post running after
        // unbind has cleared editEmail.
        editEmail.post(new Runnable() {
            @Override
            public void run() {
                if (editEmail != null) {
                    editEmail.requestFocus();
                    GeneralUtils.showKeyboard(getActivity());
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.btn_update_email)
    public void changeEmail() {
        // Trimming comes before validation, so surrounding spaces neither fail the check nor reach
        // accountDelegate.
        String newEmail = editEmail.getText().toString().trim();
        if (ValidationUtils.isValidEmail(newEmail)) {
            accountDelegate.updateEmail(newEmail, new GenericCallListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() != null) {
                        GeneralUtils.showToast(getActivity(), R.string.confirmation_mail_sent, Toast.LENGTH_LONG);
                        ((VerificationDelegate) getActivity()).onVerificationSuccess();
                    }
                }

                @Override
                public void onFailure() {
                    if (getActivity() != null) {
                        GeneralUtils.showToast(getActivity(), R.string.invalid_request, Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onError() {
                    if (getActivity() != null) {
                        GeneralUtils.showToast(getActivity(), R.string.failed_to_connect_tile_server, Toast.LENGTH_LONG);
                    }
                }
            });
        } else {
            // An invalid address stops here with no call to accountDelegate.
            GeneralUtils.showToast(getActivity(), R.string.invalid_email, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls editEmail, which is what the posted focus runnable checks for.
        unbinder.unbind();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setVisibility(View.VISIBLE);
        dynamicActionBarView.setActionBarFlags(EnumSet.of(DynamicActionBarView.ActionBarFlag.CHEVRON, DynamicActionBarView.ActionBarFlag.TITLE_TEXT));
        dynamicActionBarView.setActionBarTitle(getString(R.string.change_email_screen_title));
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView dynamicActionBarView) {
        // The left chevron behaves like the system back button.
        getActivity().onBackPressed();
    }
}
