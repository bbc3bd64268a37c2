/*
 * Hosts the location history screen for one tile, whose id and origin screen arrive as intent
 * extras set by start or startForResult. onCreate builds a component from the tile id and injects
 * the presenter before any later lifecycle callback uses it. The presenter is bound in onStart,
 * asked to load in onResume and unbound in onStop. It drives the view back through the
 * HistoryMvp.View methods, which add or remove a StepThroughFragment over the layout root, while a
 * BottomSheetFragment is placed in the content frame on first creation.
 */
package com.garnoto.tile.locationhistory.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetFragment;
import com.garnoto.tile.locationhistory.view.stepthrough.StepThroughFragment;

public class HistoryActivity extends SignedInBaseActivity implements HistoryMvp.View {

    public HistoryPresenter presenter;

    @BindView(R.id.frame_toast)
    public FrameLayout frameToast;

    /**
     * Both launchers write the same two extras, and onCreate reads them by these exact keys, so a
     * key change must be made in all three places.
     */
    public static void startForResult(String tileUuid, Activity activity, int requestCode, String originScreen) {
        Intent intent = new Intent(activity, HistoryActivity.class);
        intent.putExtra("EXTRA_TILE_UUID", tileUuid);
        intent.putExtra("origin_screen", originScreen);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(String tileUuid, Context context, String originScreen) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("EXTRA_TILE_UUID", tileUuid);
        intent.putExtra("origin_screen", originScreen);
        context.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.location_history);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the intent lacked the extra; it is passed on to the component unchecked.
        String tileId = getIntent().getStringExtra("EXTRA_TILE_UUID");
        // Injection comes before setContentView and ButterKnife.bind, so the presenter is set
        // before any view callback can reach it.
        buildActivityComponent(tileId).inject(this);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        // On recreation the FragmentManager restores the bottom sheet itself; adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            String originScreen = getIntent().getStringExtra("origin_screen");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, BottomSheetFragment.newInstance(originScreen), "BottomSheetFragment");
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading starts on every resume, so returning to the screen reloads history.
        presenter.onViewResumed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unbindView in onStop; the presenter holds the view only between these two
        // callbacks.
        presenter.bindViewAndRefresh(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unbindView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for a launch that used request code 1234 and finished with
        // RESULT_OK; every other result is ignored.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            presenter.reloadAfterResult();
        }
    }

    @Override
    public FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public void showStepThroughFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Committing after the state is saved would throw IllegalStateException, so the request is
        // dropped and not retried.
        if (fragmentManager.isStateSaved()) {
            return;
        }

        String fragmentTag = "StepThroughFragment";
        // Looking up by tag stops a second selection from stacking another step-through fragment.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = StepThroughFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.history_activity_root, fragment, fragmentTag);
            transaction.commit();
        }
    }

    @Override
    public void hideStepThroughFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        String fragmentTag = "StepThroughFragment";
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        // A missing fragment means it was never shown or was already removed, so nothing is done.
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Wired to the back button by HistoryActivity_ViewBinding.
     */
    @OnClick
    public void onBackClick() {
        onBackPressed();
    }

}
