/*
 * Checks emails against a fixed pattern, and checks passwords through ordered rules that return
 * the first failing PasswordStatus.
 */
package com.pelsaza.utils.common

import java.util.regex.Pattern

object ValidationUtils {
    private val emailPattern = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+"
    )

    const val MIN_PASSWORD_LENGTH = 8

    fun isValidEmail(email: String?): Boolean {
        return email != null && emailPattern.matcher(email).matches()
    }

    /**
     * Checks run in order: same as the old password, shorter than 8, no ASCII letter, no ASCII
     * digit. For example, "abcdefgh" returns ERROR_NO_NUMBERS. ERROR_NOT_MATCHED is never returned
     * here.
     */
    fun validatePassword(newPassword: String, oldPassword: String?): PasswordStatus {
        if (oldPassword != null && newPassword == oldPassword) {
            return PasswordStatus.ERROR_SAME_AS_OLD_PW
        }

        if (newPassword.length < MIN_PASSWORD_LENGTH) {
            return PasswordStatus.ERROR_NOT_LONG_ENOUGH
        }

        var contiansNoLetters = true
        for (char in newPassword) {
            // '{' follows 'z' and '[' follows 'Z', so these ranges are exactly a-z and A-Z;
            // non-ASCII letters do not count.
            if (char >= 'a' && char < '{' || char >= 'A' && char < '[') {
                contiansNoLetters = false
                break
            }
        }
        if (contiansNoLetters) {
            return PasswordStatus.ERROR_NO_LETTERS
        }

        var containsNoNumbers = true
        for (char in newPassword) {
            // ':' follows '9', so this range is exactly 0-9.
            if (char >= '0' && char < ':') {
                containsNoNumbers = false
                break
            }
        }
        if (containsNoNumbers) {
            return PasswordStatus.ERROR_NO_NUMBERS
        }

        return PasswordStatus.VALID
    }

    enum class PasswordStatus {
        VALID, ERROR_SAME_AS_OLD_PW, ERROR_NOT_LONG_ENOUGH, ERROR_NO_LETTERS, ERROR_NO_NUMBERS, ERROR_NOT_MATCHED
    }
}
