/*
 * An empty class with no fields, no methods and no superclass other than Object.
 */
package com.calbedor.fragment;

public class TRSAbsSwipeRefreshListFragment {
}
