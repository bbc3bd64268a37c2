// Stand-in for com.salesforce.marketingcloud.registration.RegistrationManager (Salesforce
// Marketing Cloud SDK, not served by Maven Central): the contact key and attributes of this
// install, kept locally. Editor: c() contact key, b() set attribute, d() clear attributes, a()
// commit (the names the callers use).
package com.salesforce.marketingcloud.registration;

import java.util.HashMap;
import java.util.Map;

public final class RegistrationManager {
    private String contactKey;
    private final Map<String, String> attributes = new HashMap<>();

    public Editor edit() {
        return new Editor();
    }

    public synchronized String getContactKey() {
        return contactKey;
    }

    public synchronized Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public final class Editor {
        private String newContactKey;
        private final Map<String, String> set = new HashMap<>();

        public Editor c(String contactKey) {
            newContactKey = contactKey;
            return this;
        }

        public Editor b(String key, String value) {
            set.put(key, value);
            return this;
        }

        public Editor d(String... keys) {
            for (String key : keys) {
                set.put(key, "");
            }
            return this;
        }

        public boolean a() {
            synchronized (RegistrationManager.this) {
                if (newContactKey != null) contactKey = newContactKey;
                attributes.putAll(set);
            }
            return true;
        }
    }
}
