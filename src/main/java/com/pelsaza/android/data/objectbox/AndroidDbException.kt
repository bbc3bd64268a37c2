/*
 * Unchecked database error that wraps either a cause or a message.
 */
package com.pelsaza.android.data.objectbox

class AndroidDbException : RuntimeException {

    constructor(throwable: Throwable) : super(throwable)

    constructor(message: String) : super(message)
}
