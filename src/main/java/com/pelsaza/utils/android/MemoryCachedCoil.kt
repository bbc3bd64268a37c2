/*
 * Wraps an Android Context and declares nothing else.
 */
package com.pelsaza.utils.android

import android.content.Context

class MemoryCachedCoil(val context: Context)
