/*
 * Lets the user edit the two nicknames stored in the People row with id 1. onCreate reads that row
 * and the Settings row with the same id, copies their values into fields, and fills the two text
 * boxes or shows hints where a name is empty. Leaving by back or the up arrow writes the edited
 * names back with the images and avatars that were loaded, then opens MainActivity and closes this
 * screen.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.EditText;

public class NamesActivity extends AppCompatActivity {

	EditText edTxtName1;
	EditText edTxtName2;

	JCGSQLiteHelper db;

	String nickname1;
	String nickname2;
	String imageperson1;
	String imageperson2;
	int avatar1;
	int avatar2;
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

	People selectedPeople;
	Settings selectedSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_names);

		Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
		String actionBarTitle = getString(R.string.title_actionbar);
		SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
		// The span covers the whole title, so the action bar shows all of it in the typeface
		// loaded from the asset named by app_bar_font.
		ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		getSupportActionBar().setTitle(ssb);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		edTxtName1 = (EditText) findViewById(R.id.editHerName);
		edTxtName2 = (EditText) findViewById(R.id.editHisName);

		db = new JCGSQLiteHelper(getApplicationContext());
		// Settings and people are each kept as a single row with id 1; onBackPressed writes back
		// under the same id.
		int id=1;
		selectedSettings = db.readSettings(id);
		selectedPeople = db.readPeople(id);
		// These copies must come after the reads above, and initializePeople must run before the
		// name checks below, which read nickname1 and nickname2.
		initializeViews();
		initializePeople();

		// A stored empty name shows the hint instead, so the box stays empty and, if left
		// untouched, still counts as empty when leaving.
		if (!nickname1.equals("")) {edTxtName1.setText(nickname1);
		} else
		{edTxtName1.setHint(getString(R.string.names_her));}
		if (!nickname2.equals("")) {edTxtName2.setText(nickname2);
		} else
		{edTxtName2.setHint(getString(R.string.names_his));}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			// The up arrow goes through onBackPressed, so it saves the names the same way;
			// returning true marks the item as handled.
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}

		return result;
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
		fonttype = selectedSettings.getFonttype();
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

	@Override
	public void onBackPressed() {
		// The row is written only when at least one box has text, so with both boxes empty the
		// stored names stay as they were. With the first box empty and the second holding a name,
		// the update stores an empty first name.
		if ((!edTxtName1.getText().toString().equals(""))
				||(!edTxtName2.getText().toString().equals("")))
		{

			// The image and avatar values are passed through unchanged from initializePeople, so
			// this update does not alter them.
			db.updatePeople(new People(1, edTxtName1.getText().toString(),
					edTxtName2.getText().toString(),
					imageperson1, imageperson2, avatar1, avatar2));

		}
		Intent openMain = new Intent(this, MainActivity.class);
		startActivity(openMain);
		finish();
	}

}
