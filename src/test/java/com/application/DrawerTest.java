/*
 * Checks the left drawer of ShoppingListActivity in all six app packages: its header, its five
 * entries, and what a click on each entry starts. Tests open the activity through openDrawer and
 * click rows through click. They then read the intents that were started from the shared shadow
 * application's queue, oldest first. About and contact are polled for, because they open only
 * after an interstitial ad fails.
 */
package com.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.application.jobsinusa.AboutActivity;
import com.application.jobsinusa.ContactActivity;
import com.application.jobsinusa.R;
import com.belvotia.Feed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The drawer's five entries, in each app, do what their code says. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Both links carry the jobsinusa package id, and the tests expect that same id for every one
     * of the six apps.
     */
    private static final String PLAY_PAGE = "http://play.google.com/store/apps/details?id=com.application.jobsinusa";
    private static final String MARKET_LINK = "market://details?id=com.application.jobsinusa";

    /**
     * Shadow of the one application that all built activities share, so its started-activity queue
     * collects intents from every app's drawer.
     */
    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * Runs the app's ShoppingListActivity through setup (create, start, resume) so the drawer
     * exists; the view id comes from the jobsinusa R class for every app.
     */
    private static ListView openDrawer(String app) throws Exception {
        Activity activity = Robolectric.buildActivity(Apps.activity(app, "ShoppingListActivity")).setup().get();
        return (ListView) activity.findViewById(R.id.left_drawer);
    }

    /**
     * Position 0 is the list header, so positions 1 to 5 are Rate, Share, About, Contact and More;
     * the position also serves as the row id.
     */
    private static void click(ListView drawer, int position) {
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
    }

    @Test
    public void eachDrawerShowsFiveEntriesUnderItsHeader() throws Exception {
        String[] titles = {"Rate App", "Share App", "About Us", "Contact Us", "More Apps"};
        for (String app : Apps.PACKAGES) {
            ListView drawer = openDrawer(app);
            // The adapter count includes the header, so 6 means the header plus five titles, and
            // each title is checked both as the Feed item and as the row's nav_title text.
            assertEquals(1, drawer.getHeaderViewsCount());
            assertEquals(app, titles.length + 1, drawer.getAdapter().getCount());
            for (int i = 1; i <= titles.length; i++) {
                assertEquals(titles[i - 1], ((Feed) drawer.getAdapter().getItem(i)).getTitle());
                TextView row = (TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.nav_title);
                assertEquals(titles[i - 1], row.getText().toString());
            }
        }
    }

    @Test
    public void rateOpensTheMarketLinkAndThePlayPageWhereNoMarketAppExists() throws Exception {
        // With activity checking on, starting an intent that no activity resolves throws, so a
        // link that cannot be opened is never recorded as started.
        application.checkActivities(true);
        // At first only the store page resolves, so the rate click must fall back to it; once the
        // market link resolves too, the second loop expects the market link.
        canBeOpened(PLAY_PAGE);
        for (String app : Apps.PACKAGES) {
            ListView drawer = openDrawer(app);
            click(drawer, 1);
            assertEquals(app, PLAY_PAGE, application.getNextStartedActivity().getDataString());
        }
        canBeOpened(MARKET_LINK);
        for (String app : Apps.PACKAGES) {
            ListView drawer = openDrawer(app);
            click(drawer, 1);
            assertEquals(app, MARKET_LINK, application.getNextStartedActivity().getDataString());
        }
    }

    /**
     * Registers a made-up handler activity for a VIEW intent of the link, so the package manager
     * resolves that link from then on.
     */
    private static void canBeOpened(String link) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.handler";
        handler.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), handler);
    }

    @Test
    public void shareSendsThePlayLinkAndMoreAppsOpensTheMakersApps() throws Exception {
        for (String app : Apps.PACKAGES) {
            ListView drawer = openDrawer(app);
            click(drawer, 2);
            Intent share = application.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(app, "Download This Application from PlayStore https://play.google.com/store/apps/details?id="
                    + "com.application.jobsinusa", share.getStringExtra(Intent.EXTRA_TEXT));

            // Position 5 is More Apps, which must open the developer's store page with a VIEW
            // intent.
            click(drawer, 5);
            Intent more = application.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            assertEquals(app, "https://play.google.com/store/apps/developer?id=Belvotia", more.getDataString());
        }
    }

    @Test
    public void aboutAndContactOpenOnceTheirInterstitialFails() throws Exception {
        for (String app : Apps.PACKAGES) {
            ListView drawer = openDrawer(app);
            click(drawer, 3);
            click(drawer, 4);
        }
        // Counted, not matched: the ad SDK here now and then reports one failure twice
        List<String> started = new ArrayList<>();
        // Each poll drains the whole started queue into started, so intents that arrive across
        // several polls are all counted before the 40 s run out.
        Apps.waitFor(() -> {
            for (Intent next; (next = application.getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            return Collections.frequency(started, AboutActivity.class.getName()) >= Apps.PACKAGES.length
                    && Collections.frequency(started, ContactActivity.class.getName()) >= Apps.PACKAGES.length;
        }, 40);
        assertTrue(Collections.frequency(started, AboutActivity.class.getName()) >= Apps.PACKAGES.length);
        assertTrue(Collections.frequency(started, ContactActivity.class.getName()) >= Apps.PACKAGES.length);
    }

    @Test
    public void aboutAndContactShowTheirText() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The first child of the content frame is the root of the inflated layout, which the test
        // expects to be a single TextView.
        TextView aboutText = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), aboutText.getText().toString());

        Activity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        TextView contactText = (TextView) ((ViewGroup) contact.findViewById(android.R.id.content)).getChildAt(0);
        // The contact text must carry exactly two link spans, read in text order: a mail link and
        // then a web link.
        URLSpan[] links = ((Spanned) contactText.getText()).getSpans(0, contactText.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals("mailto:shoppinglist@example.com", links[0].getURL());
        assertEquals("https://www.example.com", links[1].getURL());
    }
}
