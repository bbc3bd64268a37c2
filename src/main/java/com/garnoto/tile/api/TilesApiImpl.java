/*
 * Turns each TilesApi operation into one Retrofit endpoint call. Each public operation gets an
 * endpoint proxy from the NetworkDelegate and formats a request URI from a base address and a
 * path. It passes that URI, with dateProvider.apZ() and authenticationDelegate.adL(), to
 * networkDelegate.a to get RequiredHeaderFields, then hands that object's headerKey, timestamp and
 * headerSignature to the endpoint method along with the request data. Results go to the Retrofit
 * Callback passed in; updateDiscoveredTilesSynchronous returns its response instead, and
 * uploadEventsLog routes it through a new UploadEventsLogCallback. The constructor's three
 * delegates and DateProvider are the only shared state, and no method keeps request data between
 * calls.
 */
package com.garnoto.tile.api;

import android.text.TextUtils;

import com.garnoto.tile.callbacks.UploadEventsLogCallback;
import com.garnoto.tile.endpoints.DeleteChangeStatusEndpoint;
import com.garnoto.tile.endpoints.DeleteSharedEndpoint;
import com.garnoto.tile.endpoints.DeleteTileMetadata;
import com.garnoto.tile.endpoints.DeleteUnsubscribeMqtt;
import com.garnoto.tile.endpoints.GetProductEndpoint;
import com.garnoto.tile.endpoints.GetProductsEndpoint;
import com.garnoto.tile.endpoints.GetTileConnectionStateEndpoint;
import com.garnoto.tile.endpoints.GetTileMetadata;
import com.garnoto.tile.endpoints.GetTilesResourceEndpoint;
import com.garnoto.tile.endpoints.GetUsersTilesResourceEndpoint;
import com.garnoto.tile.endpoints.GetZonesEndpoint;
import com.garnoto.tile.endpoints.PostAuthTilesResourceEndpoint;
import com.garnoto.tile.endpoints.PostClientsDiscoveredTilesEndpoint;
import com.garnoto.tile.endpoints.PostEventsEndpoint;
import com.garnoto.tile.endpoints.PostGenerateTileUuidEndpoint;
import com.garnoto.tile.endpoints.PostMqttSessionEndpoint;
import com.garnoto.tile.endpoints.PostSendPushNotificationToPhoneEndpoint;
import com.garnoto.tile.endpoints.PutChangeStatusEndpoint;
import com.garnoto.tile.endpoints.PutNoAuthTilesResourceEndpoint;
import com.garnoto.tile.endpoints.PutShareEndpoint;
import com.garnoto.tile.endpoints.PutTileAdvIntervalEndpoint;
import com.garnoto.tile.endpoints.PutTileAttributesEndpoint;
import com.garnoto.tile.endpoints.PutTileConnectionStateEndpoint;
import com.garnoto.tile.endpoints.PutTileFirmwareVersionEndpoint;
import com.garnoto.tile.endpoints.PutTileMetadata;
import com.garnoto.tile.endpoints.PutTileResetEndpoint;
import com.garnoto.tile.endpoints.PutTileResourceEndpoint;
import com.garnoto.tile.endpoints.PutUpdateTileIsLostEndpoint;
import com.garnoto.tile.listeners.AnalyticsTransmitLogEventCompletion;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.logs.TestLog;
import com.garnoto.tile.managers.AnalyticsLoggingAbstractManager.AnalyticsLoggingType;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate.RequiredHeaderFields;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.WiFiInfoDelegate;
import com.garnoto.tile.structures.TestLogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedFile;

import static com.garnoto.tile.utils.GeneralUtils.C;
import static com.garnoto.tile.utils.GeneralUtils.G;
import static com.garnoto.tile.utils.NetworkUtils.nT;

public class TilesApiImpl implements TilesApi {
    /**
     * Tag string given to the MasterLog.aB calls in updateDiscoveredTilesImpl.
     */
    private static final String TAG = TilesApiImpl.class.getName();

    /**
     * Every TypedFile built from a caller's File in addTileNoAuth, editTile and putTileAttributes
     * gets this type, whatever the file actually holds; the event-log upload uses
     * "binary/octet-stream" instead.
     */
    private static final String MIME_TYPE_IMAGE = "image/jpeg";

