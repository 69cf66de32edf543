// Stand-in for Google Mobile Ads' AdListener.
package com.google.android.gms.ads

/**
 * Lacks the SDK's onAdLoaded, onAdOpened and onAdClosed.
 */
abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    open fun onAdImpression() {}

    open fun onAdClicked() {}
}
