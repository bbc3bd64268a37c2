/*
 * Shows a map screenshot with a radio group of feedback options and a free-text field, and passes
 * each user choice to a presenter that gets this fragment as its view. onCreate reads the launch
 * origin from the arguments. onCreateView binds the views, keeps the inflater and builds the
 * presenter, so addOption and setTitle only work after it has run. When the code checks an option
 * or clears the text itself, it detaches the matching listener first so the presenter is not
 * called back for that change. setDoneEnabled ends the host activity with a result that carries
 * the launch origin.
 */
package com.garnoto.tile.fragments;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.SmartAlertsActivity;
import com.garnoto.tile.mvpviews.SmartAlertZoneFeedbackView;
import com.garnoto.tile.presenters.SmartAlertZoneFeedbackPresenter;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class SmartAlertZoneFeedbackFragment extends ActionBarRightBtnBaseFragment implements SmartAlertZoneFeedbackView {
    public static final String TAG = SmartAlertZoneFeedbackFragment.class.getSimpleName();

    @BindView(R.id.screenshot_image_view)
    TileMapScreenshotImageView screenshotImageView;

    @BindView(R.id.send_feedback_hyperlink_text_view)
    TextView sendFeedbackHyperlinkText;

    @BindView(R.id.smart_alert_feedback_radio_group)
    RadioGroup smartAlertFeedbackRadioGroup;

    @BindView(R.id.screen_overlay)
    FrameLayout screenOverlay;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Not bound by ButterKnife: setTitle creates it, so it stays null until setTitle runs, which
     * is why clearSelection and setOtherVisible check for null.
     */
    EditText feedbackEditText;

    private String launchOrigin;
    private LayoutInflater layoutInflater;
    private SmartAlertZoneFeedbackPresenter presenter;

    private RadioGroup.OnCheckedChangeListener checkedChangeListener;
    private TextWatcher feedbackTextWatcher;

    /**
     * Stores the origin under the same key that onCreate reads, so a fragment built here always
     * has arguments.
     */
    public static Fragment newInstance(String launchOrigin) {
        Bundle args = new Bundle();
        args.putString("ARG_SMART_ALERT_LAUNCH_INTRO_ORIGIN", launchOrigin);
        Fragment fragment = new SmartAlertZoneFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for an instance created without newInstance, and this call
        // would then throw.
        launchOrigin = getArguments().getString("ARG_SMART_ALERT_LAUNCH_INTRO_ORIGIN");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, as fragments must, then lets the generated
        // binding fill the @BindView fields.
        View view = inflater.inflate(2130903213, container, false);
        ButterKnife.bind(this, view);

        // Kept because addOption and setTitle inflate more views later through the presenter.
        layoutInflater = inflater;

        // The radio group gets this listener only through restoreCheckedChangeListener, so user
        // checks reach the presenter only after setSelectedOption has run once.
        checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Forwards the id only when it matches the id the group reports as checked at that
                // moment.
                if (smartAlertFeedbackRadioGroup.getCheckedRadioButtonId() == id) {
                    presenter.onOptionSelected(id);
                }
            }
        };

        // Created after binding because the presenter receives this fragment as its view and the
        // listeners above read this field.
        presenter = new SmartAlertZoneFeedbackPresenter(this);

        return view;
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBar) {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setActionBarListener(actionBarListener);
        actionBar.setActionBarTitle(getString(2131231471));
    }

    @Override
    public void onActionBarBackClicked(DynamicActionBarView actionBar) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBar) {
        presenter.onDoneClicked();
    }

    @Override
    public void showScreenshot(TileMapScreenshotImageView.TileMapScreenshotParams tileMapScreenshotParams) {
        screenshotImageView.loadScreenshot(tileMapScreenshotParams);
    }

    @Override
    public void addOption(int id, String text) {
        // Inflating with a null parent drops the root's layout_ attributes, so layout params are
        // set by hand below.
        final RadioButton rb = (RadioButton) layoutInflater.inflate(2130903326, null);
        rb.setText(text);
        // Using the presenter's id lets getCheckedRadioButtonId, onOptionSelected and
        // setSelectedOption all share the same ids.
        rb.setId(id);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int topBottomMargin = 1;
        // Converts 1 dp to pixels, and the int cast truncates: density 2.0 gives 2 px, while
        // density 0.75 gives 0.75, which becomes 0 px.
        int topBottomMarginPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topBottomMargin, getResources().getDisplayMetrics());
        params.setMargins(0, 0, 0, topBottomMarginPix);

        rb.setLayoutParams(params);

        // Options are appended in the order the presenter calls this method.
        smartAlertFeedbackRadioGroup.addView(rb);
    }

    @Override
    public void setTitle(String title) {
        // Each call inflates a new field and replaces both the field reference and its watcher, so
        // calling it twice leaves two fields in the group.
        feedbackEditText = (EditText) layoutInflater.inflate(2130903327, null);
        feedbackEditText.setHint(title);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);

        feedbackEditText.setLayoutParams(params);

        feedbackTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Example: deleting the last character gives an empty s with before 1, so "" is
            // reported, while setText(null) on an already empty field gives before 0 and is
            // skipped.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Report typed text, and also a deletion that left the field empty
                if (isAdded() && (!TextUtils.isEmpty(s) || (before > 0))) {
                    presenter.onOtherTextEntered(String.valueOf(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        feedbackEditText.addTextChangedListener(feedbackTextWatcher);
        // A tap and any change of focus, whether gained or lost, both tell the presenter to clear
        // the "other" state.
        feedbackEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    presenter.onOtherCleared();
                }
            }
        });

        feedbackEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (isAdded()) {
                    presenter.onOtherCleared();
                }
            }
        });

        // Goes after any options added so far; it is not a RadioButton, so the group does not
        // track it as a checked choice.
        smartAlertFeedbackRadioGroup.addView(feedbackEditText);
    }

    @OnClick(R.id.send_feedback_hyperlink_text_view)
    public void clickedSendFeedback() {
        presenter.onOtherClicked();
    }

    @Override
    public void setDoneEnabled(boolean isDoneEnabled) {
        // The result code is one of two constants picked by the flag, and the activity finishes in
        // every case, whatever the flag.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_INTRO_LAUNCH_ORIGIN", launchOrigin);
        getActivity().setResult(isDoneEnabled ? 12344 : 123444, intent);
        getActivity().finish();
    }

    @Override
    public void showLoadError() {
        getActivity().onBackPressed();
    }

    @Override
    public void setNextEnabled(boolean isEnable) {
        // Only toggles the right action bar button; its label is set separately by showNextButton
        // and hideNextButton.
        getSmartActionBar().setBtnRightEnabled(isEnable);
    }

    @Override
    public void closeView() {
        ((SmartAlertsActivity) getActivity()).openSettings(getString(2131231470), true);
    }

    @Override
    public void setSelectedOption(int id) {
        // Checking programmatically must not be reported back to the presenter
        clearCheckedChangeListener();
        // check() calls the listener synchronously, so it must run between the detach and the
        // reattach.
        smartAlertFeedbackRadioGroup.check(id);
        restoreCheckedChangeListener();
    }

    @Override
    public void setZoneName(String zoneName) {
        // Has no null check, so setTitle must have run first.
        feedbackEditText.setText(zoneName);
    }

    private void clearCheckedChangeListener() {
        smartAlertFeedbackRadioGroup.setOnCheckedChangeListener(null);
    }

    private void restoreCheckedChangeListener() {
        smartAlertFeedbackRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void clearSelection() {
        if (feedbackEditText != null) {
            // Clear the text without notifying the presenter
            feedbackEditText.removeTextChangedListener(feedbackTextWatcher);
            // The watcher is detached for this call, so the presenter gets no empty-text report.
            feedbackEditText.setText(null);
            feedbackEditText.addTextChangedListener(feedbackTextWatcher);

            setOtherVisible(false);

            GeneralUtils.hideKeyboard(getContext(), feedbackEditText);
        }
    }

    @Override
    public void setOtherVisible(boolean isVisible) {
        if (feedbackEditText != null) {
            // "Visible" here means the selected state; the field itself stays shown.
            feedbackEditText.setSelected(isVisible);
        }
    }

    @Override
    public void hideNextButton() {
        getSmartActionBar().setBtnRightText(getResources().getString(2131230980));
    }

    @Override
    public void showNextButton() {
        getSmartActionBar().setBtnRightText(getString(2131231250));
    }

    @Override
    public void showDoneButton() {
        // Overlay alpha goes from 0 to 0.5 and back to 0 over 1000 ms.
        ObjectAnimator fadeInOut = ObjectAnimator.ofFloat(screenOverlay, "alpha", 0f, 0.5f, 0f);
        fadeInOut.setDuration(1000);
        fadeInOut.start();

        View checkMarkImageView = screenOverlay.findViewById(R.id.check_mark_image_view);
        // A ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed;
        // it spins the check mark one full turn in 400 ms at a constant rate.
        checkMarkImageView.animate()
                .rotationBy(360f)
                .setDuration(400)
                .setInterpolator(new LinearInterpolator());
    }

    @Override
    public void showRetry() {
        Toast.makeText(getActivity(), 2131231008, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Does the same as hideProgress.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        screenshotImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the screenshot's layout space, so the content does not shift when
        // showContent makes it visible again.
        screenshotImageView.setVisibility(View.INVISIBLE);
    }

    public boolean canSendFeedback() {
        // Returns whatever the presenter's moveToPrevious decides.
        return presenter.moveToPrevious();
    }
}
