// Stand-in for Mintegral's CampaignEx: a campaign with its frequency caps and ad unit.
package com.mbridge.msdk.foundation.entity

class CampaignEx(val id: String, val fca: Int, val fcb: Int, val campaignUnitId: String)
