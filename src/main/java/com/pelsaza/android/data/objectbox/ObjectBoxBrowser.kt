/*
 * Implements DbBrowser with a start method whose body is empty.
 */
package com.pelsaza.android.data.objectbox

class ObjectBoxBrowser : DbBrowser {
    override fun start() {
    }
}
