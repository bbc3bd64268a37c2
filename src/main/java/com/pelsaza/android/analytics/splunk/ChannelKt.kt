/*
 * Lists every Channel constant, in declaration order, as a List.
 */
package com.pelsaza.android.analytics.splunk

val channels = Channel.values().toList()
