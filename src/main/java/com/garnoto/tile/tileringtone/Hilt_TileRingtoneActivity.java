/*
 * Base for the ringtone activity that injects its dependencies once: the constructor registers a
 * context-available listener, and the injected flag makes each later inject call return at once.
 */
package com.garnoto.tile.tileringtone;

import com.garnoto.tile.activities.ActionBarBaseActivity;

public abstract class Hilt_TileRingtoneActivity extends ActionBarBaseActivity {
    public boolean injected = false;

    public Hilt_TileRingtoneActivity() {
        addOnContextAvailableListener(new Hilt_TileRingtoneActivity$1(this));
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        injected =  true;
        ((TileRingtoneActivity_GeneratedInjector) generatedComponent()).inject((TileRingtoneActivity) this);
    }
}
