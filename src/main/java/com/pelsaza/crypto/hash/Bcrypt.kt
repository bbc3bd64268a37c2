package com.pelsaza.crypto.hash

import org.springframework.security.crypto.bcrypt.BCrypt

class Bcrypt {
    companion object {
        /**
         * @param rawPassword non-hashed password to encode
         * @param salt bcrypt salt string, e.g. "$2b$10$" followed by 22 characters of [a-zA-Z0-9./]
         */
        fun hashPassword(rawPassword: String?, salt: String?): String {
            return BCrypt.hashpw(rawPassword, salt)
        }

        /**
         * Hashes with a freshly generated salt (the library's default cost). The salt is the first
         * 29 characters of the returned hash.
         */
        fun hashPasswordWithNewSalt(rawPassword: String?): String {
            return BCrypt.hashpw(rawPassword, BCrypt.gensalt())
        }
    }
}
