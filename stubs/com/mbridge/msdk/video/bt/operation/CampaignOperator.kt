// Stand-in for Mintegral's CampaignOperator: it keeps each campaign it is handed, with its unit id.
package com.mbridge.msdk.video.bt.operation

import com.mbridge.msdk.foundation.entity.CampaignEx

class CampaignOperator {
    val operated = mutableListOf<Pair<String, CampaignEx>>()

    fun operateCampaign(unitId: String, campaign: CampaignEx) {
        operated.add(unitId to campaign)
    }
}
