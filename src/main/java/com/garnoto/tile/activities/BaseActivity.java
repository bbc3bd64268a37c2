package com.garnoto.tile.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.garnoto.tile.helpers.AndroidSystemPermissionHelper;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.notification.LocationPermissionsRequestDelegate;
import com.garnoto.tile.utils.AndroidUtils;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.Lazy;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the app's activities. It owns the Hilt activity component; each Hilt_ subclass injects
 * its activity from inject(), which it calls once a context is available. The fields below are
 * written by BaseActivity_MembersInjector, so they stay non-private.
 * Fields still to add here once their classes are in the build (BaseActivity_MembersInjector sets
 * them): tileToastDelegate (TileToastDelegate), appStateTrackerDelegate (AppStateTrackerDelegate),
 * logoutManager (Lazy<LogoutManager>), branchManager (BranchManager), notificationsDelegate
 * (NotificationsDelegate), bleLoggingManager (BleLoggingManager), locationSystemPermissionHelper
 * (LocationSystemPermissionHelper).
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public AndroidUtils androidUtils;
    public AuthenticationDelegate authenticationDelegate;
    public LoggingManager loggingManager;
    public TestLoggingManager testLoggingManager;
    public LocationPermissionsRequestDelegate locationPermissionsRequestDelegate;
    public AndroidSystemPermissionHelper androidSystemPermissionHelper;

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
