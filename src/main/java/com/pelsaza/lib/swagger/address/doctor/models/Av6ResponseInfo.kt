/*
 * Decodes a service response via Gson into four nullable parts: a status, a job token string, a
 * transaction info object, and a list of output records that reuses the request output model. A
 * JSON key that is missing leaves its property null rather than causing an error, so callers must
 * null-check each part, the status included.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6ResponseInfo (
    @SerializedName("Status") val status : Status? = null,
    @SerializedName("JobToken") val jobToken : String? = null,
    @SerializedName("TransactionInfo") val transactionInfo : Av6ResponseInfoTransactionInfo? = null,
    @SerializedName("Response") val response : List<Av6RequestInfoRequestIOOutputs>? = null
) {
    enum class Status(val value: String) {
        @SerializedName("Ok") OK("Ok"),
        @SerializedName("AuthenticationError") AUTHENTICATION_ERROR("AuthenticationError"),
        @SerializedName("InsufficientTransactions") INSUFFICIENT_TRANSACTIONS("InsufficientTransactions"),
        @SerializedName("ProcessModeNotAllowed") PROCESS_MODE_NOT_ALLOWED("ProcessModeNotAllowed"),
        @SerializedName("DataAccessError") DATA_ACCESS_ERROR("DataAccessError"),
        @SerializedName("Timeout") TIMEOUT("Timeout"),
        @SerializedName("EngineError") ENGINE_ERROR("EngineError"),
        @SerializedName("EngineUninitialized") ENGINE_UNINITIALIZED("EngineUninitialized"),
        @SerializedName("EngineResponseError") ENGINE_RESPONSE_ERROR("EngineResponseError"),
        @SerializedName("BadParameter") BAD_PARAMETER("BadParameter"),
        @SerializedName("InvalidUrl") INVALID_URL("InvalidUrl"),
        @SerializedName("Error") ERROR("Error");
    }
}
