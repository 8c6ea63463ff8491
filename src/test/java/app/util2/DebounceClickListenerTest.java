/*
 * Checks that DebounceClickListener passes on the first of two back-to-back clicks and drops the
 * second, with no clock advance between the two performClick calls.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebounceClickListenerTest {
    @Test
    public void secondClickInsideTheWindowIsDropped() {
        // An array, so the lambda can change the count.
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new DebounceClickListener(v -> clicks[0]++));
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
    }
}
