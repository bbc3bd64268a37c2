/*
 * Shows a radio list of trusted-place types, with an optional text field for a custom name, and
 * passes the chosen type and name to a registered listener. The arguments set in newInstance are
 * given to a TrustedPlacesLocationTypePresenter. The presenter drives this view through
 * showLocation, showAddress, setLocationType and the error methods. Input flows the other way:
 * radio checks and text edits go to the presenter, and isValidLocation delivers the final choice
 * to the listener, which is held through a weak reference. Before changing the radio group or text
 * field itself, the code detaches their listeners so the change is not echoed back to the
 * presenter.
 */
package com.garnoto.tile.keysmartalert;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public class TrustedPlacesLocationTypeFragment extends ActionBarSimpleBaseFragment
        implements SmartAlertTrustedPlacesLocationTypeView {

    public final static String TAG = TrustedPlacesLocationTypeFragment.class.getSimpleName();

    @BindView(R.id.smart_alert_feedback_radiogroup) RadioGroup smartAlertFeedbackRadioGroup;

    private TrustedPlacesLocationTypePresenter presenter;
    /**
     * Held weakly, so this fragment never keeps the listener alive; the caller must hold its own
     * reference to it.
     */
    private WeakReference<TrustedPlacesLocationTypeSelectedListener> selectedListener;
    private RadioGroup.OnCheckedChangeListener checkedChangeListener;

    EditText editText;
    private TextWatcher textWatcher;

    /**
     * locationTypeList is copied into a new ArrayList because a Bundle stores only ArrayList;
     * indexMapList is stored as given.
     */
    public static Fragment newInstance(Collection<String> locationTypeList, ArrayList<Integer> indexMapList,
                                       boolean setResultOnSelect, int preSelectedLocation, boolean updateActionBarTitle) {
        Bundle args = new Bundle();
        Fragment fragment = new TrustedPlacesLocationTypeFragment();
        args.putStringArrayList("ARG_LOCATION_LIST_KEY", new ArrayList<>(locationTypeList));
        args.putIntegerArrayList("ARG_IDX_MAPPING_LIST_KEY", indexMapList);
        args.putBoolean("ARG_SHOULD_FINISH_VIEW_ON_LOCATION_SELECTION", setResultOnSelect);
        args.putInt("ARG_PRE_SELECTED_LOCATION_TYPE", preSelectedLocation);
        args.putBoolean("ARG_SHOULD_UPDATE_ACTION_BAR_TITLE", updateActionBarTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130903219, container, false);
        ButterKnife.bind(this,  rootView);

        // Created before the presenter is attached, because setLocationType reinstalls this same
        // listener and would install null if it ran first. It forwards a check only when the
        // reported id equals the group's checked id at that moment.
        checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radio, int idCheckSelected) {
                if (smartAlertFeedbackRadioGroup.getCheckedRadioButtonId() == idCheckSelected) {
                    presenter.onLocationTypeChecked(idCheckSelected);
                }
            }
        };

        // If the finish flag is missing from the arguments, it defaults to true here.
        presenter = new TrustedPlacesLocationTypePresenter(getContext(),
                getArguments().getStringArrayList("ARG_LOCATION_LIST_KEY"),
                getArguments().getIntegerArrayList("ARG_IDX_MAPPING_LIST_KEY"),
                getArguments().getBoolean("ARG_SHOULD_FINISH_VIEW_ON_LOCATION_SELECTION", true),
                getArguments().getInt("ARG_PRE_SELECTED_LOCATION_TYPE"));
        presenter.attachView(this);
        enableCheckListener();
        return rootView;
    }

    @Override
    protected void setupActionBar(DynamicActionBarView smartActionBar) {
        smartActionBar.setVisibility(View.VISIBLE);

        // The fragment listens to the action bar and sets its title only when this flag is set;
        // otherwise the bar is only made visible.
        if (getArguments().getBoolean("ARG_SHOULD_UPDATE_ACTION_BAR_TITLE")) {
            smartActionBar.addActionBarListener(actionBarListener);
            smartActionBar.setActionBarTitle(getString(2131231560));
        }
    }

    @Override
    public void onActionBarBackClicked(DynamicActionBarView smartActionBar) {
        // isAdded guards against a click that arrives after detach, when getActivity would return
        // null.
        if (isAdded()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showLocation(int locationId, String localizedLocationName) {
        RadioButton rb = (RadioButton)LayoutInflater.from(getContext()).inflate(2130903326, null);
        rb.setText(localizedLocationName);
        // The radio button's id is set to locationId, so check() and getCheckedRadioButtonId deal
        // in location ids, while setLocationType deals in child positions.
        rb.setId(locationId);
        RadioGroup.LayoutParams rg = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // Adds a 1dp bottom gap converted to pixels for this screen; for example, at density 3
        // this is 3 pixels.
        rg.setMargins(0, 0, 0, (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        rb.setLayoutParams(rg);
        smartAlertFeedbackRadioGroup.addView(rb);
    }

    @Override
    public void showAddress(String defaultHomeAddress) {
        // The text field is added to the group after any radio buttons already added, so it counts
        // as a child position of the group.
        editText = (EditText)LayoutInflater.from(getContext()).inflate(2130903327, null);
        editText.setHint(defaultHomeAddress);
        RadioGroup.LayoutParams rg = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        rg.setMargins(0, 0, 0, 0);
        editText.setLayoutParams(rg);

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The presenter hears of a change when the text is non-empty or characters were
                // removed, so clearing the field is still reported. A change that leaves the field
                // empty without removing anything is not reported.
                if (isAdded() && (!TextUtils.isEmpty(s) || before > 0)) {
                    presenter.onCustomNameChanged(String.valueOf(s));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };

        editText.addTextChangedListener(textWatcher);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is consumed; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    GeneralUtils.hideKeyboard(getContext(), editText);
                    presenter.onCustomNameDone();
                    handled = true;
                }
                return handled;
            }
        });
        // Both a click and a focus change notify the presenter, and each is guarded by isAdded.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    presenter.onCustomNameFieldTouched();
                }
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isAdded()) {
                    presenter.onCustomNameFieldTouched();
                }
            }
        });
        smartAlertFeedbackRadioGroup.addView(editText);
    }

    @Override
    public void setLocationType(int position) {
        // The check listener is detached so that this programmatic change is not forwarded to the
        // presenter, then reinstalled at the end.
        disableCheckListener();
        if (position >= 0) {
            // position is a child index, and the id of that child is what check() receives. A
            // negative position clears the selection instead.
            int selectedLocationId = smartAlertFeedbackRadioGroup.getChildAt(position).getId();
            smartAlertFeedbackRadioGroup.check(selectedLocationId);
        } else {
            smartAlertFeedbackRadioGroup.clearCheck();
        }
        enableCheckListener();
    }

    public void setSelectedListener(TrustedPlacesLocationTypeSelectedListener locationTypeSelectedListener) {
        // Wraps the listener in a new WeakReference on each call, replacing any earlier listener.
        this.selectedListener = new WeakReference<>(locationTypeSelectedListener);
    }

    private void disableCheckListener() {
        smartAlertFeedbackRadioGroup.setOnCheckedChangeListener(null);
    }

    private void enableCheckListener() {
        smartAlertFeedbackRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void showError() {
        // Does nothing before showAddress has created the field. The watcher is detached while the
        // text is cleared, so the presenter is not told of this change, then it is reattached;
        // save is turned off and the keyboard is hidden.
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
            editText.setText(null);
            editText.addTextChangedListener(textWatcher);
            setSaveEnabled(false);
            GeneralUtils.hideKeyboard(getContext(), editText);
        }
    }

    @Override
    public void setSaveEnabled(boolean b) {
        if (editText != null) {
            // The field's selected state carries whether saving is enabled.
            editText.setSelected(b);
        }
    }

    @Override
    public void showLocationError(int trustedPlaceTypeId, String customName) {
        // When the listener accepted the choice, the fragment backs out as if the action bar back
        // button were pressed; onActionBarBackClicked does not use its null argument.
        if (isValidLocation(trustedPlaceTypeId, customName)) {
            onActionBarBackClicked(null);
        }
    }

    // Returns whether a listener was still there to receive the selection
    @Override
    public boolean isValidLocation(int trustedPlaceTypeId, String customName) {
        boolean isValidLocation = false;
        // If no listener was set, or it has been garbage collected, nothing is notified and false
        // is returned.
        if (selectedListener != null && selectedListener.get() != null) {
            selectedListener.get().onLocationTypeSelected(trustedPlaceTypeId, customName);
            isValidLocation = true;
        }
        return isValidLocation;
    }
}
