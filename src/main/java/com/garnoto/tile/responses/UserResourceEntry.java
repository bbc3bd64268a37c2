/*
 * Holds one user's account data as public fields with no logic; linked_accounts and user_tiles are
 * String lists, and timestamps are long values.
 */
package com.garnoto.tile.responses;

import java.util.ArrayList;

public class UserResourceEntry {
    public String email;
    public boolean email_shared;
    public String full_name;
    public String image_url;
    public long last_modified_timestamp;
    public ArrayList<String> linked_accounts;
    public String locale;
    public String mobile_phone;
    public boolean pw_exists;
    public long registration_timestamp;
    public String status;
    public ArrayList<String> user_tiles;
    public String user_uuid;
    public String username;
}
