/*
 * Listener that enables the action bar's Done button once any category in the radio group is
 * checked; it never disables the button again.
 */
package com.garnoto.tile.fragments;

import android.widget.RadioGroup;

class ReportIssueHighLevelCategoriesFragment$1 implements RadioGroup.OnCheckedChangeListener {

    public final ReportIssueHighLevelCategoriesFragment fragment;

    public ReportIssueHighLevelCategoriesFragment$1(final ReportIssueHighLevelCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        fragment.getActionBarView().getBtnRightText().setEnabled(true);
    }
}
