package com.garnoto.tile.fragments;

import com.garnoto.tile.threads.SynchronousHandler;

/**
 * Base of the app's fragments. Hilt_BaseFragment supplies the component and the injection; the
 * injected handler is written by BaseFragment_MembersInjector.
 */
public abstract class BaseFragment extends Hilt_BaseFragment {

    SynchronousHandler synchronousHandler;

    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
