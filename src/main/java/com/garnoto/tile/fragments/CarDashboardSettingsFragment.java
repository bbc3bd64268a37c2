/*
 * Car dashboard settings screen where the user selects tiles in a two-column grid and saves the
 * selection. onCreate prepares a dialog that is shown when saving fails and whose positive button
 * retries the save. onCreateView builds the grid, records the initial selection and adds an
 * overlay view. Each tile tap compares the current selection with that record to enable or disable
 * saving. save sends the selection through CarDelegate while a spinning indicator and the overlay
 * block input; on success it refreshes the essential tile ids and moves to the status page.
 */
package com.garnoto.tile.fragments;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.myspin.serversdk.MySpinException;
import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.JaguarCarActivity;
import com.garnoto.tile.adapters.CarGridAdapter;
import com.garnoto.tile.adapters.SettingsScreenCarGridAdapter;
import com.garnoto.tile.listeners.NavBarIconClickListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for registering tiles in the car.
 */
public class CarDashboardSettingsFragment extends BaseCarDashboardFragment implements CarGridAdapter.OnEssentialTileClicked, NavBarIconClickListener {

    public static final String TAG = CarDashboardSettingsFragment.class.getName();

    CarDelegate carDelegate;

    @BindView(R.id.resaving_broken_circle)
    View brokenCircleView;
    @BindView(R.id.tv_save)
    View saveButton;
    @BindView(R.id.text_save)
    View saveText;
    /**
     * Full-size view over the dashboard that swallows touches while saving and is hidden
     * otherwise.
     */
    View overlayView;

    private SettingsScreenCarGridAdapter settingsAdapter;
    private GridView gridView;
    ValueAnimator rotationAnimator;

    /**
     * Tile ids selected when the view was created; the baseline for the dirty check. A successful
     * save does not update it.
     */
    private List<String> originalSelection;

    /**
     * Built once per fragment instance and reused for every failed save.
     */
    private AlertDialog confirmDialog;

