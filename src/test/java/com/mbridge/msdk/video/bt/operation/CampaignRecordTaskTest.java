/*
 * Runs CampaignRecordTask directly on the test thread and checks what it leaves behind: the
 * FrequencyRecord stored through FrequencyCapDao, and the unit-and-campaign pairs collected by
 * CampaignOperator. One test runs the task twice and expects the stored show count to rise while
 * the operator receives the campaign each time. The other makes the SDK database impossible to
 * open and expects one logged error and no operator call.
 */
package com.mbridge.msdk.video.bt.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.db.FrequencyCapDao;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.FrequencyRecord;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CampaignRecordTaskTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own operator and campaign.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final CampaignOperator operator = new CampaignOperator();
    private final CampaignEx campaign = new CampaignEx("campaign-1", 3, 86400, "unit-A");

    @Before
    public void sdkStarted() {
        // Runs before each test so the task finds the SDK context set.
        SdkController.getInstance().setContext(app);
    }

    @Test
    public void firstRunStoresTheRecordAndTheNextCountsOneMoreShow() {
        new CampaignRecordTask(operator, campaign).run();
        FrequencyCapDao dao = FrequencyCapDao.getInstance(DatabaseHelper.getInstance(app));
        FrequencyRecord stored = dao.find("campaign-1");
        // The order is showCount, fca, fcb, status: 1 after the first run, and 3 and 86400 taken
        // from the campaign's constructor.
        assertEquals(Arrays.asList(1, 3, 86400, 0),
                Arrays.asList(stored.getShowCount(), stored.getFca(), stored.getFcb(), stored.getStatus()));

        // The second run finds the stored record and raises its show count to 2 instead of adding
        // a new record.
        new CampaignRecordTask(operator, campaign).run();
        assertEquals(2, dao.find("campaign-1").getShowCount());
        Pair<String, CampaignEx> handed = new Pair<>("unit-A", campaign);
        // Kotlin's Pair compares by value, so the list must hold two pairs equal to unit-A with
        // this campaign, one per run.
        assertEquals(Arrays.asList(handed, handed), operator.getOperated());
    }

    @Test
    public void anErrorInTheRecordStepIsLoggedAndTheOperatorIsNotCalled() {
        // A directory where the SDK's database file should be: the database cannot be opened.
        assertTrue(app.getDatabasePath("mbridge.msdk.db").mkdirs());
        // run returns normally even though recording fails.
        new CampaignRecordTask(operator, campaign).run();
        assertTrue(operator.getOperated().isEmpty());
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("OperateViews");
        assertEquals(1, logged.size());
        // Exactly one entry under OperateViews, and it must carry the thrown exception.
        assertNotNull(logged.get(0).throwable);
    }
}