    /**
     * The only final collaborator. Its apZ() value goes into the header fields of every request
     * except uploadEventsLog, which uses the DateProvider passed as its own parameter.
     */
    private final DateProvider dateProvider;

    /**
     * Source of all endpoint proxies and of the base address strings (getBaseUrl, agM, agN) that
     * request URIs start with; set only in the constructor.
     */
    private NetworkDelegate networkDelegate;
    /**
     * adL() is the third input to every networkDelegate.a call and also fills the client segment
     * of the discovered-tile paths. adM() fills the user or client id in the /users paths and in
     * several request bodies.
     */
    private AuthenticationDelegate authenticationDelegate;
    /**
     * Used only in uploadEventsLog, where its alU() result decides whether a low-priority upload
     * may go ahead.
     */
    private WiFiInfoDelegate wiFiInfoDelegate;

    /**
     * Stores the references without checking them, so a null delegate only shows up as a
     * NullPointerException on the first request that uses it.
     */
    public TilesApiImpl(NetworkDelegate networkDelegate,
                        AuthenticationDelegate authenticationDelegate, WiFiInfoDelegate wiFiInfoDelegate, DateProvider dateProvider) {
        this.networkDelegate = networkDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.wiFiInfoDelegate = wiFiInfoDelegate;
        this.dateProvider = dateProvider;
    }

    @Override
    public void addTileAuth(String tileUuid, String name, byte[] publicKey, byte[] signature, byte[] hash, String tileAuthCode,
                            String clientUuid, String timeStamp, String productCode, Callback<PostAuthTilesResourceEndpoint.Response> cb) {
        // Like addTileNoAuth and finalizeTileActivation, this call gets its proxy through
        // networkDelegate.h, while the other tile calls use g.
        PostAuthTilesResourceEndpoint endpoint = networkDelegate.h(PostAuthTilesResourceEndpoint.class);
        // The uri wraps the id in nT, but the endpoint gets the raw tileUuid, first as the lead
        // argument and again among the body values. The uri is used only as input to
        // networkDelegate.a.
        String uri = String.format("%s/tiles/%s", networkDelegate.getBaseUrl(), nT(tileUuid));
        // The header fields are derived from the finished uri, so the uri must be formatted before
        // this call.
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // Each byte array goes through G, which yields the String form the endpoint call takes for
        // the key, signature and hash.
        String strPublicKey = G(publicKey);
        String strSignature = G(signature);
        String strHash = G(hash);
        endpoint.addTile(tileUuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, tileUuid, name, strPublicKey, strSignature, strHash, tileAuthCode, clientUuid, timeStamp, productCode, cb);
    }

