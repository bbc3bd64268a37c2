/*
 * Describes a Retrofit GET that looks up a product by code. The client id, timestamp and signature
 * go in headers, and the firmware, model and hardware versions go in query parameters. Gson fills
 * the nested response classes, and AssemblyResponse and MinorLineResponse expose the decoded data
 * through the Assembly and MinorLine interfaces.
 */
package com.garnoto.tile.productcatalog.api;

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

    String ENDPOINT_PATTERN = "%s/products/code/%s";

    @GET("products/code/{tileUuid}")
    Call<GetProductResourceResponse> getTileProduct(@Path("tileUuid") String tileUuid, @Header("tile_client_uuid") String clientUuid, @Header("tile_request_timestamp") String requestTimestamp, @Header("tile_request_signature") String requestSignature, @Query("fw_version") String firmwareVersion, @Query("model") String model, @Query("hw_version") String hardwareVersion);

    class GetProductResourceResponse {
        public ProductCodeResponse result;
        public int result_code;
        public int revision;
        public String timestamp;
        public int version;
    }

    @Keep
    class ProductCodeResponse {
        public AssemblyResponse assembly;
        public String code;

        public String toString() {
            return String.format("code=%s assembly=%s", new Object[]{this.code, this.assembly});
        }
    }

    @Keep
    class AssemblyResponse implements Assembly {
        public long last_modified_timestamp;
        @SerializedName("minor_lines")
        public Map<String, MinorLineResponse> minorLines;
        public String product_group_code;

        /**
         * These defaults keep getProductGroupCode and getMinorLines from returning null or failing
         * when the JSON omits those fields, since Gson calls an available no-arg constructor
         * before filling fields.
         */
        public AssemblyResponse() {
            this.product_group_code = "";
            this.minorLines = new HashMap<>();
        }

        public long getLastModifiedTimestamp() {
            return this.last_modified_timestamp;
        }

        /**
         * Copies the map's values into a new list and drops the keys, so the order follows the
         * map's iteration order and callers should not rely on any fixed order.
         */
        public List<MinorLine> getMinorLines() {
            return new ArrayList<>(this.minorLines.values());
        }

        public String getProductGroupCode() {
            return this.product_group_code;
        }
    }

    @Deprecated
    @Keep
    class MinorLineResponse implements MinorLine {
        public long last_modified_timestamp;
        public int quantity;
        public String product_group_code = "";

        public long getLastModifiedTimestamp() {
            return this.last_modified_timestamp;
        }

        public String getProductGroupCode() {
            return this.product_group_code;
        }

        public int getQuantity() {
            return this.quantity;
        }
    }
}