    public static CarDashboardSettingsFragment newInstance() {
        return new CarDashboardSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // Uses a themed context around the activity; the positive button calls save() again, while
        // the negative one only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), 2131886082));
        builder.setMessage(getResources().getString(2131820706))
                .setNegativeButton(getResources().getString(2131820680), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(2131821414), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        save();
                        dialog.dismiss();
                    }
                });
        confirmDialog = builder.create();
        // The window is sized before show(): it fills the screen and its content is centred.
        confirmDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        confirmDialog.getWindow().setGravity(Gravity.CENTER);
        try {
            // Registers the dialog with the MySpin server SDK; a MySpinException is only logged,
            // and the dialog remains usable.
            MySpinServerSDK.pF().c(confirmDialog);
        } catch (MySpinException e) {
            MasterLog.e(TAG, "MySpinSDK e=" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class inflates the dashboard; everything below adds to it or changes it.
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);

        gridView = new GridView(getActivity());
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setClipToPadding(false);
        gridView.setHorizontalSpacing((int) getResources().getDimension(2131165346));
        gridView.setVerticalSpacing((int) getResources().getDimension(2131165346));
        gridView.setNumColumns(2);
        // Sets only top and right padding; the left offset is applied to the container once the
        // button group has been measured.
        gridView.setPadding(0, (int) getResources().getDimension(2131165520), (int) getResources().getDimension(2131165346), 0);

        settingsAdapter = new SettingsScreenCarGridAdapter(getActivity(), this, carDelegate);
        gridView.setAdapter(settingsAdapter);
        settingsAdapter.setTileIds(carDelegate.getCarTileIds());

        originalSelection = new ArrayList<String>();
        // Copied into a new list, so later changes to the adapter's list cannot shift the
        // baseline.
        originalSelection.addAll(settingsAdapter.getSelectedTiles());

        final FrameLayout gridContainer = (FrameLayout) rootView.findViewById(R.id.left_aligned_tile_container);
        gridContainer.addView(gridView);
        overlayView = new View(getActivity());
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        overlayView.setBackgroundColor(ViewUtils.getColor(getContext(), 2131100027));

        rootView.findViewById(R.id.centered_tile_container).setVisibility(View.GONE);

        // Inflated before ButterKnife.bind so that any views it adds are in the tree when binding
        // looks them up.
        inflater.inflate(2131492926, (ViewGroup) rootView.findViewById(R.id.dashboard_container));

        unbinder = ButterKnife.bind(this, rootView);

        scrollingButtonGroup.setVisibility(View.VISIBLE);
        cogwheelSettingsButton.setVisibility(View.GONE);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Forwards the item click to the tile button held in the cell's ViewHolder, so
                // tapping anywhere on the cell acts like tapping the button.
                CarGridAdapter.ViewHolder holder = (CarGridAdapter.ViewHolder) v.getTag();
                holder.tileButton.performClick();
            }
        });
        attachScrollListener(gridView);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Apply the container padding once the button group has been measured.
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The button group's width is known only after layout; before that it measures 0.
                gridContainer.setPadding(scrollingButtonGroup.getMeasuredWidth(), 0, 0, 0);
                ((ViewGroup) gridContainer.getParent()).setLayoutParams(params);

                // Removed on the first call, so the padding and margin are applied once rather
                // than on every layout pass.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Keep the overlay clear of the right side panel.
                int rightmargin = rightSidePanel.getWidth();
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) overlayView.getLayoutParams();
                params2.rightMargin = rightmargin;
            }
        });

        // Starts disabled, because nothing differs from the baseline until a tile is tapped.
        saveButton.setEnabled(false);

        baseDashboardLinearLayout.addView(overlayView);
        // Leaves the screen idle: overlay hidden, save label shown, scroll buttons enabled.
        hideSavingState();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels a rotation left from an unfinished save so it stops animating a view that is
        // being torn down.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onTileClicked(Tile tile, CarGridAdapter.ViewHolder clickedViewHolder) {
        boolean dirty = false;
        List<String> newSelection = settingsAdapter.getSelectedTiles();
        if (originalSelection.size() != newSelection.size())
            dirty = true;
        if (!dirty) {
            for (String originalTileId : originalSelection) {
                if (!newSelection.contains(originalTileId)) {
                    dirty = true;
                }
            }
        }
        if (dirty) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    @OnClick(R.id.button_dash_up)
    public void onScrollUp(View v) {
        scrollUp(gridView);
    }

    @OnClick(R.id.button_dash_down)
    public void onScrollDown(View v) {
        // Passes the last adapter position as the limit; an empty adapter gives -1.
        scrollDown(gridView, settingsAdapter.getCount() - 1);
    }

    @OnClick(R.id.button_save)
    public void save() {
        // Returns while detached, since the views and resources below need an attached fragment.
        if (!isAdded()) return;

        saveButton.setEnabled(false);

        showSavingState();
        // The selection is read at call time.
        carDelegate.registerCarTiles(settingsAdapter.getSelectedTiles(), new GenericCallListener() {
            @Override
            public void onSuccess() {
                // Each callback checks isAdded() because it may arrive after the user has left the
                // screen.
                if (isAdded()) {
                    hideSavingState();
                    saveButton.setEnabled(true);
                    // Refreshes the essential tile ids, then leaves for the status page.
                    carDelegate.getEssentialTileIds(true);
                    onNavMoreClicked();
                }
            }

            @Override
            public void onFailure() {
                if (isAdded()) {
                    saveButton.setEnabled(true);
                    // Failure and error are handled identically. The message view is looked up
                    // after show(), because the dialog's content is installed only when it is
                    // shown.
                    confirmDialog.show();
                    TextView msgTxt = (TextView) confirmDialog.findViewById(android.R.id.message);
                    msgTxt.setGravity(Gravity.CENTER);
                    hideSavingState();
                }
            }

            @Override
            public void onError() {
                if (isAdded()) {
                    saveButton.setEnabled(true);
                    confirmDialog.show();
                    TextView msgTxt = (TextView) confirmDialog.findViewById(android.R.id.message);
                    msgTxt.setGravity(Gravity.CENTER);
                    hideSavingState();
                }
            }
        });
    }

    /**
     * The touch listener below consumes events without calling performClick, which is what the
     * lint suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showSavingState() {
        if (isAdded()) {
            brokenCircleView.setVisibility(View.VISIBLE);
            saveText.setVisibility(View.GONE);
            startSaveRotation();
            overlayView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every event, so nothing under the overlay receives
                    // taps during the save.
                    return true;
                }
            });
            scrollDownButton.setEnabled(false);
            scrollUpButton.setEnabled(false);
            overlayView.setVisibility(View.VISIBLE);
            // A plain colour replaces the button background while saving; hideSavingState restores
            // the drawable.
            saveButton.setBackgroundColor(ViewUtils.getColor(getContext(), 2131100011));
        }
    }

    private void hideSavingState() {
        if (isAdded()) {
            stopSaveRotation();
            brokenCircleView.setVisibility(View.GONE);
            saveText.setVisibility(View.VISIBLE);
            overlayView.setOnTouchListener(null);
            scrollDownButton.setEnabled(true);
            scrollUpButton.setEnabled(true);
            saveButton.setBackground(ViewUtils.getDrawable(getContext(), 2131230849));
            overlayView.setVisibility(View.GONE);
        }
    }

    private void startSaveRotation() {
        // Only one animator exists at a time; a call while it is spinning is ignored.
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(brokenCircleView, "rotation", 0.0f, 360f);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            // One full turn every 5000 ms at constant speed, restarting until it is cancelled.
            rotationAnimator.setDuration(5000);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotationAnimator.start();
        }
    }

    private void stopSaveRotation() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        // Resets the angle so the next save starts the spin from 0 degrees.
        brokenCircleView.setRotation(0f);
    }

    /**
     * Casts the host to the car activity class, so this fragment must be hosted by that activity
     * and be attached when this is called.
     */
    @Override
    public void onNavMoreClicked() {
        ((JaguarCarActivity) getActivity()).showStatusPage();
    }

    //disabled for car settings screen
    @Override
    public void onAddTileClicked() {
    }

    //disabled for car settings screen
    @Override
    public void onNavTilesClicked() {

    }

    //disabled for car settings screen
    @Override
    public void onNavMapClicked() {

    }

    //disabled for car settings screen
    @Override
    public void onNavCommunityClicked() {

    }

    //disabled for car settings screen
    @Override
    public void onNavSettingsClicked() {

    }
}
