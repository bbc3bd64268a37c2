package com.pelsaza.android.network.retrofit

/**
 * Marks a Retrofit call whose body is converted with Moshi; the annotated converter factory looks
 * the converter up by this annotation's type.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class Moshi
