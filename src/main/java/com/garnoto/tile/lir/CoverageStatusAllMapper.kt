/*
 * Turns a raw coverage-status HTTP response into a LirCoverageStatusAllResult. When the manager's
 * debug flag is set, it first rewrites the status of every coverage in the result map.
 */
package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithCoverageStatusDTO
import com.pelsaza.lib.swagger.lir.v3.models.CoverageStatusDTO
import retrofit2.HttpException
import retrofit2.Response

internal class CoverageStatusAllMapper(private val manager: LirManagerImpl) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val response = value as Response<ApiCallResponseWithCoverageStatusDTO>
        // A null body, as on an unsuccessful response, throws HttpException carrying the response.
        val result = (response.body() ?: throw HttpException(response)).result

        // A non-empty debug flag replaces the status of every coverage with the matching status
        return if (manager.lirFeatureManager.getStringValue("lost_item_debug_protect_status").length > 0) {
            // The flag is upper-cased with the default locale before it is compared with the enum
            // constant names, so the flag's letter case does not matter.
            val overriddenStatus = manager.lirFeatureManager.getStringValue("lost_item_debug_protect_status").uppercase(java.util.Locale.getDefault())
            // A flag naming no constant gives null, and each coverage then keeps its own status.
            val newStatus = CoverageStatusDTO.CoverageStatus.values().firstOrNull { it.name == overriddenStatus }

            result.mapValues { it ->
                it.value.map { coverage ->
                    coverage.copy(coverageStatus = newStatus ?: coverage.coverageStatus)
                }
            }
        } else {
            result
        }.let {
            LirRequestResult.LirCoverageStatusAllResult(it)
        }
    }
}
