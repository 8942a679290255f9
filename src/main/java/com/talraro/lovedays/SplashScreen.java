/*
 * Runs at launch. It applies any saved language, and if the settings table is empty it adds one
 * default settings row, one people row and one anniversary row. It then opens MainActivity and
 * closes itself.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Calendar;

public class SplashScreen extends AppCompatActivity {

    JCGSQLiteHelper db;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply the language picked in the settings
        sp = getSharedPreferences("prefslim", 0);
        String language = sp.getString("language", "");
        // Only a non-empty saved value changes the locale; when the key is absent, the default
        // empty string skips the call.
        if (!language.equals("")) {
            SettingsActivity.setLanguage(this, language);
        }

        // First run: fill the database with the default settings, people and anniversary
        db = new JCGSQLiteHelper(getApplicationContext());
        // The settings count alone decides first run, so empty people or anniversary tables are
        // not refilled while a settings row exists.
        if (DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "settings") == 0) {
            db.insertSettings(new Settings(1, "wall0", 0, 1, 0, 0, 0, 0, 0, 0, 20,
                    Color.DKGRAY, Color.DKGRAY, Color.MAGENTA, Color.BLUE, 1, Color.RED));
            db.insertPeople(new People(1, "", "", "", "", 0, 0));
            // The name and texts are read after the language is applied, so they are stored in the
            // chosen language; the date is today's key.
            db.insertAnniversary(new Anniversary(1, 1, getString(R.string.anniversary_title),
                    MainActivity.dateKey(Calendar.getInstance()), 1,
                    getString(R.string.txt_first_text), getString(R.string.txt_second_text)));
        }

        Intent openMain = new Intent(this, MainActivity.class);
        startActivity(openMain);
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return here.
        finish();
    }
}
