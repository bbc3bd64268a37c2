/*
 * Wraps an optional address code, which is read from and written to the JSON key AddressCode.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOLookupKeys(
    @field:SerializedName("AddressCode")
    val addressCode: Av6RequestInfoRequestIOLookupKeysAddressCode? = null,
)
