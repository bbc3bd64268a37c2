/*
 * Shows a grid of stock photos and returns the one tapped to the calling activity as its result.
 * onCreate injects the images delegate and fills the adapter with image files from that delegate,
 * or with the built-in drawable ids when the delegate returns none; usingDrawables records which.
 * A grid tap reads the item at that position, puts it in the result intent as a file or as a
 * drawable id, and then finishes the activity.
 */
package com.garnoto.tile.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.adapters.StockPhotoAdapter;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.responsibilities.StockImagesDelegate;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import java.io.File;
import java.util.List;

public class PickStockPhotoFragment extends ActionBarSimpleBaseFragment {

    public static final String TAG = PickStockPhotoFragment.class.getName();

    StockImagesDelegate stockImagesDelegate;

    @BindView(R.id.gridView) GridView gridView;

    private StockPhotoAdapter stockPhotoAdapter;
    /**
     * Decides how a grid item is cast on click: true means the items are Integer drawable ids,
     * false means File objects.
     */
    private boolean usingDrawables;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        stockPhotoAdapter = new StockPhotoAdapter(getActivity(), ViewUtils.getScreenWidth(getActivity()));

        List<File> photos = stockImagesDelegate.getStockImages();
        // An empty list falls back to the drawable ids; a null list would throw here.
        if (photos.size() == 0) {
            usingDrawables = true;
            stockPhotoAdapter.setStockPhotoIds(TileConstants.STOCK_PHOTO_IDS);
        } else {
            usingDrawables = false;
            stockPhotoAdapter.setPhotoFiles(photos);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pick_stock_photo, container, false);
        unbinder = ButterKnife.bind(this, v);

        gridView.setAdapter(stockPhotoAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position, final long id) {
                if (usingDrawables) {
                    // The cast must match the mode chosen in onCreate; a mismatch would throw
                    // ClassCastException.
                    int drawableId = (Integer) stockPhotoAdapter.getItem(position);
                    returnChosenDrawable(drawableId);
                } else {
                    File file = (File) stockPhotoAdapter.getItem(position);
                    returnChosenFile(file);
                }
            }
        });
        // Refreshes the grid for data that onCreate set before this view existed.
        stockPhotoAdapter.notifyDataSetChanged();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void returnChosenFile(File file) {
        Intent intent = new Intent();
        intent.putExtra("CHOSEN_FILE_EXTRA", file);
        // The result is set before finish, so the caller receives RESULT_OK with the chosen file
        // under CHOSEN_FILE_EXTRA.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void returnChosenDrawable(int drawableId) {
        Intent intent = new Intent();
        intent.putExtra("CHOSEN_DRAWABLE_EXTRA", drawableId);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setVisibility(View.VISIBLE);
        dynamicActionBarView.setActionBarFlags(actionBarFlags);
        dynamicActionBarView.setActionBarTitle(getString(R.string.choose_photo));
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView dynamicActionBarView) {
        getActivity().onBackPressed();
    }
}
