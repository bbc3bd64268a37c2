/*
 * Picks a Retrofit body converter by annotation: the first annotation whose type has a registered
 * factory decides which factory builds the converter, and returning null tells Retrofit to try its
 * next factory. The map is copied at construction, so later changes to the caller's map are not
 * seen.
 */
package com.pelsaza.android.network.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AnnotatedConverters$AnnotatedConverterFactory extends Converter.Factory {

    public final LinkedHashMap factoriesByAnnotation;

    public AnnotatedConverters$AnnotatedConverterFactory(Map<Class<? extends Annotation>, Converter.Factory> factoriesByAnnotation) {
        this.factoriesByAnnotation = new LinkedHashMap(factoriesByAnnotation);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter.Factory result = null;

        // Order follows the annotations array, not the map, so with two registered annotations the
        // earlier one on the method wins.
        for (Annotation annotation : annotations) {
            result = (Converter.Factory) factoriesByAnnotation.get(annotation.annotationType());
            if (result != null) {
                return result.responseBodyConverter(type, annotations, retrofit);
            }
        }
        return null;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            Retrofit retrofit) {
        Converter.Factory result = null;

        // Only parameter annotations are matched; method annotations are passed through to the
        // chosen factory.
        for (Annotation annotation : parameterAnnotations) {
            result = (Converter.Factory) factoriesByAnnotation.get(annotation.annotationType());
            if (result != null) {
                // The chosen factory may itself return null, which is handed back as is.
                return result.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
            }
        }
        return null;
    }

    public static final class Builder {
        public final LinkedHashMap factories = new LinkedHashMap();
    }
}
