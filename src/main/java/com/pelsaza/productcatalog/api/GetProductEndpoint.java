/*
 * Describes a Retrofit call that fetches a product record by code, plus the Gson-mapped classes
 * its JSON body fills. The body nests as GetProductResourceResponse, then ProductCodeResponse,
 * then AssemblyResponse, whose map of MinorLineResponse entries is exposed as a list through the
 * Assembly and MinorLine interfaces.
 */
package com.pelsaza.productcatalog.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.pelsaza.android.data.table.Assembly;
import com.pelsaza.android.data.table.MinorLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Keep
public interface GetProductEndpoint {
    public static final String ENDPOINT_PATTERN = "%s/products/code/%s";

    @Keep
    class GetProductResourceResponse {
        public int result_code;
        public String timestamp;
        public int revision;
        public int version;
        public ProductCodeResponse result;
    }

    @Keep
    class ProductCodeResponse {
        public String code;
        public AssemblyResponse assembly;

        @Override
        public String toString() {
            return String.format("code=%s assembly=%s", code, assembly);
        }
    }

    @Keep
    class AssemblyResponse implements Assembly {

        long last_modified_timestamp;
        /**
         * Stays "" when the JSON has no product_group_code key, because the field initializer runs
         * in the no-arg constructor before Gson sets fields.
         */
        String product_group_code = "";

        @Override
        public String getProductGroupCode() {
            return product_group_code;
        }

        @SerializedName("minor_lines")
        Map<String, MinorLineResponse> minorLines = new HashMap<>();

        @Override
        public List<MinorLine> getMinorLines() {
            // Builds a new list on each call, so changing it leaves the map alone; element order
            // follows HashMap iteration and is not fixed.
            return new ArrayList<>(minorLines.values());
        }

        @Override
        public long getLastModifiedTimestamp() {
            return last_modified_timestamp;
        }
    }

    @Deprecated
    @Keep
    class MinorLineResponse implements MinorLine {

        int quantity;
        long last_modified_timestamp;
        String product_group_code = "";

        @Override
        public String getProductGroupCode() {
            return product_group_code;
        }

        @Override
        public int getQuantity() {
            return quantity;
        }

        @Override
        public long getLastModifiedTimestamp() {
            return last_modified_timestamp;
        }
    }

    /**
     * Retrofit leaves null header and query arguments out of the request, but a null tileUuid is
     * rejected as a path value.
     */
    @GET("products/code/{tileUuid}")
    Call<GetProductResourceResponse> getTileProduct(
            @Path("tileUuid") String tileUuid,
            @Header("tile_client_uuid") String tileClientUuid,
            @Header("tile_request_timestamp") String tileRequestTimestamp,
            @Header("tile_request_signature") String tileRequestSignature,
            @Query("fw_version") String firmwareVersion,
            @Query("model") String model,
            @Query("hw_version") String hardwareVersion
    );
}
