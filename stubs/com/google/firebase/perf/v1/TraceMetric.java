// Stand-in for com.google.firebase.perf.v1.TraceMetric (Firebase Performance, not served by Maven
// Central): a trace's name, counters and custom attributes, built by TraceMetric.Builder (o() builds).
package com.google.firebase.perf.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An unset name stays null and the setters accept null here, whereas a protobuf message reads an
 * unset string as empty and its setters throw on null.
 */
public class TraceMetric {
    private final String name;
    private final Map<String, Long> counters;
    private final Map<String, String> customAttributes;

    TraceMetric(String name, Map<String, Long> counters, Map<String, String> customAttributes) {
        this.name = name;
        this.counters = Collections.unmodifiableMap(new LinkedHashMap<>(counters));
        this.customAttributes = Collections.unmodifiableMap(new LinkedHashMap<>(customAttributes));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public Map<String, Long> getCountersMap() {
        return counters;
    }

    public Map<String, String> getCustomAttributesMap() {
        return customAttributes;
    }

    public static class Builder {
        private String name;
        private final Map<String, Long> counters = new LinkedHashMap<>();
        private final Map<String, String> customAttributes = new LinkedHashMap<>();

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder putCounters(String key, long value) {
            counters.put(key, value);
            return this;
        }

        public Builder putCustomAttributes(String key, String value) {
            customAttributes.put(key, value);
            return this;
        }

        /** Builds the message. */
        public TraceMetric o() {
            return new TraceMetric(name, counters, customAttributes);
        }
    }
}
