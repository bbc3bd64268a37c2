package com.garnoto.tile.activities;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.garnoto.tile.helpers.AndroidSystemPermissionHelper;
import com.garnoto.tile.location.LocationSystemPermissionHelper;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.LogoutManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.notification.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.utils.AndroidUtils;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.Lazy;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the app's activities. It owns the Hilt activity component; each Hilt_ subclass injects
 * its activity from inject(), which it calls once a context is available. The fields below are
 * written by BaseActivity_MembersInjector, so they stay non-private.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object>,
        TileToastDelegate.TileToastListener {

    public AppStateTrackerDelegate appStateTrackerDelegate;
    public TileToastDelegate tileToastDelegate;
    public AndroidUtils androidUtils;
    public AuthenticationDelegate authenticationDelegate;
    public NotificationsDelegate notificationsDelegate;
    public LoggingManager loggingManager;
    public TestLoggingManager testLoggingManager;
    public BleLoggingManager bleLoggingManager;
    public LocationPermissionsRequestDelegate locationPermissionsRequestDelegate;
    public AndroidSystemPermissionHelper androidSystemPermissionHelper;
    public Lazy<LogoutManager> logoutManager;
    public BranchManager branchManager;
    public LocationSystemPermissionHelper locationSystemPermissionHelper;

    // Generated component manager, made on first use.
    public volatile ActivityComponentManager componentManager;

    // Lock used for component manager lazy initialization.
    public final Object componentManagerLock = new Object();

    public BaseActivity() {
        super();
    }

    /**
     * Injects this activity; the Hilt_ subclasses override it.
     */
    public void inject() {
    }

    /**
     * Whether this is the app's main screen; only the main screen answers true.
     */
    protected boolean isMainActivity() {
        return false;
    }

    /**
     * The name this screen goes by in analytics, or null when it has none.
     */
    @Nullable
    protected String getScreenName() {
        return null;
    }

    /**
     * The title a screen with its own toolbar shows there, or null when it has none.
     */
    @Nullable
    protected String getToolbarTitle() {
        return null;
    }

    /**
     * The frame that shows this screen's toasts, or null when it has none.
     */
    @Nullable
    protected FrameLayout getToastFrame() {
        return null;
    }

    /**
     * The resumed screen shows the app's toasts; a paused one lets the queue wait for the next.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tileToastDelegate != null) {
            tileToastDelegate.setToastListener(this);
        }
    }

    @Override
    protected void onPause() {
        if (tileToastDelegate != null) {
            tileToastDelegate.setToastListener(null);
        }
        super.onPause();
    }

    /**
     * Puts the toast the manager hands over into this screen's toast frame and starts its
     * fade-in (the manager posts the fade-out itself).
     */
    @Override
    public void onToastLayout(View view, AnimatorSet childAnimators, FrameLayout.LayoutParams layoutParams) {
        FrameLayout frame = getToastFrame();
        if (frame == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frame.addView(view, layoutParams);
        childAnimators.start();
    }

    /**
     * Hears the choice made in the app-update dialog.
     */
    public interface UpgradeDialogListener {
        void onUpgrade();

        void onCancel();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so injected ViewModels can be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
