/*
 * Robolectric tests that launch ActivityMetronome and drive it through clicks, picker listeners,
 * knob states, touch events and the main looper clock. They then check texts, drawable resources,
 * the application's static tables and the sounds that ShadowAssetSoundPool records. Calling
 * start() again within one test builds a fresh activity that reads what the earlier one saved,
 * which is how restoring is checked. Timing checks idle the paused main looper for fixed spans and
 * compare the play times the shadow logged.
 */
package com.wy.metronome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import it.beppi.knoblibrary.Knob;

/**
 * The SoundPool shadow gives each loaded asset its own id and logs every play, so the accent and
 * click checks can tell sounds apart and time them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAssetSoundPool.class)
public class ActivityMetronomeTest {
    /**
     * Address that the policy links in both the consent dialog and the settings popup are expected
     * to open in a VIEW intent; the user-agreement link expects it with "_userservice" appended.
     */
    private static final String POLICY = "http://policy-host.example/metronome_cn";

    /**
     * Overwritten by each start(), so lifecycle calls such as pause() and resume() act on the most
     * recently built activity.
     */
    private ActivityController<ActivityMetronome> controller;

    /**
     * setup() runs create, start, resume and visible, so the activity returned is already on
     * screen, with any dialog it shows at launch.
     */
    private ActivityMetronome start() {
        controller = Robolectric.buildActivity(ActivityMetronome.class).setup();
        return controller.get();
    }

    /**
     * Clicks agree in the most recent dialog, which is the consent dialog when the launch asks for
     * consent.
     */
    private ActivityMetronome startWithConsent() {
        ActivityMetronome activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.altprivacyagree).performClick();
        return activity;
    }

    private String text(ActivityMetronome activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric keeps the resource id each drawable was created from, so drawables are compared
     * by that id rather than by instance.
     */
    private int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Takes the listener the activity registered, so a test can fire an old-to-new value change
     * directly without scrolling the picker.
     */
    private NumberPicker.OnValueChangeListener picker(ActivityMetronome activity, int id) {
        return shadowOf((NumberPicker) activity.findViewById(id)).getOnValueChangeListener();
    }

    /**
     * The click goes to the cell's first child, which is the view that selects the pattern.
     */
    private void tapCell(ActivityMetronome activity, int index) {
        activity.linearLayoutHashMap.get(index).getChildAt(0).performClick();
    }

    /**
     * SoundPoolManager.soundPool is static, so this reads the shadow of the pool the activity's
     * manager loaded its sounds into.
     */
    private ShadowAssetSoundPool pool() {
        return Shadow.extract(SoundPoolManager.soundPool);
    }

    /**
     * Integer.toHexString gives an opaque ARGB colour as eight lowercase digits, for example
     * 0xff6f063f becomes "ff6f063f".
     */
    private String beat(ActivityMetronome activity, int index) {
        return Integer.toHexString(((ColorDrawable) activity.jiepai_list.get(index).getBackground()).getColor());
    }

    @Test
    public void startFillsTablesAndShowsScreen() {
        // A fresh start is expected to show tempo 60, meter 4/1, four beat views, fifteen pattern
        // cells and the play icon, with the application's tables already filled.
        ActivityMetronome activity = start();
        assertEquals("c", MyiApplication.notemap.get(48));
        assertEquals(84, MyiApplication.notemap.size());
        assertEquals(Integer.valueOf(24), MyiApplication.levels.get(99));
        assertEquals(15, MyiApplication.sound_music_piano.size());
        assertEquals("xzpiano_oppo_1", MyiApplication.get().appversioninfo);
        assertFalse(MyiApplication.preferences.getBoolean("comment", true));
        assertEquals("60", text(activity, R.id.tv));
        assertEquals("4/1", text(activity, R.id.paizitext));
        assertEquals(4, ((LinearLayout) activity.findViewById(R.id.modle_container)).getChildCount());
        assertEquals(15, activity.linearLayoutHashMap.size());
        assertEquals(R.drawable.jiepaiqi_play, resourceOf(activity.jiepaiqi_control.getDrawable()));
    }

    @Test
    public void consentIsAskedUntilAgreed() {
        // Refusing finishes the activity, and nothing is stored that would stop the next launch
        // from asking again.
        ActivityMetronome refused = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.altprivacyout).performClick();
        assertTrue(refused.isFinishing());

        ActivityMetronome activity = start();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The two links each start a VIEW intent and leave the dialog open. Only agree closes it
        // and stores "userpermission" as true.
        dialog.findViewById(R.id.altprivacyword).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(POLICY, intent.getDataString());
        dialog.findViewById(R.id.altUseragreement).performClick();
        assertEquals(POLICY + "_userservice", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.altprivacyagree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MyiApplication.getmSharedPrefs(activity).getBoolean("userpermission", false));

        // After agreeing, a third start shows no new dialog, so the count stays at the two shown
        // earlier in this test.
        start();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tempoFollowsButtonsAndKnobAndAppliesOnLift() {
        ActivityMetronome activity = start();
        activity.findViewById(R.id.jia).performClick();
        assertEquals("61", text(activity, R.id.tv));
        // Forty steps down from 61 would reach 21, but the tempo stops at 30.
        for (int i = 0; i < 40; i++) {
            activity.findViewById(R.id.jian).performClick();
        }
        assertEquals("30", text(activity, R.id.tv));

        // Traced from 30 with the knob at state 0: 29 keeps 30, 29 to 0 gives 31, 0 to 25 gives
        // 56, and 25 to 20 gives 51. The turn across the wrap between 0 and 29 counts as one step,
        // and other turns move the tempo by their difference.
        Knob knob = activity.findViewById(R.id.knob);
        knob.setState(29);
        assertEquals("30", text(activity, R.id.tv));
        knob.setState(0);
        assertEquals("31", text(activity, R.id.tv));
        knob.setState(25);
        assertEquals("56", text(activity, R.id.tv));
        knob.setState(20);
        assertEquals("51", text(activity, R.id.tv));

        // Sixty-nine steps up from 51 reach 120, but big_space keeps the 1000 ms of 60 beats per
        // minute until a finger lifts. Then it becomes 60000 / 120 = 500 ms.
        for (int i = 0; i < 69; i++) {
            activity.findViewById(R.id.jia).performClick();
        }
        assertEquals(1000, activity.big_space);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(500, activity.big_space);
    }

    @Test
    public void meterPickersRebuildBeatsStopAndAreRestored() {
        ActivityMetronome activity = start();
        // Playback is running when the left picker changes, which shows that a change of meter
        // stops it (jiepaiqi_status back to 0) as well as rebuilding the beat row.
        activity.jiepaiqi_control.performClick();
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        picker(activity, R.id.numberpicker_left).onValueChange(null, 4, 3);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.modle_container)).getChildCount());
        assertEquals(0, activity.jiepaiqi_status);
        assertEquals("3/1", text(activity, R.id.paizitext));
        // Right-picker value 2 is expected to show as the lower figure 4.
        picker(activity, R.id.numberpicker_right).onValueChange(null, 0, 2);
        assertEquals("3/4", text(activity, R.id.paizitext));

        // The new launch restores the meter text, the number of beat views and both picker values.
        ActivityMetronome again = start();
        assertEquals("3/4", text(again, R.id.paizitext));
        assertEquals(3, ((LinearLayout) again.findViewById(R.id.modle_container)).getChildCount());
        assertEquals(3, ((NumberPicker) again.findViewById(R.id.numberpicker_left)).getValue());
        assertEquals(2, ((NumberPicker) again.findViewById(R.id.numberpicker_right)).getValue());
    }

    @Test
    public void patternTapSelectsHighlightsAndIsRestored() {
        ActivityMetronome activity = start();
        tapCell(activity, 8);
        assertEquals(8, activity.qiefen_n);
        assertEquals(R.drawable.shape_radius_alphcbcbcb, resourceOf(activity.linearLayoutHashMap.get(8).getBackground()));
        assertEquals(R.drawable.shape_radius_cbcbcb, resourceOf(activity.linearLayoutHashMap.get(0).getBackground()));
        // The cell sits three levels below this view group. Pausing and resuming must not add
        // views to it.
        ViewGroup root = (ViewGroup) activity.linearLayoutHashMap.get(0).getParent().getParent().getParent();
        int children = root.getChildCount();
        controller.pause().resume();
        assertEquals(children, root.getChildCount());

        ActivityMetronome again = start();
        assertEquals(8, again.qiefen_n);
        assertEquals(R.drawable.shape_radius_alphcbcbcb, resourceOf(again.linearLayoutHashMap.get(8).getBackground()));
        // After the restart, pattern cell 2 is expected to show the mute image as its background.
        ImageView mute = (ImageView) again.linearLayoutHashMap.get(2).getChildAt(0);
        assertEquals(R.drawable.jiepai_mute, resourceOf(mute.getBackground()));
    }

    @Test
    public void playLightsBeatsAndClicksWithAccentUntilStopped() {
        ActivityMetronome activity = start();
        int accent = SoundPoolManager.soundID_map.get(10);
        int click = SoundPoolManager.soundID_map.get(11);
        activity.jiepaiqi_control.performClick();
        assertEquals(R.drawable.jiepaiqi_pause, resourceOf(activity.jiepaiqi_control.getDrawable()));
        // At 60 beats per minute, the first beat view takes one colour about a second in and
        // changes to another 50 ms later. The next view takes the first colour one beat later.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("fffbf81b", beat(activity, 0));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals("ff6f063f", beat(activity, 0));
        ShadowLooper.idleMainLooper(950, TimeUnit.MILLISECONDS);
        assertEquals("fffbf81b", beat(activity, 1));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // Five beats are heard in these five seconds, and each bar of four opens with the accent
        // sound (key 10) while the other beats use the click (key 11).
        assertEquals(Arrays.asList(accent, click, click, click, accent), pool().playedIds);

        // Stopping restores the play icon, and no further sound is played.
        activity.jiepaiqi_control.performClick();
        assertEquals(R.drawable.jiepaiqi_play, resourceOf(activity.jiepaiqi_control.getDrawable()));
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(5, pool().playedIds.size());

        // Pausing the activity right after playback starts is expected to stop it before any
        // sound, so the count stays at five.
        activity.jiepaiqi_control.performClick();
        controller.pause();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(5, pool().playedIds.size());
    }

    @Test
    public void subdivisionsSpreadEvenlyOverTheBeat() {
        ActivityMetronome activity = start();
        // Pattern cell 1 at 60 beats per minute spaces sounds 500 ms apart, two to each 1000 ms
        // beat.
        tapCell(activity, 1);
        activity.jiepaiqi_control.performClick();
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(0L, 500L, 1000L, 1500L), offsets(activity));

        // The picker change stops the running playback, and clearing the log keeps only the new
        // run's times. Cell 8 then spaces sounds 250 ms apart, four to each beat.
        picker(activity, R.id.numberpicker_left).onValueChange(null, 4, 2);
        tapCell(activity, 8);
        pool().playedTimes.clear();
        activity.jiepaiqi_control.performClick();
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(0L, 250L, 500L, 750L, 1000L, 1250L, 1500L, 1750L), offsets(activity));
    }

    /**
     * Subtracting the first play time makes the check independent of when the first sound lands.
     */
    private List<Long> offsets(ActivityMetronome activity) {
        List<Long> times = pool().playedTimes;
        long first = times.get(0);
        Long[] offsets = new Long[times.size()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = times.get(i) - first;
        }
        return Arrays.asList(offsets);
    }

    @Test
    public void settingsPopupOpensPolicyAndHidesFeedback() {
        ActivityMetronome activity = start();
        activity.findViewById(R.id.setting).performClick();
        // The popup is taken from the application's shadow, because a PopupWindow is not a dialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.feedback).getVisibility());
        // The privacy row opens the policy address and closes the popup.
        popup.getContentView().findViewById(R.id.privacy_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(POLICY, intent.getDataString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void bannerCloseMarkHidesBannerAndItself() {
        ActivityMetronome activity = startWithConsent();
        activity.findViewById(R.id.close_banner).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.close_banner).getVisibility());
    }

    @Test
    public void assetTextDecodesUtf8Lines() {
        // Each line ends in "\n" whether it came with "\r\n", "\n" or no line end, and the two
        // UTF-8 bytes-per-character text decodes whole. An asset that does not exist gives null
        // from initAssets.
        String text = ActivityMetronome.getString(new ByteArrayInputStream("Takt\r\n\u62cd\nend".getBytes(StandardCharsets.UTF_8)));
        assertEquals("Takt\n\u62cd\nend\n", text);
        assertNull(start().initAssets("missing.txt"));
    }
}
