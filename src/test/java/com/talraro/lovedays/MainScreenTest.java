/*
 * Robolectric tests that start the app from its launcher through the App helper, change the
 * database or click through menus, dialogs and lists, and check what the main screen then shows.
 * They cover the seeded values, the day counter checked against java.time counts in two time
 * zones, adding and switching anniversaries, picking a heart, and the action bar font. The
 * database persists between start() calls within a test, so most tests change it and then start
 * again to see the result.
 */
package com.talraro.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void showsTheSeededAndThenTheChangedValues() {
        MainActivity main = App.start();
        // These values come from the database's seeded rows, read by the first start.
        assertEquals("His name", App.text(main, R.id.txtNickname2));
        assertEquals("Together since", App.text(main, R.id.topProgressTxt));
        assertEquals(Color.MAGENTA, ((TextView) main.findViewById(R.id.txtNickname1)).getCurrentTextColor());
        assertEquals(R.mipmap.h1, shadowOf(main.imgHeartCustom.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.imgdog, shadowOf(main.imgAnimal1.getDrawable()).getCreatedFromResId());

        App.db().updatePeople(new People(1, "Anna", "Marco", "", "", 0, 0));
        App.signedAnniversary(App.fourYearsAgo(), 7, "since the sea", "ever after");
        main = App.start();

        assertEquals("Anna", App.text(main, R.id.txtNickname1));
        assertEquals("Marco", App.text(main, R.id.txtNickname2));
        // Four years back is 1461 days. The seeded settings count the anniversary as day 1, so
        // 1462 shows, and the progress bar holds 1462 % 100 = 62.
        assertEquals("1462 days", App.text(main, R.id.txtCentralCounter));
        assertEquals("since the sea", App.text(main, R.id.topProgressTxt));
        assertEquals("ever after", App.text(main, R.id.bottomProgressTxt));
        assertEquals(R.mipmap.h7, shadowOf(main.imgHeartCustom.getDrawable()).getCreatedFromResId());
        assertEquals(62, main.progressBar.getProgress());
    }

    @Test
    public void theCounterCountsTheRealDaysAndFollowsTheOtherOptions() {
        MainActivity main = App.start();
        // The default zone is changed inside the loop and restored in finally, so later tests see
        // the original zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            // Months of every length, and each half of the year's daylight saving in one place or the other
            for (String place : new String[]{"Europe/Rome", "Australia/Sydney"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(place));
                for (int months = 1; months <= 12; months++) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.MONTH, -months);
                    App.signedAnniversary(MainActivity.dateKey(day), 1, "", "");
                    // showAnniversary is called on the same activity after each database change,
                    // without a restart.
                    main.showAnniversary();
                    // java.time counts calendar days with no hours involved, so the expected
                    // number does not depend on daylight saving.
                    long days = ChronoUnit.DAYS.between(LocalDate.now().minusMonths(months), LocalDate.now());
                    // counted from day 1
                    assertEquals(place + ", " + months + " months", (days + 1) + " days", App.text(main, R.id.txtCentralCounter));
                }
            }
        } finally {
            TimeZone.setDefault(zone);
        }

        App.signedAnniversary(App.fourYearsAgo(), 1, "", "");
        // startcount 1 drops the day-1 offset, visddmmyy 1 adds the years line, and presbar 0
        // hides the bar.
        App.settings(1, 1, 0);

        main = App.start();

        // 1461 days is exactly four years to the day, so the breakdown has no months or days.
        assertEquals("1461 days\n4 years, 0 months, 0 days", App.text(main, R.id.txtCentralCounter));
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void aNewAnniversaryFromTheMenuBecomesTheOneShown() {
        // back without entering anything adds none, and the one shown stays
        MainActivity main = App.back((NewAnniversaryActivity) App.menu(App.start(), R.id.action_new_anniversary));
        assertEquals(1, App.db().maxAnniversaryId());
        assertEquals(1, App.db().readAnniversarySigned().getId());

        NewAnniversaryActivity add = (NewAnniversaryActivity) App.menu(main, R.id.action_new_anniversary);
        add.txtAnnName.setText("Wedding");
        add.txtText1.setText("married");
        add.editDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 5 is June; the key keeps that month as 05, giving
        // 20200521.
        picker.updateDate(2020, 5, 21);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the dialog's click posted before the done button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        add.imageDone.performClick();

        main = (MainActivity) App.next(add);

        Anniversary shown = App.db().readAnniversarySigned();
        // The new anniversary takes id 2 and becomes the signed one.
        assertEquals(2, shown.getId());
        assertEquals("20200521", shown.getDate());
        assertEquals("married", App.text(main, R.id.topProgressTxt));
    }

    @Test
    public void switchingAnniversariesShowsTheOnePicked() {
        App.start();
        // The seeded row's flag is cleared first, so only the inserted Wedding row carries signed
        // 1.
        App.db().updateAllAnniversaryZeroSigned();
        App.db().insertAnniversary(new Anniversary(2, 1, "Wedding", App.fourYearsAgo(), 3, "married", "forever"));
        MainActivity main = App.start();
        assertEquals("married", App.text(main, R.id.topProgressTxt));

        shadowOf(main).clickMenuItem(R.id.action_anniversaries);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // The cursor is kept so that, once the dialog is gone, the test can check that the dismiss
        // listener closed it.
        Cursor anniversaries = ((SimpleCursorAdapter) list.getListView().getAdapter()).getCursor();
        // newest date first: today's first anniversary, then the wedding
        shadowOf(list).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // the list's cursor is closed with the list
        assertTrue(anniversaries.isClosed());

        // Picking row 0 moves the flag back to id 1 and redraws the same activity in place.
        assertEquals(1, App.db().readAnniversarySigned().getId());
        assertEquals("Together since", App.text(main, R.id.topProgressTxt));
        assertEquals(R.mipmap.h1, shadowOf(main.imgHeartCustom.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTapOnTheHeartPicksAnotherHeart() {
        MainActivity main = App.start();
        main.imgHeartCustom.performClick();
        HeartActivity hearts = (HeartActivity) App.next(main);

        // Grid positions start at 0, so position 33 is the heart saved as 34 and shown as h34.
        App.clickItem((GridView) hearts.findViewById(R.id.gridview), 33);
        main = (MainActivity) App.next(hearts);

        assertEquals(34, App.db().readAnniversarySigned().getimageheart());
        assertEquals(R.mipmap.h34, shadowOf(main.imgHeartCustom.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theActionBarTitleIsInTheAppBarFont() {
        MainActivity main = App.start();
        Spanned title = (Spanned) main.getSupportActionBar().getTitle();
        CustomTypefaceSpan span = title.getSpans(0, title.length(), CustomTypefaceSpan.class)[0];
        TextPaint paint = new TextPaint();

        // updateMeasureState writes the span's typeface into the paint, which is then read back.
        span.updateMeasureState(paint);

        Typeface font = paint.getTypeface();
        // The family name recorded for the font ends with the app bar font's asset path.
        assertTrue(shadowOf(font).getFontDescription().getFamilyName().endsWith("fonts/Billabong.ttf"));
    }
}
