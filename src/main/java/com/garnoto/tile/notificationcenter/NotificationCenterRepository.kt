/*
 * Keeps a local notification database and its template table in step with the notifications API,
 * and keeps the server's unread badge count in shared preferences. A sync fetches everything newer
 * than the newest stored notification. It rebuilds each entry from a stored template, or refreshes
 * the cached copy's read and state fields, then passes the result to the database. Read and state
 * changes are written locally on a single-thread executor, while the matching API call runs
 * separately on the io2 scheduler. Lifecycle hooks start a sync on foreground and login, clear
 * both stores on logout, and wipe the database on start while the stored database version lags.
 */
package com.garnoto.tile.notificationcenter

import android.content.SharedPreferences
import com.google.gson.Gson
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.notificationcenter.api.SmartAlertWithTrustedPlaceFeedbackNotification
import com.garnoto.tile.notificationcenter.api.TemplateNotificationResult
import com.garnoto.tile.notificationcenter.api.TemplateResult
import com.garnoto.tile.notificationcenter.api.getStateInt
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.pelsaza.android.data.db.NotificationDb
import com.pelsaza.android.data.db.NotificationTemplateDb
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.data.table.Notification
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.utils.android.IntSharedPreference
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.ExecutorService
import retrofit2.Response
import timber.log.Timber

