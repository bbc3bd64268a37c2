/*
 * Runs a short tour as a sequence of fragments in frame_layout, starting with the intro fragment
 * on a fresh create. As the FmpMiniTourDelegate, it lets fragments call showMiniTour, launchFmpWeb
 * and dismissMiniTour to move forward. Each of these calls records a back stack entry, so back
 * returns to the fragment shown before. launchFmpWeb and dismissMiniTour differ only in the flag
 * passed to FmpAppWebFragment.newInstance: true for the first, false for the second.
 */
package com.garnoto.tile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.FmpAppWebFragment;
import com.garnoto.tile.fragments.FmpTourIntroFragment;
import com.garnoto.tile.fragments.TryFmpFragment;
import com.garnoto.tile.responsibilities.FmpMiniTourDelegate;
import com.garnoto.tile.views.DynamicActionBarView;

public class FmpMiniTourActivity extends SignedInBaseActivity implements FmpMiniTourDelegate {

    @BindView(R.id.frame_toast) FrameLayout frameToast;
    @BindView(R.id.smart_action_bar) DynamicActionBarView smartActionBar;

    /**
     * Starts with no extras and no flags, so the context must be able to start an activity in its
     * task.
     */
    public static void start(Context context){
        Intent detailIntent = new Intent(context, FmpMiniTourActivity.class);
        context.startActivity(detailIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492894);
        ButterKnife.bind(this);
        // The intro is added only on a fresh start. After recreation the fragment manager restores
        // the fragments, and adding again would stack a second intro.
        if (savedInstanceState == null) {
            FmpTourIntroFragment fragment = new FmpTourIntroFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, fragment, FmpTourIntroFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected boolean shouldShowNavigation(){
        return false;
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(2131820950);
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public void showMiniTour() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(2130771990, 2130771993, 2130771988, 2130771995)
                .replace(R.id.frame_layout, new TryFmpFragment(), TryFmpFragment.TAG)
                .addToBackStack(TryFmpFragment.TAG)
                .commit();
    }

    @Override
    public void launchFmpWeb() {
        FmpAppWebFragment fragment = FmpAppWebFragment.newInstance(true);
        getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(2130771990, 2130771993, 2130771988, 2130771995)
            .replace(R.id.frame_layout, fragment, FmpAppWebFragment.TAG)
            .addToBackStack(FmpAppWebFragment.TAG)
            .commit();
    }

    @Override
    public void dismissMiniTour() {
        FmpAppWebFragment fragment = FmpAppWebFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(2130771990, 2130771993, 2130771988, 2130771995)
                .replace(R.id.frame_layout, fragment, FmpAppWebFragment.TAG)
                .addToBackStack(FmpAppWebFragment.TAG)
                .commit();
    }
}
