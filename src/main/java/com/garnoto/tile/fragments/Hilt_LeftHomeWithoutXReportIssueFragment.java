/*
 * Supplies injection plumbing for LeftHomeWithoutXReportIssueFragment on top of
 * ReportIssueFragment. Both onAttach overloads first make sure a wrapped context exists and then
 * inject, and injection happens only once, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so callers and inflated views resolve through the
 * fragment's component rather than the bare host context.
 */
package com.garnoto.tile.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_LeftHomeWithoutXReportIssueFragment extends ReportIssueFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixed;
    public boolean injected = false;

    public Hilt_LeftHomeWithoutXReportIssueFragment() {}

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the context fix is disabled, in which case the
        // wrapper built on first attach keeps being returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, which would leave the cached wrapper
        // pointing at the old one.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Built only once, so later attaches reuse it and contextFixed reflects the context seen
        // on the first attach.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so repeated or re-entrant calls never inject twice.
        if (!injected) {
            injected = true;
            ((LeftHomeWithoutXReportIssueFragment_GeneratedInjector) generatedComponent()).injectLeftHomeWithoutXReportIssueFragment((LeftHomeWithoutXReportIssueFragment) this);
        }
    }
}
