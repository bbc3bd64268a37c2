package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Ws info response
 */
data class WsInfoResponse (
    /**
     * The version of the web service.
     */
    @SerializedName("WsVersion") val wsVersion : String? = null,
    /**
     * The version of the AddressDoctor interface.
     */
    @SerializedName("InterfaceVersion") val interfaceVersion : String? = null,
    /**
     * The version of the engine's IDVE interface.
     */
    @SerializedName("IdveInterfaceVersion") val idveInterfaceVersion : String? = null,
    /**
     * The version of the function server.
     */
    @SerializedName("FunctionServerVersion") val functionServerVersion : String? = null,
    /**
     * The version of the Data Access component.
     */
    @SerializedName("DataAccessVersion") val dataAccessVersion : String? = null,
    /**
     * The engine's total uptime.
     */
    @SerializedName("UpTime") val upTime : String? = null,
    /**
     * Status of the engine.
     */
    @SerializedName("EngineStatus") val engineStatus : EngineStatus? = null
) {
    /**
     * Status of the engine.
     *
     * Values: INITIALIZING, SUCCESS, FAILED_ENGINE, FAILED_CONFIG, DEINITIALIZED
     */
    enum class EngineStatus(val value: String) {
        /**
         * Gson matches the SerializedName string, not the constant name or value, so keep value
         * equal to it. If the reply has no engine status, or one outside this list, engineStatus
         * stays null. Null is not the same as SUCCESS.
         */
        @SerializedName("Initializing") INITIALIZING("Initializing"),
        @SerializedName("Success") SUCCESS("Success"),
        @SerializedName("FailedEngine") FAILED_ENGINE("FailedEngine"),
        @SerializedName("FailedConfig") FAILED_CONFIG("FailedConfig"),
        @SerializedName("Deinitialized") DEINITIALIZED("Deinitialized");
    }
}
