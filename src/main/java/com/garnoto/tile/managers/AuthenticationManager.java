/*
 * Keeps the signed-in user's session and profile, and drives the server calls around them. Log-in,
 * sign-up and the social pre-step each register this client first through registration(), run on
 * the io scheduler and answer on the main thread, where a success stores the user before any
 * caller hears of it. httpCode() sorts errors into no connection, an HTTP status, or other, and
 * each listener contract maps these to its own callbacks. clearSession() drops the cookie and the
 * tokens, while resetUserData() wipes the whole preferences file. Two lists of status listeners,
 * one per contract, are told of refreshes, resets and log-outs.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.garnoto.tile.api.AuthenticationApi;
import com.garnoto.tile.applifecycle.AppLifecycleObject;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.endpoints.DeleteSessionsEndpoint;
import com.garnoto.tile.responsibilities.BleInfoDelegate;
import com.garnoto.tile.responsibilities.DeviceUUIDDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.NetworkUtils;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.data.sharedprefs.types.UniversalContactInfo;
import com.pelsaza.android.network.CookieDelegate;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.android.network.LogInCallListener;
import com.pelsaza.android.network.SignUpCallListener;
import com.pelsaza.android.network.UserStatusListener;
import com.pelsaza.android.network.responses.UserResourceEntry;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.responsibilities.ClientRegistrationData;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.auth.LogInLogOutListeners;
import com.pelsaza.auth.TileAccountDelegate;
import com.pelsaza.auth.TileAuthClient;
import com.pelsaza.utils.android.TileSchedulers;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import dagger.Lazy;
import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit.client.Response;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Owns the user's session and the user fields that come with it. Serves both authentication
 * contracts of the app: the one that screens and services use and the older one of the legacy
 * call paths. Session and user data are kept in one preferences file; the client UUID, email,
 * profile name and contact info stay in the shared persistence.
 */
