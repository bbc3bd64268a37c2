package com.pelsaza.android.network.responses;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class UserResourceEntry {
    // email address provided for this user
    public String email;
    public boolean email_shared;
    // Flag that is set if user has password on file
    public boolean pw_exists;
    // Assigned human-name
    public String full_name;
    // Username provided by the user
    public String username;
    // User ID
    public String user_uuid;
    // Current status of user
    public String status;
    // Last modified timestamp
    public long last_modified_timestamp;
    // Registration timestamp
    public long registration_timestamp;
    public String locale;
    /**
     * Stays null when the response omits this key.
     */
    public ArrayList<String> linked_accounts;
    /**
     * Stays null when the response omits this key.
     */
    public String universal_contact_email;
    public String universal_contact_phone;
    // Email change request details
    public EmailChangeRequest email_change_request;
}
