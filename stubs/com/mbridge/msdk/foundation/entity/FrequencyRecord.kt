// Stand-in for Mintegral's FrequencyRecord: one row of the frequency-cap table.
package com.mbridge.msdk.foundation.entity

class FrequencyRecord {
    var id: String? = null
    var fca = 0
    var fcb = 0
    var status = 0
    var showCount = 0
    var timestamp = 0L
}
