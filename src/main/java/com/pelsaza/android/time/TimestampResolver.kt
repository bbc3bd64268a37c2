/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.pelsaza.android.time

class TimestampResolver
