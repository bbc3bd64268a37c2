/*
 * Base intro fragment that casts its host activity to IntroActivityDelegate in onCreate.
 * Subclasses must be hosted by an activity that implements that interface, or onCreate throws
 * ClassCastException.
 */
package com.garnoto.tile.partnernux;

import android.os.Bundle;

import com.garnoto.tile.fragments.BaseFragment;
import com.garnoto.tile.responsibilities.IntroActivityDelegate;

public abstract class IntroDelegateFragment extends BaseFragment {

    IntroActivityDelegate activityDelegate;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activityDelegate = (IntroActivityDelegate) getActivity();
    }

}
