package com.garnoto.tile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garnoto.tile.R;
import com.pelsaza.tile_settings.fragments.accounts.CreatePasswordFragment;

/**
 * Adds a Tile password to an account that signs in with Facebook only: hosts the create password
 * screen, which finishes this activity once the password is saved (or on back). The caller gets
 * the result through onActivityResult with its request code.
 */
public class AddPasswordActivity extends Hilt_AddPasswordActivity {

    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddPasswordActivity.class), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_password);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CreatePasswordFragment(), CreatePasswordFragment.class.getName())
                    .commit();
        }
    }
}
