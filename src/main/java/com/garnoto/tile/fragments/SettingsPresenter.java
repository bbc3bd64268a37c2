package com.garnoto.tile.fragments;

import java.util.List;

/**
 * Refreshes the LIR-related rows of the settings screen after a screen it opened returns
 * (app/callbacks/MultiCallbackAdapter, the SettingsFragment result case). The LIR rows follow the
 * subscription, so the refresh re-reads the premium rows; the link and the sources it was opened
 * from are kept for the next open.
 */
public class SettingsPresenter {

    private final SettingsFragment fragment;

    public SettingsPresenter(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void refreshLirSettings(String uri, List<String> sources, boolean isLirV2) {
        fragment.fUri = uri;
        fragment.sourceList = sources;
        fragment.isLirV2 = isLirV2;
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.onSubscriptionUpdated();
        }
    }
}
