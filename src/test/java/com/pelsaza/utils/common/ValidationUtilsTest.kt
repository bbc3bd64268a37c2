/*
 * Pins the order of validatePassword's checks, where the first failing rule decides the status,
 * and the shapes isValidEmail accepts.
 */
package com.pelsaza.utils.common

import com.pelsaza.utils.common.ValidationUtils.PasswordStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The rules that sign-up and password change rest on.
class ValidationUtilsTest {

    @Test
    fun passwordRulesApplyInOrder() {
        // A same-as-old password wins even though three characters are also too short.
        assertEquals(PasswordStatus.ERROR_SAME_AS_OLD_PW, ValidationUtils.validatePassword("abc", "abc"))
        // Seven characters with letters and digits fails; "abcd1234" passes, so eight is long
        // enough.
        assertEquals(PasswordStatus.ERROR_NOT_LONG_ENOUGH, ValidationUtils.validatePassword("abc1234", null))
        assertEquals(PasswordStatus.ERROR_NO_LETTERS, ValidationUtils.validatePassword("12345678", null))
        assertEquals(PasswordStatus.ERROR_NO_NUMBERS, ValidationUtils.validatePassword("abcdefgh", "old1"))
        assertEquals(PasswordStatus.VALID, ValidationUtils.validatePassword("abcd1234", "old1"))
    }

    @Test
    fun emailMustHaveLocalPartAndDottedDomain() {
        assertTrue(ValidationUtils.isValidEmail("first.last+tag@mail.example.com"))
        assertFalse(ValidationUtils.isValidEmail("user@localhost"))
        assertFalse(ValidationUtils.isValidEmail("@example.com"))
        // A null address yields false rather than an exception.
        assertFalse(ValidationUtils.isValidEmail(null))
    }
}
