package com.talraro.lovedays;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/* Starts the app as a user does and follows the screens that it opens */
class App {

    static JCGSQLiteHelper db() {
        return new JCGSQLiteHelper(RuntimeEnvironment.getApplication());
    }

    /* The launcher, then the main screen that it opens */
    static MainActivity start() {
        return (MainActivity) next(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    /* The screen that the last action opened */
    static Activity next(Activity from) {
        // Takes the intent off the queue, so each started screen is returned once. Its extras
        // reach the built screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity menu(MainActivity main, int item) {
        shadowOf(main).clickMenuItem(item);
        return next(main);
    }

    static void clickItem(AdapterView<?> list, int position) {
        // The list's id for an item is taken to be its position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /* The screen of an item of the settings list, reached from the main screen's menu */
    static Activity settingsItem(int position) {
        // A new main screen each time, built from what the database holds now.
        SettingsActivity settings = (SettingsActivity) menu(start(), R.id.action_settings);
        clickItem(settings.listSettings, position);
        return next(settings);
    }

    /* Back on a screen that opens the main screen again */
    static MainActivity back(Activity screen) {
        screen.onBackPressed();
        return (MainActivity) next(screen);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /* The date key of the day four years before today: 1461 days ago, leap day included */
    static String fourYearsAgo() {
        Calendar day = Calendar.getInstance();
        // Made by dateKey, with its zero-based month, the way the app stores dates.
        day.add(Calendar.YEAR, -4);
        return MainActivity.dateKey(day);
    }

    static void signedAnniversary(String date, int heart, String text1, String text2) {
        Anniversary anniversary = db().readAnniversarySigned();
        // Keeps the id and name and marks the anniversary signed with 1.
        db().updateAnniversary(new Anniversary(anniversary.getId(), 1, anniversary.getName(), date, heart, text1, text2));
    }

    /**
     * Changes only these three values of row 1 and keeps the rest.
     */
    static void settings(int startcount, int visddmmyy, int presbar) {
        Settings s = db().readSettings(1);
        db().updateSettings(new Settings(1, s.getBackground(), startcount, s.getTypeVisual(), visddmmyy, s.getNotifday(),
                s.getNotifmonth(), s.getNotifhunyear(), s.getNotifyear(), s.getFonttype(), s.getFontsize(),
                s.getFontcolortxt1(), s.getFontcolortxt2(), s.getFontcolorname1(), s.getFontcolorname2(), presbar, s.getColorbar()));
    }
}
