/*
 * Sends signed HTTP requests for tile operations: marking lost, sharing and unsharing, renaming,
 * registering with or without keys, activation, deactivation, reset, firmware and advertising
 * updates, attribute edits, push publishes and event log uploads. Each method fetches an endpoint
 * service from NetworkDelegate and builds a versioned resource path. It has NetworkDelegate sign
 * that path with the current TileClock time and the client uuid from AuthenticationDelegate. It
 * then sends the returned client uuid, timestamp and signature with the request fields and
 * enqueues the call with the caller's callback adapted by toRetrofit2(). uploadFile alone first
 * reads and hashes a local file, and it hands the injected Executor to its upload callback.
 */
package com.garnoto.tile.tiles

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.garnoto.tile.analytics.dcs.AnalyticsTransmitLogEventCompletion
import com.garnoto.tile.analytics.dcs.DcsUploadCallback
import com.garnoto.tile.endpoints.DeleteChangeStatusEndpoint
import com.garnoto.tile.endpoints.DeleteSharedEndpoint
import com.garnoto.tile.endpoints.DeleteTileAttributesEndpoint
import com.garnoto.tile.endpoints.PostAuthTilesResourceEndpoint
import com.garnoto.tile.endpoints.PostEventsEndpoint
import com.garnoto.tile.endpoints.PostGenerateTileUuidEndpoint
import com.garnoto.tile.endpoints.PostSendPushNotificationToPhoneEndpoint
import com.garnoto.tile.endpoints.PutChangeStatusEndpoint
import com.garnoto.tile.endpoints.PutNoAuthTilesResourceEndpoint
import com.garnoto.tile.endpoints.PutShareEndpoint
import com.garnoto.tile.endpoints.PutTileAdvIntervalEndpoint
import com.garnoto.tile.endpoints.PutTileAttributesEndpoint
import com.garnoto.tile.endpoints.PutTileFirmwareVersionEndpoint
import com.garnoto.tile.endpoints.PutTileResetEndpoint
import com.garnoto.tile.endpoints.PutTileResourceEndpoint
import com.garnoto.tile.endpoints.PutUpdateTileIsLostEndpoint
import com.garnoto.tile.network.TileCallback
import com.garnoto.tile.network.TileCallbackAsync
import com.garnoto.tile.network.TileResponse
import com.garnoto.tile.network.toRetrofit2
import com.garnoto.tile.utils.NetworkUtils
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.productcatalog.api.GetProductEndpoint
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.BytesUtils
import com.pelsaza.utils.common.CryptoUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.HashMap
import java.util.LinkedList
import java.util.Random
import java.util.concurrent.Executor

/**
 * Holds no mutable state: each request reads the clock, app version and client uuid afresh, so
 * calls can be made in any order. Every method dereferences authenticationDelegate.clientUuid with
 * !!, which throws NullPointerException before that method's request is enqueued when no client
 * uuid is set.
 */
