/*
 * One Robolectric test of MyiApplication's helpers: the static getter, the package version code,
 * drawable lookup and the phone-state permission check before and after it is granted. It also
 * checks the uncaught-exception handler, which is expected to finish the listed activities and
 * hand restartIntent to the alarm manager.
 */
package com.wy.metronome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MyiApplicationTest {

    @Test
    public void helpersReadVersionPermissionDrawableAndRestart() {
        MyiApplication app = (MyiApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyiApplication.get());
        assertEquals(1, app.packageCode(app));
        assertNotNull(app.get_drawable(R.drawable.jiepai_sound));

        // Robolectric grants no runtime permission by default, so the check is false until
        // READ_PHONE_STATE is granted.
        assertFalse(MyiApplication.getDevicePREMISSION());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(MyiApplication.getDevicePREMISSION());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.setActivities();
        app.getActivities().add(activity);
        app.restartIntent = PendingIntent.getActivity(app, 0, new Intent(app, ActivityMetronome.class), PendingIntent.FLAG_IMMUTABLE);
        // The handler is called directly on the test thread with a new exception. The alarm found
        // afterwards must carry the very PendingIntent set above.
        app.restartHandler.uncaughtException(Thread.currentThread(), new RuntimeException());
        assertTrue(activity.isFinishing());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertSame(app.restartIntent, alarm.operation);
    }
}
