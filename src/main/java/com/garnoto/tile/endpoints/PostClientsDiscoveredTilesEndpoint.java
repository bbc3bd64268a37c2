/*
 * Retrofit interface that posts a client's discovered tile states, with location and accuracy, as
 * a multipart request. It can either report through a callback or block for the result. The reply
 * is parsed into PostClientsResult, which nests Result and its array of TileState. All three reply
 * types implement Parcelable, so they can be written into an Android Parcel and rebuilt from it,
 * and each reads its fields in exactly the order it writes them.
 */
package com.garnoto.tile.endpoints;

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
     * Given a base prefix and the client uuid, this formats to the same path as the annotations
     * below.
     */
    static final String ENDPOINT_PATTERN = "%s/clients/%s/discovered_tile_states";

    /**
     * Every value goes as a string part, so the caller formats numbers such as latitude, and
     * tile_states arrives already serialized as text. The client uuid appears as both a path
     * segment and a header, and the two are supplied as separate arguments.
     */
    @Multipart
    @POST("/clients/{clientUuid}/discovered_tile_states")
    void updateDiscoveredTileStates(
            @Path("clientUuid") String clientUuid,
            @Header("tile_client_uuid") String client_uuid,
            @Header("tile_request_timestamp") String request_timestamp,
            @Header("tile_request_signature") String request_signature,
            @Part("timestamp") String timestamp,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("altitude") String altitude,
            @Part("h_accuracy") String h_accuracy,
            @Part("v_accuracy") String v_accuracy,
            @Part("tile_states") String tile_states,
            // json response object
            Callback<PostClientsResult> feedbackCallback);


    /**
     * Sends the same request as above, but Retrofit returns the parsed result directly and blocks
     * the calling thread until the server replies. Failures surface as exceptions rather than
     * callbacks.
     */
    @Multipart
    @POST("/clients/{clientUuid}/discovered_tile_states")
    PostClientsResult updateDiscoveredTileStatesSynchronous(
            @Path("clientUuid") String clientUuid,
            @Header("tile_client_uuid") String client_uuid,
            @Header("tile_request_timestamp") String request_timestamp,
            @Header("tile_request_signature") String request_signature,
            @Part("timestamp") String timestamp,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("altitude") String altitude,
            @Part("h_accuracy") String h_accuracy,
            @Part("v_accuracy") String v_accuracy,
            @Part("tile_states") String tile_states);

    /**
     * A tile uuid paired with a flag. In a Parcel it is stored as a one-element boolean array
     * followed by the uuid string.
     */
    public static class TileState implements Parcelable {
        public boolean auth_valid;
        public String tile_uuid;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeBooleanArray(new boolean[] { auth_valid });
            out.writeString(tile_uuid);
        }

        /**
         * Not public, but Result reaches it directly through createTypedArray.
         */
        static final Creator<TileState> CREATOR = new Creator<TileState>() {

            @Override
            public TileState createFromParcel(Parcel source) {
                return new TileState(source);
            }

            @Override
            public TileState[] newArray(int size) {
                return new TileState[size];
            }
        };

        /**
         * Must read in writeToParcel's order, boolean first and then uuid, or the fields get each
         * other's values.
         */
        private TileState(Parcel in) {
            // readBooleanArray needs an array of exactly the written length, which is one here, or
            // it throws.
            boolean[] authValidArray = new boolean[1];
            in.readBooleanArray(authValidArray);
            this.auth_valid = authValidArray[0];
            this.tile_uuid = in.readString();
        }

        public TileState() {}
    }

    public static class Result implements Parcelable {
        public TileState[] tile_states;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // A null tile_states array is written as a length of -1, and createTypedArray rebuilds
            // it as null, so an absent array round-trips.
            out.writeTypedArray(tile_states, 0);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private Result(Parcel in) {
            // Uses TileState.CREATOR to rebuild each element that writeTypedArray wrote.
            this.tile_states = in.createTypedArray(TileState.CREATOR);
        }

        public Result() {}
    }
    
    
    public static class PostClientsResult implements Parcelable {
        public int version;
        public int revision;

        /**
         * Values declared next to result_code; nothing in this class compares against them.
         */
        public static final int RESULT_SUCCESS = 0;
        public static final int RESULT_FAILURE = 1;
        public int result_code;

        public String timestamp;
        public Result result;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // This order is the contract with the private constructor: three ints, the timestamp
            // string, then the nested result.
            out.writeInt(version);
            out.writeInt(revision);
            out.writeInt(result_code);
            out.writeString(timestamp);
            // writeParcelable stores the class name before the content. A null result is written
            // so that readParcelable returns null.
            out.writeParcelable(result, 0);
        }

        public static final Creator<PostClientsResult> CREATOR = new Creator<PostClientsResult>() {

            @Override
            public PostClientsResult createFromParcel(Parcel source) {
                return new PostClientsResult(source);
            }

            @Override
            public PostClientsResult[] newArray(int size) {
                return new PostClientsResult[size];
            }
        };

        private PostClientsResult(Parcel in) {
            this.version = in.readInt();
            this.revision = in.readInt();
            this.result_code = in.readInt();
            this.timestamp = in.readString();
            // Result's class loader resolves the class name that writeParcelable stored.
            this.result = in.readParcelable(Result.class.getClassLoader());
        }

        public PostClientsResult() {}
    }
}
