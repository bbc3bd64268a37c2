/*
 * Runs inject() once super.onCreate returns, and opens LostModeActivity carrying a tile UUID.
 */
package com.garnoto.tile.activities;

import android.content.Intent;
import android.os.Bundle;

public abstract class TileSignedInBaseActivity extends SignedInBaseActivity {

    public static final String TAG = TileSignedInBaseActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    /**
     * The extra key must match what LostModeActivity reads. A null UUID is stored unchanged.
     */
    public void openLostModeActivity(String tileUuid) {
        Intent intent = new Intent(this, LostModeActivity.class);
        intent.putExtra("EXTRA_TILE_UUID", tileUuid);
        startActivity(intent);
    }

}
