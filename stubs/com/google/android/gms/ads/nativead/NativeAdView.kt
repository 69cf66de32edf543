// Stand-in for Google Mobile Ads' NativeAdView: a FrameLayout that holds its ad and asset views.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var iconView: View? = null
    var callToActionView: View? = null
    private var nativeAd: NativeAd? = null

    /**
     * Only stores the ad, whereas the SDK's view also tracks its impressions and clicks.
     */
    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}
