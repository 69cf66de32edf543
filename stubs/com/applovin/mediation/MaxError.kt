// Stand-in for AppLovin MAX's MaxError.
package com.applovin.mediation

class MaxError(val code: Int, val message: String)