class TilesApiImpl(
        val networkDelegate: NetworkDelegate,
        val authenticationDelegate: AuthenticationDelegate,
        val tileClock: TileClock,
        val executor: Executor
) : TilesApi {

    override fun updateTileIsLost(tileUuid: String, isLost: Boolean, callback: TileCallbackAsync<PutUpdateTileIsLostEndpoint.PutTileMarkAsLostResponse>) {
        val tileEndPoint = networkDelegate.getService(PutUpdateTileIsLostEndpoint::class.java)

        val timestamp = tileClock.currentTimeMillis()
        val appVersion = networkDelegate.getAppVersion()
        // The path is "<appVersion>/tiles/<encoded uuid>"; for example, app version "v1" and uuid
        // "abc" give "v1/tiles/abc". This full string, app version included, is what gets signed
        // below.
        val endPoint = String.format("%s/tiles/%s", appVersion, NetworkUtils.encodePathSegment(tileUuid))
        // Drops everything up to the end of the app version, leaving "/tiles/abc" in the example;
        // the headers are still signed over the full endPoint.
        val endPointPath = endPoint.substring(endPoint.indexOf(appVersion) + appVersion.length)

        val request = HashMap<String, Boolean>().put("is_lost", true)

        val headers = networkDelegate.createHeaderFields(timestamp, endPoint, authenticationDelegate.clientUuid!!)
        // The endpoint receives the raw tileUuid; only the signed path carries the encoded form.
        // isLost is forwarded exactly as the caller gave it.
        val call = tileEndPoint.updateTileIsLost(tileUuid, headers.clientUuid, headers.timestamp, headers.signature, isLost)

        call.enqueue(callback.toRetrofit2())
    }

    override fun unshareTile(tileUuid: String, sharedUserUuid: String, callback: TileCallbackAsync<TileResponse>) {
        val tileEndPoint = networkDelegate.getService(DeleteSharedEndpoint::class.java)

        val timestamp = tileClock.currentTimeMillis()
        val userUuid = authenticationDelegate.userUuid
        val appVersion = networkDelegate.getAppVersion()
        // The path sits under the current user's user_tiles; sharedUserUuid is not part of the
        // signed path and travels only as a request field.
        val endPointPath = String.format("%s/users/%s/user_tiles/%s", appVersion, userUuid, NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(timestamp, endPointPath, authenticationDelegate.clientUuid!!)
        val call = tileEndPoint.deleteSharedTile(userUuid, tileUuid, headers.clientUuid, headers.timestamp, headers.signature, sharedUserUuid)

        call.enqueue(callback.toRetrofit2())
    }

    override fun editTile(tileUuid: String, name: String, isArchetype: Boolean, callback: TileCallback<PutTileResourceEndpoint.PutTileResourceResponse>) {
        val tileEndPoint = networkDelegate.getS3Service(PutTileResourceEndpoint::class.java)

        val timestamp = tileClock.currentTimeMillis()
        val appVersion = networkDelegate.getAppVersion()
        val endPointPath = String.format("%s/tiles/%s", appVersion, NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(timestamp, endPointPath, authenticationDelegate.clientUuid!!)
        // Uses the S3 service, sends the new name and isArchetype, and passes null in the field
        // between them.
        val call = tileEndPoint.editTile(tileUuid, headers.clientUuid, headers.timestamp, headers.signature, name, null, isArchetype)

        call.enqueue(callback.toRetrofit2())
    }

    /**
     * Looks up a product by code, sending model, serial and firmware version as extra fields.
     * productCode enters the signed path without encodePathSegment.
     */
    override fun checkModelFromTileUuid(productCode: String, model: String, serial: String, fwVersion: String, callback: TileCallback<GetProductEndpoint.GetProductResourceResponse>) {

        val tileEndPoint = networkDelegate.getS3Service(GetProductEndpoint::class.java)
        val timestamp = tileClock.currentTimeMillis()
        val appVersion = networkDelegate.getAppVersion()
        val endPointPath = String.format("%s/products/code/%s", appVersion, productCode)

        val headers = networkDelegate.createHeaderFields(timestamp, endPointPath, authenticationDelegate.clientUuid!!)
        val call = tileEndPoint.getTileProduct(productCode, headers.clientUuid, headers.timestamp, headers.signature, model, serial, fwVersion)

        call.enqueue(callback.toRetrofit2())
    }

    override fun uploadFile(dcsPriority: String,
                            file: File,
                            delegate: PersistenceDelegate,
                            callbackAdapter: AnalyticsTransmitLogEventCompletion) {

        // When the user is not logged in, it reports FAILURE straight to the completion adapter,
        // without creating the upload callback or touching the file.
        if (!authenticationDelegate.isLoggedIn) {
            callbackAdapter.onEventUploadResult(AnalyticsTransmitLogEventCompletion.TileEventUploadResult.FAILURE)
            return
        }

        Timber.d("Upload DCS Log: $dcsPriority")
        // Created before the file is read, so the empty-file and hash checks below can report
        // through the same callback the network call will use.
        val fileUploadCallback = DcsUploadCallback(file, delegate, callbackAdapter, executor)

        // Reads the whole file into memory only to hash it; this one length value sizes the buffer
        // and bounds the digest input.
        val len = file.length()
        val bFile = ByteArray(len.toInt())
        try {
            val stream = FileInputStream(file)
            stream.read(bFile)
            stream.close()
        } catch (e: IOException) {
            Log.e("com.pelsaza.utils.common.FileUtils", "e=$e")
        }
        val secureRandom: SecureRandom = CryptoUtils.secureRandom
        // MD5 of the bytes as a hex string from BytesUtils. If the platform offers no MD5, the
        // result is an empty string, which the next check treats as failure.
        val serverMd5 = try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(bFile, 0, len.toInt())
            BytesUtils.toHexString(digest.digest())
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e.toString() + "Exception while encrypting to md5")
            Timber.e("Exception while encrypting to md5 returning empty string")
            ""
        }

        // Skips the upload for an empty hash or a zero-length file; a zero-byte log ends here with
        // onFailure(9999, "") and is never sent.
        if (TextUtils.isEmpty(serverMd5) || file.length() == 0L) {
            fileUploadCallback.onFailure(9999, "")
            return
        }

        // The signed path is the user agent string followed by /events/upload.
        val endPointPath = String.format("%s/events/upload", networkDelegate.getUserAgent())
        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)
        val postEventsEndpoint = networkDelegate.getRetrofit() as PostEventsEndpoint
        // The request body is streamed from the file itself; the bytes read above serve only the
        // checksum.
        val reqFile = file.asRequestBody("binary/octet-stream".toMediaType())

        // Only priorities "A" and "B" set emitLocation to true; "C", lowercase "a" or any other
        // value send false.
        val emitLocation = when (dcsPriority) {
            "A", "B" -> true
            else -> false
        }

        // The checksum is sent with its algorithm name, "MD5", so the two travel together.
        val call = postEventsEndpoint.uploadEvents(headers.clientUuid, headers.timestamp, headers.signature,
                reqFile, "MD5", serverMd5, emitLocation)

        call.enqueue(fileUploadCallback.toRetrofit2())
    }

    override fun updateFw10AdvertisingInterval(tileUuid: String, advertisingInterval: Int, callback: TileCallback<TileResponse>) {
        val tileEndPoint = networkDelegate.getS3Service(PutTileAdvIntervalEndpoint::class.java)

        val timestamp = tileClock.currentTimeMillis()
        val appVersion = networkDelegate.getAppVersion()
        val endPointPath = String.format("%s/tiles/%s", appVersion, NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(timestamp, endPointPath, authenticationDelegate.clientUuid!!)
        // The owner sent with the new interval is always the signed-in user, not a caller-supplied
        // id.
        val ownerUuid = authenticationDelegate.userUuid
        val call = tileEndPoint.updateFw10AdvertisingInterval(tileUuid, headers.clientUuid, headers.timestamp,
                headers.signature, advertisingInterval, ownerUuid)

        call.enqueue(callback.toRetrofit2())
    }

    override fun generatePhoneTileUuid(tileUuid: String, callback: TileCallback<PostGenerateTileUuidEndpoint.PostGenerateTileUuidResult>) {
        val tileEndPoint = networkDelegate.getS3Service(PostGenerateTileUuidEndpoint::class.java)

        // The signed path contains no uuid; tileUuid and the current user's uuid go as fields,
        // with the type fixed to "PHONE".
        val endPointPath = String.format("%s/tiles/generate_tileUUID", networkDelegate.getAppVersion())
        val userUuid = authenticationDelegate.userUuid

        val timestamp = tileClock.currentTimeMillis()
        val headers = networkDelegate.createHeaderFields(timestamp, endPointPath, authenticationDelegate.clientUuid!!)
        val call = tileEndPoint.generateTileUuid(headers.clientUuid, headers.timestamp,
                headers.signature, tileUuid, userUuid, "PHONE")

        call.enqueue(callback.toRetrofit2())
    }

    override fun shareTile(tileUuid: String, sharedUserUuid: String, callback: TileCallbackAsync<TileResponse>) {
        val tileEndPoint = networkDelegate.getService(PutShareEndpoint::class.java)

        val userUuid = authenticationDelegate.userUuid

        val timestamp = tileClock.currentTimeMillis()
        val appVersion = networkDelegate.getAppVersion()
        val endPointPath = String.format("%s/users/%s/user_tiles/%s", appVersion, userUuid, NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(timestamp, endPointPath, authenticationDelegate.clientUuid!!)
        // Shares from the current user's user_tiles path, with the role fixed to "INVITER" and the
        // recipient passed as a field.
        val call = tileEndPoint.shareTileToUser(userUuid, tileUuid, headers.clientUuid, headers.timestamp,
                headers.signature, "INVITER", sharedUserUuid)

        call.enqueue(callback.toRetrofit2())
    }

    override fun finalizeTileActivation(tileUuid: String, ownerUuid: String, callback: TileCallbackAsync<PostAuthTilesResourceEndpoint.Response>) {
        val tileEndPoint = networkDelegate.getAuthService(PutChangeStatusEndpoint::class.java)

        val endPointPath = String.format("%s/tiles/%s", networkDelegate.getAppVersion(), NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)
        // Uses the auth service and sets status "ACTIVATED" for the caller-given ownerUuid, which
        // need not be the signed-in user.
        val call = tileEndPoint.changeTileStatus(tileUuid, headers.clientUuid, headers.timestamp, headers.signature, "ACTIVATED", ownerUuid)

        call.enqueue(callback.toRetrofit2())
    }

    override fun noteTileReset(tileUuid: String, resetTimestamp: Long, callback: TileCallback<TileResponse>) {
        val tileEndPoint = networkDelegate.getS3Service(PutTileResetEndpoint::class.java)

        val endPointPath = String.format("%s/tiles/%s/event/reset", networkDelegate.getAppVersion(), NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)
        // resetTimestamp comes from the caller and is sent as is; only the signing time comes from
        // the clock.
        val call = tileEndPoint.noteTileReset(tileUuid, headers.clientUuid, headers.timestamp, headers.signature, resetTimestamp)

        call.enqueue(callback.toRetrofit2())
    }

    override fun addTileNoAuth(tileUuid: String, name: String, imageFile: File?, productCode: String, model: String, serial: String, fwVersion: String, callback: TileCallback<PostAuthTilesResourceEndpoint.Response>) {
        // The etag is the literal string "false", and the tile is created with status "PENDING"
        // under the current user.
        val etag = "false"
        val userUuid = authenticationDelegate.userUuid

        val tileEndPoint = networkDelegate.getAuthService(PutNoAuthTilesResourceEndpoint::class.java)

        val endPointPath = String.format("%s/tiles/%s", networkDelegate.getAppVersion(), NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)
        // A second clock read, as a decimal string, fills all three timestamp fields; it can
        // differ from the signed header timestamp.
        val timestamp = tileClock.currentTimeMillis().toString()

        // With no image file the part is null; otherwise the file is sent labelled image/jpeg,
        // whatever its actual format.
        val file = imageFile?.asRequestBody("image/jpeg".toMediaTypeOrNull())

        val call = tileEndPoint.addTile(tileUuid, headers.clientUuid, headers.timestamp, headers.signature,
                tileUuid, name, "PENDING", userUuid,
                etag, timestamp, timestamp, timestamp, file,
                productCode, model,
                serial, fwVersion)

        call.enqueue(callback.toRetrofit2())
    }

    override fun editTileAttributes(tileUuid: String, name: String?, imageFile: File?, attributes: String?, callback: TileCallbackAsync<PutTileAttributesEndpoint.PutTileAttributesResponse>) {
        val tileEndPoint = networkDelegate.getService(PutTileAttributesEndpoint::class.java)

        val endPointPath = String.format("%s/tiles/%s/attributes", networkDelegate.getAppVersion(), NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)

        val file = imageFile?.asRequestBody("image/jpeg".toMediaTypeOrNull())

        // name, image and attributes are each nullable and are forwarded unchanged, so the caller
        // decides which ones to send.
        val call = tileEndPoint.putTileAttributes(tileUuid, headers.clientUuid, headers.timestamp, headers.signature, name, file, attributes)

        call.enqueue(callback.toRetrofit2())
    }

    override fun updateTileFwVersion(tileUuid: String, fwVersion: String, callback: TileCallbackAsync<PutTileFirmwareVersionEndpoint.PutTileResourceResponse>) {
        val tileEndPoint = networkDelegate.getService(PutTileFirmwareVersionEndpoint::class.java)

        val endPointPath = String.format("%s/tiles/%s", networkDelegate.getAppVersion(), NetworkUtils.encodePathSegment(tileUuid))
        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)
        val call = tileEndPoint.updateTileFwVersion(tileUuid, headers.clientUuid, headers.timestamp, headers.signature, fwVersion)

        call.enqueue(callback.toRetrofit2())
    }

    override fun registerTile(tileUuid: String, typeValue: String, codeValue: String, headerValue: String, bodyValue: String, androidChannelIdValue: String, timeStamp: Long, callback: TileCallback<TileResponse>) {
        val tileEndPoint = networkDelegate.getS3Service(PostSendPushNotificationToPhoneEndpoint::class.java)

        val endPointPath = String.format("%s/tiles/%s/publish", networkDelegate.getAppVersion(), NetworkUtils.encodePathSegment(tileUuid))
        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)

        // Maps caller values to payload keys: headerValue becomes "title", androidChannelIdValue
        // becomes "sound" and the caller's timeStamp becomes "client-ts" as a decimal string.
        val data = HashMap<String, String>()
        data["type"] = typeValue
        data["code"] = codeValue
        data["title"] = headerValue
        data["body"] = bodyValue
        data["sound"] = androidChannelIdValue
        data["client-ts"] = timeStamp.toString()
        data["session_id"] = ""

        // Posts the map to "<appVersion>/tiles/<uuid>/publish"; tileUuid is passed both as the
        // path value and as a separate final field.
        val call = tileEndPoint.sendPushNotificationToPhone(tileUuid, headers.clientUuid, headers.timestamp, headers.signature, data, tileUuid)
        call.enqueue(callback.toRetrofit2())
    }

    override fun clearTileAttributes(tileUuid: String, attributes: LinkedList<String>, callback: TileCallback<DeleteTileAttributesEndpoint.DeleteTileAttributesResponse>) {
        val tileEndPoint = networkDelegate.getS3Service(DeleteTileAttributesEndpoint::class.java)

        val endPointPath = String.format("%s/tiles/%s/attributes", networkDelegate.getAppVersion(), NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)
        // The list of attribute names is passed as is; the signed path is the same attributes path
        // that editTileAttributes uses.
        val call = tileEndPoint.deleteTileAttributes(tileUuid, headers.clientUuid, headers.timestamp, headers.signature, attributes)

        call.enqueue(callback.toRetrofit2())
    }

    override fun addTileAuth(tileUuid: String, name: String, keyA: ByteArray?, keyB: ByteArray?, keyC: ByteArray?, productCode: String, model: String, serial: String,
                             fwVersion: String, macAddress: String, callback: TileCallback<PostAuthTilesResourceEndpoint.Response>) {
        val tileEndPoint = networkDelegate.getAuthService(PostAuthTilesResourceEndpoint::class.java)

        val endPointPath = String.format("%s/tiles/%s", networkDelegate.getAppVersion(), NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)

        val random: Random = GeneralUtils.random
        // NO_WRAP yields each key as one Base64 line with no line breaks, so it can be sent as a
        // single field value.
        val keyAEncoded = Base64.encodeToString(keyA, Base64.NO_WRAP)
        val keyBEncoded = Base64.encodeToString(keyB, Base64.NO_WRAP)
        val keyCEncoded = Base64.encodeToString(keyC, Base64.NO_WRAP)

        val call = tileEndPoint.addTile(tileUuid, headers.clientUuid, headers.timestamp, headers.signature,
                tileUuid, name, keyAEncoded, keyBEncoded, keyCEncoded,
                productCode, model,
                serial, fwVersion, macAddress)

        call.enqueue(callback.toRetrofit2())
    }

    override fun deactivateTile(tileUuid: String, callback: TileCallback<PostAuthTilesResourceEndpoint.Response>) {
        val tileEndPoint = networkDelegate.getS3Service(DeleteChangeStatusEndpoint::class.java)

        val endPointPath = String.format("%s/tiles/%s", networkDelegate.getAppVersion(), NetworkUtils.encodePathSegment(tileUuid))

        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endPointPath, authenticationDelegate.clientUuid!!)
        // Uses the S3 service and sends only the tile uuid and signed headers, with no extra
        // fields.
        val call = tileEndPoint.deactivateTileStatus(tileUuid, headers.clientUuid, headers.timestamp, headers.signature)

        call.enqueue(callback.toRetrofit2())
    }
}
