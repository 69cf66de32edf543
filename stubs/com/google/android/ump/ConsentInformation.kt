// Stand-in for UMP's ConsentInformation: no consent form is needed and ads may always be requested;
// update requests fail only when a test sets updateError.
package com.google.android.ump

import android.app.Activity
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor() {
    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    val privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED

    fun canRequestAds() = true

    /** Set only by a test's own call: update requests then fail with it, as they do offline. */
    var updateError: FormError? = null

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onUpdated: () -> Unit,
        onFailed: (FormError) -> Unit
    ) {
        Handler(Looper.getMainLooper()).post { updateError?.let(onFailed) ?: onUpdated() }
    }
}
