/*
 * Keeps the user's app data in step with the server by means of a revision number. A pull calls
 * the API with the last seen revision. A newer server revision is merged into the local root,
 * saved in preferences and announced to listeners, and if the local data then differ from the
 * server map, a push job is scheduled. A failed pull, other than a 304, falls back to a scheduled
 * pull job, and logging out cancels pending push and pull jobs.
 */
package com.garnoto.tile.userappdata;

import android.content.Context;

import com.garnoto.tile.jobmanager.JobConfig;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.userappdata.api.UserAppDataApi;
import com.garnoto.tile.userappdata.api.UserAppDataResponse;
import com.garnoto.tile.userappdata.data.UserAppDataFactory;
import com.garnoto.tile.userappdata.data.UserAppDataRoot;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.auth.LogInLogOutListener;
import com.pelsaza.auth.LogInLogOutListeners;

import java.util.Map;

import timber.log.Timber;

public class UserAppDataManager implements UserAppDataDelegate {


    public final UserAppDataApi api;
    public final AuthenticationDelegate authenticationDelegate;
    public final JobManager jobManager;
    public final UserAppDataListeners listeners;
    public final UserAppDataRoot root;
    public final LogInLogOutListener logInLogOutListener = new LogInLogOutListenerImpl();

    public UserAppDataManager(Context context, UserAppDataApi api, JobManager jobManager, UserAppDataListeners listeners, UserAppDataFactory userAppDataFactory, LogInLogOutListeners logInLogOutListeners, AuthenticationDelegate authenticationDelegate) {
        this.api = api;
        this.jobManager = jobManager;
        this.authenticationDelegate = authenticationDelegate;
        this.root = new UserAppDataRoot(context, this, userAppDataFactory);
        this.listeners = listeners;

        // Registration happens once per manager; onLogIn does nothing, so only logout has any
        // effect.
        logInLogOutListeners.registerListener(logInLogOutListener);
    }

    public class LogInLogOutListenerImpl implements LogInLogOutListener {

        @Override
        public final void onLogIn(String userUuid) {
        }

        @Override
        public final void onLogOut() {
            // Both tags are cancelled so that no pending sync runs after the user has logged out.
            jobManager.cancelJobsByTag("UserAppDataPushJob");
            jobManager.cancelJobsByTag("UserAppDataPullJob");
        }
    }

    @Override
    public final void resetUserAppData() {
        // A revision of -1 lets any server revision of 0 or more pass the strictly-greater check
        // in handleResponse; for example, a response with revision 0 is applied after a reset.
        root.revision = -1;
        root.data.clear();
        // Clears every key in the root's preferences, including the stored revision.
        root.prefs.edit().clear().apply();
    }

    @Override
    public final UserAppDataRoot getUserAppDataRoot() {
        return root;
    }

    @Override
    public final void pushUserAppData() {
        // Read before scheduling so that the job carries the revision known at this moment.
        int revision = root.revision;
        // Replaces any pending push job instead of adding a second one.
        jobManager.cancelJobsByTag("UserAppDataPushJob");
        JobConfig jobConfig = new JobConfig();
        jobConfig.setJobHandlerTag("UserAppDataPushJob");
        jobConfig.setTag("UserAppDataPushJob");
        jobConfig.getExtras().putInt("EXTRA_LAST_SEEN_REVISION", revision);
        jobManager.schedule(jobConfig);
    }


    @Override
    public final void pullUserAppData() {
        // Without a user uuid the method returns silently, sending no request and scheduling no
        // retry.
        if (!authenticationDelegate.hasUserUuid()) return;

        // Captured once, so the request and any retry scheduled from the callback use the same
        // revision even if the root changes in the meantime.
        int revision = root.revision;
        jobManager.cancelJobsByTag("UserAppDataPullJob");

        TileCallback<UserAppDataResponse> callback = new TileCallback<UserAppDataResponse>() {
            @Override
            public final void onSuccess(int statusCode, UserAppDataResponse response) {
                handleResponse(response);
            }

            @Override
            public final void onError(String errorMessage) {
                schedulePullJob(UserAppDataManager.this, revision);
            }

            @Override
            public final void onFailure(int statusCode, String message) {
                switch (statusCode) {
                    // A 304 means the server has nothing newer than the sent revision, so no retry
                    // is scheduled; every other failure code schedules a pull job.
                    case 304:
                        break;
                    default:
                        schedulePullJob(UserAppDataManager.this, revision);
                }
            }
        };

        api.getUserAppDataAsync(revision, callback);
    }

    /**
     * Cancels any pending pull job, then schedules one that carries the given revision in its
     * extras.
     */
    public static void schedulePullJob(UserAppDataManager manager, int revision) {
        JobConfig jobConfig = new JobConfig();
        jobConfig.setJobHandlerTag("UserAppDataPullJob");
        jobConfig.setTag("UserAppDataPullJob");
        jobConfig.getExtras().putInt("EXTRA_LAST_SEEN_REVISION", revision);
        manager.jobManager.cancelJobsByTag("UserAppDataPullJob");
        manager.jobManager.schedule(jobConfig);
    }

    public final void handleResponse(UserAppDataResponse response) {
        Timber.d("UserAppDataResponse: " + response.toString(), new Object[0]);

        int revisionFromApi = response.result.revision;
        Map<String, Object> changesFromApi = response.result.app_data;

        // Only a strictly newer revision is applied. For example, with a local revision of 5, a
        // response at 7 is merged and stored, while a response at 5 or 4 is ignored and no
        // listener is notified.
        if (revisionFromApi > root.revision) {
            root.applyUpdates(changesFromApi);
            root.prefs.edit().putInt("PREF_LOCAL_USER_APP_DATA_REVISION", revisionFromApi).apply();
            // The new revision is kept both in preferences and in memory, so later pulls send it
            // as the last seen revision.
            root.revision = revisionFromApi;
            // Local data differs from the server copy, so push it back
            if (!root.data.equals(changesFromApi)) {
                // pushUserAppData reads root.revision, which now holds the server revision, so the
                // push job carries that value.
                pushUserAppData();
            }
            // Listeners are told only after the merge, the saving of the revision and any push
            // scheduling are done.
            for (UserAppDataListener listener : listeners.getIterable()) {
                listener.onUserAppDataChanged();
            }
        }
    }
}
