/*
 * Stores a record for admob dated yesterday that already holds the full daily limit, then checks
 * that today starts from zero: it takes limit clicks today, not one, before isNeedRemindIntAd
 * turns true.
 */
package app.ads.restrict;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ad.adwraplib.comm.firebase.bean.LocalIntClickBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;

import app.common.DateUtils;
import app.util.PrefsStore;

/** The daily interstitial click limit counts clicks per calendar day (DateUtils' day key). */
@RunWith(RobolectricTestRunner.class)
public class ClickLimitDayTest {
    @Test
    public void yesterdaysClicksDoNotCountTowardsTodaysLimit() {
        int limit = AdConfigHelper.overAllAdConfig.getRegionConfigInfo().getIntAdClickLimitValue("admob");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        LocalIntClickBean stored = new LocalIntClickBean();
        stored.adType = "admob";
        // Dated with DateUtils' own format, so the record differs from today's key only by the
        // day.
        stored.date = DateUtils.formatDate(yesterday.getTimeInMillis());
        stored.count = limit;
        PrefsStore.putObjectMap(AdConfigHelper.intClickInfoKey, Collections.singletonMap("admob", stored));
        assertFalse(AdConfigHelper.isNeedRemindIntAd("admob"));
        for (int i = 1; i < limit; i++) {
            AdConfigHelper.increaseClickCount("admob");
        }
        assertFalse(AdConfigHelper.isNeedRemindIntAd("admob"));
        // For example, with a limit of 3, the loop makes two clicks, no reminder yet, and this
        // third one brings it.
        AdConfigHelper.increaseClickCount("admob");
        assertTrue(AdConfigHelper.isNeedRemindIntAd("admob"));
    }
}
