package com.garnoto.tile.fragments;

import com.garnoto.tile.threads.SynchronousHandler;

/**
 * Base of the app's fragments. Hilt_BaseFragment supplies the component and the injection; the
 * injected handler is written by BaseFragment_MembersInjector.
 */
public abstract class BaseFragment extends Hilt_BaseFragment {

    public SynchronousHandler synchronousHandler;

    /**
     * Set by the subclasses once their view is created.
     */
    public boolean isViewCreated;

    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Posts the runnable to the injected handler, which runs it on its looper thread.
     */
    protected void post(Runnable runnable) {
        synchronousHandler.post(runnable);
    }
}
