/*
 * Lets the user pick a text size from 15 to 30 with a seek bar, previews it live on a sample
 * TextView, and saves it to settings row 1. onCreate reads that row and copies every value into
 * fields through initializeViews, then sets up the seek bar from the stored size. The seek bar
 * listener only changes the fontsize field and the preview. The database is written once, in
 * onBackPressed, which the back key and the action bar home button both reach before MainActivity
 * is reopened.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

public class FontSizeActivity extends AppCompatActivity {
    private static final String TAG = "LOVEDAYS";
    JCGSQLiteHelper db;
    ListView listFontsApp;
    TextView t1;
    SeekBar sk;
    /**
     * With 15, 30 and 1 the bar runs from progress 0 to 15, one step per size.
     */
    int MIN_SIZE_FONT = 15;
    int MAX_SIZE_FONT = 30;
    int step = 1;
    //Settings variable
    String background ;
    int startcount ;
    int typevisual ;
    int visddmmyy ;
    int notifday;
    int notifyear ;
    int notifmonth;
    int notifhunyear ;
    int fonttype ;
    int fontsize ;
    int fontcolortxt1;
    int fontcolortxt2;
    int fontcolorname1;
    int fontcolorname2;
    int presbar ;
    int colorbar;
    //variable to Font seek bar
    int beginP;

    Settings selectedSettings ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size);
        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String app_name=getString(R.string.title_actionbar);
        SpannableStringBuilder SS = new SpannableStringBuilder(app_name);
        SS.setSpan (new CustomTypefaceSpan("test", BillFont), 0, app_name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        int settingsID = 1;
        db = new JCGSQLiteHelper(getApplicationContext());
        selectedSettings = db.readSettings(settingsID);

        // Must run before the size setup below; until it fills fontsize from the row, fontsize is
        // 0.
        initializeViews();

        t1 = (TextView)findViewById(R.id.textView1);
        // The one-argument setTextSize takes scaled pixels, the same unit the listener uses.
        t1.setTextSize(fontsize);

        sk = (SeekBar)findViewById(R.id.seekBar1);
        // Seek bar progress is the offset from the minimum font size
        sk.setProgress((fontsize - MIN_SIZE_FONT) / step);

        beginP = MIN_SIZE_FONT + fontsize * step;

        // setProgress runs while the bar still has its default maximum of 100, and the bar clamps
        // progress into range. A stored size of 20 gives progress 5 with max 15. A size below 15
        // shows as 0, and a size of 40 gives 25, which drops to 15 once the max is set.
        sk.setMax((MAX_SIZE_FONT-MIN_SIZE_FONT)/step);


        // Attached after progress and max are set, so those calls do not reach it. Each change
        // converts progress back to a size: progress 5 gives 15 + 1*5 = 20, which goes into
        // fontsize for saving and into the preview.
        sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int p = fontsize;

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onProgressChanged(SeekBar seekBar, int prog, boolean fromUser) {
                p=MIN_SIZE_FONT+step*prog;

                fontsize = p;
                t1.setTextSize(p);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so it saves the size just as the back key
            // does.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed(){
        // Rebuilds row 1 from every field loaded in initializeViews; only fontsize may have
        // changed here. Arguments are positional, in the same order as FontTypeActivity's two
        // calls.
        db.updateSettings(new Settings(1, background, startcount, typevisual, visddmmyy, notifday, notifmonth, notifhunyear, notifyear, fonttype,fontsize, fontcolortxt1,fontcolortxt2, fontcolorname1, fontcolorname2, presbar,colorbar ));
        Intent openMain = new Intent(FontSizeActivity.this, MainActivity.class);
        startActivity(openMain);

        finish();  //close activity
    }

    /**
     * Copies each stored value into fields so onBackPressed can write the whole row back;
     * selectedSettings must already be loaded.
     */
    public void initializeViews(){

        background = selectedSettings.getBackground();
        startcount = selectedSettings.getStartcount();
        typevisual = selectedSettings.getTypeVisual();
        visddmmyy = selectedSettings.getVisddmmyy();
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
}
