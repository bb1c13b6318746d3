/*
 * Tests the lot-drawing flow of LingQianActivity through its view binding, with the main looper's
 * clock advanced by hand. The first test shakes, throws the cups, resets and checks that the lot
 * view is visible and back in place. The second keeps clicking whichever cup button is visible
 * until the solution button appears, expects three holy cups, opens LingQianAnswerActivity from
 * the started intent, and checks that tapping the pay, price and video controls still leaves the
 * answer locked.
 */
package com.lanberia.library_weather.wnl.module.qian;

import android.content.Intent;
import android.view.View;

import com.dorromex.weather.AppTest;
import com.lanberia.library_weather.databinding.ActivityLingQianAnswerBinding;
import com.lanberia.library_weather.databinding.ActivityLingQianBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LingQianActivityTest extends AppTest {

    /**
     * All tests share this one shadow of the main looper.
     */
    private static final ShadowLooper LOOPER = shadowOf(getMainLooper());

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Lets the server's answer (or refusal) arrive while nothing on screen changes. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            LOOPER.idle();
            // The real sleep gives background work time to post to the main looper between idles;
            // 30 rounds of 10 ms is about 0.3 s.
            Thread.sleep(10);
        }
    }

    @Test
    public void drawingAgainShowsTheNewLotInItsPlace() throws Exception {
        LingQianActivity activity = Robolectric.setupActivity(LingQianActivity.class);
        // The lot list loads after the screen opens, so the test waits for qianList before
        // shaking.
        waitFor(() -> activity.qianList != null);
        ActivityLingQianBinding lot = activity.binding;
        lot.btShake.performClick();
        // idleFor moves the looper's clock 5 seconds ahead, running the delayed steps and
        // animations that fall inside that time.
        LOOPER.idleFor(Duration.ofSeconds(5));
        lot.btStartBei.performClick();
        LOOPER.idleFor(Duration.ofSeconds(5));
        lot.btReset.performClick();
        LOOPER.idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, lot.relLingQian.getVisibility());
        // A translationX of 0 means the lot view is back at its resting place.
        assertEquals(0f, lot.relLingQian.getTranslationX(), 0f);
    }

    @Test
    public void threeHolyCupsLeadToTheAnswerThatStaysLockedWithoutPay() throws Exception {
        LingQianActivity activity = Robolectric.setupActivity(LingQianActivity.class);
        waitFor(() -> activity.qianList != null);
        ActivityLingQianBinding lot = activity.binding;
        lot.btShake.performClick();
        // The cap of 100 rounds keeps the loop finite; each round clicks start if it is shown,
        // else continue, else reset.
        for (int i = 0; i < 100 && !shown(lot.btSolution); i++) {
            LOOPER.idleFor(Duration.ofSeconds(5));
            (shown(lot.btStartBei) ? lot.btStartBei : shown(lot.btContinueBei) ? lot.btContinueBei : lot.btReset).performClick();
            LOOPER.idleFor(Duration.ofSeconds(5));
        }
        assertEquals(3, activity.holyCount);
        lot.btSolution.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The answer screen's "arg_ling_qian_id" extra must be the id of the lot that was drawn.
        assertEquals(activity.currentItem.getId(), next.getIntExtra("arg_ling_qian_id", 0));
        LingQianAnswerActivity answer = Robolectric.buildActivity(LingQianAnswerActivity.class, next).setup().get();
        ActivityLingQianAnswerBinding screen = answer.getBinding();
        waitFor(() -> shown(screen.relLock));
        // The answer is expected to show two rows above the lock.
        assertEquals(2, screen.recyclerAnswer.getAdapter().getItemCount());
        screen.relWxPay.performClick();
        screen.imgPriceNext.performClick();
        screen.imgVideoNext.performClick();
        // Gives any reply to the three taps time to arrive; the lock staying visible afterwards is
        // the point of the test.
        settle();
        assertEquals(View.VISIBLE, screen.relLock.getVisibility());
        assertEquals(View.GONE, screen.recyclerHide.getVisibility());
    }
}
