/*
 * Checks the large and small home screen widgets, drawn by their update services under
 * Robolectric's shadow widget manager. Each test creates a widget, whose provider starts a
 * service; draw() runs that service and returns the view the manager holds for the widget id.
 * Values set through the app, such as the first text's colour, the names and the anniversary, are
 * then read from that view.
 */
package com.talraro.lovedays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    Application app = RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /* The widget as the service that its provider started draws it */
    View draw(Class<? extends Service> service, int widgetId) {
        // Takes started services off the queue, discarding them until it reaches one for the given
        // class; if none is left, getNextStartedService returns null and the loop fails.
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(service.getName()));
        // Runs the service through onCreate and then onStartCommand with no flags and start id 1.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        return widgets.getViewFor(widgetId);
    }

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void theLargeWidgetShowsTheNamesTheCounterTheTextsAndTheAnimal() {
        // added before the app's first start, it waits for the database
        assertEquals("", text(draw(WidgetService.class, widgets.createWidget(AppWidgetLarge.class, R.layout.app_widget_large)), R.id.txtNickname1));
        App.start();
        FontsColors colors = (FontsColors) App.settingsItem(8);
        // The colour field is set directly and UpdColors stores it, without going through the
        // colour dialog.
        colors.fontcolortxt1 = Color.GREEN;
        colors.UpdColors();
        App.db().updatePeople(new People(1, "Anna", "", "", "", 0, 0));
        App.signedAnniversary(App.fourYearsAgo(), 5, "since the sea", "ever after");

        View widget = draw(WidgetService.class, widgets.createWidget(AppWidgetLarge.class, R.layout.app_widget_large));

        assertEquals("Anna", text(widget, R.id.txtNickname1));
        // An empty second nickname falls back to the placeholder His name.
        assertEquals("His name", text(widget, R.id.txtNickname2));
        // Four years back gives 1461 elapsed days plus one, since a start on the same day reads 1
        // days.
        assertEquals("1462 days", text(widget, R.id.txtCentralCounter));
        assertEquals("since the sea", text(widget, R.id.topProgressTxt));
        assertEquals(Color.GREEN, ((TextView) widget.findViewById(R.id.topProgressTxt)).getCurrentTextColor());
        assertEquals("ever after", text(widget, R.id.bottomProgressTxt));
        assertEquals(R.drawable.imgdog, shadowOf(((ImageView) widget.findViewById(R.id.imgAnimal1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theSmallWidgetColoursTextOneWithItsOwnColourAndATapRefreshesIt() {
        // added before the app's first start, it waits for the database
        assertEquals("", text(draw(WidgetServiceSmall.class, widgets.createWidget(AppWidgetSmall.class, R.layout.app_widget_small)), R.id.txtNickname1));
        App.start();
        int widgetId = widgets.createWidget(AppWidgetSmall.class, R.layout.app_widget_small);
        FontsColors colors = (FontsColors) App.settingsItem(8);
        colors.fontcolortxt1 = Color.GREEN;
        colors.UpdColors();

        View widget = draw(WidgetServiceSmall.class, widgetId);
        // With no text stored, the top line shows the default Together since, yet in the colour
        // set for the first text.
        assertEquals("Together since", text(widget, R.id.topProgressTxt));
        assertEquals(Color.GREEN, ((TextView) widget.findViewById(R.id.topProgressTxt)).getCurrentTextColor());
        assertEquals("1 days", text(widget, R.id.txtCentralCounter));

        App.db().updatePeople(new People(1, "Anna", "Marco", "", "", 0, 0));
        // A tap on the counter sends a broadcast to AppWidgetSmall. Idling delivers it, the
        // provider starts the service again, and the redraw shows the name saved just before.
        widget.findViewById(R.id.txtCentralCounter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppWidgetSmall.class.getName(), shadowOf(app).getBroadcastIntents().get(0).getComponent().getClassName());
        assertEquals("Marco", text(draw(WidgetServiceSmall.class, widgetId), R.id.txtNickname2));
    }
}
