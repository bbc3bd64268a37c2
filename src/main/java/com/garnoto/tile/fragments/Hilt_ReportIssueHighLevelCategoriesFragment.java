/*
 * Connects ReportIssueHighLevelCategoriesFragment to its dependency component. Attaching builds a
 * context wrapper tied to the fragment, once, then calls inject, which hands the fragment to its
 * injector a single time. getContext returns that wrapper, and onGetLayoutInflater returns an
 * inflater cloned around a wrapper so the fragment's views see it.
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

abstract class Hilt_ReportIssueHighLevelCategoriesFragment extends ActionBarBaseFragment {

    public Hilt_ReportIssueHighLevelCategoriesFragment() {
        super();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public boolean injected = false;

    @Override
    public final void inject() {
        // Both onAttach overloads reach this during one attach, and the flag keeps the injection
        // to one run.
        if (!injected) {
            injected = true;
            ReportIssueHighLevelCategoriesFragment_GeneratedInjector injector = ((ReportIssueHighLevelCategoriesFragment_GeneratedInjector) generatedComponent());
            // A ClassCastException results here if the object is not a
            // ReportIssueHighLevelCategoriesFragment.
            ReportIssueHighLevelCategoriesFragment baseFragment = (ReportIssueHighLevelCategoriesFragment) this;
            injector.injectReportIssueHighLevelCategoriesFragment(baseFragment);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // The first call fixes both the wrapper and contextFixed; later calls leave them
            // untouched.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // checkState throws IllegalStateException when a stored wrapper points at a different
        // activity from the one attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Context getContext() {
        // With no attached context and contextFixed false this is null; otherwise it is the
        // wrapper, created on demand.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
