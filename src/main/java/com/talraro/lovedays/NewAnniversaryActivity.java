/*
 * Creates a new anniversary from a name, two text lines and a date picked in a dialog, starting
 * from the anniversary whose id arrives in the "idsigned" extra. onCreate reads that anniversary
 * and Settings row 1, then seeds mYear, mMonth and mDay from the stored date key. createDateKey
 * turns those three fields into the key held in DateCal, and both the done button and back rebuild
 * it before saving. Saving calls updateAllAnniversaryZeroSigned, inserts a row whose id is one
 * above the current maximum, then opens MainActivity and finishes this screen.
 */
package com.talraro.lovedays;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NewAnniversaryActivity extends AppCompatActivity {
	JCGSQLiteHelper db;

	Button imageDone;
	/**
	 * Year, zero-based month index as Calendar returns it, and day of month of the date being
	 * edited; createDateKey builds the key from these.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;

	EditText editDate;
	EditText editDateTxt;
	String DateCal;

	EditText txtText1;
	EditText txtText2;
	EditText txtAnnName;

	String idRet;
	int idAnn;
	String nameAnn;
	String dateDisplayDays;
	/**
	 * Default heart image, replaced by the loaded anniversary's value in setAnniversarySigned and
	 * passed unchanged to the inserted row.
	 */
	int imageheartAnn =1;
	String text1Ann;
	String text2Ann;
	String provenienzaRet ="1" ;
	int signedAnn;
	int maxId;
	Date dateRetD;
	ImageView imgHeart;

	String background;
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
	String dateRet;

	Anniversary selectedAnniversary;
	Settings selectedSettings;
	String dateAnn;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setLogo(R.mipmap.ic_launcher);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		setContentView(R.layout.activity_new_anniversary);
		Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
		String actionBarTitle = getString(R.string.ann_new_title);
		SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
		ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		getSupportActionBar().setTitle(ssb);
		idRet = getIntent().getStringExtra("idsigned");

		db = new JCGSQLiteHelper(getApplicationContext());
		int id=1;
		// The loaded anniversary must be copied into fields before the date parsing further down,
		// because that parsing reads dateAnn.
		selectedAnniversary = db.readAnniversaryFromId(idRet);
		setAnniversarySigned();
		selectedSettings = db.readSettings(id);
		initializeViews();

		txtText1 = (EditText) findViewById(R.id.txtTitle1);
		txtText2 = (EditText) findViewById(R.id.txtTitle2);
		editDate = (EditText) findViewById(R.id.editDateTxt);
		txtAnnName = (EditText) findViewById(R.id.txtAnniversaryName);
		txtText1.setHint(getString(R.string.ann_txt1));
		txtText2.setHint(getString(R.string.ann_txt2));
		txtAnnName.setHint(getString(R.string.ann_txtname));
		final Calendar mcurrentDate = Calendar.getInstance();
		mYear = mcurrentDate.get(Calendar.YEAR);
		mMonth = mcurrentDate.get(Calendar.MONTH);
		mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
		createDateKey();

		// dateAnn needs at least eight digits: four for the year, two for the month and two for
		// the day; a shorter or non-numeric value makes substring or parseInt throw. The month
		// digits go straight into Calendar.MONTH, matching createDateKey, which writes the
		// zero-based month without shifting it.
		mcurrentDate.set(Calendar.YEAR, Integer.parseInt(dateAnn.substring(0,4)));
		mcurrentDate.set(Calendar.MONTH, Integer.parseInt(dateAnn.substring(4,6)));
		mcurrentDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateAnn.substring(6,8)));
		mYear = mcurrentDate.get(Calendar.YEAR);
		mMonth = mcurrentDate.get(Calendar.MONTH);
		mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
		dateDisplayDays = mcurrentDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault() )
				+ ", " + mDay + " " + mcurrentDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault() )+ " " + mYear;
		editDate.setHint(dateDisplayDays);

        // mcurrentDate is shared by this listener and the dialog callback, so each pick changes
        // the same Calendar that the first hint was built from.
        editDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog mDatePicker = new DatePickerDialog(NewAnniversaryActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet ( DatePicker datepicker , int selectedyear, int selectedmonth, int selectedday) {
								// The dialog reports the month as a zero-based index, the same
								// form Calendar.set expects and createDateKey writes.
								mcurrentDate.set(selectedyear, selectedmonth, selectedday);
								DateCal = mcurrentDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
										+ ", " + mcurrentDate.get(Calendar.DAY_OF_MONTH) + " "
										+ mcurrentDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " "
										+ mcurrentDate.get(Calendar.YEAR);
								// The hint keeps the readable date; the createDateKey call below
								// then overwrites DateCal with the key.
								editDate.setHint(DateCal);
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


		imageDone = (Button) findViewById(R.id.imageDone);
		imageDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text1AnnCalc=txtText1.getText().toString();
				String text2AnnCalc=txtText2.getText().toString();
				String textAnnName=txtAnnName.getText().toString();
				createDateKey();
				int maxIdValue = setMaxId();
				// Runs before the insert, so whatever it changes on existing rows does not reach
				// the new row.
				db.updateAllAnniversaryZeroSigned();
				// The new id is the stored maximum plus one, so with a maximum of 4 the new row
				// gets 5.
				db.insertAnniversary(new Anniversary(maxIdValue + 1, 1, textAnnName, DateCal, imageheartAnn, text1AnnCalc, text2AnnCalc));
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.ann_add_txt) , Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				Intent openMain = new Intent(NewAnniversaryActivity.this, MainActivity.class);
				startActivity(openMain);
				finish();
			}
		});

	}


	@Override
	public void onBackPressed() {
		String text1AnnCalc=txtText1.getText().toString();
		String text2AnnCalc=txtText2.getText().toString();
		String textAnnName=txtAnnName.getText().toString();
		createDateKey();
		// A row is inserted only if some text box is non-empty or the date key differs from the
		// loaded one. Leaving without changes inserts nothing, because DateCal is rebuilt from
		// fields seeded with dateAnn; this holds when dateAnn has the exact eight-digit form
		// createDateKey writes.
		if ((!textAnnName.equals("")) || (!text1AnnCalc.equals("")) || (!text2AnnCalc.equals(""))
				|| (!DateCal.equals(dateAnn)))
		{
			int maxIdValue = setMaxId();
			db.updateAllAnniversaryZeroSigned();
			db.insertAnniversary(new Anniversary(maxIdValue + 1, 1, textAnnName, DateCal, imageheartAnn, text1AnnCalc, text2AnnCalc));
		}
		Intent openMain = new Intent(this, MainActivity.class);
		startActivity(openMain);
		finish();
	}

	public void createDateKey() {
		// The four branches pad month and day to two digits each. With mMonth 3 and mDay 7 the key
		// is the year followed by "0307"; with mMonth 11 and mDay 25 it is the year followed by
		// "1125". The first month gives "00" because the month is not shifted.
		if ((mMonth <10)&&(mDay<10))
		{DateCal = String.valueOf(mYear) + "0" + String.valueOf(mMonth) + "0" + String.valueOf(mDay);  }
		if ((mMonth >=10)&&(mDay<10))
		{DateCal = String.valueOf(mYear) + String.valueOf(mMonth) + "0" + String.valueOf(mDay);}
		if ((mMonth <10)&&(mDay>=10))
		{DateCal = String.valueOf(mYear) + "0" + String.valueOf(mMonth) + String.valueOf(mDay);}
		if ((mMonth >=10)&&(mDay>=10))
		{DateCal = String.valueOf(mYear) + String.valueOf(mMonth) + String.valueOf(mDay);}
	}

	/* Load Settings values into fields */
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

	/* Load the signed Anniversary values into fields */
	public void setAnniversarySigned () {
		idAnn = selectedAnniversary.getId();
		signedAnn = selectedAnniversary.getSigned();
		nameAnn = selectedAnniversary.getName();
		dateAnn = selectedAnniversary.getDate();
		imageheartAnn = selectedAnniversary.getimageheart();
		text1Ann=selectedAnniversary.getText1();
		text2Ann=selectedAnniversary.getText2();
	}

	public int setMaxId () {
		// Keeps the maximum in maxId as well as returning it.
		return maxId = db.maxAnniversaryId();
	}


}
