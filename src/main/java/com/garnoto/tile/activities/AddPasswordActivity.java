package com.garnoto.tile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.garnoto.tile.R;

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
        // After a recreation the fragment manager restores the nav host itself.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (host == null) {
            host = new NavHostFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        }
        // The settings graph's create password page alone: its back and its save find nothing
        // under it and finish this activity.
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.navigation.nav_settings);
        graph.setStartDestination(R.id.createPasswordFragment);
        host.getNavController().setGraph(graph);
    }
}
