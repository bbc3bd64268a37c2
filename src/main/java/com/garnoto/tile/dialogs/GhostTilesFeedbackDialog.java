/*
 * Shows a list of text options as radio buttons in a borderless, transparent dialog and reports
 * the chosen option to a FeedbackListener. The constructor configures the window, inflates the
 * layout, binds the views and registers one checked-change listener. Every show() shuffles a
 * private copy of the options and rebuilds the buttons, so each display presents a fresh order
 * with nothing checked. The listener receives the button's tag, which is the option string itself.
 */
package com.garnoto.tile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GhostTilesFeedbackDialog extends Dialog {

    public static final String TAG = GhostTilesFeedbackDialog.class.getName();

    TextView textTitle;

    View viewClose;

    RadioGroup radioGroupOptions;

    private Context context;
    private List<String> options;
    private FeedbackListener feedbackListener;

    public GhostTilesFeedbackDialog(Context context, List<String> options,
                                    FeedbackListener listener) {
        super(context);
        // Window features must be requested before setContentView adds content, so this must stay
        // ahead of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(2130903123);
        // Injection reads views from the decor view, so it must follow setContentView;
        // radioGroupOptions is used just below and would be null otherwise.
        new GhostTilesFeedbackDialog$$ViewInjector<GhostTilesFeedbackDialog>().inject(this, getWindow().getDecorView());
        this.context = context;
        // Copying keeps the shuffle in show() from reordering the caller's list; a null options
        // list throws here.
        this.options = new ArrayList<>(options);
        this.feedbackListener = listener;

        radioGroupOptions.
                setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton checkedRadioButton = (RadioButton)group.
                                findViewById(checkedId);
                        // The tag was set to the option text in populateOptions, so the listener
                        // gets the original string.
                        feedbackListener.onOptionSelected(checkedRadioButton.getTag()
                                .toString());
                    }
                });
    }

    /**
     * Clearing first stops repeated show() calls from stacking duplicate buttons. Each button is
     * inflated without a parent, then added with full width, wrapped height and weight 1.
     */
    private void populateOptions() {
        radioGroupOptions.removeAllViews();
        for(String option : options) {
            RadioButton rB = (RadioButton) LayoutInflater.from(context).
                    inflate(2130903239, null);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            rB.setText(option);
            rB.setTag(option);
            radioGroupOptions.addView(rB, params);
        }
    }

    /**
     * Shuffles the private copy in place, so for example [A, B, C] may become [C, A, B] and is
     * rebuilt in that order.
     */
    private void shuffleAndRepopulate() {
        Collections.shuffle(options);
        populateOptions();
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Shuffling before super.show() means the dialog first appears with the new order already in
     * place.
     */
    @Override
    public void show() {
        shuffleAndRepopulate();
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Callback for the checked option, invoked once per checked-change event.
     */
    public interface FeedbackListener {
        void onOptionSelected(String option);
    }
}
