/*
 * Maps a total of charged transactions and a per-pool breakdown from JSON via Gson; either may be
 * null when absent.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6ResponseInfoTransactionInfo (
    @SerializedName("TotalTransactionsCharged") val totalTransactionsCharged : Int? = null,
    @SerializedName("TransactionPools") val transactionPools : List<Av6ResponseInfoTransactionInfoTransactionPools>? = null
)