public class AuthenticationManager implements AuthenticationDelegate,
        com.garnoto.tile.responsibilities.AuthenticationDelegate, AppLifecycleObject {

    /**
     * Also names the daemon timer thread.
     */
    public static final String TAG = AuthenticationManager.class.getName();

    /**
     * Name of the private preferences file. Every KEY_ constant below is a key in it, and
     * getUserValueFor() can read any key of it.
     */
    private static final String PREFS_NAME = "com.garnoto.tile.authentication";
    private static final String KEY_USER_UUID = "user_uuid";
    private static final String KEY_USER_STATUS = "user_status";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    /**
     * clearSession() removes this key, but getSessionExpiryTime() reads the expiry from the cookie
     * and not from here.
     */
    private static final String KEY_SESSION_EXPIRY = "session_expiry";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_USER_COUNTRY_CODE = "user_country_code";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_REGISTRATION_TIMESTAMP = "registration_timestamp";
    /**
     * Read by getDeprecatedClientUuid(), which gives null while the key is absent.
     */
    private static final String KEY_DEPRECATED_CLIENT_UUID = "deprecated_client_uuid";

    /**
     * Values of KEY_USER_STATUS that isRegistrationComplete(), isPendingLogin() and isGuestUser()
     * compare against. Any other status, or none at all, makes all three false.
     */
    private static final String STATUS_ACTIVATED = "ACTIVATED";
    private static final String STATUS_PENDING = "PENDING";
    private static final String STATUS_GUEST = "GUEST";

    /**
     * Codes that httpCode() returns. The log-in and sign-up listeners map 401 and 409 to their own
     * callbacks. NO_CONNECTION is -1 and marks an IOException, so it cannot clash with a real HTTP
     * status.
     */
    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_CONFLICT = 409;
    private static final int NO_CONNECTION = -1;

    public final Context context;
    public final PersistenceDelegate persistenceDelegate;
    public final CookieDelegate cookieDelegate;
    public final TileAppDelegate tileAppDelegate;
    public final AuthenticationApi authenticationApi;
    public final AppPoliciesDelegate appPoliciesDelegate;
    public final BleInfoDelegate bleInfoDelegate;
    public final DeviceUUIDDelegate deviceUUIDDelegate;
    public final LogInLogOutListeners logInLogOutListeners;
    public final TileClock tileClock;
    public final Lazy<TilesDelegate> tilesDelegate;
    public final TileAuthClient tileAuthClient;
    public final TileAccountDelegate tileAccountDelegate;
    public final TileSchedulers tileSchedulers;

    /**
     * Cancelled when a client UUID fetch starts; nothing else is scheduled on it here.
     */
    public final Timer tokenRefreshScheduler = new Timer(TAG, true);
    public volatile boolean isFetchingClientUuid;
    /**
     * Returned by isClientMigrating(). Being volatile, a write to it from one thread is seen by
     * readers on the others.
     */
    public volatile boolean isMigratingSession;

    private final SharedPreferences preferences;
    /**
     * Copy-on-write lists: a notification loop walks the snapshot taken when it began, so a
     * listener may add or remove itself during a callback without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<UserStatusListener> userStatusListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<com.garnoto.tile.listeners.UserStatusListener> legacyUserStatusListeners =
            new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<com.garnoto.tile.network.GenericCallListener> genericCallListeners =
            new CopyOnWriteArrayList<>();

    public AuthenticationManager(Context context, PersistenceDelegate persistenceDelegate,
                                 CookieDelegate cookieDelegate, TileAppDelegate tileAppDelegate,
                                 AuthenticationApi authenticationApi, AppPoliciesDelegate appPoliciesDelegate,
                                 BleInfoDelegate bleInfoDelegate, DeviceUUIDDelegate deviceUUIDDelegate,
                                 LogInLogOutListeners logInLogOutListeners, TileClock tileClock,
                                 Lazy<TilesDelegate> tilesDelegate, TileAuthClient tileAuthClient,
                                 TileAccountDelegate tileAccountDelegate, TileSchedulers tileSchedulers) {
        this.context = context;
        this.persistenceDelegate = persistenceDelegate;
        this.cookieDelegate = cookieDelegate;
        this.tileAppDelegate = tileAppDelegate;
        this.authenticationApi = authenticationApi;
        this.appPoliciesDelegate = appPoliciesDelegate;
        this.bleInfoDelegate = bleInfoDelegate;
        this.deviceUUIDDelegate = deviceUUIDDelegate;
        this.logInLogOutListeners = logInLogOutListeners;
        this.tileClock = tileClock;
        this.tilesDelegate = tilesDelegate;
        this.tileAuthClient = tileAuthClient;
        this.tileAccountDelegate = tileAccountDelegate;
        this.tileSchedulers = tileSchedulers;
        // Opened once here. All session and user keys share this one file.
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------------------------------------
    // App lifecycle
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onAppStart() {
        // A session whose cookie has expired is refreshed as the app starts.
        if (hasUserUuid() && cookieDelegate.isExpired()) {
            // refreshUserSession() itself does nothing when there is no client UUID.
            refreshUserSession();
        }
    }

    @Override
    public void onLogOut() {
        // Clears only local state. The server-side log-out is logOut(), which clears through
        // finishLogOut().
        clearSession();
    }

    // ---------------------------------------------------------------------------------------------
    // Client UUID and session migration
    // ---------------------------------------------------------------------------------------------

    @Override
    public String getClientUuid() {
        String clientUuid = persistenceDelegate.getClientUuid();
        // An empty string stands for no UUID yet, so callers such as refreshUserSession() test it
        // with TextUtils.isEmpty.
        return clientUuid != null ? clientUuid : "";
    }

    @Override
    public String getDeprecatedClientUuid() {
        return preferences.getString(KEY_DEPRECATED_CLIENT_UUID, null);
    }

    @Override
    public boolean isClientMigrating() {
        return isMigratingSession;
    }

    /**
     * Runs once the server has moved the session to the new client UUID: the old UUID is kept as
     * the deprecated one and the user session is refreshed under the new one.
     */
    public void onSessionMigrated() {
        Timber.d("onSessionMigrated clientUuid=%s", getClientUuid());
        // The refresh reads getClientUuid() again, so it runs under whatever UUID the persistence
        // holds at that moment.
        refreshUserSession();
    }

    // ---------------------------------------------------------------------------------------------
    // Log in, sign up, log out
    // ---------------------------------------------------------------------------------------------

    /**
     * Registers this client, then opens the session on the server through the account client. The
     * listener's callbacks are named apart from what the screens show for them
     * (NuxLogInEnterCredsPresenter, NuxSignUpEnterCredsPresenter): onLoginSuccess shows the wrong
     * password, onComplete the failed log-in (an unknown user among them), onError no network.
     */
    @Override
    public void logIn(String email, String password, LogInCallListener callback) {
        // Each call subscribes afresh, so every log-in registers the client again before the
        // session request. Example of the error routing: an HttpException with 401 goes to
        // onLoginSuccess, an IOException (code -1) to onError, and a 500 or a non-HTTP error (code
        // 0) to onComplete.
        logInRequest(email, password).subscribe(user -> {
            if (callback != null) {
                callback.onSuccess();
            }
        }, error -> {
            if (callback == null) {
                return;
            }
            int code = httpCode(error);
            if (code == HTTP_UNAUTHORIZED) {
                callback.onLoginSuccess();
            } else if (code == NO_CONNECTION) {
                callback.onError();
            } else {
                callback.onComplete();
            }
        });
    }

    @Override
    public void logIn(String email, String password, com.garnoto.tile.network.LogInCallListener logInCallListener) {
        // Started is reported synchronously, before any network work begins.
        if (logInCallListener != null) {
            logInCallListener.onLogInStarted();
        }
        logInRequest(email, password).subscribe(user -> {
            if (logInCallListener != null) {
                logInCallListener.onLogInSucceeded();
            }
        }, error -> {
            if (logInCallListener == null) {
                return;
            }
            // This contract has only one callback for refusals, so 401, 409, any other status and
            // code 0 all go to onLogInFailed().
            if (httpCode(error) == NO_CONNECTION) {
                logInCallListener.onError();
            } else {
                logInCallListener.onLogInFailed();
            }
        });
    }

    /**
     * The session request, its answer on the main thread; a session that opened stores the user and
     * tells the log-in/log-out listeners first.
     */
    private Single<UserResourceEntry> logInRequest(String email, String password) {
        // The defer in registration() together with subscribeOn builds the registration data and
        // sends both requests on io2. The log-in Single is created here, but it is subscribed only
        // once registration completes; a registration error goes straight to the subscriber.
        return registration()
                .andThen(tileAuthClient.logIn(email, password))
                .subscribeOn(tileSchedulers.io2())
                .observeOn(tileSchedulers.mainThread())
                .doOnSuccess(user -> {
                    // The user is stored before notifyLogIn, so a listener that reads
                    // getUserUuid() or the profile sees the new user. This runs on the main thread
                    // because it comes after observeOn.
                    updateUserResources(user);
                    logInLogOutListeners.notifyLogIn(user.user_uuid);
                })
                .doOnError(error -> Timber.w("logIn failed: %s", error.getMessage()));
    }

    /**
     * Registers this client, then creates the account on the server. An email that is already
     * taken is reported as aborted (the sign-up screen then logs in with the same credentials),
     * any other refusal as cancelled.
     */
    @Override
    public void signUp(String email, String password, SignUpCallListener callback) {
        signUpRequest(email, password).subscribe(user -> {
            if (callback != null) {
                callback.onSignUpSuccess();
            }
        }, error -> {
            if (callback == null) {
                return;
            }
            // Example: a 409 for a taken email gives onSignUpAborted, an IOException gives
            // onError, and a 400 or an error with code 0 gives onSignUpCancelled.
            int code = httpCode(error);
            if (code == HTTP_CONFLICT) {
                callback.onSignUpAborted();
            } else if (code == NO_CONNECTION) {
                callback.onError();
            } else {
                callback.onSignUpCancelled();
            }
        });
    }

    @Override
    public void signUp(String email, String password, com.garnoto.tile.network.SignUpCallListener signUpCallListener) {
        if (signUpCallListener != null) {
            signUpCallListener.onSignUpStarted();
        }
        signUpRequest(email, password).subscribe(user -> {
            if (signUpCallListener != null) {
                signUpCallListener.onSuccess();
            }
        }, error -> {
            if (signUpCallListener == null) {
                return;
            }
            // As with log-in, every refusal, 409 included, goes to the single onFailure().
            if (httpCode(error) == NO_CONNECTION) {
                signUpCallListener.onError();
            } else {
                signUpCallListener.onFailure();
            }
        });
    }

    /**
     * The account request, its answer on the main thread; the new account's session is open, so the
     * new user is stored and the log-in/log-out listeners are told first, as at a log-in.
     */
    private Single<UserResourceEntry> signUpRequest(String email, String password) {
        // The default locale's toString() form, such as en_US, is sent as the account's locale.
        return registration()
                .andThen(tileAuthClient.signUp(email, password, Locale.getDefault().toString()))
                .subscribeOn(tileSchedulers.io2())
                .observeOn(tileSchedulers.mainThread())
                .doOnSuccess(user -> {
                    updateUserResources(user);
                    logInLogOutListeners.notifyLogIn(user.user_uuid);
                })
                .doOnError(error -> Timber.w("signUp failed: %s", error.getMessage()));
    }

    /** The HTTP status of a refusal; NO_CONNECTION when no answer came, 0 for any other error. */
    private static int httpCode(Throwable error) {
        // Retrofit's HttpException carries the status of a non-2xx answer.
        if (error instanceof HttpException) {
            return ((HttpException) error).code();
        }
        // Any other exception, such as a parse error, yields 0. That matches none of the special
        // codes, so each listener takes its generic failure path.
        return error instanceof IOException ? NO_CONNECTION : 0;
    }

    /**
     * Ends the session on the server, then clears it here whatever the answer, and tells the
     * log-in/log-out listeners.
     */
    @Override
    public void logOut(final GenericCallListener callback) {
        String userUuid = getUserUuid();
        // With no user UUID stored, no server session is deleted. Local state is cleared and the
        // callback is told of success at once, and the log-in/log-out listeners are not notified
        // on this path.
        if (TextUtils.isEmpty(userUuid)) {
            clearSession();
            if (callback != null) {
                callback.onSuccess();
                callback.onComplete();
            }
            return;
        }
        // onResponse gets every HTTP answer, so a 4xx or 5xx counts as a failure through
        // isSuccessful(). onFailure is only for a call that got no answer.
        authenticationApi.logOut(getClientUuid(), userUuid, new Callback<DeleteSessionsEndpoint.DeleteSessionsResponse>() {
            @Override
            public void onResponse(Call<DeleteSessionsEndpoint.DeleteSessionsResponse> call,
                                   retrofit2.Response<DeleteSessionsEndpoint.DeleteSessionsResponse> response) {
                finishLogOut(callback, response.isSuccessful());
            }

            @Override
            public void onFailure(Call<DeleteSessionsEndpoint.DeleteSessionsResponse> call, Throwable t) {
                Timber.e(t, "logOut failed");
                finishLogOut(callback, false);
            }
        });
    }

    private void finishLogOut(GenericCallListener callback, boolean success) {
        // The cookie and tokens are cleared before the listeners and the callback run, even when
        // the server call failed. The user UUID and status keys are left as they were.
        clearSession();
        logInLogOutListeners.notifyLogOut();
        if (callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onError();
            }
            // onComplete follows either outcome.
            callback.onComplete();
        }
    }

    /**
     * The step before a social sign-in (FacebookManager, SocialAuthCallListener): registers this
     * client with the server. onSuccess lets the sign-in go on, onComplete reports a refusal,
     * onError no network.
     */
    @Override
    public void deleteAccount(GenericCallListener genericCallListener) {
        // Unlike registerClient(), this answers on the main thread and only learns of a missing
        // network through an IOException, without testing the network first.
        registration()
                .subscribeOn(tileSchedulers.io2())
                .observeOn(tileSchedulers.mainThread())
                .subscribe(genericCallListener::onSuccess, error -> {
                    Timber.w("registerClient failed: %s", error.getMessage());
                    if (httpCode(error) == NO_CONNECTION) {
                        genericCallListener.onError();
                    } else {
                        genericCallListener.onComplete();
                    }
                });
    }

    // ---------------------------------------------------------------------------------------------
    // Session
    // ---------------------------------------------------------------------------------------------

    @Override
    public void registerClient(final GenericCallListener listener) {
        // Offline fails at once with onError, as the other network calls of the app do.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // The listener must not be null: this branch and both callbacks below call it without
            // a check.
            listener.onError();
            return;
        }
        // There is no observeOn here, so onSuccess and onComplete run on the io2 thread; a
        // listener that touches views has to switch threads itself.
        registration()
                .subscribeOn(tileSchedulers.io2())
                .subscribe(listener::onSuccess, error -> {
                    Timber.w("registerClient failed: %s", error.getMessage());
                    listener.onComplete();
                });
    }

    /** This client's registration, its data read when it runs (on the caller's scheduler). */
    private Completable registration() {
        // defer rebuilds the data on each subscription, so a push token or locale that changed
        // between calls is picked up by the next registration.
        return Completable.defer(() -> tileAuthClient.registerClient(clientRegistrationData()));
    }

    /** What this client registers with: app, OS, device, push token, locale. */
    private ClientRegistrationData clientRegistrationData() {
        // tileAppDelegate.getPlatform() is the API app id (TileAppInfo reads it from the API
        // endpoint repository).
        return new ClientRegistrationData(
                tileAppDelegate.getPlatform(),
                tileAppDelegate.getAppVersion(),
                "Android",
                Build.VERSION.RELEASE,
                Build.MODEL,
                Build.DEVICE,
                persistenceDelegate.getFcmRegistrationToken() != null
                        ? String.valueOf(persistenceDelegate.getFcmRegistrationToken()) : "",
                Locale.getDefault().toString(),
                TileAppDelegate.isBuildFlavor("beta"));
    }

    @Override
    public void refreshUserSession() {
        // Without a client UUID, nothing is sent and no listener hears anything.
        String clientUuid = getClientUuid();
        if (TextUtils.isEmpty(clientUuid)) {
            return;
        }
        authenticationApi.refreshSession(clientUuid, new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
                // Only a 2xx answer tells the status listeners onStatusRefreshed. A refusal or a
                // failure is just logged, and state is left as it was.
                if (response.isSuccessful()) {
                    for (UserStatusListener listener : userStatusListeners) {
                        listener.onStatusRefreshed();
                    }
                } else {
                    Timber.w("refreshSession code=%d", response.code());
                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                Timber.e(t, "refreshSession failed");
            }
        });
    }

    @Override
    public void clearSession() {
        // The cookie goes first, then the stored tokens. The user UUID, status and profile keys
        // are not removed, so hasUserUuid() can still be true afterwards; resetUserData() is the
        // call that wipes those.
        cookieDelegate.clear();
        preferences.edit()
                .remove(KEY_AUTH_TOKEN)
                .remove(KEY_REFRESH_TOKEN)
                .remove(KEY_SESSION_EXPIRY)
                .apply();
        for (UserStatusListener listener : userStatusListeners) {
            listener.onSessionReset();
        }
    }

    @Override
    public void clearUserSession() {
        clearSession();
    }

    @Override
    public boolean isSessionValid() {
        // Both checks must pass: an empty cookie is invalid whatever its expiry.
        return !TextUtils.isEmpty(cookieDelegate.getCookie()) && !cookieDelegate.isExpired();
    }

    @Override
    public String getAuthToken() {
        // null when no token has been stored. getAccessToken() returns this same value.
        return preferences.getString(KEY_AUTH_TOKEN, null);
    }

    @Override
    public String getAccessToken() {
        return getAuthToken();
    }

    @Override
    public String getRefreshToken() {
        return preferences.getString(KEY_REFRESH_TOKEN, null);
    }

    @Override
    public void setRefreshToken(String token) {
        preferences.edit().putString(KEY_REFRESH_TOKEN, token).apply();
    }

    @Override
    public long getSessionExpiryTime() {
        // The expiry comes from the cookie, not from the preferences.
        return cookieDelegate.getExpiry();
    }

    // ---------------------------------------------------------------------------------------------
    // User state
    // ---------------------------------------------------------------------------------------------

    @Override
    public boolean hasUserUuid() {
        return !TextUtils.isEmpty(getUserUuid());
    }

    @Override
    public String getUserUuid() {
        // Empty, not null, while no one is signed in, as the app's stored user UUID reads.
        return preferences.getString(KEY_USER_UUID, "");
    }

    public String getUserStatus() {
        return preferences.getString(KEY_USER_STATUS, null);
    }

    @Override
    public void setUserStatus(String status) {
        preferences.edit().putString(KEY_USER_STATUS, status).apply();
    }

    @Override
    public boolean isLoggedIn() {
        // Needs both a stored user UUID and a valid cookie. For example, after clearSession() the
        // UUID may remain while this turns false.
        return hasUserUuid() && isSessionValid();
    }

    @Override
    public boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    @Override
    public boolean isGuestUser() {
        // The constant is on the left of equals, so a missing (null) status simply gives false.
        return STATUS_GUEST.equals(getUserStatus());
    }

    @Override
    public boolean isPendingLogin() {
        return STATUS_PENDING.equals(getUserStatus());
    }

    @Override
    public boolean isRegistrationComplete() {
        return STATUS_ACTIVATED.equals(getUserStatus());
    }

    @Override
    public boolean isUserVerified() {
        return isRegistrationComplete();
    }

    @Override
    public boolean hasAcceptedTos() {
        // Any non-empty stored terms-of-service value counts as accepted.
        return !TextUtils.isEmpty(persistenceDelegate.getUserToS());
    }

    @Override
    public boolean isPasswordSet() {
        return persistenceDelegate.getTilePasswordExists();
    }

    @Override
    public long getUserRegistrationTimestamp() {
        // 0 until a user resource with a timestamp has been stored.
        return preferences.getLong(KEY_REGISTRATION_TIMESTAMP, 0L);
    }

    @Override
    public String getUserName() {
        return persistenceDelegate.getUserProfileName();
    }

    @Override
    public String getEmail() {
        return persistenceDelegate.getEmail();
    }

    @Override
    public String getUserEmail() {
        return getEmail();
    }

    @Override
    public void setUserEmail(String value) {
        persistenceDelegate.setEmail(value);
    }

    @Override
    public String getUserPhone() {
        return preferences.getString(KEY_USER_PHONE, null);
    }

    @Override
    public void setUserPhone(String userPhone) {
        preferences.edit().putString(KEY_USER_PHONE, userPhone).apply();
    }

    @Override
    public String getUserCountryCode() {
        return preferences.getString(KEY_USER_COUNTRY_CODE, null);
    }

    @Override
    public void setUserCountryCode(String value) {
        preferences.edit().putString(KEY_USER_COUNTRY_CODE, value).apply();
    }

    @Override
    public String getUserId() {
        return preferences.getString(KEY_USER_ID, null);
    }

    @Override
    public void setUserId(String value) {
        preferences.edit().putString(KEY_USER_ID, value).apply();
    }

    @Override
    public UniversalContactInfo getUniversalContactInfo() {
        return persistenceDelegate.getUniversalContactInfo();
    }

    @Override
    public void setUniversalContactInfo(UniversalContactInfo universalContactInfo) {
        persistenceDelegate.setUniversalContactInfo(universalContactInfo);
    }

    @Override
    public String getUserValueFor(String key) {
        // Reads any key of this file, not only the user ones, and gives null when the key is
        // absent. Only keys that hold strings may be asked for: SharedPreferences.getString throws
        // ClassCastException for a long such as KEY_REGISTRATION_TIMESTAMP.
        return preferences.getString(key, null);
    }

    @Override
    public void updateUserResources(UserResourceEntry userResources) {
        // Profile fields go to the shared persistence, while identity and status go to this file
        // in one apply(). A null locale keeps the previous one, and the contact info is replaced
        // as a pair even when both parts are null.
        persistenceDelegate.setEmail(userResources.email);
        persistenceDelegate.setUserProfileName(userResources.full_name);
        persistenceDelegate.setTilePasswordExists(userResources.pw_exists);
        if (userResources.locale != null) {
            persistenceDelegate.setUserLocale(userResources.locale);
        }
        preferences.edit()
                .putString(KEY_USER_UUID, userResources.user_uuid)
                .putString(KEY_USER_STATUS, userResources.status)
                .putLong(KEY_REGISTRATION_TIMESTAMP, userResources.registration_timestamp)
                .apply();
        persistenceDelegate.setUniversalContactInfo(
                new UniversalContactInfo(userResources.universal_contact_email, userResources.universal_contact_phone));
    }

    /**
     * The raw response is taken along with the entry; only the entry is applied.
     */
    @Override
    public void handleUserResourceResponse(Response response, com.garnoto.tile.responses.UserResourceEntry entry) {
        // A null entry leaves everything as it was.
        if (entry == null) {
            return;
        }
        persistenceDelegate.setEmail(entry.email);
        persistenceDelegate.setUserProfileName(entry.full_name);
        persistenceDelegate.setTilePasswordExists(entry.pw_exists);
        if (entry.locale != null) {
            persistenceDelegate.setUserLocale(entry.locale);
        }
        // Unlike updateUserResources(), this path also stores the mobile phone and leaves the
        // universal contact info untouched.
        preferences.edit()
                .putString(KEY_USER_UUID, entry.user_uuid)
                .putString(KEY_USER_STATUS, entry.status)
                .putString(KEY_USER_PHONE, entry.mobile_phone)
                .putLong(KEY_REGISTRATION_TIMESTAMP, entry.registration_timestamp)
                .apply();
    }

    @Override
    public void updateUserProfile() {
        // isLoggedIn() is checked for each listener. When the user is not logged in, no listener
        // is told anything, since this method has no logged-out branch.
        for (com.garnoto.tile.listeners.UserStatusListener listener : legacyUserStatusListeners) {
            if (isLoggedIn()) {
                listener.onUserLoggedIn();
            }
        }
    }

    @Override
    public void resetUserData() {
        // clear() wipes every key of this file, tokens, user UUID, status and phone among them.
        // The cookie is not touched here.
        preferences.edit().clear().apply();
        persistenceDelegate.setEmail(null);
        persistenceDelegate.setUserProfileName(null);
        // Legacy listeners are told first, then the newer ones.
        for (com.garnoto.tile.listeners.UserStatusListener listener : legacyUserStatusListeners) {
            listener.onUserLoggedOut();
        }
        for (UserStatusListener listener : userStatusListeners) {
            listener.onLoggedOut();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Listeners
    // ---------------------------------------------------------------------------------------------

    @Override
    public void addUserStatusListener(UserStatusListener userStatusListener) {
        if (userStatusListener != null) {
            // addIfAbsent keeps a single entry when the same listener is added twice, so it is
            // told only once. A null listener is ignored.
            userStatusListeners.addIfAbsent(userStatusListener);
        }
    }

    @Override
    public void removeUserStatusListener(UserStatusListener userStatusListener) {
        // Removing a listener that was never added does nothing.
        userStatusListeners.remove(userStatusListener);
    }

    @Override
    public void addUserStatusListener(com.garnoto.tile.listeners.UserStatusListener userStatusListener) {
        if (userStatusListener != null) {
            legacyUserStatusListeners.addIfAbsent(userStatusListener);
        }
    }

    @Override
    public void removeUserStatusListener(com.garnoto.tile.listeners.UserStatusListener userStatusListener) {
        legacyUserStatusListeners.remove(userStatusListener);
    }

    @Override
    public void registerGenericCallListener(com.garnoto.tile.network.GenericCallListener listener) {
        // addIfAbsent drops duplicates here as well.
        genericCallListeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterGenericCallListener(com.garnoto.tile.network.GenericCallListener listener) {
        genericCallListeners.remove(listener);
    }
}
