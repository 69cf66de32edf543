/*
 * Sets the SDK context, then runs CampaignRecordTask for first, second and first again on one
 * worker thread. It waits on each run, so the runs happen in that order and never overlap.
 * Afterwards it reads each campaign's FrequencyRecord back through FrequencyCapDao and prints it,
 * then prints every pair that CampaignOperator collected.
 */
package com.mbridge.msdk.video.bt.operation;

import android.content.Context;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.db.FrequencyCapDao;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.FrequencyRecord;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * README example, run only by name: two campaigns go through CampaignRecordTask on the SDK's
 * worker thread (the first one twice), then the stored frequency-cap records are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignRecordExample {
    @Test
    public void recordTwoCampaigns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // What the SDK's own start does.
        SdkController.getInstance().setContext(app);
        CampaignOperator operator = new CampaignOperator();
        // The two numbers become the stored record's fca and fcb, as CampaignRecordTaskTest
        // checks; the last argument is the unit id paired with the campaign in getOperated.
        CampaignEx first = new CampaignEx("campaign-1", 3, 86400, "unit-A");
        CampaignEx second = new CampaignEx("campaign-2", 1, 3600, "unit-B");

        ExecutorService sdkThread = Executors.newSingleThreadExecutor();
        for (CampaignEx campaign : new CampaignEx[] {first, second, first}) {
            // get() blocks until the task ends and rethrows any exception from it, wrapped in an
            // ExecutionException, so the next campaign never starts early.
            sdkThread.submit(new CampaignRecordTask(operator, campaign)).get();
        }
        // Lets the executor's thread end once its queue is empty.
        sdkThread.shutdown();

        FrequencyCapDao dao = FrequencyCapDao.getInstance(DatabaseHelper.getInstance(app));
        for (CampaignEx campaign : new CampaignEx[] {first, second}) {
            FrequencyRecord record = dao.find(campaign.getId());
            // campaign-1 ran twice and should print showCount=2; campaign-2 should print 1.
            System.out.printf("stored %s: fca=%d fcb=%d showCount=%d status=%d%n", record.getId(),
                    record.getFca(), record.getFcb(), record.getShowCount(), record.getStatus());
        }
        // Three lines in run order: unit-A, unit-B, then unit-A again.
        for (Pair<String, CampaignEx> handed : operator.getOperated()) {
            System.out.printf("operator got %s for unit %s%n", handed.getSecond().getId(), handed.getFirst());
        }
    }
}
