package com.pelsaza.android.data.sharedprefs.types;

import android.text.TextUtils;

import java.util.Objects;

/**
 * The email and phone number others may use to reach the user about a lost item.
 */
public class UniversalContactInfo {

    public static final UniversalContactInfo EMPTY = new UniversalContactInfo(null, null);

    public final String email;

    public final String phone;

    public UniversalContactInfo(String email, String phone) {
        this.email = email;
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * True when neither an email nor a phone number is set.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(email) && TextUtils.isEmpty(phone);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UniversalContactInfo)) return false;
        UniversalContactInfo that = (UniversalContactInfo) o;
        return Objects.equals(email, that.email) && Objects.equals(phone, that.phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(email, phone);
    }
}
