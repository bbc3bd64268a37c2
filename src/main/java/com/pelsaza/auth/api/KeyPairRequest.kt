package com.pelsaza.auth.api

/**
 * Request body for PutKeyEndpoint.postKeys.
 */
class KeyPairRequest(
    publicKey: String,
    encryptedPrivateKey: String,
    validationCode: String
)
