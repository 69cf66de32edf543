// Stand-in for AppLovin MAX's MaxAd: no ad ever loads, so none exists.
package com.applovin.mediation

/**
 * Has none of MAX's getters, such as getAdUnitId.
 */
interface MaxAd
