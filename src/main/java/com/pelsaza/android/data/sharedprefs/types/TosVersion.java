/*
 * Marker annotation with no members, kept only in source and allowed on parameters, fields and
 * methods.
 */
package com.pelsaza.android.data.sharedprefs.types;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface TosVersion {}
