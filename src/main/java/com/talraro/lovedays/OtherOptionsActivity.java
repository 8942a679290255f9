/*
 * Shows three check boxes that switch the integer flags startcount, visddmmyy and presbar between
 * 1 and 0 in the settings record with id 1, then saves the whole record when the screen is left.
 * onCreate reads the record through JCGSQLiteHelper.readSettings, and initializeViews copies every
 * column into this activity's fields. The check box states are then set from those fields. The
 * click listeners change only the fields in memory. onBackPressed, which the action bar home arrow
 * also calls, builds a new Settings from all fields, writes it with updateSettings, then starts
 * MainActivity and closes this screen.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

public class OtherOptionsActivity extends AppCompatActivity {

    /**
     * Each field is a copy of one settings column; the columns this screen does not edit are kept
     * here only so onBackPressed can write them back unchanged.
     */
    int colorbar, fonttype, fontsize, fontcolortxt1, fontcolortxt2, fontcolorname1, fontcolorname2;
    int typevisual, visddmmyy, notifhunyear, notifyear, notifmonth, notifday, startcount, presbar;
    String background;
    private static final String TAG = "LOVEDAYS";
    //Apro il database
    JCGSQLiteHelper db;
    /**
     * Record loaded in onCreate; initializeViews reads from it, so it must be assigned before that
     * call.
     */
    Settings selectedSettings;

    //Check
    CheckBox checkBoxStartCount,checkBoxVisualType, checkBoxProBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_options);




        //Creo il titolo della pagina
        final Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String titlestr = getString(R.string.title_actionbar);
        SpannableStringBuilder SS = new SpannableStringBuilder(titlestr);
        // The custom typeface span covers the whole title, from 0 to its length.
        SS.setSpan(new CustomTypefaceSpan("test", BillFont), 0, titlestr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Leggo le impostazioni del DB
        int idimpostazioneselected = 1;
        // Id 1 here matches the id passed to the Settings constructor in onBackPressed, so the
        // same row is read and then overwritten.
        db = new JCGSQLiteHelper(this.getApplicationContext());
        selectedSettings = db.readSettings(idimpostazioneselected);
        // Must run after readSettings and before the check boxes are set, because the branches
        // below test the fields it fills.
        initializeViews();

        //Definisco i check
        checkBoxStartCount = (CheckBox) findViewById(R.id.checkStart);
        checkBoxVisualType = (CheckBox) findViewById(R.id.checkBoxVisual);
        checkBoxProBar = (CheckBox) findViewById(R.id.checkPrBar);

        // Only the value 1 counts as checked; a stored 2 shows unchecked but is written back as 2
        // unless the user clicks the box, which then stores 1 or 0.
        if (startcount == 1){
            checkBoxStartCount.setChecked(true);
        } else {
            checkBoxStartCount.setChecked(false);
        }

        if (visddmmyy == 1){
            checkBoxVisualType.setChecked(true);
        } else {
            checkBoxVisualType.setChecked(false);
        }

        if (presbar == 1){
            checkBoxProBar.setChecked(true);
        } else {
            checkBoxProBar.setChecked(false);
        }

        //Start
        checkBoxStartCount.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The check state has already toggled when onClick runs, so it gives the new
                // value; nothing is saved until onBackPressed.
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    startcount =1;
                } else {
                    startcount =0;
                }
            }
        });

        //Visual
        checkBoxVisualType.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    visddmmyy =1;
                } else {
                    visddmmyy =0;
                }
            }
        });


        //ProgressBar
        checkBoxProBar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    presbar =1;
                } else {
                    presbar =0;
                }
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Sends the home arrow through onBackPressed, so both ways out save the settings.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Arguments are positional and nearly all int, so a swapped pair still compiles; the order
        // must match the Settings constructor: id, background, startcount, typevisual, visddmmyy,
        // notifday, notifmonth, notifhunyear, notifyear, then the font, presbar and colorbar
        // values.
        db.updateSettings(new Settings(1, background, startcount, typevisual, visddmmyy, notifday, notifmonth, notifhunyear, notifyear, fonttype, fontsize, fontcolortxt1, fontcolortxt2, fontcolorname1, fontcolorname2, presbar, colorbar));
        // Opens MainActivity as a new activity and finishes this one instead of returning to the
        // previous screen.
        Intent openMain = new Intent(this,MainActivity.class);
        startActivity(openMain);
        finish();
    }

    //Metodo per la lettura del database
    public void initializeViews(){
        background = selectedSettings.getBackground();
        startcount= selectedSettings.getStartcount();
        typevisual= selectedSettings.getTypeVisual();
        visddmmyy = selectedSettings.getVisddmmyy();
        notifday = selectedSettings.getNotifday();
        notifmonth = selectedSettings.getNotifmonth();
        fonttype = selectedSettings.getFonttype();
        notifhunyear= selectedSettings.getNotifhunyear();
        notifyear = selectedSettings.getNotifyear();
        fonttype = selectedSettings.getFonttype();
        fontsize = selectedSettings.getFontsize();
        fontcolortxt1= selectedSettings.getFontcolortxt1();
        fontcolortxt2 = selectedSettings.getFontcolortxt2();
        fontcolorname1 = selectedSettings.getFontcolorname1();
        fontcolorname2 = selectedSettings.getFontcolorname2();
        presbar = selectedSettings.getPresbar();
        colorbar = selectedSettings.getColorbar();
    }
}
