/*
 * Shows the anniversary marked as signed in the database as a day counter with names, texts,
 * heart, background, animal and progress bar, and schedules its reminder alarms. Each onResume
 * calls showAnniversary. It reads the settings and people rows with id 1 and the signed
 * anniversary, and copies them into fields through initializeViews, initializePeople and
 * setAnniversarySigned. Only then does it draw the views and call setAlarms, which reads those
 * fields and the day count just computed. Dates travel as keys of year, zero-based month and day:
 * dateKey builds them, and parseDateKey and anniversaryCalendar read them back. Menu items and the
 * heart open other screens with the signed id and finish this one.
 */
package com.talraro.lovedays;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MainActivity extends AppCompatActivity {

    // Request codes of the reminders' alarms, one for each kind
    static final int ALARM_DAY = 1;
    static final int ALARM_MONTH = 2;
    static final int ALARM_YEAR = 3;
    static final int ALARM_100 = 4;
    // Hour of the day at which the reminders come
    static final int REMINDER_HOUR = 9;

    /**
     * Rows read afresh on each showAnniversary: settings and people with id 1, and the anniversary
     * found by its signed flag.
     */
    JCGSQLiteHelper db;
    Settings selectedSettings;
    People selectedPeople;
    Anniversary selectedAnniversary;

    /**
     * Copies of the settings row made by initializeViews. The flags such as startcount, visddmmyy,
     * presbar and the notif values are compared with 0 or 1 below, and the colours are colour ints
     * passed straight to setTextColor.
     */
    String background;
    int startcount;
    int typevisual;
    int visddmmyy;
    int notifday;
    int notifmonth;
    int notifhunyear;
    int notifyear;
    int fonttype;
    int fontsize;
    int fontcolortxt1;
    int fontcolortxt2;
    int fontcolorname1;
    int fontcolorname2;
    int presbar;
    int colorbar;

    String nickname1;
    String nickname2;
    String imageperson1;
    String imageperson2;
    int avatar1;
    int avatar2;

    /**
     * Copies of the signed anniversary made by setAnniversarySigned. dateAnn is a key as dateKey
     * builds it, with a zero-based month, and idAnn is what openScreen passes on.
     */
    int idAnn;
    int signedAnn;
    String nameAnn;
    String dateAnn;
    int imageheartAnn;
    String text1Ann;
    String text2Ann;

    /**
     * deltaGiorni is the day count shown and the base of the progress bar and of the hundred-day
     * reminder; if a date key fails to parse, it keeps the value it had before.
     */
    String DateCal;
    String typeFont;
    String daysDisplay = "";
    long deltaGiorni = 0;

    RelativeLayout linLayWallBackground;
    TextView txtNickname1, txtNickname2, txtCentralCounter, topProgressTxt, bottomProgressTxt;
    ImageView imgHeartCustom, imgAnimal1;
    ProgressBar progressBar;

    /**
     * Only sets up what does not change while the screen lives: the styled title, the view
     * lookups, the database helper and the heart's click. All data is read in onResume, so a new
     * MainActivity started when another screen closes shows fresh values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String actionBarTitle = getString(R.string.title_actionbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
        // The span covers the whole title, so every character is measured and drawn with the app
        // bar font.
        ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);

        linLayWallBackground = (RelativeLayout) findViewById(R.id.linLayWallBackground);
        txtNickname1 = (TextView) findViewById(R.id.txtNickname1);
        txtNickname2 = (TextView) findViewById(R.id.txtNickname2);
        txtCentralCounter = (TextView) findViewById(R.id.txtCentralCounter);
        topProgressTxt = (TextView) findViewById(R.id.topProgressTxt);
        bottomProgressTxt = (TextView) findViewById(R.id.bottomProgressTxt);
        imgHeartCustom = (ImageView) findViewById(R.id.imgHeartCustom);
        imgAnimal1 = (ImageView) findViewById(R.id.imgAnimal1);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        db = new JCGSQLiteHelper(getApplicationContext());

        // A tap on the heart opens the hearts
        imgHeartCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(HeartActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and after every return to the screen, so the database is read again
        // each time.
        showAnniversary();
    }

    /* READ THE DATABASE, SHOW THE SIGNED ANNIVERSARY AND SET ITS REMINDERS */
    public void showAnniversary() {
        // Settings and people are always read from the row with id 1, while the anniversary is
        // found by its signed flag instead.
        int id = 1;
        selectedSettings = db.readSettings(id);
        selectedPeople = db.readPeople(id);
        selectedAnniversary = db.readAnniversarySigned();
        // These three copies must come first, because everything below reads the fields they fill.
        initializeViews();
        initializePeople();
        setAnniversarySigned();

        // An empty nickname falls back to the default name strings.
        if (!nickname1.equals("")) {
            txtNickname1.setText(nickname1);
        } else {
            txtNickname1.setText(getString(R.string.names_her));
        }
        if (!nickname2.equals("")) {
            txtNickname2.setText(nickname2);
        } else {
            txtNickname2.setText(getString(R.string.names_his));
        }
        txtNickname1.setTextColor(fontcolorname1);
        txtNickname2.setTextColor(fontcolorname2);

        // Days from the anniversary to today, as the widgets count them
        DateCal = dateKey(Calendar.getInstance());
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        try {
            // Both keys become midnight UTC, so the difference is a whole number of 24-hour days
            // even across a daylight-saving change. For example, anniversary key "20200521" (21
            // June 2020) and today's key "20240521" (21 June 2024) give 1461.
            Date dateTodayF = parseDateKey(df, DateCal);
            Date dateAnniversaryF = parseDateKey(df, dateAnn);
            deltaGiorni = (dateTodayF.getTime() - dateAnniversaryF.getTime()) / (1000 * 60 * 60 * 24);
            // With startcount 0 the anniversary itself is day 1, so 1461 elapsed days show as
            // 1462.
            if (startcount == 0) {
                deltaGiorni = deltaGiorni + 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        daysDisplay = deltaGiorni + " " + getString(R.string.txt_days);
        if (visddmmyy == 1) {
            daysDisplay = daysDisplay + "\n" + yearsMonthsDays();
        }
        txtCentralCounter.setText(daysDisplay);
        // The counter shares colorbar with the progress bar.
        txtCentralCounter.setTextColor(colorbar);

        topProgressTxt.setText(text1Ann);
        topProgressTxt.setTextColor(fontcolortxt1);
        bottomProgressTxt.setText(text2Ann);
        bottomProgressTxt.setTextColor(fontcolortxt2);

        // The font of fonttype, from the mapping of the reminders
        AlarmReceiver fonts = new AlarmReceiver();
        fonts.fonttype = fonttype;
        fonts.findFont();
        typeFont = fonts.typeFont;
        // The asset is loaded on each call. The same typeface and the same size, in sp as
        // setTextSize takes it, go to all five texts.
        Typeface font = Typeface.createFromAsset(getAssets(), typeFont);
        TextView[] texts = {txtNickname1, txtNickname2, txtCentralCounter, topProgressTxt, bottomProgressTxt};
        for (TextView text : texts) {
            text.setTypeface(font);
            text.setTextSize(fontsize);
        }

        // Heart h1..h34, background bg, bg1..bg24 ("wall0" is bg)
        imgHeartCustom.setImageResource(getResources().getIdentifier("h" + imageheartAnn, "mipmap", getPackageName()));
        // For example, "wall12" loses its first four characters and becomes "bg12".
        String wall = background.equals("wall0") ? "bg" : "bg" + background.substring(4);
        linLayWallBackground.setBackgroundResource(getResources().getIdentifier(wall, "drawable", getPackageName()));

        // Any other typevisual value leaves the image as it was.
        switch (typevisual) {
            case 1:
                imgAnimal1.setImageResource(R.drawable.imgdog);
                break;
            case 2:
                imgAnimal1.setImageResource(R.drawable.imgcat);
                break;
            case 3:
                imgAnimal1.setImageResource(R.drawable.imgrabbit);
                break;
            case 4:
                imgAnimal1.setImageResource(R.drawable.imgpanda);
                break;
        }

        // How far the counter is into its current hundred days
        if (presbar == 1) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            // For example, 1462 days gives 62 of 100, and at a whole hundred the bar is empty.
            progressBar.setProgress((int) (deltaGiorni % 100));
            progressBar.getProgressDrawable().setColorFilter(colorbar, PorterDuff.Mode.SRC_IN);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // The reminders rest on the flags, the date and the counter read above
        setAlarms();
    }

    /* THE SAME SPAN AS YEARS, MONTHS AND DAYS */
    public String yearsMonthsDays() {
        // Subtracts the year, month and day fields separately, then borrows. A negative day count
        // takes one month and adds the length of the month before end; a negative month count
        // takes one year. For example, anniversary 31 January and end 5 March of a non-leap year
        // give 0 years, 2 months and -26 days, which becomes 1 month and -26 + 28 = 2 days.
        Calendar annDate = anniversaryCalendar(dateAnn);
        Calendar end = Calendar.getInstance();
        // end moves one day ahead with startcount 0, matching the +1 of the day counter.
        if (startcount == 0) {
            end.add(Calendar.DAY_OF_MONTH, 1);
        }
        int years = end.get(Calendar.YEAR) - annDate.get(Calendar.YEAR);
        int months = end.get(Calendar.MONTH) - annDate.get(Calendar.MONTH);
        int days = end.get(Calendar.DAY_OF_MONTH) - annDate.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            end.add(Calendar.MONTH, -1);
            days += end.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return years + " " + getString(R.string.txt_years) + ", " + months + " " + getString(R.string.txt_months)
                + ", " + days + " " + getString(R.string.txt_days);
    }

    /* SET OR CANCEL THE REMINDERS FROM THE SAVED FLAGS */
    public void setAlarms() {
        // Each reminder goes at REMINDER_HOUR on its next day still ahead of now. Because
        // setAlarms runs on every showAnniversary, the one-shot alarms are worked out and set
        // again each time the screen shows.
        Calendar now = Calendar.getInstance();
        Calendar annDate = anniversaryCalendar(dateAnn);

        // Daily: today at that hour, or tomorrow once the hour has passed.
        Calendar daily = reminderDay(now);
        if (!daily.after(now)) {
            daily.add(Calendar.DAY_OF_MONTH, 1);
        }
        setAlarm(ALARM_DAY, AlarmReceiver.class, notifday, daily);

        Calendar monthly = reminderDay(now);
        // Monthly: the anniversary's day of the month, cut to this month's length, so an
        // anniversary on the 31st falls on 30 April.
        monthly.set(Calendar.DAY_OF_MONTH, Math.min(annDate.get(Calendar.DAY_OF_MONTH), monthly.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (!monthly.after(now)) {
            // Going to day 1 before adding a month means the add starts from a day every month
            // has; the day is then cut to the next month's length. For example, 30 April after the
            // hour moves to 31 May.
            monthly.set(Calendar.DAY_OF_MONTH, 1);
            monthly.add(Calendar.MONTH, 1);
            monthly.set(Calendar.DAY_OF_MONTH, Math.min(annDate.get(Calendar.DAY_OF_MONTH), monthly.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        setAlarm(ALARM_MONTH, AlarmReceiver.class, notifmonth, monthly);

        Calendar yearly = reminderDay(now);
        // Yearly: the anniversary's month and day in this year, or in the next year once that day
        // has passed.
        yearly.set(Calendar.MONTH, annDate.get(Calendar.MONTH));
        yearly.set(Calendar.DAY_OF_MONTH, annDate.get(Calendar.DAY_OF_MONTH));
        if (!yearly.after(now)) {
            yearly.add(Calendar.YEAR, 1);
        }
        setAlarm(ALARM_YEAR, AlarmReceiver.class, notifyear, yearly);

        Calendar hundred = reminderDay(now);
        // Hundred: the day the counter next reaches a multiple of 100. With 1462 days this adds 38
        // days, the day it shows 1500; at exactly 1500 it adds a full 100.
        hundred.add(Calendar.DAY_OF_MONTH, (int) (100 - deltaGiorni % 100));
        setAlarm(ALARM_100, AlarmReceiver100.class, notifhunyear, hundred);
    }

    /**
     * Works on a clone so the caller's Calendar stays unchanged, and puts the copy at
     * REMINDER_HOUR:00:00.000.
     */
    public Calendar reminderDay(Calendar day) {
        Calendar reminder = (Calendar) day.clone();
        reminder.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
        reminder.set(Calendar.MINUTE, 0);
        reminder.set(Calendar.SECOND, 0);
        reminder.set(Calendar.MILLISECOND, 0);
        return reminder;
    }

    /**
     * The PendingIntent is keyed by the kind, as request code, and by the receiver class, so a
     * later call for the same kind finds the same one: setting replaces the earlier alarm, and a
     * flag of 0 cancels it. Only the daily reminder repeats, every INTERVAL_DAY; the other kinds
     * fire once, at when.
     */
    public void setAlarm(int kind, Class<?> receiver, int flag, Calendar when) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, kind, new Intent(this, receiver), PendingIntent.FLAG_UPDATE_CURRENT);
        if (flag == 0) {
            alarmManager.cancel(pendingIntent);
        } else if (kind == ALARM_DAY) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), pendingIntent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item except the anniversaries list leaves this screen through openScreen; the list
        // stays on this screen and redraws it in place.
        switch (item.getItemId()) {
            case R.id.action_settings:
                openScreen(SettingsActivity.class);
                return true;
            case R.id.action_new_anniversary:
                openScreen(NewAnniversaryActivity.class);
                return true;
            case R.id.action_edit_anniversary:
                openScreen(AnniversaryActivity.class);
                return true;
            case R.id.action_heart:
                openScreen(HeartActivity.class);
                return true;
            case R.id.action_anniversaries:
                openAnniversaries();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /* The screens get the signed anniversary and open the main screen again when they close */
    public void openScreen(Class<?> screen) {
        Intent openScreen = new Intent(this, screen);
        // The id travels as a String extra under "idsigned".
        openScreen.putExtra("idsigned", String.valueOf(idAnn));
        startActivity(openScreen);
        finish();
    }

    /* LIST OF ALL ANNIVERSARIES: THE ONE PICKED BECOMES THE ONE SHOWN */
    public void openAnniversaries() {
        // With flags 0 the adapter does not requery on its own, and the cursor stays open until
        // the dialog's dismiss listener closes it. getItemId later gives each row's _id, a column
        // that CursorAdapter needs.
        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2,
                db.readAllAnniversary(), new String[]{"name", "date"},
                new int[]{android.R.id.text1, android.R.id.text2}, 0);
        adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                // Only the date needs converting; returning false lets the adapter set the name as
                // it is.
                if (view.getId() != android.R.id.text2) {
                    return false;
                }
                // The stored key, with its zero-based month, becomes a medium date in the device's
                // locale.
                Date date = anniversaryCalendar(cursor.getString(columnIndex)).getTime();
                ((TextView) view).setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date));
                return true;
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.menu_anniversaries));
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Every flag is cleared before the picked row's is set, so the old anniversary is
                // no longer marked. showAnniversary then redraws this screen and moves the
                // reminders to the new date.
                db.updateAllAnniversaryZeroSigned();
                db.updateAnniversaryOneSigned(String.valueOf(adapter.getItemId(which)));
                showAnniversary();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Picking an item also dismisses the dialog, so the cursor is closed on both
                // paths.
                adapter.getCursor().close();
            }
        });
        builder.show();
    }

    /* yyyyMMdd-style key of a day, its month Calendar's zero-based month, as createDateKey() builds it */
    public static String dateKey(Calendar day) {
        // For example, 21 June 2020 gives "20200521"; the padding keeps keys of four-digit years
        // at eight characters.
        return String.format(Locale.US, "%d%02d%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /* The day of a date key for a "yyyyMMdd" format, whose MM is one-based, at midnight UTC: no daylight-saving hour shortens a day */
    public static Date parseDateKey(DateFormat df, String key) throws ParseException {
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        // For example, "20200521" is parsed as "20200621", which is 21 June 2020.
        return df.parse(key.substring(0, 4) + String.format(Locale.US, "%02d", Integer.parseInt(key.substring(4, 6)) + 1) + key.substring(6));
    }

    /* The day of a date key, read as AnniversaryActivity reads it */
    public static Calendar anniversaryCalendar(String key) {
        Calendar day = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays the current one; the callers
        // here read only date fields or format the date alone.
        day.set(Integer.parseInt(key.substring(0, 4)), Integer.parseInt(key.substring(4, 6)), Integer.parseInt(key.substring(6, 8)));
        return day;
    }

    /* Load Settings values into fields */
    public void initializeViews() {
        background = selectedSettings.getBackground();
        startcount = selectedSettings.getStartcount();
        typevisual = selectedSettings.getTypeVisual();
        visddmmyy = selectedSettings.getVisddmmyy();
        notifday = selectedSettings.getNotifday();
        notifmonth = selectedSettings.getNotifmonth();
        fonttype = selectedSettings.getFonttype();
        notifhunyear = selectedSettings.getNotifhunyear();
        notifyear = selectedSettings.getNotifyear();
        fontsize = selectedSettings.getFontsize();
        fontcolortxt1 = selectedSettings.getFontcolortxt1();
        fontcolortxt2 = selectedSettings.getFontcolortxt2();
        fontcolorname1 = selectedSettings.getFontcolorname1();
        fontcolorname2 = selectedSettings.getFontcolorname2();
        presbar = selectedSettings.getPresbar();
        colorbar = selectedSettings.getColorbar();
    }

    public void initializePeople() {
        nickname1 = selectedPeople.getNickname1();
        nickname2 = selectedPeople.getNickname2();
        imageperson1 = selectedPeople.getImageperson1();
        imageperson2 = selectedPeople.getImageperson2();
        avatar1 = selectedPeople.getAvatar1();
        avatar2 = selectedPeople.getAvatar2();
    }

    public void setAnniversarySigned() {
        idAnn = selectedAnniversary.getId();
        signedAnn = selectedAnniversary.getSigned();
        nameAnn = selectedAnniversary.getName();
        dateAnn = selectedAnniversary.getDate();
        imageheartAnn = selectedAnniversary.getimageheart();
        text1Ann = selectedAnniversary.getText1();
        text2Ann = selectedAnniversary.getText2();
    }
}
