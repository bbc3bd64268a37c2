package com.pelsaza.android.data.table

/**
 * Represents required parameters to initiate an owner contact notification
 */
data class OwnerContact(val phone: String, val message: String)
