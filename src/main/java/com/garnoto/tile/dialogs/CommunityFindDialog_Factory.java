package com.garnoto.tile.dialogs;

import android.app.Activity;

import javax.inject.Provider;

public final class CommunityFindDialog_Factory implements Provider {
    public final Provider<Activity> activity;

    public CommunityFindDialog_Factory(Provider<Activity> activity) {
        this.activity = activity;
    }

    @Override
    public Object get() {
        // The dialog is bound to whichever Activity the provider yields at call time. A new dialog
        // is made on each call.
        return new CommunityFindDialog(activity.get());
    }
}
