/*
 * Binds the smart alert category radio group into ReportIssueHighLevelCategoriesFragment and
 * clears it on unbind.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ReportIssueHighLevelCategoriesFragment_ViewBinding implements Unbinder {
    public ReportIssueHighLevelCategoriesFragment target;

    public ReportIssueHighLevelCategoriesFragment_ViewBinding(ReportIssueHighLevelCategoriesFragment target, View source) {
        this.target = target;

        // Fails with an error naming radioGroup if the layout lacks the id or the view is not a
        // RadioGroup.
        target.radioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radio_group_smart_alert_items, "field 'radioGroup'"), R.id.radio_group_smart_alert_items, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public final void unbind() {
        ReportIssueHighLevelCategoriesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.radioGroup = null;
    }
}
