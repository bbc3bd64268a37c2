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
    }
}
