/*
 * Builds a typed holder for a scroll-rooted confirmation layout: a code entry field, an action
 * bar, a contact control and three text views. bind checks twelve child ids in a fixed order. It
 * keeps six of the found views, only requires the other six to exist, and throws naming the first
 * id that is absent. Once built, every field is final and callers read it directly.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.DynamicActionBarView;
import com.garnoto.tile.views.FontEditText;

public final class NuxSignupFragEmailConfBinding implements ViewBinding {
    public final AutoFitFontTextView btnContactCC;
    public final FontEditText codeEditText;
    public final DynamicActionBarView dynamicActionBar;
    public final AutoFitFontTextView emailPromptText;
    public final AutoFitFontTextView notMyEmailText;
    public final ScrollView rootView;
    public final AutoFitFontTextView resendEmailText;

    /**
     * Arguments do not follow the field declaration order. The last three text views go to
     * notMyEmailText, resendEmailText and emailPromptText, in that order, matching bind's lookup
     * sequence. Swapping two of them still compiles but binds the wrong view.
     */
    public NuxSignupFragEmailConfBinding(ScrollView scrollView, AutoFitFontTextView autoFitFontTextView, FontEditText fontEditText, DynamicActionBarView dynamicActionBarView, AutoFitFontTextView autoFitFontTextView2, AutoFitFontTextView autoFitFontTextView3, AutoFitFontTextView autoFitFontTextView4) {
        this.rootView = scrollView;
        this.btnContactCC = autoFitFontTextView;
        this.codeEditText = fontEditText;
        this.dynamicActionBar = dynamicActionBarView;
        this.notMyEmailText = autoFitFontTextView2;
        this.resendEmailText = autoFitFontTextView3;
        this.emailPromptText = autoFitFontTextView4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static NuxSignupFragEmailConfBinding bind(View view) {
        // i is updated before each lookup so the throw below names the id that returned null. With
        // twelve nested checks, only the first missing id is reported: if both guidelineBottom and
        // txtEmailPrompt are absent, the message names guidelineBottom.
        int i = R.id.autoFitFontTextView10;
        // These two text views are only checked for presence; bind keeps no reference to them.
        if (((AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.autoFitFontTextView10)) != null) {
            i = R.id.autoFitFontTextView11;
            if (((AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.autoFitFontTextView11)) != null) {
                i = R.id.btnContactCC;
                AutoFitFontTextView autoFitFontTextView = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.btnContactCC);
                if (autoFitFontTextView != null) {
                    i = R.id.codeEditTxt;
                    // The view found under codeEditTxt becomes the codeEditText field.
                    FontEditText fontEditText = (FontEditText) ViewBindings.findChildViewById(view, R.id.codeEditTxt);
                    if (fontEditText != null) {
                        i = R.id.dynamic_action_bar;
                        DynamicActionBarView dynamicActionBarView = (DynamicActionBarView) ViewBindings.findChildViewById(view, R.id.dynamic_action_bar);
                        if (dynamicActionBarView != null) {
                            i = R.id.emailConfTitleTxt;
                            if (((AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.emailConfTitleTxt)) != null) {
                                i = R.id.guidelineBottom;
                                // The Guideline is required, but the check only tests that it
                                // exists.
                                if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottom)) != null) {
                                    i = R.id.imageView3;
                                    // imageView3 is tested as a plain View, so its concrete type
                                    // is not constrained.
                                    if (ViewBindings.findChildViewById(view, R.id.imageView3) != null) {
                                        i = R.id.loadingLayout;
                                        // loadingLayout must be present, but it is neither wrapped
                                        // nor stored.
                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.loadingLayout)) != null) {
                                            i = R.id.notMyEmailTxt;
                                            AutoFitFontTextView autoFitFontTextView2 = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.notMyEmailTxt);
                                            if (autoFitFontTextView2 != null) {
                                                i = R.id.resendEmailTxt;
                                                AutoFitFontTextView autoFitFontTextView3 = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.resendEmailTxt);
                                                if (autoFitFontTextView3 != null) {
                                                    i = R.id.txtEmailPrompt;
                                                    AutoFitFontTextView autoFitFontTextView4 = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.txtEmailPrompt);
                                                    if (autoFitFontTextView4 != null) {
                                                        // The root is cast only here, after every lookup
                                                        // succeeded. A root that is not a ScrollView throws
                                                        // ClassCastException at this point rather than the
                                                        // missing-view error.
                                                        return new NuxSignupFragEmailConfBinding((ScrollView) view, autoFitFontTextView, fontEditText, dynamicActionBarView, autoFitFontTextView2, autoFitFontTextView3, autoFitFontTextView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; i then holds that lookup's id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
