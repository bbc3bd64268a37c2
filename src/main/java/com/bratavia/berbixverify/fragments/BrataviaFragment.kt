/*
 * Open Fragment base that adds no behavior of its own.
 */
package com.bratavia.berbixverify.fragments

import androidx.fragment.app.Fragment

open class BrataviaFragment : Fragment()
