package com.pelsaza.android.network.responses;

import androidx.annotation.Keep;

@Keep
public class EmailChangeRequest {
    // Email provided by the user for change
    public String email;
    // User ID
    public String user_uuid;
}
