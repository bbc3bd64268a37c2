/*
 * Connects ReportIssueFragment to its dependency component. An attach creates a context wrapper
 * tied to the fragment, once, and then calls inject, which passes the fragment to its injector the
 * first time only. getContext returns that wrapper, and onGetLayoutInflater hands out an inflater
 * cloned around a wrapper.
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

/**
 * A fragment that provides members injection support.
 */
public abstract class Hilt_ReportIssueFragment extends ActionBarBaseFragment {

    /**
     * Injection base for ReportIssueFragment. Its methods stay open because
     * Hilt_LeftHomeWithoutXReportIssueFragment builds on ReportIssueFragment.
     */
    public Hilt_ReportIssueFragment() {
        super();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public boolean injected = false;

    @Override
    public void inject() {
        // Guards against the second call that comes when both onAttach overloads run for the same
        // attach.
        if (!injected) {
            injected = true;
            ReportIssueFragment_GeneratedInjector injector = ((ReportIssueFragment_GeneratedInjector) generatedComponent());
            // The cast throws ClassCastException unless this object is a ReportIssueFragment or
            // one of its subclasses.
            ReportIssueFragment baseFragment = (ReportIssueFragment) this;
            injector.injectReportIssueFragment(baseFragment);
        }
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Built from the first attached context only. Later attaches reuse the wrapper, and
            // the check in onAttach(Activity) compares against it.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Since these methods are not final, a subclass that overrides inject also changes what
        // this method and onAttach(Context) run after the context check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Yields null only when no context is attached and contextFixed is false; otherwise the
        // stored wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