    @Override
    public void addTileNoAuth(String tileUuid, String name, File image, String tileAuthCode,
                              String qccProductCode, String authType, Callback<PostAuthTilesResourceEndpoint.Response> cb) {
        // The client id here comes from adM(), while the header input still comes from adL().
        String clientUuid = authenticationDelegate.adM();
        PutNoAuthTilesResourceEndpoint endpoint = networkDelegate.h(PutNoAuthTilesResourceEndpoint.class);
        String uri = String.format("%s/tiles/%s", networkDelegate.getBaseUrl(), nT(tileUuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // One wall-clock reading from System.currentTimeMillis(), not from dateProvider, fills all
        // three timestamp arguments, so they are always equal. For example, 1234 becomes "1234".
        String ts = "" + System.currentTimeMillis();
        // A null image leaves typedImage null, and that null is passed straight to the endpoint.
        TypedFile typedImage = null;
        if (image != null)
            typedImage = new TypedFile(MIME_TYPE_IMAGE, image);


        // The tile is sent with the literal status "PENDING" and the string "false" rather than a
        // boolean; finalizeTileActivation sends "ACTIVATED" to the same /tiles path.
        endpoint.addTile(tileUuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, tileUuid, name, "PENDING", clientUuid, "false", ts, ts, ts, typedImage, tileAuthCode, qccProductCode, authType, cb);
    }

    @Override
    public void finalizeTileActivation(String tileUuid, Callback<PostAuthTilesResourceEndpoint.Response> cb) {
        PutChangeStatusEndpoint endpoint = networkDelegate.h(PutChangeStatusEndpoint.class);
        String uri = String.format("%s/tiles/%s", networkDelegate.getBaseUrl(), nT(tileUuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // Only the literal status "ACTIVATED" is sent with the headers; no other tile field is
        // touched.
        endpoint.changeTileStatus(tileUuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, "ACTIVATED", cb);
    }

    @Override
    public void updateSingleTile(long ts, double lat, double lon, double altMeters, float hAccuracy, String discoveredTileStatesJson,
                                 Callback<PostClientsDiscoveredTilesEndpoint.PostClientsResult> cb) {
        // Discovered-tile paths use the adL() value as the client id, unlike the /users paths,
        // which use adM().
        String clientUuid = authenticationDelegate.adL();
        // Discovered-tile reports get their proxy from networkDelegate.i and their base address
        // from agM(), not from g and getBaseUrl().
        PostClientsDiscoveredTilesEndpoint endpoint = networkDelegate.i(PostClientsDiscoveredTilesEndpoint.class);
        String uri = String.format("%s/clients/%s/discovered_tile_states", networkDelegate.agM(), clientUuid);
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // Each number is turned into text with String.valueOf: ts 1234 gives "1234", lat 12.5
        // gives "12.5", and hAccuracy 3.0f gives "3.0".
        String discoveryTime = String.valueOf(ts);
        String latitude = String.valueOf(lat);
        String longitude = String.valueOf(lon);
        String altitude = String.valueOf(altMeters);
        String accuracy = String.valueOf(hAccuracy);

        // The same accuracy string fills both the horizontal and vertical accuracy arguments. This
        // path skips updateDiscoveredTilesImpl, so none of its MasterLog calls run.
        endpoint.updateDiscoveredTileStates(clientUuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, discoveryTime, latitude, longitude, altitude, accuracy, accuracy, discoveredTileStatesJson, cb);
    }

    @Override
    public void updateDiscoveredTiles(String latitude, String longitude, String altitude, String hAccuracy, String vAccuracy, String discoveredTileStates, String discoveryTime,
                                      Callback<PostClientsDiscoveredTilesEndpoint.PostClientsResult> cb) {
        // Asynchronous mode: the impl returns null here and the value is dropped; the outcome
        // reaches cb.
        updateDiscoveredTilesImpl(false, latitude, longitude, altitude, hAccuracy, vAccuracy, discoveredTileStates, discoveryTime, cb);
    }

    @Override
    public PostClientsDiscoveredTilesEndpoint.PostClientsResult updateDiscoveredTilesSynchronous(String latitude, String longitude, String altitude, String hAccuracy, String vAccuracy, String discoveredTileStates, String discoveryTime) {
        // Passes a null callback, since the synchronous branch never uses it, and returns whatever
        // the synchronous endpoint method returns.
        return updateDiscoveredTilesImpl(true, latitude, longitude, altitude, hAccuracy, vAccuracy, discoveredTileStates, discoveryTime, null);
    }

    /**
     * Shared body for both discovered-tile variants. The URI, proxy and header steps match
     * updateSingleTile, except that every value arrives already as a String. isSynchronous picks
     * the endpoint method.
     */
    private PostClientsDiscoveredTilesEndpoint.PostClientsResult updateDiscoveredTilesImpl(boolean isSynchronous, String latitude, String longitude, String altitude, String hAccuracy, String vAccuracy, String discoveredTileStates, String discoveryTime,
                                            Callback<PostClientsDiscoveredTilesEndpoint.PostClientsResult> cb) {

        String clientUuid = authenticationDelegate.adL();
        PostClientsDiscoveredTilesEndpoint endpoint = networkDelegate.i(PostClientsDiscoveredTilesEndpoint.class);
        String uri = String.format("%s/clients/%s/discovered_tile_states", networkDelegate.agM(), clientUuid);
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // Stays null unless the synchronous branch runs, so asynchronous callers always get null
        // back.
        PostClientsDiscoveredTilesEndpoint.PostClientsResult result = null;

        MasterLog.aB(TAG, "Transmission Timestamp: " + System.currentTimeMillis());
        MasterLog.aB(TAG, "Transmitting tile: discoveryTime=" + discoveryTime + " | discoveredTileStates=" + discoveredTileStates + " | latitude=" + latitude + " | longitude=" + longitude + " | altitude=" + altitude + " | hAccuracy=" + hAccuracy + " | vAccuracy=" + vAccuracy);

        // In synchronous mode cb is ignored; in asynchronous mode the endpoint's return value is
        // not captured.
        if (isSynchronous) {
            result = endpoint.updateDiscoveredTileStatesSynchronous(clientUuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, discoveryTime, latitude, longitude, altitude, hAccuracy, vAccuracy, discoveredTileStates);
        } else {
            endpoint.updateDiscoveredTileStates(clientUuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, discoveryTime, latitude, longitude, altitude, hAccuracy, vAccuracy, discoveredTileStates, cb);
        }
        return result;
    }

    @Override
    public void syncUserTiles(Callback<GetUsersTilesResourceEndpoint.GetUsersTilesResourceResponse> cb) {
        // adM() is called twice, once for the uri and once for the endpoint argument, and both
        // calls need to return the same id.
        GetUsersTilesResourceEndpoint endpoint = networkDelegate.g(GetUsersTilesResourceEndpoint.class);
        String uri = String.format("%s/users/%s/user_tiles", networkDelegate.getBaseUrl(), authenticationDelegate.adM());
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.getTiles(authenticationDelegate.adM(), requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, cb);
    }

    @Override
    public void syncUserTilesDetails(List<String> tileUuids, Callback<GetTilesResourceEndpoint.GetTilesResourceResponse> cb) {
        GetTilesResourceEndpoint endpoint = networkDelegate.g(GetTilesResourceEndpoint.class);
        String uri = String.format("%s/tiles", networkDelegate.getBaseUrl());
        // Copies the list into an array in the same order; three ids give an array of length
        // three, and an empty list gives a zero-length array. A null list throws
        // NullPointerException at size().
        String[] uuidsArray = new String[tileUuids.size()];
        for (int i = 0; i < tileUuids.size(); i++) {
            uuidsArray[i] = tileUuids.get(i);
        }
        // The uri given to networkDelegate.a is just the /tiles collection path; the ids reach
        // only the endpoint call.
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.getTilesDetails(requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, uuidsArray, cb);
    }

    @Override
    public void syncTileConnectionState(String uuid, Callback<GetTileConnectionStateEndpoint.Response> cb) {
        GetTileConnectionStateEndpoint endpoint = networkDelegate.g(GetTileConnectionStateEndpoint.class);
        // Connection-state reads and writes share the /tiles/connection/ path; only the endpoint
        // interface differs.
        String uri = String.format("%s/tiles/connection/%s", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.getTilesDetails(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, cb);
    }

    @Override
    public void updateTileConnectionState(String uuid, String connectivityMode, String connectivityModifier, long time, Callback<Response> cb) {
        PutTileConnectionStateEndpoint endpoint = networkDelegate.g(PutTileConnectionStateEndpoint.class);
        String uri = String.format("%s/tiles/connection/%s", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // headerKey goes to the endpoint twice, the second time right after connectivityModifier;
        // time is passed as a long without conversion.
        endpoint.putTileConnectionState(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, connectivityMode, connectivityModifier, requiredHeaderFields.headerKey, time, cb);
    }

    @Override
    public void updateTileFirmware(String uuid, String fwVersion, Callback<PutTileFirmwareVersionEndpoint.PutTileResourceResponse> cb) {
        PutTileFirmwareVersionEndpoint endpoint = networkDelegate.g(PutTileFirmwareVersionEndpoint.class);
        // The same /tiles/<nT id> uri is also used by editTile, updateTileIsLost,
        // updateFw10AdvertisingInterval and deactivateTile; only the endpoint interface and body
        // differ.
        String uri = String.format("%s/tiles/%s", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.updateTileFwVersion(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, fwVersion, cb);
    }

    @Override
    public void editTile(String uuid, String name, File image, boolean isLost, Callback<PutTileResourceEndpoint.PutTileResourceResponse> cb) {
        PutTileResourceEndpoint endpoint = networkDelegate.g(PutTileResourceEndpoint.class);
        String uri = String.format("%s/tiles/%s", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // As in addTileNoAuth, the image is optional: a null File leads to a null TypedFile
        // argument.
        TypedFile typedImage = null;
        if (image != null)
            typedImage = new TypedFile(MIME_TYPE_IMAGE, image);
        // The lost flag travels with the name and image, so every edit also sets is_lost to the
        // given value.
        endpoint.editTile(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, name, typedImage, isLost, cb);
    }

    @Override
    public void updateTileIsLost(String uuid, boolean isLost, Callback<PutUpdateTileIsLostEndpoint.PutTileMarkAsLostResponse> cb) {
        PutUpdateTileIsLostEndpoint endpoint = networkDelegate.g(PutUpdateTileIsLostEndpoint.class);
        // The base URL is read once, so the uri and the path cut from it use the same value.
        String baseUrl = networkDelegate.getBaseUrl();
        String uri = String.format("%s/tiles/%s", baseUrl, nT(uuid));
        // The uri begins with baseUrl, so indexOf returns 0 and endIndex equals baseUrl.length().
        // With baseUrl "base" (length 4), the uri "base/tiles/X" gives uriPath "/tiles/X", where X
        // is the nT value.
        int endIndex = uri.indexOf(baseUrl) + baseUrl.length();
        String uriPath = uri.substring(endIndex);
        // The map holds the Boolean itself under "is_lost", matching the value sent in the
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("is_lost", isLost);
        // uriPath, the "PUT" verb and the map are passed through TestLogUtils.c to TestLog.gn
        // before the headers are built or the request is sent.
        TestLog.gn(TestLogUtils.c(uriPath, "PUT", params));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.updateTileIsLost(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, isLost, cb);
    }

    @Override
    public void noteTileReset(String uuid, long time, Callback<Response> cb) {
        PutTileResetEndpoint endpoint = networkDelegate.g(PutTileResetEndpoint.class);
        // The reset path adds /event/reset after the tile id; time is sent unchanged as a long.
        String uri = String.format("%s/tiles/%s/event/reset", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.noteTileReset(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, time, cb);
    }

    @Override
    public void updateFw10AdvertisingInterval(String uuid, int interval, Callback<Response> cb) {
        PutTileAdvIntervalEndpoint endpoint = networkDelegate.g(PutTileAdvIntervalEndpoint.class);
        String uri = String.format("%s/tiles/%s", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // Sends the interval as an int together with the adM() id; the uri is the plain tile path.
        endpoint.updateFw10AdvertisingInterval(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, interval, authenticationDelegate.adM(), cb);
    }

    @Override
    public void deactivateTile(String uuid, Callback<PostAuthTilesResourceEndpoint.Response> cb) {
        // Uses the same tile uri as editTile; only the endpoint interface changes what the request
        // does.
        DeleteChangeStatusEndpoint endPoint = networkDelegate.g(DeleteChangeStatusEndpoint.class);
        String uri = String.format("%s/tiles/%s", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endPoint.deactivateTileStatus(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, cb);
    }

    @Override
    public void shareTileToUser(String tileUuid, String email, Callback<Response> cb) {
        PutShareEndpoint endPoint = networkDelegate.g(PutShareEndpoint.class);
        // The adM() id comes before the tile id in the user_tiles path, and both ids are also
        // passed separately to the endpoint.
        String clientUuid = authenticationDelegate.adM();
        String uri = String.format("%s/users/%s/user_tiles/%s", networkDelegate.getBaseUrl(), clientUuid, nT(tileUuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // The literal "INVITER" is sent as a fixed argument alongside the email.
        endPoint.shareTileToUser(clientUuid, tileUuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, "INVITER", email, cb);
    }

    @Override
    public void deleteSharedTile(String tileUuid, String email, Callback<Response> cb) {
        DeleteSharedEndpoint endPoint = networkDelegate.g(DeleteSharedEndpoint.class);
        String clientUuid = authenticationDelegate.adM();
        String uri = String.format("%s/users/%s/user_tiles/%s", networkDelegate.getBaseUrl(), clientUuid, nT(tileUuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // Same user_tiles uri as shareTileToUser; the email is the only body value.
        endPoint.deleteSharedTile(clientUuid, tileUuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, email, cb);
    }

    @Override
    public void generatePhoneTileUuid(String tileAuthCode, Callback<PostGenerateTileUuidEndpoint.PostGenerateTileUuidResult> cb) {
        PostGenerateTileUuidEndpoint endpoint = networkDelegate.g(PostGenerateTileUuidEndpoint.class);
        // Fixed path with no id in it; the literal "PHONE" is sent with the auth code and the
        // adM() client id.
        String uri = String.format("%s/tiles/generate_tileUUID", networkDelegate.getBaseUrl());
        String clientUuid = authenticationDelegate.adM();
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.generateTileUuid(requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, tileAuthCode, clientUuid, "PHONE", cb);
    }

    @Override
    public void publishPushNotification(String uuid, String type, String code, String title, String body, String sound, long clientTs, String sessionID, Callback<Response> cb) {
        PostSendPushNotificationToPhoneEndpoint endpoint = networkDelegate.g(PostSendPushNotificationToPhoneEndpoint.class);
        String uri = String.format("%s/tiles/%s/publish", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // HashMap accepts null values, so a null title, body or sound is stored as a null entry
        // rather than rejected.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("code", code);
        params.put("title", title);
        params.put("body", body);
        params.put("sound", sound);
        // The long timestamp is sent as text under "client-ts"; for example, 42 becomes "42".
        params.put("client-ts", String.valueOf(clientTs));
        params.put("session_id", sessionID);
        // uuid is passed twice: first as the lead argument and again after the params map.
        endpoint.sendPushNotificationToPhone(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, params, uuid, cb);
    }

    @Override
    public void syncMqttServerInfo(String uuid, Callback<PostMqttSessionEndpoint.PostMqttSessionResponse> cb) {
        PostMqttSessionEndpoint endpoint = networkDelegate.g(PostMqttSessionEndpoint.class);
        // The messaging session path ends in the nT-wrapped id.
        String uri = String.format("%s/messaging/%s", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.syncMqttServerSession(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, cb);
    }

    @Override
    public void unsubscribedMqtt(Callback<Response> cb) {
        DeleteUnsubscribeMqtt endPoint = networkDelegate.g(DeleteUnsubscribeMqtt.class);
        // The unsubscribe path carries no id; the header inputs are the only identifying data.
        String uri = String.format("%s/messaging/unsubscribe", networkDelegate.getBaseUrl());
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endPoint.unsubscribedMqtt(requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, cb);
    }

    @Override
    public void getProductsData(long time, String getProductLocale, Callback<GetProductsEndpoint.GetProductsResourceResponse> cb) {
        GetProductsEndpoint endpoint = networkDelegate.g(GetProductsEndpoint.class);
        // The uri holds no query data; time and locale reach only the endpoint call.
        String uri = String.format("%s/products", networkDelegate.getBaseUrl());
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.getTileProductsDetails(requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, time, getProductLocale, cb);
    }

    @Override
    public void getProductData(String productcode, String productId, String getProductLocale, String getProductVersion, Callback<GetProductEndpoint.GetProductResourceResponse> cb) {
        GetProductEndpoint endpoint = networkDelegate.g(GetProductEndpoint.class);
        // Unlike tile ids, productcode goes into the path as given, without nT.
        String uri = String.format("%s/products/code/%s", networkDelegate.getBaseUrl(), productcode);
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.getTileProduct(productcode, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, productId, getProductLocale, getProductVersion, cb);
    }

    @Override
    public void putTileAttributes(String uuid, String name, File file, String initialValue, Callback<PutTileAttributesEndpoint.PutTileAttributesResponse> cb) {
        PutTileAttributesEndpoint endpoint = networkDelegate.g(PutTileAttributesEndpoint.class);
        String uri = String.format("%s/tiles/%s/attributes", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // Optional file: null gives a null TypedFile, and a non-null file is always labelled
        // MIME_TYPE_IMAGE.
        TypedFile typedFile = null;
        if (file != null)
            typedFile = new TypedFile(MIME_TYPE_IMAGE, file);
        endpoint.putTileAttributes(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, name, typedFile, initialValue, cb);
    }

    @Override
    public void getZones(String resource, long time, Callback<GetZonesEndpoint.getZoneResourceResponse> cb) {
        GetZonesEndpoint endPoint = networkDelegate.g(GetZonesEndpoint.class);
        // resource becomes the path segment after the user id; resource "x" gives getBaseUrl() +
        // "/users/" + adM() + "/x".
        String zoneUri = String.format("%s/users/%s/%s", networkDelegate.getBaseUrl(), authenticationDelegate.adM(), resource);
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), zoneUri, authenticationDelegate.adL());
        endPoint.getZones(authenticationDelegate.adM(), resource, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, time, cb);
    }

    @Override
    public void getTileMetadata(String uuid, Callback<GetTileMetadata.GetTileMetadataResponse> cb) {
        GetTileMetadata endpoint = networkDelegate.g(GetTileMetadata.class);
        // Get, put and delete of metadata all use this /metadata uri; only the endpoint interface
        // and body differ.
        String uri = String.format("%s/tiles/%s/metadata", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        endpoint.getMetadata(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, cb);
    }

    @Override
    public void putTileMetadata(String uuid, JSONObject metadata, Callback<Response> cb) {
        PutTileMetadata endpoint = networkDelegate.g(PutTileMetadata.class);
        String uri = String.format("%s/tiles/%s/metadata", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        // C turns the JSONObject into the TypedByteArray body; deleteTileMetadata builds its body
        // the same way.
        TypedByteArray typedByteArray = C(metadata);
        endpoint.addMetadata(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, typedByteArray, cb);
    }

    @Override
    public void deleteTileMetadata(String uuid, JSONObject metadata, Callback<Response> cb) {
        DeleteTileMetadata endpoint = networkDelegate.g(DeleteTileMetadata.class);
        String uri = String.format("%s/tiles/%s/metadata", networkDelegate.getBaseUrl(), nT(uuid));
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), uri, authenticationDelegate.adL());
        TypedByteArray typedByteArray = C(metadata);
        endpoint.removeMetadata(uuid, requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, typedByteArray, cb);
    }

    @Override
    public void uploadEventsLog(File gzipLog, String gzipLogName, String clientUuid, PersistenceDelegate eventsPersistance,
                                AnalyticsTransmitLogEventCompletion cb, AnalyticsLoggingType loggingType, DateProvider dateProvider, AuthenticationDelegate authenticationDelegate) {
        // Here dateProvider and authenticationDelegate refer to the parameters, not the fields.
        // The headers, the guard and UploadEventsLogCallback all use the caller's instances, and
        // the proxy comes from j with agN() as the base.
        PostEventsEndpoint endpoint = networkDelegate.j(PostEventsEndpoint.class);
        String logsEndpoint = String.format("%s/events/upload", networkDelegate.agN());
        // The header fields are built before the guard below, so networkDelegate.a runs even when
        // the upload is skipped.
        RequiredHeaderFields requiredHeaderFields = networkDelegate.a(dateProvider.apZ(), logsEndpoint, authenticationDelegate.adL());
        // Built before the guard so that both the early-exit path and the real request report
        // through the same callback object.
        UploadEventsLogCallback uploadCb = new UploadEventsLogCallback(gzipLog, eventsPersistance, cb, loggingType, dateProvider, authenticationDelegate);

        // Low-priority logs are only uploaded over Wi-Fi.
        if (!authenticationDelegate.adI() || TextUtils.isEmpty(clientUuid) || gzipLog.length() == 0 ||
                (AnalyticsLoggingType.LOW_PRIORITY.equals(loggingType) && !wiFiInfoDelegate.alU())) {
            // Reached when any one check fails: adI() is false, clientUuid is null or empty,
            // gzipLog.length() is 0 (also true for a file that does not exist), or the Wi-Fi rule
            // applies. No request is sent.
            uploadCb.failure(null);
            return;
        }
        // True only for HIGH_PRIORITY. A null loggingType gives false without throwing, because
        // the constant is on the left of equals.
        boolean isHighPriority = AnalyticsLoggingType.HIGH_PRIORITY.equals(loggingType);
        // The log goes up as raw "binary/octet-stream" bytes, with its name, client id and
        // priority flag as separate arguments.
        endpoint.uploadEvents(requiredHeaderFields.headerKey, requiredHeaderFields.timestamp, requiredHeaderFields.headerSignature, new TypedFile("binary/octet-stream", gzipLog),
                gzipLogName, clientUuid, isHighPriority, uploadCb);
    }

}
