/*
 * Records a campaign's showing in the frequency-cap store on a worker thread, then hands the
 * campaign to the operator under its unit id. Any error, including one from the operator, is
 * caught and logged, so run never throws.
 */
package com.mbridge.msdk.video.bt.operation;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.db.FrequencyCapDao;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.FrequencyRecord;
import com.mbridge.msdk.foundation.tools.LogUtil;

/**
 * Stores or updates the campaign's frequency-cap record, then passes the campaign on to the operator.
 */
final class CampaignRecordTask implements Runnable {
    final CampaignOperator operator;
    final CampaignEx campaign;

    CampaignRecordTask(CampaignOperator operator, CampaignEx campaign) {
        this.operator = operator;
        this.campaign = campaign;
    }

    @Override
    public final void run() {
        try {
            FrequencyCapDao dao = FrequencyCapDao.getInstance(DatabaseHelper.getInstance(SdkController.getInstance().getContext()));

            // If no store is available, recording is skipped but the campaign is still passed on.
            if (dao != null) {
                // The first time an id is seen, a record is inserted with a show count of one,
                // status zero and the current time. Otherwise the existing row is updated by id.
                if (!dao.exists(campaign.getId())) {
                    FrequencyRecord record = new FrequencyRecord();
                    record.setId(campaign.getId());
                    record.setFca(campaign.getFca());
                    record.setFcb(campaign.getFcb());
                    record.setStatus(0);
                    record.setShowCount(1);
                    record.setTimestamp(System.currentTimeMillis());
                    dao.insert(record);
                } else {
                    dao.update(campaign.getId());
                }
            }

            operator.operateCampaign(campaign.getCampaignUnitId(), campaign);
        } catch (Throwable e) {
            LogUtil.error("OperateViews", e.getMessage(), e);
        }
    }
}