class NotificationCenterRepository(
    private val notificationTemplateDb: NotificationTemplateDb,
    private val notificationsApi: NotificationsApi,
    private val tileSchedulers: TileSchedulers,
    private val notificationBuilder: NotificationBuilder,
    val notificationDb: NotificationDb,
    private val gson: Gson,
    private val singleThreadExecutor: ExecutorService,
    @TilePrefs sharedPreference: SharedPreferences
) : NotificationCenterDelegate, AppLifecycleObject {

    /**
     * Persisted unread count: syncNotifications sets it from the server result,
     * markAllNotificationsAsSeen and onLogOut set it to 0, and getUnreadCount returns it.
     */
    private var badge by IntSharedPreference(sharedPreference, "BADGE_COUNT")
    /**
     * The notifications schema version last applied, which onAppStart compares against its current
     * version.
     */
    private var databaseVersion by IntSharedPreference(sharedPreference, "DATABASE_VERSION")

    /**
     * Every Rx subscription made by this repository is added here.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun syncNotifications() {
        val mostRecentNotification = notificationDb.getMostRecentNotification()
        // 0 if null
        val lastUpdate = mostRecentNotification?.timestamp ?: 0L
        // With no observeOn, onSuccess runs on the io2 thread, which lets it make the synchronous
        // database calls below.
        val disposable = notificationsApi.syncNotifications(lastUpdate)
            .subscribeOn(tileSchedulers.io2())
            .subscribeBy(onError = { Timber.e(it.toString()) },
                onSuccess = {
                    // Parse data object and find the template
                    // Use the template to parse any additional fields

                    // Parse the templates we get from server
                    // Once parsed keep them in a list and sync entire list to db
                    val templates = it.result.templates
                    if (templates != null) {
                        // Templates are stored before any notification is built, so a template
                        // that arrives in the same response is already found by getTemplate below.
                        val templateList = templates.map { entry ->
                            TemplateResult(entry.key, entry.value)
                        }
                        notificationTemplateDb.syncTemplates(templateList)
                    }

                    val localNotifications = mutableListOf<Notification>()
                    it.result.notifications.forEach { result ->
                        var notification: Notification? = null
                        val data = result.data
                        // A missing or empty data map means the server sent only metadata, so the
                        // cached copy is reused with fresh read and state values, and a uuid that
                        // is not in the database is dropped.
                        if (data.isNullOrEmpty()) {
                            Timber.d("${result.uuid} has a empty data. Fetch notification from database")
                            notification = notificationDb.getNotification(result.uuid)
                            notification?.let { cachedNotification ->
                                cachedNotification.read = result.metadata.read
                                cachedNotification.state = getStateInt(result.metadata.state)
                            }
                        } else {
                            // The template_name entry chooses which stored template describes the
                            // remaining fields of data.
                            val templateName = data["template_name"]
                            if (templateName != null) {
                                val template = notificationTemplateDb.getTemplate(templateName)
                                if (template != null) {
                                    // buildNotification can return null, and then the entry is
                                    // skipped.
                                    notification = notificationBuilder.buildNotification(
                                        result.uuid,
                                        template.jsonString, data
                                    )

                                    notification?.let { builtNotification ->
                                        builtNotification.read = result.metadata.read
                                        builtNotification.state = getStateInt(result.metadata.state)
                                    }
                                } else {
                                    // A notification whose template is unknown is logged and left
                                    // out of this sync.
                                    Timber.e("No template exists for: $templateName")
                                }
                            } else {
                                Timber.e("Notification does not contain a template name")
                            }
                        }

                        // Only entries that resolved to a Notification reach the database sync.
                        if (notification != null) {
                            localNotifications.add(notification)
                        }
                    }

                    localNotifications.forEach { localNotification ->
                        Timber.d(localNotification.toString())
                    }

                    notificationDb.syncNotifications(localNotifications)
                    notificationDb.cleanUpDatabase()
                    badge = it.result.badge
                })

        compositeDisposable.add(disposable)
    }

    override fun markAllNotificationsAsSeen(listener: GenericCallListener) {
        // The badge is cleared locally before the request and stays 0 even if the request fails,
        // while the listener is called on the main thread only when the request succeeds.
        badge = 0

        val disposable = notificationsApi.postNotificationsSeen()
            .subscribeOn(tileSchedulers.io2())
            .observeOn(tileSchedulers.mainThread())
            .subscribeBy(onError = { Timber.i(it.toString()) },
                onSuccess = {
                    listener.onSuccess()
                })

        compositeDisposable.add(disposable)
    }

    /**
     * The local update and the API call run independently and neither waits for the other, and the
     * local update is skipped when the uuid is not stored.
     */
    override fun setNotificationState(state: Int, notificationUuid: String) {
        singleThreadExecutor.execute {
            notificationDb.getNotification(notificationUuid)?.let {
                it.state = state
                notificationDb.updateNotification(it)
            }
        }

        val disposable = notificationsApi.putNotificationState(notificationUuid, state)
            .subscribeOn(tileSchedulers.io2())
            .subscribeBy(onError = { Timber.i(it.toString()) },
                onSuccess = {
                    Timber.i(it.toString())
                })

        compositeDisposable.add(disposable)
    }

    override fun setNotificationAsRead(uuid: String) {
        singleThreadExecutor.execute {
            // Blocks the executor thread for the first emission of the stored list, then syncs
            // that list back without the entry whose id equals uuid.
            notificationDb.syncNotifications(notificationDb.notificationsObservable.blockingFirst().filter { it.id != uuid })
        }

        val disposable = notificationsApi.postNotificationRead(uuid)
            .subscribeOn(tileSchedulers.io2())
            .subscribeBy(onError = { Timber.i(it.toString()) },
                onSuccess = {
                    Timber.i(it.toString())
                })

        compositeDisposable.add(disposable)
    }

    override fun setNotificationThanks(tileUuid: String, clientUuid: String) {
        val disposable = notificationsApi.putThankYou(tileUuid, clientUuid)
            .subscribeOn(tileSchedulers.io2())
            .subscribeBy(
                onError = { Timber.i(it.toString()) },
                onSuccess = { Timber.i(it.toString()) }
            )

        compositeDisposable.add(disposable)
    }

    override fun getUnreadCount(): Int {
        return badge
    }

    override fun getNotificationsObservable(): Observable<List<Notification>>? {
        return notificationDb.notificationsObservable
            .subscribeOn(tileSchedulers.io2())
    }

    /**
     * Retrofit's execute() performs the call synchronously on the caller's thread, so on Android
     * it must not be called from the main thread.
     */
    override fun sendTrustedPlaceFeedback(
        notificationUuid: String?,
        feedbackNotification: SmartAlertWithTrustedPlaceFeedbackNotification?
    ): Response<TemplateNotificationResult> {
        val json = gson.toJson(feedbackNotification)

        return notificationsApi.postTemplateNotification(json, notificationUuid).execute()
    }

    override fun onAppStart() {
        // Clear the notifications database while the stored version is behind the current one
        val dbVersion = 1

        // Stored value 0: the database is cleared and 1 is stored, and on the next start 1 is not
        // below 1, so nothing is cleared. Because the stored value rises by one per start, a
        // larger lag takes several starts to close.
        if (dbVersion > databaseVersion) {
            notificationDb.clear()
            databaseVersion = (databaseVersion + 1)
        }
    }

    /**
     * Each foreground and each login starts a full sync from the newest stored timestamp.
     */
    override fun onAppForeground() = syncNotifications()

    override fun onLogIn(userId: String) = syncNotifications()

    /**
     * Logout resets the badge and empties both the template and the notification stores.
     */
    override fun onLogOut() {
        badge = 0
        notificationTemplateDb.clear()
        notificationDb.clear()
    }

    override fun onAppUpgrade(oldVersionCode: Int, newVersionCode: Int) = Unit
}
