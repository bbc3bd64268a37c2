/*
 * Keeps the notification center's data: server notifications and their templates are held in two
 * database-backed caches, fetched by timestamp, and exposed sorted newest first. A fetch stores
 * the badge count, saves templates, then resolves each notification either from the cache or by
 * filling a template's JSON with the notification's data and parsing it. Read and state changes
 * are written to the cache first and then sent to the server. Weakly held listeners are told
 * whenever the notification cache reports a change; a locale change triggers a full refetch that
 * replaces the cache, and logout clears it.
 */
package com.garnoto.tile.notificationcenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garnoto.tile.applifecycle.AppLifecycleObject;
import com.garnoto.tile.database.NotificationData;
import com.garnoto.tile.helpers.DataCacheHelper;
import com.garnoto.tile.listeners.LocaleChangeListener;
import com.garnoto.tile.listeners.LocaleChangeListeners;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.network.TileResponse;
import com.garnoto.tile.notificationcenter.api.ClientTemplatedNotification;
import com.garnoto.tile.notificationcenter.api.GetNotificationsEndpoint;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.notificationcenter.api.NotificationResourceEntry;
import com.garnoto.tile.notificationcenter.api.NotificationsApi;
import com.garnoto.tile.notificationcenter.api.PostClientTemplatedNotificationEndpoint;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotification;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationTemplate;
import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.utils.DisplayUtils;
import com.pelsaza.android.data.BaseTileData;
import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.android.log.TLog;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.android.network.ResponseCode;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Also acts as the notification cache's change listener and as an app lifecycle object that reacts
 * to initialisation and logout.
 */
@Deprecated
public class NotificationCenterManager implements NotificationCenterDelegate, DataCacheHelper.DataCacheListener, AppLifecycleObject {

    public static final String TAG = NotificationCenterManager.class.getName();

    /**
     * Backed by a WeakHashMap, so a listener nothing else references drops out without being
     * unregistered; every access synchronizes on the set because the map is not thread-safe.
     */
    public final Set<NotificationCenterListener> listeners = Collections
            .newSetFromMap(new WeakHashMap<NotificationCenterListener, Boolean>());
    public final Gson gson = new Gson();
    public final NotificationComparator comparator = new NotificationComparator();

    /**
     * Held in a field so that one instance exists for registration in onAppInitialize.
     */
    public final LocaleChangeListener localeChangeListener = this::onLocaleChanged;

    public final NotificationsApi notificationsApi;
    public final MediaResourceDelegate mediaResourceDelegate;
    public final TemplateCacheHelper templateCacheHelper;
    public final NotificationCacheHelper notificationCacheHelper;
    public final NotificationCenterPersistenceManager persistenceManager;
    public final LocaleChangeListeners localeChangeListeners;
    public final DisplayUtils displayUtils;

    public NotificationCenterManager(Executor ioExecutor,
                                     NotificationCenterPersistenceManager persistenceManager,
                                     NotificationsApi notificationsApi,
                                     AuthenticationDelegate authenticationDelegate,
                                     MediaResourceDelegate mediaResourceDelegate,
                                     BaseTileData<OrmLiteNotificationTemplate> templateDao,
                                     NotificationData notificationDao,
                                     LocaleChangeListeners localeChangeListeners,
                                     DisplayUtils displayUtils) {
        this.persistenceManager = persistenceManager;
        this.notificationsApi = notificationsApi;
        this.mediaResourceDelegate = mediaResourceDelegate;
        this.localeChangeListeners = localeChangeListeners;
        this.displayUtils = displayUtils;
        // The notification cache receives this manager as its listener, so its changes arrive at
        // onDataChanged and from there at every registered listener.
        this.templateCacheHelper = new TemplateCacheHelper(authenticationDelegate, mediaResourceDelegate, ioExecutor, templateDao);
        this.notificationCacheHelper = new NotificationCacheHelper(authenticationDelegate, mediaResourceDelegate, ioExecutor, notificationDao, this);
    }

    @Override
    public List<OrmLiteNotification> getNotifications() {
        // Copies the cached items so that sorting does not reorder the cache's own collection.
        ArrayList<OrmLiteNotification> notifications = new ArrayList<>(notificationCacheHelper.getItems());
        Collections.sort(notifications, comparator);
        return notifications;
    }

