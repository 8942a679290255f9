/*
 * Lets the user choose a heart image for one anniversary from a grid. The anniversary id comes as
 * the "idsigned" string extra, and the record is read from the database once in onCreate. Tapping
 * a grid cell copies the stored anniversary fields, replaces only the heart number with the chosen
 * one, writes the record back under the same id, then opens MainActivity and finishes.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.Date;

public class HeartActivity extends AppCompatActivity {

    Anniversary selectedAnniversary;
    JCGSQLiteHelper db;
    int idd, heartChoose, idAnn, signedAnn, imageheartAnn;
    String nameAnn, dateAnn, text1Ann, text2Ann;

    String DateCal, dateDisplayDays, idRet, background, dateRet;
    Date dateRetD;
    int startcount, typevisual, visddmmyy, notifday, notifmonth, fonttype, notifhunyear,
            notifyear, fontcolortxt1, fontcolortxt2, fontcolorname1, fontcolorname2,
            presbar, colorbar, fontsize;
    Settings selectedSettings;
    private int mYear, mMonth, mDay;
    ImageView imgHeart;
    String provenienzaRet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        setContentView(R.layout.activity_heart);
        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String actionBarTitle = getString(R.string.title_actionbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
        ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);

        // The id arrives as a String; it is used both for the database lookup and, parsed as an
        // int, for the update.
        idRet = getIntent().getStringExtra("idsigned");
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapter(this));
        db = new JCGSQLiteHelper(this.getApplicationContext());
        // Read before any tap, so the handler writes back the values that were stored when the
        // screen opened.
        selectedAnniversary = db.readAnniversaryFromId(idRet);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // heart images are numbered from 1
                heartChoose = position + 1;

                setAnniversarySigned();
                // setAnniversarySigned must run first to fill the Ann fields. Every other field
                // keeps its stored value; for example, tapping the third cell (position 2) stores
                // heart 3. idRet must be a decimal integer, since Integer.parseInt throws
                // NumberFormatException otherwise, null included.
                db.updateAnniversary(new Anniversary(Integer.parseInt(idRet), signedAnn, nameAnn, dateAnn,
                        heartChoose, text1Ann, text2Ann));
                final Intent openMain = new Intent(HeartActivity.this, MainActivity.class);
                startActivity(openMain);
                finish();
            }
        });
    }

    public void initializeViews() {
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

    /**
     * Copies the loaded anniversary into fields so the click handler can rebuild it;
     * selectedAnniversary must not be null here.
     */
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
