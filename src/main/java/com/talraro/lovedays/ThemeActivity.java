/*
 * Lets the user pick one of four visual styles, stored as typevisual values 1 to 4, and saves that
 * choice into the settings record. onCreate reads settings row 1 through JCGSQLiteHelper and
 * copies every field into this activity's own fields with initializeViews. It then checks the
 * radio button that matches typevisual and wires the buttons and pictures to change it. Only
 * typevisual changes here. The other copied fields are kept so onBackPressed can rebuild a full
 * Settings object, write the whole row back and return to MainActivity.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

public class ThemeActivity extends AppCompatActivity {

    /**
     * Settings row loaded in onCreate. initializeViews reads from it, so it must be set before
     * that call.
     */
    Settings selectedSettings;

    /**
     * Working copies of every Settings field. onBackPressed passes all of them back, so each value
     * read in initializeViews is written back unchanged, apart from typevisual.
     */
    String background;
    int startcount;
    /**
     * Selected style: 1 circle, 2 squared, 3 rect, 4 triangle, matching the buttons and pictures
     * below. The click listeners update it, and it is saved only when back is pressed.
     */
    int typevisual;
    int visddmmyy;
    int notifday;
    int notifhunyear;
    int notifmonth;
    int notifyear;
    int fonttype;
    int fontsize;
    int fontcolortxt1;
    int fontcolortxt2;
    int fontcolorname1;
    int fontcolorname2;
    int presbar;
    int colorbar;

    JCGSQLiteHelper db;

    RadioButton radioCircle;
    RadioButton radioSquared;
    RadioButton radioRect;
    RadioButton radioTriangle;

    ImageView imgCircle;
    ImageView imgSquared;
    ImageView imgRect;
    ImageView imgTriangle;

    private static final String TAG = "LOVEDAYS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        setContentView(R.layout.activity_theme);

        // The action bar title is drawn in a font loaded from the asset path held in a string
        // resource. A span covering the whole title, from 0 to its length, applies that font.
        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String actionBarTitle = getString(R.string.title_actionbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);

        ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);

        // The settings row is read here and written in onBackPressed under the same id, 1.
        int id = 1;
        db = new JCGSQLiteHelper(getApplicationContext());

        selectedSettings = db.readSettings(id);

        // The copies must exist before the switch below reads typevisual.
        initializeViews();

        radioCircle = (RadioButton) findViewById(R.id.radioBtnCircle);
        radioSquared = (RadioButton) findViewById(R.id.radioBtnSquared);
        radioRect = (RadioButton) findViewById(R.id.radioBtnRect);
        radioTriangle = (RadioButton) findViewById(R.id.radioBtnTriangle);

        imgCircle = (ImageView) findViewById(R.id.imgCircle);
        imgSquared = (ImageView) findViewById(R.id.imgSquared);
        imgRect = (ImageView) findViewById(R.id.imgRect);
        imgTriangle = (ImageView) findViewById(R.id.imgTriangle);

        // Checks only the button for the saved style and clears the other three. A value outside 1
        // to 4 matches no case and leaves the buttons as the layout set them.
        switch (typevisual) {
            case 1:
                radioCircle.setChecked(true);
                radioSquared.setChecked(false);
                radioRect.setChecked(false);
                radioTriangle.setChecked(false);
                break;
            case 2:
                radioCircle.setChecked(false);
                radioSquared.setChecked(true);
                radioRect.setChecked(false);
                radioTriangle.setChecked(false);
                break;
            case 3:
                radioCircle.setChecked(false);
                radioSquared.setChecked(false);
                radioRect.setChecked(true);
                radioTriangle.setChecked(false);
                break;
            case 4:
                radioCircle.setChecked(false);
                radioSquared.setChecked(false);
                radioRect.setChecked(false);
                radioTriangle.setChecked(true);
                break;
        }

        // The code keeps the four buttons mutually exclusive by hand. Each button's listener
        // clears the other three and records its own value, but only when the click left it
        // checked.
        radioCircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Si el radiobutton esta activo quitar el resto
                if (((RadioButton) v).isChecked()) {
                    radioSquared.setChecked(false);
                    radioRect.setChecked(false);
                    radioTriangle.setChecked(false);
                    typevisual = 1;
                }
            }
        });

        radioSquared.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Si el radiobutton esta activo quitar el resto
                if (((RadioButton) v).isChecked()) {
                    radioCircle.setChecked(false);
                    radioRect.setChecked(false);
                    radioTriangle.setChecked(false);
                    typevisual = 2;
                }
            }
        });

        radioRect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Si el radiobutton esta activo quitar el resto
                if (((RadioButton) v).isChecked()) {
                    radioSquared.setChecked(false);
                    radioCircle.setChecked(false);
                    radioTriangle.setChecked(false);
                    typevisual = 3;
                }
            }
        });

        radioTriangle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Si el radiobutton esta activo quitar el resto
                if (((RadioButton) v).isChecked()) {
                    radioSquared.setChecked(false);
                    radioRect.setChecked(false);
                    radioCircle.setChecked(false);
                    typevisual = 4;
                }
            }
        });

        // Tapping a picture has the same effect as tapping its button: it checks that button,
        // clears the rest and sets typevisual. Either control can therefore make the choice.
        imgCircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                radioCircle.setChecked(true);
                radioSquared.setChecked(false);
                radioRect.setChecked(false);
                radioTriangle.setChecked(false);
                typevisual = 1;
            }
        });

        imgSquared.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                radioCircle.setChecked(false);
                radioSquared.setChecked(true);
                radioRect.setChecked(false);
                radioTriangle.setChecked(false);
                typevisual = 2;
            }
        });

        imgRect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                radioCircle.setChecked(false);
                radioSquared.setChecked(false);
                radioRect.setChecked(true);
                radioTriangle.setChecked(false);
                typevisual = 3;
            }
        });

        imgTriangle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                radioCircle.setChecked(false);
                radioSquared.setChecked(false);
                radioRect.setChecked(false);
                radioTriangle.setChecked(true);
                typevisual = 4;
            }
        });
    }

    /**
     * Pressing back is the only place the choice is saved. super.onBackPressed is not called;
     * finish closes the activity instead, after MainActivity has been started.
     */
    @Override
    public void onBackPressed() {

        // Rebuilds the record under id 1 from the copied fields. The argument order is the
        // constructor's and differs from the field order (notifmonth comes before notifhunyear),
        // so keep the two in step when editing.
        db.updateSettings(new Settings(1,background,startcount,typevisual,visddmmyy,notifday,notifmonth,notifhunyear,notifyear,fonttype,fontsize,fontcolortxt1,fontcolortxt2,fontcolorname1,fontcolorname2,presbar,colorbar));
        Intent openMain = new Intent(this, MainActivity.class);
        startActivity(openMain);
        finish();
    }

    /**
     * Copies each Settings value into a field and needs selectedSettings set first. If it did not
     * run before onBackPressed, the int fields would still be 0 and background null, and those
     * values would be saved.
     */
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
