/*
 * Shows a screen of recycling instructions whose layout depends on whether the injected region
 * manager reports the US, and closes the hosting activity when the close control is tapped.
 * onCreate must run injection before onCreateView reads regionIdentifierManager. ButterKnife
 * binding must also happen before recycleInstructions is used.
 */
package com.garnoto.tile.replacetile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.ActionBarBaseActivity;
import com.garnoto.tile.fragments.BaseFragment;
import com.garnoto.tile.location.RegionIdentifierManager;

public class RecycleFragment extends BaseFragment {

    /**
     * Fully qualified class name, usable as a tag when the fragment is added.
     */
    public static final String TAG = RecycleFragment.class.getName();

    /**
     * Package-private so the members injector can assign it directly; it stays null until onCreate
     * runs the injector.
     */
    RegionIdentifierManager regionIdentifierManager;
    @BindView(R.id.recycle_instructions) TextView recycleInstructions;

    public static Fragment newInstance() {
        return new RecycleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getInjector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Picks one of two layouts from the region check; passing false leaves attaching the view
        // to the fragment manager.
        View rootView = inflater.inflate(regionIdentifierManager.isInUs() ? 2130903216 : 2130903217, container, false);
        ButterKnife.bind(this, rootView);

        // Lets links inside the instruction text respond to taps instead of rendering as plain
        // text.
        recycleInstructions.setMovementMethod(LinkMovementMethod.getInstance());

        ((ActionBarBaseActivity) getActivity()).getToolbar().setVisibility(View.GONE);

        return rootView;
    }

    @OnClick(R.id.recycle_close)
    public void close() {
        // Skips finishing when the fragment is detached, because getActivity() would then return
        // null.
        if (isAdded()) {
            getActivity().finish();
        }
    }
}
