// Stand-in for com.google.android.libraries.places.api.model.LocationBias (Places SDK; the served
// 6.x can't be used, see README "Not served"): the type a request's location bias takes.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
