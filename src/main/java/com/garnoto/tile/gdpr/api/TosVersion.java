/*
 * Marker for parameters, fields and methods, kept in source only, so reflection never sees it at
 * runtime.
 */
package com.garnoto.tile.gdpr.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface TosVersion {
}
