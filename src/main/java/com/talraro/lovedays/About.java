/*
 * Sets up the About screen. It shows the launcher icon and a title in a custom asset font in the
 * support action bar, inflates the layout, and turns five views into links. Each link is a click
 * listener that sends a web address out with an ACTION_VIEW intent, so the system opens the page
 * in whichever app handles it.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class About extends AppCompatActivity {
    /**
     * These view references are filled once in onCreate, after setContentView; findViewById looks
     * views up in the inflated layout, so the lookups must stay after that call.
     */
    TextView textCompany;
    ImageView imageLogo;
    TextView textWebsite;
    TextView textContact;
    TextView textDisclaimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //toolbarTop
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The launcher icon appears only when the home area is enabled and use-logo is switched
        // on, so these three calls work as a set.
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        setContentView(R.layout.activity_about);

        //setFont
        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        // The typeface above is loaded from an asset whose path comes from a string resource, so
        // changing the title font means editing that resource.
        String actionBarTitle = getString(R.string.title_actionbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
        // The span runs from index 0 to the title's length, so it covers the whole title;
        // SPAN_EXCLUSIVE_INCLUSIVE also applies it to text appended at the end.
        ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Passing the spanned builder instead of a plain string is what carries the custom
        // typeface into the action bar title.
        getSupportActionBar().setTitle(ssb);


        // Company name opens the website
        textCompany = (TextView) findViewById(R.id.textCompany);
        textCompany.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The company name, the logo and the website link all open this same home page.
                String myUrl = "http://www.maker.example";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
            }
        });

        // Logo opens the website
        imageLogo = (ImageView) findViewById(R.id.imageLogo);
        imageLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String myUrl = "http://www.maker.example";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
            }
        });

        // Website link
        textWebsite = (TextView) findViewById(R.id.textUrl);
        textWebsite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String myUrl = "http://www.maker.example";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
            }
        });

        // Contact page
        textContact = (TextView) findViewById(R.id.textContact);
        textContact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The contact and disclaimer views open subpages of the same site instead of its
                // home page.
                String myUrl = "http://www.maker.example/contact-us/";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
            }
        });

        // Disclaimer for the app
        textDisclaimer = (TextView) findViewById(R.id.txtDisclaimer);
        textDisclaimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String myUrl ="http://www.maker.example/disclaimer-lovedays/";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
            }
        });

    }
}
