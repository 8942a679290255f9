/*
 * Checks the reminder alarms and the notifications they post, using Robolectric's shadow alarm and
 * notification managers. The flag test ticks the four reminder boxes on the notification screen
 * and leaves through settings. It then finds each scheduled alarm by its PendingIntent request
 * code and compares its trigger time with next(), which rebuilds the expected time from the
 * current clock. The notification tests call a receiver's onReceive directly and read the posted
 * notification's inflated content view and its content intent.
 */
package com.talraro.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * JUnit builds a new instance for each test, so these fields are set up again for that test's
     * fresh application.
     */
    Application app = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /**
     * Returns the first scheduled alarm whose PendingIntent request code equals kind, or null when
     * none matches, which is how a cancelled alarm shows up.
     */
    ShadowAlarmManager.ScheduledAlarm alarm(int kind) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == kind) {
                return alarm;
            }
        }
        return null;
    }

    /* Today at the reminders' hour, moved on by a field of Calendar while it is not after now */
    static long next(int field, int amount) {
        Calendar now = Calendar.getInstance();
        Calendar when = (Calendar) now.clone();
        when.set(Calendar.HOUR_OF_DAY, MainActivity.REMINDER_HOUR);
        when.set(Calendar.MINUTE, 0);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        // A nonzero amount is added as is, with no check against now, as with the 38 days below.
        // Zero means the next occurrence: if the reminder hour has already passed today, the field
        // moves on once, so the daily field late in the day gives tomorrow at that hour.
        if (amount != 0) {
            when.add(field, amount);
        } else if (!when.after(now)) {
            when.add(field, 1);
        }
        return when.getTimeInMillis();
    }

    @Test
    public void aFlagSetOnItsScreenSchedulesItsAlarmAndClearingItCancels() {
        App.start();
        App.signedAnniversary(App.fourYearsAgo(), 1, "", "");
        NotificationActivity notifications = (NotificationActivity) App.settingsItem(5);
        notifications.checkBoxDaily.performClick();
        notifications.checkBoxMonthly.performClick();
        notifications.checkBox100Day.performClick();
        notifications.checkBoxYearly.performClick();
        notifications.onBackPressed();
        SettingsActivity settings = (SettingsActivity) App.next(notifications);
        App.back(settings);

        // Checked only after leaving both the notification screen and settings. The month and year
        // alarms are checked by first trigger time alone, and only the daily one by its interval.
        assertEquals(next(Calendar.DAY_OF_MONTH, 0), alarm(MainActivity.ALARM_DAY).getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(MainActivity.ALARM_DAY).getIntervalMs());
        assertEquals(next(Calendar.MONTH, 0), alarm(MainActivity.ALARM_MONTH).getTriggerAtMs());
        assertEquals(next(Calendar.YEAR, 0), alarm(MainActivity.ALARM_YEAR).getTriggerAtMs());
        // 1462 days today: the 1500th day comes in 38 days
        assertEquals(next(Calendar.DAY_OF_MONTH, 38), alarm(MainActivity.ALARM_100).getTriggerAtMs());
        // The hundred-day alarm's saved intent targets its own receiver class rather than the
        // daily one.
        assertEquals(AlarmReceiver100.class.getName(),
                shadowOf(alarm(MainActivity.ALARM_100).operation).getSavedIntent().getComponent().getClassName());

        notifications = (NotificationActivity) App.settingsItem(5);
        notifications.checkBoxMonthly.performClick();
        notifications.onBackPressed();
        App.back((SettingsActivity) App.next(notifications));

        // Unticking the monthly box removes its alarm and leaves the daily, yearly and hundred-day
        // alarms.
        assertNull(alarm(MainActivity.ALARM_MONTH));
        assertEquals(3, alarms.getScheduledAlarms().size());
    }

    /**
     * Starts the app, delivers an empty Intent straight to the receiver and returns the first
     * notification posted; get(0) throws if the receiver posted none.
     */
    Notification fire(BroadcastReceiver receiver) {
        App.start();
        receiver.onReceive(app, new Intent());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }

    /**
     * Inflates the notification's custom RemoteViews with no parent and reads the text of its
     * R.id.textView.
     */
    static String text(Notification notification) {
        return ((TextView) notification.contentView.apply(RuntimeEnvironment.getApplication(), null)
                .findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void theDailyReminderPostsItsNotificationThatOpensTheApp() {
        Notification notification = fire(new AlarmReceiver());

        assertEquals("Another day of love", text(notification));
        // Tapping the notification opens SplashScreen.
        assertEquals(SplashScreen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theHundredDaysReminderPostsItsOwnNotification() {
        Notification notification = fire(new AlarmReceiver100());

        assertEquals("Another hundred days of love", text(notification));
        assertEquals(SplashScreen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
