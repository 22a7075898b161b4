/*
 * Stand-in for Google Mobile Ads' LoadAdError, which is not served here: the error an ad that
 * fails to load reports.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
