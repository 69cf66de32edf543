// Stand-in for UMP's ConsentInformation: no consent form is needed and ads may always be requested.
package com.google.android.ump

import android.app.Activity
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor() {
    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    val privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED

    fun canRequestAds() = true

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onUpdated: () -> Unit,
        onFailed: (FormError) -> Unit
    ) {
        Handler(Looper.getMainLooper()).post { onUpdated() }
    }
}
