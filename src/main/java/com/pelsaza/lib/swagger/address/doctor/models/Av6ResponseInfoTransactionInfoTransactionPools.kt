/*
 * Maps one pool entry via Gson: its type and the transactions charged to it, both nullable.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6ResponseInfoTransactionInfoTransactionPools (
    @SerializedName("Type") val type : Type? = null,
    @SerializedName("TransactionsCharged") val transactionsCharged : Int? = null
) {
    /**
     * Here the serialized names equal the constant names; any unlisted pool type decodes to null.
     */
    enum class Type(val value: String) {
        @SerializedName("INTERACTIVE") INTERACTIVE("INTERACTIVE"),
        @SerializedName("BATCH") BATCH("BATCH"),
        @SerializedName("GEOCODING") GEOCODING("GEOCODING"),
        @SerializedName("CAMEO") CAMEO("CAMEO");
    }
}
