/*
 * Class name of AdvertiseClientImpl, used as the tag in its TLog calls.
 */
package com.pelsaza.android.ble.advertise

val advertiseClientImplName: String = AdvertiseClientImpl::class.java.name
