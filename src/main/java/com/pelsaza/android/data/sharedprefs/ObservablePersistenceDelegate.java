package com.pelsaza.android.data.sharedprefs;

import com.pelsaza.android.data.sharedprefs.types.UniversalContactInfo;

import io.reactivex.Observable;

/**
 * Stored values that can be watched for changes.
 */
public interface ObservablePersistenceDelegate {
    /**
     * Emits the stored universal contact info each time it changes.
     */
    Observable<UniversalContactInfo> createUniversalContactInfoObservable();
}
