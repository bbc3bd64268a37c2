package com.garnoto.tile.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garnoto.tile.R;

/**
 * An action bar activity that slides in from the right when it opens and slides out to the right
 * when it finishes, as the app's fragment steps do (enter_from_right / exit_to_left, back:
 * enter_from_left / exit_to_right).
 */
public abstract class ActionBarBaseActivityWithSlideTransition extends ActionBarBaseActivity {

    public ActionBarBaseActivityWithSlideTransition() {
        super();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
