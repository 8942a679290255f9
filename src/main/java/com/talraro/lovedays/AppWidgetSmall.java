/*
 * Refreshes the small home-screen widget by handing the work to WidgetServiceSmall: on each update
 * it collects the ids of every widget of this provider and starts the service with them.
 */
package com.talraro.lovedays;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AppWidgetSmall extends AppWidgetProvider {

    private static final String LOG = "com.talraro.lovedays";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ComponentName thisWidget = new ComponentName(context, AppWidgetSmall.class);
        // Asks for all ids of this provider rather than using appWidgetIds, so every placed
        // instance is refreshed together.
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        Intent intent = new Intent(context.getApplicationContext(), WidgetServiceSmall.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
        context.startService(intent);
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
