package com.garnoto.tile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * The renewals screen: started for one node (or for none) with the screen that sent the user, and
 * shown in the action-bar frame layout.
 */
public class RenewalsActivity extends AppCompatActivity {

    public static final String EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE";
    public static final String EXTRA_NODE_ID = "EXTRA_NODE_ID";
    public static final String EXTRA_SCREEN_SOURCE = "EXTRA_SCREEN_SOURCE";

    public FrameLayout frameLayout;
    public FrameLayout frameToast;
    public DynamicActionBarView smartActionBar;

    public enum LaunchMode {
        DEFAULT
    }

    public static void launch(Context context, LaunchMode launchMode, String nodeId, String screenSource) {
        Intent intent = new Intent(context, RenewalsActivity.class);
        intent.putExtra(EXTRA_LAUNCH_MODE, launchMode.name());
        intent.putExtra(EXTRA_NODE_ID, nodeId);
        intent.putExtra(EXTRA_SCREEN_SOURCE, screenSource);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context, LaunchMode.DEFAULT, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actionbar_frame);
        ButterKnife.bind(this);
    }
}
