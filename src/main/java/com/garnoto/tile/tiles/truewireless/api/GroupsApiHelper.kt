/*
 * Sends edits and photo removals for a group's attributes to the server and stores the group nodes
 * that come back in GroupDb. Each method reads the client uuid and app version through GroupsApi,
 * builds header fields from the current clock time, and subscribes the endpoint's Single on the
 * io2 scheduler. On success every returned node is saved before the listener's onSuccess runs; on
 * error only onComplete is called. Only deleteCustomPhoto posts its listener calls through
 * uiHandler.
 */
package com.garnoto.tile.tiles.truewireless.api

import android.os.Handler
import com.pelsaza.android.data.db.GroupDb
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class GroupsApiHelper(
    private val groupsApi: GroupsApi,
    private val groupDb: GroupDb,
    private val tileSchedulers: TileSchedulers,
    private val uiHandler: Handler,
) {
    /**
     * Every attribute argument is nullable, and Retrofit leaves out a multipart part whose value
     * is null, so a call with only name set sends just the name part.
     */
    fun editGroupAttributes(
        groupId: String,
        visible: Boolean?,
        name: String?,
        groupArchetype: String?,
        photo: File?,
        callListener: GenericCallListener
    ) {
        // The endpoint comes from getS3Service, so both methods build the same service and the
        // same header inputs before making their calls.
        val clientId = groupsApi.authenticationDelegate.clientUuid
        val cloudInterface = groupsApi.networkDelegate.getS3Service(
            GroupsAttributesEndpoint::class.java
        )
        // The first %s is filled with the app version and the second with the client uuid; the
        // path feeds only createHeaderFields and is not the request URL.
        val format = "%s/groups/%s/attributes"
        val urlPath = String.format(
            format,
            groupsApi.networkDelegate.getAppVersion(),
            clientId
        )
        // The !! throws NullPointerException before any request is made if there is no client
        // uuid; the returned fields supply the uuid and timestamp headers.
        val headerFields = groupsApi.networkDelegate.createHeaderFields(groupsApi.tileClock.currentTimeMillis(), urlPath, clientId!!)

        // A null photo gives a null body, so no image_data part is sent; a given file is always
        // labelled image/jpeg.
        val req = photo?.asRequestBody("image/jpeg".toMediaType())

        // Nothing is sent until subscribeBy subscribes; the request and the saveGroup calls then
        // run on io2, and the returned disposable is not kept.
        cloudInterface.putGroupAttributes(headerFields.clientUuid, headerFields.timestamp, groupId, name, req, visible, groupArchetype)
            .subscribeOn(tileSchedulers.io2())
            .subscribeBy(
                onError = {
                    callListener.onComplete()
                },
                onSuccess = {
                    it.result.nodes.values.forEach { groupNode ->
                        groupDb.saveGroup(groupNode)
                    }
                    callListener.onSuccess()
                }
            )
    }

    /**
     * Removes the image attribute, then saves the returned nodes exactly as editGroupAttributes
     * does.
     */
    fun deleteCustomPhoto(groupId: String, callback: GenericCallListener) {
        val attraibutesList = listOf("image")
        val clientId = groupsApi.authenticationDelegate.clientUuid
        val cloudInterface = groupsApi.networkDelegate.getS3Service(
            GroupsAttributesEndpoint::class.java
        )
        val format = "%s/groups/%s/attributes"
        val urlPath = String.format(
            format,
            groupsApi.networkDelegate.getAppVersion(),
            clientId
        )
        val headerFields = groupsApi.networkDelegate.createHeaderFields(groupsApi.tileClock.currentTimeMillis(), urlPath, clientId!!)

        // The list is sent as a repeated query value, so this request carries attribute=image.
        cloudInterface.deleteGroupAttributes(headerFields.clientUuid, headerFields.timestamp, groupId, attraibutesList)
            .subscribeOn(tileSchedulers.io2())
            .subscribeBy(
                onError = {
                    // Listener is notified on the UI thread
                    uiHandler.post { callback.onComplete() }
                },
                onSuccess = {
                    it.result.nodes.values.forEach { groupNode ->
                        groupDb.saveGroup(groupNode)
                    }
                    uiHandler.post { callback.onSuccess() }
                }
            )
    }
}
