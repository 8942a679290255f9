/*
 * Edits one anniversary record chosen by the caller, then writes it back to the database and
 * returns to MainActivity. onCreate reads the record id from the intent extra "idsigned", loads
 * that row and settings row 1, and fills the name, the two text fields and a formatted date from
 * the record. The date lives in the shared fields mYear, mMonth and mDay. createDateKey turns them
 * into the DateCal key that both save paths store. The done button saves the name typed on screen,
 * while the back key keeps the stored name.
 */
package com.talraro.lovedays;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AnniversaryActivity extends AppCompatActivity {

    //SIGNED TO LOVEDAY FROM BD
    int idAnn;
    /**
     * Copies of the loaded record's values. setAnniversarySigned refreshes them before each save,
     * so the saved row keeps its id, signed flag and heart image.
     */
    int signedAnn;
    String nameAnn;
    String dateAnn;
    int imageheartAnn;
    String text1Ann;
    String text2Ann;

    //CALENDAR
    private int mYear;
    /**
     * Month is held 0-based, as Calendar and DatePicker use it. createDateKey writes it into the
     * key without adding one, so stored keys carry the 0-based month too.
     */
    private int mMonth;
    private int mDay;

    //EDITTEXT
    EditText editDate;
    EditText txtText1, txtText2;

    //ID RECEIVED BY INTENT AND DATE STRINGS
    String idRet, DateCal, dateRet, dateDisplayDays;
    Date dateRetD;

    //DATABASE
    JCGSQLiteHelper db;

    //SETTINGS
    int startcount;
    int typevisual;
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
    String background;
    Settings selectedSettings;

    /**
     * Loaded once in onCreate and never re-read, so setAnniversarySigned always restores the
     * values it had when the screen opened.
     */
    Anniversary selectedAnniversary;

    //NAME ANNIVERSARY
    EditText txtAnnName;

    //BUTTON TO SAVE AND GO BACK TO MAIN ACTIVITY
    Button imageDone;

    ImageView imgHeart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ICON IN ACTION BAR
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        setContentView(R.layout.activity_anniversary);

        //CUSTOM TYPEFACE IN ACTION BAR
        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String actionBarTitle = getString(R.string.anniversary_title);
        SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
        ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);

        Intent iLoveToDate = getIntent();
        //Retrieve the id of the anniversary
        idRet = iLoveToDate.getStringExtra("idsigned");

        db = new JCGSQLiteHelper(getApplicationContext());

        // The anniversary must be loaded before setAnniversarySigned runs, and the settings before
        // initializeViews, since both dereference these objects.
        selectedAnniversary = db.readAnniversaryFromId(idRet);

        // Settings live in the single row with id 1.
        int id = 1;
        selectedSettings = db.readSettings(id);

        initializeViews();
        setAnniversarySigned();

        txtText1 = (EditText) findViewById(R.id.txtTitle1);

        txtText2 = (EditText) findViewById(R.id.txtTitle2);

        editDate = (EditText) findViewById(R.id.editDateTxt);

        txtAnnName = (EditText) findViewById(R.id.txtAnniversaryName);

        txtText1.setText(text1Ann);
        txtText2.setText(text2Ann);

        txtAnnName.setText(nameAnn);

        //INITIALIZE CALENDAR INSTANCES
        final Calendar mcurrentDate = Calendar.getInstance();
        mYear = mcurrentDate.get(Calendar.YEAR);
        mMonth = mcurrentDate.get(Calendar.MONTH);
        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        // Gives DateCal a value from today's date right away. The stored date read below replaces
        // mYear, mMonth and mDay, but the key is only rebuilt on a pick or a save.
        createDateKey();

        // dateAnn must hold at least eight digits: four for the year, two for the month and two
        // for the day. A shorter or non-numeric value throws here. The month digits go straight
        // into Calendar.MONTH, matching the 0-based month that createDateKey writes.
        mcurrentDate.set(Calendar.YEAR, Integer.parseInt(dateAnn.substring(0, 4)));
        mcurrentDate.set(Calendar.MONTH, Integer.parseInt(dateAnn.substring(4, 6)));
        mcurrentDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateAnn.substring(6, 8)));

        // Read back from the Calendar so lenient rollover, such as day 31 in a 30-day month, lands
        // in valid fields.
        mYear = mcurrentDate.get(Calendar.YEAR);
        mMonth = mcurrentDate.get(Calendar.MONTH);
        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        // Builds the visible text as short weekday, day, short month and year in the device
        // locale. Only the key in DateCal is stored, never this text.
        dateDisplayDays = mcurrentDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) + ", " + mDay + " " + mcurrentDate.getDisplayName
                (Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " + mYear;

        editDate.setText(dateDisplayDays);

        //DATE PICKER
        editDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // DATE PICKER DIALOG
                DatePickerDialog mDatePicker = new DatePickerDialog(AnniversaryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        //TAKE THE SELECTED DATE
                        mcurrentDate.set(selectedyear, selectedmonth, selectedday);

                        DateCal = mcurrentDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) + ", " + mcurrentDate.get(Calendar.DAY_OF_MONTH) + " " +
                                mcurrentDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " + mcurrentDate.get(Calendar.YEAR);
                        editDate.setText(DateCal);

                        //STORE THE SELECTED DATE
                        mYear = mcurrentDate.get(Calendar.YEAR);
                        mMonth = mcurrentDate.get(Calendar.MONTH);
                        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                        createDateKey();
                    }
                }, mYear, mMonth, mDay);

                mDatePicker.setTitle(getString(R.string.txt_date_cal));
                mDatePicker.show();
            }
        });

        //SAVE AND BACK TO MAIN ACTIVITY
        imageDone = (Button) findViewById(R.id.imageDone);
        imageDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Refreshes id, signed flag and heart image from the loaded record. The texts and
                // the name come from the screen instead.
                setAnniversarySigned();

                String text1AnnCalc = txtText1.getText().toString();
                String text2AnnCalc = txtText2.getText().toString();
                String textNameAnnGet = txtAnnName.getText().toString();

                // Rebuilds DateCal from the current date fields so the saved key matches the date
                // shown.
                createDateKey();

                // Arguments follow the Anniversary constructor order: id, signed flag, name, date
                // key, heart image, text1, text2.
                db.updateAnniversary(new Anniversary(idAnn, signedAnn, textNameAnnGet, DateCal, imageheartAnn, text1AnnCalc, text2AnnCalc));

                Intent openMain = new Intent(AnniversaryActivity.this, MainActivity.class);
                startActivity(openMain);
                // finish removes this screen, so returning from MainActivity does not reopen it.
                finish();
            }
        });

    }

    /*SAVE THE TEXTS AND DATE, KEEP THE STORED NAME*/
    @Override
    public void onBackPressed() {

        setAnniversarySigned();

        String text1AnnCalc = txtText1.getText().toString();
        String text2AnnCalc = txtText2.getText().toString();

        createDateKey();

        // nameAnn comes from the stored record, so a name typed into txtAnnName is discarded on
        // this path.
        db.updateAnniversary(new Anniversary(idAnn, signedAnn, nameAnn, DateCal, imageheartAnn, text1AnnCalc, text2AnnCalc));

        Intent openMain = new Intent(AnniversaryActivity.this, MainActivity.class);
        // Sends an empty datekeyret extra, which the done button path does not send.
        openMain.putExtra("datekeyret", "");
        startActivity(openMain);
        finish();
    }

    /*CREATE STRING IDDATE KEY FROM CALENDAR*/
    public void createDateKey() {

        // Pads month and day below 10 with a leading zero, so the key is always the year followed
        // by two month digits and two day digits. For example, mMonth 3 and mDay 12 give the year
        // digits followed by 0312. The four conditions exclude each other, so exactly one assigns
        // DateCal.
        if (mMonth < 10 && mDay < 10)
            DateCal = String.valueOf(mYear) + "0" + String.valueOf(mMonth) + "0" + String.valueOf(mDay);
        if (mMonth >= 10 && mDay < 10)
            DateCal = String.valueOf(mYear) + String.valueOf(mMonth) + "0" + String.valueOf(mDay);
        if (mMonth < 10 && mDay >= 10)
            DateCal = String.valueOf(mYear) + "0" + String.valueOf(mMonth) + String.valueOf(mDay);
        if (mMonth >= 10 && mDay >= 10)
            DateCal = String.valueOf(mYear) + String.valueOf(mMonth) + String.valueOf(mDay);
    }


    /*READ SETTINGS*/
    public void initializeViews() {
        // Copies every setting into fields; selectedSettings must already be loaded.
        background = selectedSettings.getBackground();
        startcount = selectedSettings.getStartcount();
        typevisual = selectedSettings.getTypeVisual();
        notifday = selectedSettings.getNotifday();
        notifmonth = selectedSettings.getNotifmonth();
        fonttype = selectedSettings.getFonttype();
        notifhunyear = selectedSettings.getNotifhunyear();
        notifyear = selectedSettings.getNotifyear();
        fonttype = selectedSettings.getFonttype();
        fontsize = selectedSettings.getFontsize();
        fontcolortxt1 = selectedSettings.getFontcolortxt1();
        fontcolortxt2 = selectedSettings.getFontcolortxt2();
        fontcolorname1 = selectedSettings.getFontcolorname1();
        fontcolorname2 = selectedSettings.getFontcolorname2();
        presbar = selectedSettings.getPresbar();
        colorbar = selectedSettings.getColorbar();
    }

    /*SET ANNIVERSARY SIGNED*/
    public void setAnniversarySigned() {

        // Overwrites the field copies from selectedAnniversary. Text typed on screen is
        // unaffected, since the edit texts are read separately.
        idAnn = selectedAnniversary.getId();
        signedAnn = selectedAnniversary.getSigned();
        nameAnn = selectedAnniversary.getName();
        dateAnn = selectedAnniversary.getDate();
        imageheartAnn = selectedAnniversary.getimageheart();
        text1Ann = selectedAnniversary.getText1();
        text2Ann = selectedAnniversary.getText2();

    }
}
