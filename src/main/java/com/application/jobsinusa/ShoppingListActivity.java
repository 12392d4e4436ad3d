/*
 * Shows a grid of shopping links read from a bundled XML asset and opens the chosen link in
 * Web_Activity, next to a left navigation drawer with rate, share, about, contact and more-apps
 * entries. onCreate sets up the toolbar and parses the asset into itemsList before wiring the grid
 * click handler, which reads itemsList by position. It then loads a banner ad and builds the
 * drawer. The about and contact entries first show an interstitial ad when the select_ads_option
 * string is "ON", opening the target screen once the ad closes or fails to load. With "OFF" they
 * open the screen directly.
 */
package com.application.jobsinusa;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.adapter.LeftNavAdapter;
import com.adapter.ShopingList_Adapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belvotia.Feed;
import com.belvotia.ItemShopingList;
import com.onesignal.OneSignal;
import com.xmlhandler.ShopingList_XMLHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ShoppingListActivity extends ActionBarActivity {
    ShopingList_Adapter adaptercategory;
    List<ItemShopingList> arrayOfAllcat;
    private DrawerLayout drawerLayout;
    private ListView drawerLeft;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Filled only by parseXML from the handler's result; it stays null if parsing throws on the
     * first call. The grid click handler indexes into it by position.
     */
    ArrayList<ItemShopingList> itemsList;
    GridView listcat;
    private AdView mAdView;
    /**
     * Both interstitials are created anew on each about or contact tap when ads are ON. They are
     * kept as fields so the anonymous listeners can reach the instance they show.
     */
    private InterstitialAd mInterstitialab;
    private InterstitialAd mInterstitialcn;
    /**
     * Holds the most recently clicked grid item; it is only read inside the click handler that
     * sets it.
     */
    private ItemShopingList objLatestBean;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the OneSignal push SDK before any layout work.
        OneSignal.startInit(this).init();
        setContentView(R.layout.shopinglist_activity);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitle(getString(R.string.app_name));
        // The toolbar must be installed as the action bar before setupDrawer, because the drawer
        // toggle is built around this toolbar.
        setSupportActionBar(this.toolbar);
        this.listcat = (GridView) findViewById(R.id.lsv_cat);
        // Fills itemsList and binds the grid adapter, so the click listener below has data to
        // index into.
        parseXML();
        this.mAdView = (AdView) findViewById(R.id.adView);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        this.listcat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long arg3) {
                // postion lines up with itemsList because the grid's adapter is built from that
                // same list in the same order.
                ShoppingListActivity.this.objLatestBean = ShoppingListActivity.this.itemsList.get(postion);
                String url = ShoppingListActivity.this.objLatestBean.getShopingUrl().toString();
                // Records the click with the item's URL as the first argument before leaving the
                // screen.
                MyApplication.getInstance().trackEvent(url, "Shop Click", "Click");
                Intent intentdetails = new Intent(ShoppingListActivity.this, Web_Activity.class);
                // The receiving screen has to look up the link under the exact key "URL".
                intentdetails.putExtra("URL", url);
                ShoppingListActivity.this.startActivity(intentdetails);
            }
        });
        setupDrawer();
    }

    /**
     * Parses shoping_list.xml from the app assets with SAX. ShopingList_XMLHandler collects the
     * items, and they are bound to the grid through ShopingList_Adapter using the item_shoplist
     * row layout.
     */
    private void parseXML() {
        try {
            Log.w("AndroidParseXMLActivity", "Start");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            ShopingList_XMLHandler myXMLHandler = new ShopingList_XMLHandler();
            xr.setContentHandler(myXMLHandler);
            InputStream in = getAssets().open("shoping_list.xml");
            try {
                xr.parse(new InputSource(in));
            } finally {
                in.close();
            }
            this.itemsList = myXMLHandler.getItemsList();
        } catch (Exception e) {
            Log.w("AndroidParseXMLActivity", e);
        }
        // Runs after the try block, so the grid gets an adapter even when parsing failed.
        this.adaptercategory = new ShopingList_Adapter(this, R.layout.item_shoplist, this.itemsList);
        this.listcat.setAdapter(this.adaptercategory);
    }

    /**
     * Connects the drawer layout to the toolbar's toggle button and then fills the left menu. It
     * relies on this.toolbar already being set, as onCreate does first.
     */
    private void setupDrawer() {
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // On close, the title is reset to app_name. Both callbacks call syncState so the toggle
        // icon follows the drawer's open or closed state.
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                ShoppingListActivity.this.getSupportActionBar().setTitle(R.string.app_name);
                syncState();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                syncState();
            }
        };
        // Registering the toggle as the drawer listener is what delivers the open and close events
        // to the callbacks above.
        this.drawerLayout.setDrawerListener(this.drawerToggle);
        // Starts with the drawer shut, whatever state the layout came up in.
        this.drawerLayout.closeDrawers();
        setupLeftNavDrawer();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle icon after the activity's state is restored. drawerToggle is created by
        // setupDrawer during onCreate, so it is never null here.
        this.drawerToggle.syncState();
    }

    /**
     * Adds a header view before setting the adapter, so the header takes position 0. The five menu
     * rows then map to positions 1 to 5: rate=1, share=2, about=3, contact=4, more apps=5.
     * Reordering the al.add calls changes which branch each row triggers.
     */
    private void setupLeftNavDrawer() {
        this.drawerLeft = (ListView) findViewById(R.id.left_drawer);
        View header = getLayoutInflater().inflate(R.layout.left_nav_header, null);
        this.drawerLeft.addHeaderView(header);
        ArrayList<Feed> al = new ArrayList<>();
        // Each Feed gets a title, null for its second argument and an icon drawable.
        al.add(new Feed(getString(R.string.menu_rateapp), null, R.drawable.rate));
        al.add(new Feed(getString(R.string.menu_shareapp), null, R.drawable.share));
        al.add(new Feed(getString(R.string.menu_about), null, R.drawable.about));
        al.add(new Feed(getString(R.string.menu_contact), null, R.drawable.contact));
        al.add(new Feed(getString(R.string.menu_moreapp), null, R.drawable.moreapp));
        this.drawerLeft.setAdapter(new LeftNavAdapter(this, al));
        this.drawerLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position == 1) {
                    String appName = ShoppingListActivity.this.getPackageName();
                    try {
                        ShoppingListActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                    } catch (ActivityNotFoundException e) {
                        ShoppingListActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                    }
                    ShoppingListActivity.this.drawerLayout.closeDrawer(ShoppingListActivity.this.drawerLeft);
                }
                if (position == 2) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text ends with the store web link built from this app's package
                    // name.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Download This Application from PlayStore https://play.google.com/store/apps/details?id=" + ShoppingListActivity.this.getPackageName());
                    sendIntent.setType("text/plain");
                    ShoppingListActivity.this.startActivity(sendIntent);
                    ShoppingListActivity.this.drawerLayout.closeDrawer(ShoppingListActivity.this.drawerLeft);
                }
                if (position == 3) {
                    // The option string is compared against "ON" and then "OFF" separately. Any
                    // other value matches neither branch, and tapping About does nothing.
                    if (ShoppingListActivity.this.getResources().getString(R.string.select_ads_option).equals("ON")) {
                        ShoppingListActivity.this.mInterstitialab = new InterstitialAd(ShoppingListActivity.this);
                        ShoppingListActivity.this.mInterstitialab.setAdUnitId(ShoppingListActivity.this.getString(R.string.admob_intertestial_id));
                        ShoppingListActivity.this.mInterstitialab.loadAd(new AdRequest.Builder().build());
                        // show() runs right after loadAd starts an asynchronous load, so in
                        // practice the ad is displayed from onAdLoaded below.
                        ShoppingListActivity.this.mInterstitialab.show();
                        // If the ad is not loaded yet, a second load request is issued on the same
                        // instance.
                        if (!ShoppingListActivity.this.mInterstitialab.isLoaded()) {
                            AdRequest adRequest1 = new AdRequest.Builder().build();
                            ShoppingListActivity.this.mInterstitialab.loadAd(adRequest1);
                        }
                        // The listener is attached after the load calls. The load completes
                        // asynchronously, so its result still arrives here.
                        ShoppingListActivity.this.mInterstitialab.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                ShoppingListActivity.this.mInterstitialab.show();
                            }

                            @Override
                            public void onAdClosed() {
                                // Closing the ad and failing to load both lead to AboutActivity,
                                // so the screen opens whether or not an ad was seen.
                                Intent intentfav = new Intent(ShoppingListActivity.this, AboutActivity.class);
                                ShoppingListActivity.this.drawerLayout.closeDrawer(ShoppingListActivity.this.drawerLeft);
                                ShoppingListActivity.this.startActivity(intentfav);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                Intent intentfav = new Intent(ShoppingListActivity.this, AboutActivity.class);
                                ShoppingListActivity.this.drawerLayout.closeDrawer(ShoppingListActivity.this.drawerLeft);
                                ShoppingListActivity.this.startActivity(intentfav);
                            }
                        });
                    }
                    if (ShoppingListActivity.this.getResources().getString(R.string.select_ads_option).equals("OFF")) {
                        Intent i = new Intent(ShoppingListActivity.this, AboutActivity.class);
                        ShoppingListActivity.this.drawerLayout.closeDrawer(ShoppingListActivity.this.drawerLeft);
                        ShoppingListActivity.this.startActivity(i);
                    }
                }
                // Same flow as the About entry, but with its own interstitial field and
                // ContactActivity as the destination.
                if (position == 4) {
                    if (ShoppingListActivity.this.getResources().getString(R.string.select_ads_option).equals("ON")) {
                        ShoppingListActivity.this.mInterstitialcn = new InterstitialAd(ShoppingListActivity.this);
                        ShoppingListActivity.this.mInterstitialcn.setAdUnitId(ShoppingListActivity.this.getString(R.string.admob_intertestial_id));
                        ShoppingListActivity.this.mInterstitialcn.loadAd(new AdRequest.Builder().build());
                        ShoppingListActivity.this.mInterstitialcn.show();
                        if (!ShoppingListActivity.this.mInterstitialcn.isLoaded()) {
                            AdRequest adRequest1 = new AdRequest.Builder().build();
                            ShoppingListActivity.this.mInterstitialcn.loadAd(adRequest1);
                        }
                        ShoppingListActivity.this.mInterstitialcn.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                ShoppingListActivity.this.mInterstitialcn.show();
                            }

                            @Override
                            public void onAdClosed() {
                                Intent intentfav = new Intent(ShoppingListActivity.this, ContactActivity.class);
                                ShoppingListActivity.this.drawerLayout.closeDrawer(ShoppingListActivity.this.drawerLeft);
                                ShoppingListActivity.this.startActivity(intentfav);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                Intent intentfav = new Intent(ShoppingListActivity.this, ContactActivity.class);
                                ShoppingListActivity.this.drawerLayout.closeDrawer(ShoppingListActivity.this.drawerLeft);
                                ShoppingListActivity.this.startActivity(intentfav);
                            }
                        });
                    }
                    if (ShoppingListActivity.this.getResources().getString(R.string.select_ads_option).equals("OFF")) {
                        Intent i = new Intent(ShoppingListActivity.this, ContactActivity.class);
                        ShoppingListActivity.this.drawerLayout.closeDrawer(ShoppingListActivity.this.drawerLeft);
                        ShoppingListActivity.this.startActivity(i);
                    }
                }
                if (position == 5) {
                    // Opens the URI held in the play_more_apps string. Unlike the rate entry,
                    // there is no fallback if no activity can handle it.
                    ShoppingListActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ShoppingListActivity.this.getString(R.string.play_more_apps))));
                    ShoppingListActivity.this.drawerLayout.closeDrawer(ShoppingListActivity.this.drawerLeft);
                }
            }
        });
    }
}
