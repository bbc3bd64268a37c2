/*
 * Declares the Retrofit interface for posting discovered tile states as a multipart form, plus the
 * Parcelable types the reply is mapped to. Both methods hit the same path with the same three
 * headers and seven text parts; one blocks and returns the result, the other returns void and
 * reports through a callback. PostClientsResult holds a Result, which holds an array of TileState,
 * and each class writes and reads its fields in one fixed order.
 */
package com.garnoto.tile.tilediscovery.api;

import android.os.Parcel;
import android.os.Parcelable;

import retrofit.Callback;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;

public interface PostClientsDiscoveredTilesEndpoint {
    /**
     * Format string with two slots, which DiscoveredTilesApi fills with the user agent and the
     * client id; it builds the text used for signing, not the request path.
     */
    String ENDPOINT_PATTERN = "%s/clients/%s/discovered_tile_states";

    /**
     * Synchronous form: Retrofit runs it on the calling thread and throws RetrofitError on a
     * network or HTTP failure.
     */
    @Multipart
    @POST("/clients/{clientUuid}/discovered_tile_states")
    PostClientsResult updateDiscoveredTileStatesSynchronous(@Path("clientUuid") String clientUuid,
                                                            @Header("tile_client_uuid") String tileClientUuid,
                                                            @Header("tile_request_timestamp") String tileRequestTimestamp,
                                                            @Header("tile_request_signature") String tileRequestSignature,
                                                            @Part("timestamp") String timestamp,
                                                            @Part("latitude") String latitude,
                                                            @Part("longitude") String longitude,
                                                            @Part("altitude") String altitude,
                                                            @Part("h_accuracy") String hAccuracy,
                                                            @Part("v_accuracy") String vAccuracy,
                                                            @Part("tile_states") String discoveredTileStates);

    /**
     * Asynchronous form: the void return and trailing Callback make Retrofit run the request off
     * the calling thread and hand the outcome to cb.
     */
    @Multipart
    @POST("/clients/{clientUuid}/discovered_tile_states")
    void updateDiscoveredTileStates(@Path("clientUuid") String clientUuid,
                                    @Header("tile_client_uuid") String tileClientUuid,
                                    @Header("tile_request_timestamp") String tileRequestTimestamp,
                                    @Header("tile_request_signature") String tileRequestSignature,
                                    @Part("timestamp") String timestamp,
                                    @Part("latitude") String latitude,
                                    @Part("longitude") String longitude,
                                    @Part("altitude") String altitude,
                                    @Part("h_accuracy") String horizontalAccuracyMeters,
                                    @Part("v_accuracy") String verticalAccuracyMeters,
                                    @Part("tile_states") String discoveredTileStates,
                                    Callback<PostClientsResult> cb);

    /**
     * Reply body; the caller compares result_code with RESULT_SUCCESS to decide whether the report
     * was accepted.
     */
    class PostClientsResult implements Parcelable {
        public final static int RESULT_SUCCESS = 0;
        public final static int RESULT_FAILURE = 1;

        public int version;
        public int revision;
        public int result_code;
        public String timestamp;
        public Result result;

        public PostClientsResult() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Field order here must match the private Parcel constructor exactly, since Parcel
            // stores values without names.
            out.writeInt(this.version);
            out.writeInt(this.revision);
            out.writeInt(this.result_code);
            out.writeString(this.timestamp);
            // A null result is allowed: writeParcelable records null and readParcelable then
            // returns null.
            out.writeParcelable(this.result, 0);
        }

        public static final Parcelable.Creator<PostClientsResult> CREATOR = new Parcelable.Creator<PostClientsResult>() {
            public PostClientsResult createFromParcel(Parcel in) {
                return new PostClientsResult(in);
            }

            public PostClientsResult[] newArray(int size) {
                return new PostClientsResult[size];
            }
        };

        private PostClientsResult(Parcel in) {
            this.version = in.readInt();
            this.revision = in.readInt();
            this.result_code = in.readInt();
            this.timestamp = in.readString();
            // The class loader lets Parcel find Result when it rebuilds the nested object.
            this.result = in.readParcelable(Result.class.getClassLoader());
        }
    }

    /**
     * Wraps the array of per-tile states returned by the server.
     */
    class Result implements Parcelable {
        public TileState[] tile_states;

        public Result() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // writeTypedArray stores the length and then each element; a null array is recorded so
            // that createTypedArray gives back null.
            out.writeTypedArray(this.tile_states, 0);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private Result(Parcel in) {
            this.tile_states = in.createTypedArray(TileState.CREATOR);
        }
    }

    /**
     * One tile's entry in the reply; auth_valid false marks the tile for removal in
     * BackgroundDiscoveryJob.
     */
    class TileState implements Parcelable {
        public boolean auth_valid;
        public String tile_uuid;

        public TileState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The boolean is written as a one-element array, so it must be read back with an array
            // of length one.
            out.writeBooleanArray(new boolean[]{this.auth_valid});
            out.writeString(this.tile_uuid);
        }

        static final Parcelable.Creator<TileState> CREATOR = new Parcelable.Creator<TileState>() {
            public TileState createFromParcel(Parcel in) {
                return new TileState(in);
            }

            public TileState[] newArray(int size) {
                return new TileState[size];
            }
        };

        private TileState(Parcel in) {
            // readBooleanArray fills the given array and requires its length to match the written
            // length, here 1.
            boolean[] authValidHolder = new boolean[1];
            in.readBooleanArray(authValidHolder);
            this.auth_valid = authValidHolder[0];
            this.tile_uuid = in.readString();
        }
    }
}
