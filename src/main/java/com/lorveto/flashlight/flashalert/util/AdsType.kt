/*
 * Ad kinds, each holding the string logged as an analytics content type.
 */
package com.lorveto.flashlight.flashalert.util

enum class AdsType (val type: String){
    OpenAppAds("open_app_ads"),
    NativeAds("native_ads"),
    InterAdmobAds("inter_admob_ads"),
    InterMaxAds("inter_max_ads"),
    BannerAds("banner_ads")
}
