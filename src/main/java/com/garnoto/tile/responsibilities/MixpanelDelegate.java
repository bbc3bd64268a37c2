/*
 * Wraps a Mixpanel-style analytics client. identify and alias set the identity, trackEvent sends a
 * named event with JSON properties, and registerSuperProperties registers properties for later
 * events. flush pushes queued data, and People covers per-user profile properties.
 */
package com.garnoto.tile.responsibilities;

import org.json.JSONObject;

public interface MixpanelDelegate {
    void identify(String distinctId);

    void alias(String alias);

    void trackEvent(String eventName, JSONObject properties);

    void registerSuperProperties(JSONObject properties);

    void flush();

    String getDistinctId();

    void setUserProperty(String key, String value);

    People getPeople();

    interface People {
        void identifyPeople(String email);

        void initPeople();

        void setPeopleProperty(String propertyName, Object value);

        /**
         * Adds an int amount to a numeric profile property.
         */
        void incrementPeopleProperty(String propertyName, int value);

        void setPeopleName(String name);
    }
}