    @Override
    public Map<String, Integer> getNotificationCounts() {
        // Example: three read and two unread notifications give READ_COUNT 3 and UNREAD_COUNT 2;
        // an empty cache gives 0 for both.
        List<OrmLiteNotification> notifications = getNotifications();
        int read = 0;
        int unread = 0;
        for (OrmLiteNotification notification : notifications) {
            if (notification.read) {
                read += 1;
            } else {
                unread += 1;
            }
        }

        Map<String, Integer> map = new HashMap<>(2);
        map.put("READ_COUNT", read);
        map.put("UNREAD_COUNT", unread);
        return map;
    }

    @Override
    public void refreshNotifications() {
        // Incremental fetch from the latest stored timestamp; it is skipped when
        // notificationCacheHelper.tryBeginLoading refuses.
        fetchNotifications(false);
    }

    @Override
    public void registerListener(NotificationCenterListener listener) {
        TLog.i(TAG, "registerNotificationCenterListener listener=" + listener);
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void unregisterListener(NotificationCenterListener listener) {
        TLog.i(TAG, "unregisterNotificationCenterListener listener=" + listener);
        synchronized (listeners) {
            // A null listener is ignored rather than passed to the set.
            if (listener != null) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public void markNotificationsSeen(final GenericCallListener listener) {
        // The local badge is cleared before the request and stays cleared even if the server call
        // fails.
        persistenceManager.setBadgeNumber(0);
        notificationsApi.postNotificationsSeen(new TileCallback<TileResponse>() {
            @Override
            public void onRequestFailure(int statusCode, String message) {
                listener.onFailure();
            }

            @Override
            public void onRequestSuccess(int statusCode, TileResponse tileResponse) {
                listener.onSuccess();
            }

            @Override
            public void onError(String message) {
                listener.onFailure();
            }
        });
    }

    @Override
    public void markNotificationRead(String uuid, final GenericCallListener listener) {
        // The cached entry is copied and the copy marked read and saved, leaving the original
        // object untouched; an unknown uuid skips the local update but still sends the request,
        // and a failed request does not undo the local change.
        OrmLiteNotification prev = notificationCacheHelper.getItemById(uuid);
        if (prev != null) {
            OrmLiteNotification notification = new OrmLiteNotification(prev);
            notification.read = true;
            notificationCacheHelper.saveItem(notification);
        }

        notificationsApi.postNotificationRead(uuid, new TileCallback<TileResponse>() {
            @Override
            public void onRequestFailure(int statusCode, String message) {
                listener.onFailure();
            }

            @Override
            public void onRequestSuccess(int statusCode, TileResponse tileResponse) {
                listener.onSuccess();
            }

            @Override
            public void onError(String message) {
                listener.onFailure();
            }
        });
    }

    @Override
    public void updateNotificationState(String uuid, final int state, final GenericCallListener listener) {
        // Same pattern as markNotificationRead; the server receives the state as its decimal
        // string, so 2 is sent as "2".
        OrmLiteNotification prev = notificationCacheHelper.getItemById(uuid);
        if (prev != null) {
            OrmLiteNotification notification = new OrmLiteNotification(prev);
            notification.state = state;
            notificationCacheHelper.saveItem(notification);
        }

        final String stateValue = String.valueOf(state);
        notificationsApi.putNotificationState(uuid, stateValue, new TileCallback<TileResponse>() {
            @Override
            public void onRequestFailure(int statusCode, String message) {
                listener.onFailure();
            }

            @Override
            public void onRequestSuccess(int statusCode, TileResponse tileResponse) {
                listener.onSuccess();
            }

            @Override
            public void onError(String message) {
                listener.onFailure();
            }
        });
    }

    @Override
    public int getBadgeCount() {
        return persistenceManager.getBadgeNumber();
    }

    @Override
    public Response<PostClientTemplatedNotificationEndpoint.TemplateNotificationResponse> postTemplatedNotification(
            String profileId, ClientTemplatedNotification notification) {
        String json = gson.toJson(notification);
        try {
            // Runs the call synchronously on the caller's thread; an IOException is logged and
            // rethrown unchecked, so callers get a RuntimeException rather than a null response.
            return notificationsApi.postTemplatedNotification(profileId, json).execute();
        } catch (IOException e) {
            TLog.d(TAG, "postTemplatedNotification failed: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    @Override
    public void sayThanks(String profileId, String partnerId, String partnerName, final GenericCallListener callListener) {
        notificationsApi.sayThanksV2(partnerId, partnerName, new TileCallback<TileResponse>() {
            @Override
            public void onRequestFailure(int statusCode, String message) {
                callListener.onFailure();
            }

            @Override
            public void onRequestSuccess(int statusCode, TileResponse tileResponse) {
                callListener.onSuccess();
            }

            @Override
            public void onError(String message) {
                callListener.onFailure();
            }
        });
    }

    @Override
    public void onDataChanged() {
        notifyListeners();
    }

    @Override
    public void onAppInitialize() {
        // Templates are loaded before notifications, and the locale listener is registered only
        // after both load calls have been made.
        templateCacheHelper.loadItems();
        notificationCacheHelper.loadItems();
        localeChangeListeners.registerListener(localeChangeListener);
    }

    @Override
    public void onLogOut() {
        clearData();
    }

    public final void notifyListeners() {
        synchronized (listeners) {
            for (NotificationCenterListener listener : listeners) {
                listener.onNotificationsUpdated();
            }
        }
    }

    public final void clearData() {
        // Only the notification cache and the badge are cleared; the template cache keeps its
        // entries.
        notificationCacheHelper.clearCache();
        persistenceManager.setBadgeNumber(0);
    }

    public final void onLocaleChanged() {
        // A locale change needs every notification again, so it requests a full fetch, which also
        // resets the cache.
        fetchNotifications(true);
    }

    public final void fetchNotifications(final boolean fetchAll) {
        // only fetch when the cache helper allows it, unless a full fetch is requested
        if (!notificationCacheHelper.tryBeginLoading() && !fetchAll) return;

        // A timestamp of 0 requests everything; otherwise the most recent stored timestamp is
        // sent.
        Long timestamp = fetchAll
                ? Long.valueOf(0L)
                : NotificationCacheHelper.getLatestTimestamp(notificationCacheHelper);

        String locale = displayUtils.getLocale();

        notificationsApi.getNotifications(locale, timestamp, new TileCallback<GetNotificationsEndpoint.GetNotificationResourceResponse>() {
            @Override
            public void onRequestFailure(int statusCode, String message) {
                // Each failure path calls finishLoading to end the load begun by tryBeginLoading.
                notificationCacheHelper.finishLoading();
            }

            @Override
            public void onRequestSuccess(int statusCode, GetNotificationsEndpoint.GetNotificationResourceResponse res) {
                if (ResponseCode.isError(statusCode)) {
                    notificationCacheHelper.finishLoading();
                    return;
                }

                persistenceManager.setBadgeNumber(res.result.badge);
                // Templates are saved before notifications because saveNotifications resolves
                // templated entries from templateCacheHelper's map.
                saveTemplates(res);
                saveNotifications(res, fetchAll);
            }

            @Override
            public void onError(String message) {
                notificationCacheHelper.finishLoading();
            }
        });
    }

    public final boolean isValid(NotificationResourceEntry.Notification notification) {
        // Entries without a uuid or metadata are dropped, since cached entries are looked up by
        // uuid and applyMetadata reads metadata unconditionally.
        return notification != null
                && !TextUtils.isEmpty(notification.uuid)
                && notification.metadata != null;
    }

    public final OrmLiteNotification resolveNotification(Map<String, OrmLiteNotificationTemplate> templates,
                                                    Map<String, OrmLiteNotification> rawNotifications,
                                                    NotificationResourceEntry.Notification notification) {
        OrmLiteNotification result = null;
        // Three cases: no data means the notification is taken from the cache by uuid (null if
        // absent); data with template_name builds it from a template; any other data yields null
        // and the entry is skipped.
        if (notification.data == null || notification.data.isEmpty()) {
            result = rawNotifications.get(notification.uuid);
        } else if (notification.data.containsKey("template_name")) {
            result = buildTemplateNotification(templates, notification);
        }

        // Server metadata overrides the read flag and the state in both cases, including on an
        // object taken from the cache.
        applyMetadata(result, notification);

        return result;
    }

    public final OrmLiteNotification buildTemplateNotification(Map<String, OrmLiteNotificationTemplate> templates,
                                                          NotificationResourceEntry.Notification tnotification) {
        String templateName = tnotification.data.get("template_name");
        // An unknown template name yields null, so the notification is skipped until a fetch
        // supplies that template.
        if (!templates.containsKey(templateName)) return null;

        OrmLiteNotificationTemplate template = templates.get(templateName);
        // The whole data map, template_name included, is substituted into the template JSON.
        NotificationIntermediate json = parseNotification(tnotification.uuid, template.json_string, tnotification.data);
        if (json == null) {
            TLog.d(TAG, "NotificationTemplate not found: " + templateName);
            return null;
        }
        return new OrmLiteNotification(json, mediaResourceDelegate);
    }

    public final void saveTemplates(GetNotificationsEndpoint.GetNotificationResourceResponse res) {
        if (res == null || res.result == null || res.result.templates == null) {
            return;
        }

        List<OrmLiteNotificationTemplate> templates = new ArrayList<>();
        // Each map entry is one template: the key becomes its name and the value its JSON text.
        for (Map.Entry<String, String> entry : res.result.templates.entrySet()) {
            templates.add(toTemplate(entry));
        }

        templateCacheHelper.updateItems(templates, false);
    }

    public final OrmLiteNotificationTemplate toTemplate(Map.Entry<String, String> entry) {
        return new OrmLiteNotificationTemplate(entry.getKey(), entry.getValue());
    }

    public final void saveNotifications(GetNotificationsEndpoint.GetNotificationResourceResponse res, boolean resetCache) {
        if (res == null || res.result == null || res.result.notifications == null) {
            return;
        }

        List<OrmLiteNotification> notifications = new ArrayList<>();
        // Both maps are read before any reset below, so entries without data still resolve from
        // the notifications that were cached before a full fetch clears them.
        Map<String, OrmLiteNotificationTemplate> templates = templateCacheHelper.getItemMap();
        Map<String, OrmLiteNotification> rawNotifications = notificationCacheHelper.getItemMap();
        for (NotificationResourceEntry.Notification tnotification : res.result.notifications) {
            if(isValid(tnotification)) {
                OrmLiteNotification notification = resolveNotification(templates, rawNotifications, tnotification);
                if (notification != null) {
                    notifications.add(notification);
                }
            }
        }

        // On a full fetch the in-memory cache and the database are emptied before the resolved
        // list is saved, so notifications missing from the response are gone afterwards.
        if (resetCache) {
            notificationCacheHelper.resetCache();
        }
        notificationCacheHelper.updateItems(notifications, false);
    }

    public final NotificationIntermediate parseNotification(String uuid, String json, Map<String, String> metadata) {
        // apply the metadata to the original json blob
        json = replaceTemplateVars(json, metadata);
        NotificationIntermediate notification = null;
        try {
            // A parse failure, or a null result that makes the uuid assignment throw, is logged
            // and the method returns null.
            notification = gson.fromJson(json, NotificationIntermediate.class);
            notification.uuid = uuid;
        } catch (Exception ex) {
            TLog.d(TAG, "Unable to parse notification JSON: " + json);
        }

        return notification;
    }

    public static String unescapeNewlines(String str) {
        // The pattern matches two literal backslashes followed by n and replaces them with a real
        // newline character; for example the text a\\nb becomes a, newline, b.
        return str.replaceAll("[\\\\]{1}[\\\\]{1}n{1}", "\n");
    }

    public final void applyMetadata(OrmLiteNotification notification, NotificationResourceEntry.Notification raw) {
        if (notification == null) return;

        notification.read = raw.metadata.read;
        notification.state = NotificationIntermediate.getStateInt(raw.metadata.state);
    }

    public static String replaceTemplateVars(String json, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Pattern.quote makes the braces, which are regex metacharacters, match literally; key
            // name matches the text {name}.
            String find = Pattern.quote("{" + entry.getKey() + "}");
            String value = entry.getValue();

            String replace = escapeForTemplate(value);
            try {
                // Every occurrence is replaced and newline unescaping runs after each
                // substitution, so with an empty map the JSON is returned untouched; an exception
                // is logged, reported as non-fatal and rethrown.
                json = unescapeNewlines(json.replaceAll(find, replace));
            } catch (Exception e) {
                String msg = "Replace error: find= " + find + " value= " + value + " replace= " + replace;
                TLog.d(TAG, msg);
                CrashlyticsLogger.logNonFatal(new Exception(msg));
                throw e;
            }

        }
        return json;
    }

    public static String escapeForTemplate(String value) {
        // Escaping runs twice: the first pass makes the value valid inside a JSON string, the
        // second doubles its backslashes so that replaceAll, which treats backslash as an escape
        // in the replacement, leaves the first-pass text in the JSON. Example: a"b becomes a\"b,
        // then a\\\"b, and lands in the JSON as a\"b.
        String encoded = JSONObject.quote(value);
        encoded = encoded.substring(1, encoded.length() - 1);
        encoded = JSONObject.quote(encoded);
        encoded = encoded.substring(1, encoded.length() - 1);
        // replaceAll would read a dollar sign as a group reference, so it is escaped too.
        encoded = encoded.replace("$", "\\$");
        return encoded;
    }

    /**
     * Caches templates keyed by template_name, loaded with getAll and created without a change
     * listener.
     */
    public static class TemplateCacheHelper extends DataCacheHelper<OrmLiteNotificationTemplate, BaseTileData<OrmLiteNotificationTemplate>> {
        private TemplateCacheHelper(AuthenticationDelegate authenticationDelegate,
                                    MediaResourceDelegate mediaResourceDelegate,
                                    Executor ioExecutor,
                                    BaseTileData<OrmLiteNotificationTemplate> dao) {
            super(authenticationDelegate, mediaResourceDelegate, ioExecutor, dao, null, false);
        }

        @Override
        public List<OrmLiteNotificationTemplate> fetchItemsFromDb() {
            return dataAccess.getAll();
        }

        @Override
        public String keyOf(OrmLiteNotificationTemplate item) {
            return item.template_name;
        }
    }

    /**
     * Caches notifications keyed by uuid, loaded in the order getAllInOrder returns, and reports
     * changes to the manager.
     */
    public static class NotificationCacheHelper extends DataCacheHelper<OrmLiteNotification, NotificationData> {

        public final NotificationData notificationData;

        private NotificationCacheHelper(AuthenticationDelegate authenticationDelegate,
                                        MediaResourceDelegate mediaResourceDelegate,
                                        Executor ioExecutor,
                                        NotificationData dataAccess,
                                        DataCacheListener listener) {
            super(authenticationDelegate, mediaResourceDelegate, ioExecutor, dataAccess, listener, true);
            this.notificationData = dataAccess;
        }

        @Override
        public void onBeforeLoad() {
            // Stored items are pruned through deleteOldItems before each load.
            dataAccess.deleteOldItems(200L);
        }

        @Override
        public List<OrmLiteNotification> fetchItemsFromDb() {
            return dataAccess.getAllInOrder();
        }

        @Override
        public String keyOf(OrmLiteNotification item) {
            return item.uuid;
        }

        /**
         * Static access point that fetchNotifications uses for the incremental timestamp.
         */
        public static Long getLatestTimestamp(NotificationCacheHelper helper) {
            return helper.getMostRecentTimestamp();
        }

        public final Long getMostRecentTimestamp() {
          return dataAccess.getMostRecentTimestamp();
        }

        public void resetCache() {
            // Clears the in-memory items first, then every stored notification row.
            clearCache();
            notificationData.resetAllData();
        }
    }

    public static class NotificationComparator implements Comparator<OrmLiteNotification> {

        private NotificationComparator() {}

        @Override
        public int compare(OrmLiteNotification lhs, OrmLiteNotification rhs) {
            // Sorts newest first: a larger timestamp returns -1 and comes earlier. Example:
            // timestamps 100 and 200 sort as 200, 100; equal timestamps compare as 0 and keep
            // their order because Collections.sort is stable.
            if (Objects.equals(lhs.timestamp, rhs.timestamp)) {
                return 0;
            } else if (lhs.timestamp > rhs.timestamp) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
