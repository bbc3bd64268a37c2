package com.garnoto.tile.locationhistory.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.garnoto.tile.R;
import com.garnoto.tile.di.modules.NodeIdProvider;
import com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetFragmentV1;
import com.garnoto.tile.locationhistory.view.map.HistoryMapFragmentV1;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Location history screen (version 1) for one tile: hosts HistoryMapFragmentV1 and, in the bottom
 * sheet, BottomSheetFragmentV1, whose presenters share the activity's HistoryDirector. The tile id
 * arrives in the EXTRA_TILE_UUID extra and is the activity's node id; origin_screen is handed on to
 * the bottom sheet.
 */
@AndroidEntryPoint
public class HistoryActivityV1 extends Hilt_HistoryActivityV1 implements NodeIdProvider {

    public String tileId;

    public static void start(Context context, String tileUuid, String originScreen) {
        Intent intent = new Intent(context, HistoryActivityV1.class);
        intent.putExtra("EXTRA_TILE_UUID", tileUuid);
        intent.putExtra("origin_screen", originScreen);
        context.startActivity(intent);
    }

    @Override
    public String getNodeId() {
        return tileId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which injects, so getNodeId already answers then.
        tileId = getIntent().getStringExtra("EXTRA_TILE_UUID");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        View backButton = findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackPressed());
        }
        if (savedInstanceState == null) {
            BottomSheetFragmentV1 bottomSheetFragment = new BottomSheetFragmentV1();
            Bundle args = new Bundle();
            args.putString("origin_screen", getIntent().getStringExtra("origin_screen"));
            bottomSheetFragment.setArguments(args);
            // The map goes first: its presenter points the director at the tile when it starts,
            // and the sheet reads the director's tile when it starts.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, new HistoryMapFragmentV1(), "HistoryMapFragment")
                    .add(R.id.bottom_sheet, bottomSheetFragment, "BottomSheetFragment")
                    .commit();
        }
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.location_history);
    }

    @Override
    public FrameLayout getToastFrame() {
        return findViewById(R.id.frame_toast);
    }
}
