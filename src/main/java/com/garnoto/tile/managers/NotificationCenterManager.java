/*
 * Keeps the user's notifications in an in-memory list and a UUID map, mirrored in a local database
 * and synced with the server. The constructor starts a background load from the database, which is
 * applied on the UI thread only if the user is still logged in. fetchNotifications stores the
 * server's badge count, replaces notifications the server still returns, drops those it no longer
 * returns, and persists both sets on the executor. Mark-read, thank and dismiss actions change the
 * shared object, persist it, then call the server and report the result through the caller's
 * listener. Listeners are told after each load and merge, and an atomic flag keeps only one fetch
 * running at a time.
 */
package com.garnoto.tile.managers;

import android.text.TextUtils;

import com.garnoto.tile.api.AccountApi;
import com.garnoto.tile.async.Async;
import com.garnoto.tile.database.NotificationData;
import com.garnoto.tile.endpoints.GetNotificationsEndpoint;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responses.NotificationResourceEntry;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.MediaResource;
import com.garnoto.tile.tables.Notification;
import com.garnoto.tile.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationCenterManager implements NotificationCenterDelegate
{

    public static final String TAG = NotificationCenterManager.class.getName();

    private final DateProvider dateProvider;
    private final Executor executor;
    private final PersistenceDelegate persistenceDelegate;
    private final AccountApi accountApi;
    private final AuthenticationDelegate authenticationDelegate;
    private final ProductArchetypeDelegate productArchetypeDelegate;
    /**
     * Also used as the monitor for registering, unregistering and notifying listeners.
     */
    private List<NotificationCenterListener> listeners = new ArrayList<>();

    private NotificationData notificationData;
    /**
     * Holds the same objects as notificationsByUuid; addOrReplaceNotification and
     * removeNotification keep the two in step.
     */
    private List<Notification> notificationList;
    private Map<String, Notification> notificationsByUuid = new HashMap<>();
    /**
     * Guards database writes and the application of loaded results.
     */
    private Object lock;

    /**
     * Set when a fetch starts; cleared on an error status, on failure, or once the merge has
     * finished its database writes.
     */
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);


    public NotificationCenterManager(DateProvider dateProvider, Executor executor,
                                     PersistenceDelegate persistenceDelegate,
                                     AccountApi accountApi,
                                     AuthenticationDelegate authenticationDelegate,
                                     ProductArchetypeDelegate productArchetypeDelegate,
                                     NotificationData notificationData)
    {
        this.dateProvider = dateProvider;
        this.executor = executor;
        this.persistenceDelegate = persistenceDelegate;
        this.accountApi = accountApi;

        this.authenticationDelegate = authenticationDelegate;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.notificationData = notificationData;

        this.lock = new Object();
        this.notificationsByUuid = new HashMap<>();
        this.notificationList = new ArrayList<>();

        // Loading starts here but finishes asynchronously, so getNotifications can return an empty
        // list right after construction.
        loadNotifications();
    }


    private void loadNotifications() {
        Async.DoInBg loadTask = new Async.DoInBg() {
            @Override
            public Object doInBackground() {
                List<Notification> ns = notificationData.getAllInOrder();

                MasterLog.debug(TAG, "num notifications=" + ns.size());
                return new ArrayList<>(ns);
            }
        };

        Async.AfterInUi applyTask = new Async.AfterInUi() {
            @Override
            public void afterInUi(Object result) {
                // Login is checked again after the background work, because the user may log out
                // in between; if so, the loaded list is discarded and listeners are not notified.
                if(authenticationDelegate.isLoggedIn()) {
                    List<Notification> list = (List<Notification>) result;
                    synchronized(lock) {
                        for(Notification n : list) {
                            addOrReplaceNotification(n);
                        }
                    }
                    notifyListeners(); // go to ui
                }
            }
        };

        // load only if user is logged in
        if(authenticationDelegate.isLoggedIn()) {
            // When the user is logged out nothing is loaded and the list stays empty.
            Async.inBackground(loadTask).thenInUi(applyTask).execute();
        }
    }

    // fetch list from server
    @Override
    public void fetchNotifications() {
        // Only the caller that flips the flag from false to true makes a request; concurrent calls
        // return at once without fetching.
        if(fetchInProgress.compareAndSet(false, true)) {
            accountApi.getNotifications(new Callback<GetNotificationsEndpoint.GetNotificationResourceResponse>() {
                @Override
                public void success(GetNotificationsEndpoint.GetNotificationResourceResponse notificationResourceResponse, Response response) {
                    if (!NetworkUtils.isErrorStatus(response.getStatus())) {
                        // The badge count is stored before the merge, so it updates even if no
                        // listener is registered.
                        persistenceDelegate.setNotificationBadgeCount(notificationResourceResponse.result.badge);
                        mergeFetchedNotifications(Arrays.asList(notificationResourceResponse.result.notifications));
                    } else {
                        // On an error status nothing is merged and listeners are not notified;
                        // only the flag is released.
                        fetchInProgress.set(false);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    fetchInProgress.set(false);
                }
            });
        }
    }

    private void mergeFetchedNotifications(List<NotificationResourceEntry.Notification> notifications) {
        final Set<Notification> newNotifications = new HashSet<Notification>();
        final Set<Notification> removedNotifications = new HashSet<Notification>();

        // Every current notification starts as a removal candidate, and each fetched one with a
        // matching UUID takes its old object out of that set. Example: local A and B, server
        // returns B and C, so the new set is {B, C} and the removal set is {A}; the map then holds
        // the fetched B and C.
        for (Notification last : notificationsByUuid.values()) {
            removedNotifications.add(last);  // assume removing all, then keep the ones still returned by the server
        }

        for (int i = 0; i < notifications.size(); i++) {
            com.garnoto.tile.tables.Notification latestNotification = convertNotification(notifications.get(i));

            // Both branches put the fetched copy into the set to persist; the existing branch also
            // rescues the old object from removal.
            if (notificationsByUuid.containsKey(latestNotification.uuid)) {
                // already existing notification, keep it and store the fetched version

                Notification lastNotification = notificationsByUuid.get(latestNotification.uuid);

                newNotifications.add(latestNotification);
                removedNotifications.remove(lastNotification);
            } else {
                newNotifications.add(latestNotification);
            }

            // add or replace notif in the map and list
            addOrReplaceNotification(latestNotification);
        }

        // Removal from memory does not depend on login, unlike addOrReplaceNotification.
        for (Notification n : removedNotifications) {
            // remove from map and list
            removeNotification(n);
        }

        // add or remove from database if user is logged in
        if(authenticationDelegate.isLoggedIn()) {
            // The flag is released only after these writes, so a new fetch cannot start before the
            // previous one is persisted.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        for (Notification n : newNotifications) {
                            MasterLog.debug(TAG, "add notification=" + n.toString());
                            notificationData.createOrUpdate(n);
                        }

                        for (Notification n : removedNotifications) {
                            MasterLog.debug(TAG, "delete notification" + n.toString());
                            notificationData.delete(n);
                        }

                        fetchInProgress.set(false);
                    }
                }
            });
        } else {
            fetchInProgress.set(false);
        }

        // Listeners are told once memory is merged, possibly before the database writes on the
        // executor finish.
        notifyListeners();
    }

    // add or replace notification in list and map, then persist it
    private void updateNotification(final Notification n) {
        // Memory changes under the lock; the database write runs later on the executor and only
        // for a logged-in user.
        synchronized (lock) {
            addOrReplaceNotification(n);
            if(authenticationDelegate.isLoggedIn()) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        notificationData.createOrUpdate(n);
                        MasterLog.debug(TAG, "update notification=" + n.toString());
                    }
                });
            }
        }
    }

    // remove from map and list
    private void removeNotification(final Notification n) {
        // The list removal relies on Notification's equality, while the map removal uses the UUID.
        notificationList.remove(n);
        notificationsByUuid.remove(n.uuid);
    }

    /**
     * Does nothing while logged out. A replaced item is appended, so it moves to the end: [A, B,
     * C] with A replaced becomes [B, C, A'].
     */
    private void addOrReplaceNotification(final Notification latestNotification) {
        if(authenticationDelegate.isLoggedIn()) {
            if (!notificationsByUuid.containsKey(latestNotification.uuid)) {
                // add
                notificationsByUuid.put(latestNotification.uuid, latestNotification);
                notificationList.add(latestNotification);
            } else {  // already existing notification, replace it
                Notification lastNotification = notificationsByUuid.remove(latestNotification.uuid);
                notificationList.remove(lastNotification); // remove from list
                notificationsByUuid.put(latestNotification.uuid, latestNotification); // add to map
                notificationList.add(latestNotification); // add to list
            }
        }
    }


    private com.garnoto.tile.tables.Notification convertNotification(NotificationResourceEntry.Notification notification) {
        return new com.garnoto.tile.tables.Notification(
                notification.uuid, notification.body, Boolean.valueOf(notification.read),
                notification.type, Long.valueOf(notification.timestamp), notification.archetype_code,
                notification.state, notification.title, notification.latitude, notification.longitude,
                notification.h_accuracy, notification.last_seen_timestamp,
                notification.tile_uuid, notification.found_by_client_uuid);
    }

    @Override
    public List<Notification> getNotifications() {
        // A read-only view of the live list, so callers see later changes but cannot make them.
        return Collections.unmodifiableList(notificationList);
    }

    @Override
    public int getBadgeCount() {
        // Comes from persistence; set by a successful fetch and zeroed by markNotificationsSeen
        // and clearNotifications.
        return persistenceDelegate.getNotificationBadgeCount();
    }

    @Override
    public void markNotificationsSeen(final GenericCallListener callListener) {
        // Zeroed locally before the server call and not restored if that call fails.
        persistenceDelegate.setNotificationBadgeCount(0);

        accountApi.postNotificationsSeen(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                callListener.onSuccess();
            }

            @Override
            public void failure(RetrofitError error) {
                callListener.onFailure();
            }
        });
    }

    @Override
    public void markAsRead(final String notificationId, final GenericCallListener callListener) {
        // For an unknown id nothing happens, and callListener is never called.
        Notification n = notificationsByUuid.get(notificationId);
        if (n != null) {
            // The shared object is changed in place, so the list and map see it at once; the
            // change is persisted before the server answers and is not undone on failure.
            n.read = true;
            updateNotification(n);

            accountApi.postNotificationRead(notificationId, new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    callListener.onSuccess();
                }

                @Override
                public void failure(RetrofitError error) {
                    callListener.onFailure();
                }
            });
        }
    }

    @Override
    public void sayThanks(final String notificationId,
                          String tileUuid,
                          String clientUuid,
                          final GenericCallListener callListener) {
        final com.garnoto.tile.tables.Notification n = notificationsByUuid.get(notificationId);
        if (n != null) {
            // Same pattern as markAsRead, with the state string set as well.
            n.state = "THANKED";
            n.read = true;
            updateNotification(n);

            accountApi.sayThanks(notificationId, tileUuid, clientUuid,  new Callback<Response>() {

                @Override
                public void success(Response response, Response response2) {
                    callListener.onSuccess();
                }

                @Override
                public void failure(RetrofitError error) {
                    callListener.onFailure();
                }
            });
        }
    }

    @Override
    public void dismissThanks(final String notificationId,
                              String key,
                              final GenericCallListener callListener) {
        Notification n = notificationsByUuid.get(notificationId);
        if (n != null) {
            // Same pattern as markAsRead, with the state string set as well.
            n.state = "DISMISSED";
            n.read = true;
            updateNotification(n);

            accountApi.dismissThanks(notificationId, key,  new Callback<Response>() {

                @Override
                public void success(Response response, Response response2) {
                    callListener.onSuccess();
                }

                @Override
                public void failure(RetrofitError error) {
                    callListener.onFailure();
                }
            });
        }
    }

    @Override
    public void clearNotifications() {
        // Clears memory only; the database is left untouched and listeners are not notified.
        notificationsByUuid.clear();
        notificationList.clear();
        persistenceDelegate.setNotificationBadgeCount(0);
    }

    @Override
    public Map<String, Integer> getReadUnreadCounts() {
        // Counts over the in-memory list, under the fixed keys READ_COUNT and UNREAD_COUNT.
        Map<String, Integer> counts = new HashMap<>(2);

        int readCount = 0;
        int unreadCount = 0;
        for (Notification notification : notificationList) {
            if (notification.read) {
                readCount++;
            } else {
                unreadCount++;
            }
        }

        counts.put("READ_COUNT", readCount);
        counts.put("UNREAD_COUNT", unreadCount);
        return counts;
    }

    @Override
    public MediaResource getArchetypeIcon(String archetypeCode){
        Archetype archetype = productArchetypeDelegate.getArchetype(archetypeCode);
        // Returns null when the code is empty, the archetype is unknown or it has no icon; the
        // lookup runs before the empty check, so the delegate also receives empty codes.
        return (TextUtils.isEmpty(archetypeCode) || archetype == null || archetype.icon == null) ?
                null : archetype.icon;

    }

    /*
        register/deregister listener
     */
    @Override
    public void registerListener(NotificationCenterListener listener) {
        MasterLog.debug(TAG, "registerNotificationCenterListener listener=" + listener);
        synchronized (listeners) {
            // Registering the same listener twice has no effect.
            if(!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void unregisterListener(NotificationCenterListener listener) {
        MasterLog.debug(TAG, "unregisterNotificationCenterListener listener=" + listener);
        synchronized (listeners) {
            // A null listener is ignored.
            if(listener != null) {
                listeners.remove(listener);
            }
        }
    }

    // notify each listener on new data or operation completed
    private void notifyListeners() {
        // Runs while holding the listeners monitor. A listener that registers or unregisters from
        // inside onNotificationsUpdated changes the list, not the copy this loop walks.
        synchronized (listeners) {
            for(NotificationCenterListener listener : new ArrayList<>(listeners)) {
                listener.onNotificationsUpdated();
            }
        }
    }

}
