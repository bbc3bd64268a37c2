/*
 * Abstract Exception base that the error classes in this package extend.
 */
package com.bratavia.berbixverify.exceptions

abstract class BrataviaError : Exception()
