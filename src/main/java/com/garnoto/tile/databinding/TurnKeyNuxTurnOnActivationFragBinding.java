/*
 * Turns the root view of a fragment layout into a holder of typed, final fields. bind looks up
 * each required child by resource ID in a fixed order and casts it to its expected widget type. It
 * builds the holder only when every lookup succeeds. The header child is wrapped by
 * TurnKeyHeaderItemsBinding's own bind, so its children are checked too. getRoot hands back the
 * same LinearLayout that bind received.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public final class TurnKeyNuxTurnOnActivationFragBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewStub multipleTurnOnInstructionsStub;
    public final ScrollView scrollView;
    public final ViewStub singleTurnOnInstructionStub;
    public final AutoFitFontTextView title;
    public final TurnKeyHeaderItemsBinding turnKeyHeader;

    public TurnKeyNuxTurnOnActivationFragBinding(LinearLayout linearLayout, ViewStub viewStub, ScrollView scrollView2, ViewStub viewStub2, AutoFitFontTextView autoFitFontTextView, TurnKeyHeaderItemsBinding turnKeyHeaderItemsBinding) {
        this.root = linearLayout;
        this.multipleTurnOnInstructionsStub = viewStub;
        this.scrollView = scrollView2;
        this.singleTurnOnInstructionStub = viewStub2;
        this.title = autoFitFontTextView;
        this.turnKeyHeader = turnKeyHeaderItemsBinding;
    }

    /**
     * The view passed in must itself be the LinearLayout root, because it is cast, not searched
     * for. i always holds the ID being looked up, so the exception names the first missing child.
     * For example, if the scroll view is absent, i is R.id.scrollView when the throw is reached.
     */
    public static TurnKeyNuxTurnOnActivationFragBinding bind(View view) {
        View view2;
        int i = R.id.multiple_turn_on_instructions_view_stub;
        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, i);
        if (viewStub != null) {
            i = R.id.scrollView;
            ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(view, i);
            if (scrollView2 != null) {
                i = R.id.single_turn_on_activation_instruction_view_stub;
                ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, i);
                if (viewStub2 != null) {
                    i = R.id.title_txt;
                    AutoFitFontTextView autoFitFontTextView = (AutoFitFontTextView) ViewBindings.findChildViewById(view, i);
                    // The header ID is assigned to i inside the condition, so a missing header is
                    // reported under its own ID. Because && short-circuits, the header is not
                    // searched for when the title is missing.
                    if (autoFitFontTextView != null && (view2 = ViewBindings.findChildViewById(view, (i = R.id.turnkeyHeader))) != null) {
                        return new TurnKeyNuxTurnOnActivationFragBinding((LinearLayout) view, viewStub, scrollView2, viewStub2, autoFitFontTextView, TurnKeyHeaderItemsBinding.bind(view2));
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the numeric ID in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
