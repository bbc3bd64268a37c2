/*
 * Shows a modal card for one tile, chosen by a UUID passed in the arguments, and serves as the
 * view side for a LastPlaceSeenModalManager. The manager needs the measured size of the image
 * view, so onCreateView registers a global-layout listener. That listener looks up the tile, binds
 * it into a list-row holder and then creates the manager. The manager drives the screen through
 * the interactor methods, which set the image, title and click listeners. onDestroyView unbinds
 * the views and destroys the manager if one was made.
 */
package com.garnoto.tile.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;


import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.managers.LastPlaceSeenModalManager;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.LastPlaceSeenModalInteractor;
import com.garnoto.tile.smartviews.TileListItemViewHolder;

public class LastPlaceSeenModalFragment extends BaseFragment implements LastPlaceSeenModalInteractor {

    public static final String TAG = LastPlaceSeenModalFragment.class.getName();

    /**
     * Bundle key for the tile UUID; newInstance writes it and onCreate reads it back.
     */
    private static final String ARG_TILE_UUID = "ARG_TILE_UUID";

    View tileModalRowItem;
    ImageView lastPlaceSeenModalImageview;

    TextView lastPlaceSeenBottomTextView;

    View bottomBlueButton;

    View cardViewLayout;

    private LastPlaceSeenModalManager modalManager;
    private String tileUuid;

    /**
     * Stores the UUID in the fragment arguments, which Android keeps when it recreates the
     * fragment, instead of only in a field.
     */
    public static LastPlaceSeenModalFragment newInstance(String tileUuid) {
        Bundle args = new Bundle();
        args.putString(ARG_TILE_UUID, tileUuid);

        LastPlaceSeenModalFragment fragment = new LastPlaceSeenModalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was built by newInstance, since otherwise there are no
        // arguments to read from.
        tileUuid = getArguments().getString(ARG_TILE_UUID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903178, container, false);
        // The fields must be bound here, before the layout listener below reads
        // lastPlaceSeenModalImageview and tileModalRowItem.
        new LastPlaceSeenModalFragment$$ViewInjector<LastPlaceSeenModalFragment>().inject(this, view);

        // the modal needs the measured size of the image view, so it is built after layout
        lastPlaceSeenModalImageview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout can finish after the fragment has been detached. getActivity() is cast and used
                // only while isAdded() is true.
                if (isAdded()) {
                    // The host must be a BaseActivity, which supplies every delegate that the
                    // holder and the manager need.
                    BaseActivity baseActivity = (BaseActivity) getActivity();
                    Tile tile = baseActivity.getTilesDelegate().getTileById(tileUuid);
                    // With no tile for this UUID, no manager is built, and showModal leaves the
                    // screen by pressing back on the activity.
                    if (tile == null) {
                        showModal();
                    } else {
                        // The row item shows the tile with its overlay hidden and its status set
                        // to disconnected.
                        TileListItemViewHolder holder = new TileListItemViewHolder(getContext(),
                                tileModalRowItem,
                                baseActivity.getGeocoderDelegate(),
                                baseActivity.getTileStateManager(),
                                baseActivity.getPersistenceDelegate(),
                                baseActivity.getBleConnectionDelegate(),
                                baseActivity.getTileLocationDelegate(),
                                baseActivity.getDateProvider());
                        holder.bindTile(tile);
                        holder.hideOverlay();
                        holder.showDisconnectedStatus();
                        // Measured width and height only hold real values after layout, which is
                        // why the manager is created inside this callback.
                        modalManager = new LastPlaceSeenModalManager(baseActivity,
                                lastPlaceSeenModalImageview.getMeasuredWidth(),
                                lastPlaceSeenModalImageview.getMeasuredHeight(),
                                tile,
                                LastPlaceSeenModalFragment.this,
                                baseActivity.getAnalyticsDelegate(),
                                baseActivity.getEventLogger(),
                                baseActivity.getGeocoderDelegate());
                        // Removing the listener once the manager exists stops a later layout pass
                        // from building a second manager.
                        lastPlaceSeenModalImageview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Views are unbound first and the manager is then destroyed; modalManager stays null if
        // layout never ran with a found tile.
        new LastPlaceSeenModalFragment$$ViewInjector<LastPlaceSeenModalFragment>().reset(this);
        if (modalManager != null) {
            modalManager.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void setModalImage(Bitmap bitmap) {
        lastPlaceSeenModalImageview.setImageBitmap(bitmap);
    }

    @Override
    public void setModalIcon(int iconResId) {
        lastPlaceSeenModalImageview.setImageResource(iconResId);
    }

    @Override
    public void setPrimaryClickListener(View.OnClickListener clickListener) {
        bottomBlueButton.setOnClickListener(clickListener);

    }

    @Override
    public void setSecondaryClickListener(View.OnClickListener clickListener) {
        cardViewLayout.setOnClickListener(clickListener);
    }

    @Override
    public void setModalTitle(String title) {
        lastPlaceSeenBottomTextView.setText(title);
    }

    /**
     * Passes the title and text to the activity's showWebPage instead of setting any view in this
     * fragment.
     */
    @Override
    public void setModalText(String title, String text) {
        ((BaseActivity) getActivity()).showWebPage(title, text);
    }

    /**
     * Leaves the screen through the activity's onBackPressed; the tile-not-found path uses this as
     * well.
     */
    @Override
    public void showModal() {
        getActivity().onBackPressed();
    }

}
