/*
 * Shows a grid of shop entries read from the bundled shoping_list.xml asset, and opens the tapped
 * entry's URL in Web_Activity after logging the tap through MyApplication.trackEvent. onCreate
 * sets up the toolbar, parses the XML into itemsList, binds the grid adapter, loads a banner ad
 * and then wires the navigation drawer. itemsList is shared state: parseXML fills it, and the grid
 * click listener reads from it by position. The drawer menu can rate or share the app, open About
 * or Contact, or open a more-apps link. About and Contact may first show an interstitial ad,
 * depending on the select_ads_option string.
 */
package com.application.jobsingermany;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.application.jobsinusa.AboutActivity;
import com.application.jobsinusa.ContactActivity;
import com.application.jobsinusa.MyApplication;
import com.application.jobsinusa.Web_Activity;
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

	Toolbar toolbar;
	GridView listcat;
	ShopingList_Adapter adaptercategory;
	List<ItemShopingList> arrayOfAllcat;
	private ItemShopingList objLatestBean;
	/**
	 * Filled by parseXML from the handler. The grid adapter is built from this same list, so a
	 * grid position indexes straight into it.
	 */
	ArrayList<ItemShopingList> itemsList;
	private AdView mAdView;
	private DrawerLayout drawerLayout;
	private ListView drawerLeft;
	/**
	 * About (position 3) and Contact (position 4) each use their own interstitial field, and that
	 * ad is rebuilt on every tap of its entry.
	 */
	private InterstitialAd mInterstitialab;
	private InterstitialAd mInterstitialcn;
	private ActionBarDrawerToggle drawerToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OneSignal.startInit(this).init();
		setContentView(R.layout.shopinglist_activity);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.app_name));
		// The toolbar must be the support action bar before setupDrawer runs, because the drawer
		// toggle is built against it and onDrawerClosed calls getSupportActionBar.
		setSupportActionBar(toolbar);

		listcat = (GridView) findViewById(R.id.lsv_cat);
		// listcat must already be found here, because parseXML sets the adapter on it.
		parseXML();

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

		listcat.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long arg3) {

				// postion lines up with itemsList because the adapter was built from the same list
				// in the same order.
				objLatestBean = itemsList.get(postion);
				String url = objLatestBean.getShopingUrl().toString();
				MyApplication.getInstance().trackEvent(url, "Shop Click",
						"Click");
				Intent intentdetails = new Intent(ShoppingListActivity.this,
						Web_Activity.class);
				// The address is passed to Web_Activity under the "URL" extra key.
				intentdetails.putExtra("URL", url);
				startActivity(intentdetails);
			}
		});

		setupDrawer();
	}

	/**
	 * Parses assets/shoping_list.xml with a SAX reader, and ShopingList_XMLHandler collects the
	 * items. The result is then bound to the grid through ShopingList_Adapter using the
	 * item_shoplist row layout. Any parser or I/O exception is only logged. The adapter is still
	 * created with whatever itemsList holds at that point.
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
			// The inner finally closes the asset stream even when parse throws. The exception then
			// reaches the outer catch, which skips the assignment below.
			try {
				xr.parse(new InputSource(in));
			} finally {
				in.close();
			}

			itemsList = myXMLHandler.getItemsList();
		} catch (Exception e) {
			Log.w("AndroidParseXMLActivity", e);
		}

		adaptercategory = new ShopingList_Adapter(this,
				R.layout.item_shoplist, itemsList);
		listcat.setAdapter(adaptercategory);
	}

	/**
	 * Builds a drawer toggle tied to the toolbar so its icon follows the drawer's open or closed
	 * state, starts with the drawer shut, and then fills the left drawer list.
	 */
	private void setupDrawer() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START);

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close) {

			public void onDrawerClosed(View view) {

				// Restores the app name as the title each time the drawer closes.
				getSupportActionBar().setTitle(R.string.app_name);
				syncState();
			}

			public void onDrawerOpened(View drawerView) {

				syncState();
			}
		};

		drawerLayout.setDrawerListener(drawerToggle);
		drawerLayout.closeDrawers();
		setupLeftNavDrawer();

	}

	/**
	 * Syncing after the restore phase lets the toggle icon match whether the drawer is actually
	 * open.
	 */
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}

	/**
	 * Builds the left drawer from a header view followed by five Feed rows. Their order must match
	 * the position checks in the click handler below.
	 */
	private void setupLeftNavDrawer() {

		drawerLeft = (ListView) findViewById(R.id.left_drawer);

		View header = getLayoutInflater().inflate(
				R.layout.left_nav_header, null);
		// The header takes list position 0, so the menu rows sit at positions 1 to 5: Rate is 1,
		// Share 2, About 3, Contact 4, More apps 5. Adding, removing or reordering rows shifts
		// these numbers. The header is added before setAdapter.
		drawerLeft.addHeaderView(header);

		ArrayList<Feed> al = new ArrayList<Feed>();
		al.add(new Feed(getString(R.string.menu_rateapp), null, R.drawable.rate));
		al.add(new Feed(getString(R.string.menu_shareapp), null,
				R.drawable.share));
		al.add(new Feed(getString(R.string.menu_about), null, R.drawable.about));
		al.add(new Feed(getString(R.string.menu_contact), null,
				R.drawable.contact));
		al.add(new Feed(getString(R.string.menu_moreapp), null,
				R.drawable.moreapp));

		LeftNavAdapter adp = new LeftNavAdapter(this, al);
		drawerLeft.setAdapter(adp);

		drawerLeft.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (position == 1) {
					String appName = getPackageName();
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + appName)));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ appName)));
					}
					drawerLayout.closeDrawer(drawerLeft);
				}
				// Share sends a plain-text Play Store link for this package to whatever app
				// handles ACTION_SEND.
				if (position == 2) {

					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent
							.putExtra(Intent.EXTRA_TEXT,
									"Download This Application from PlayStore https://play.google.com/store/apps/details?id="
											+ getPackageName());
					sendIntent.setType("text/plain");
					startActivity(sendIntent);

					drawerLayout.closeDrawer(drawerLeft);
				}
				// If select_ads_option is "ON", About opens from the ad listener once the
				// interstitial closes or fails to load. If it is "OFF", About opens at once. Any
				// other value does nothing.
				if (position == 3) {

					if (getResources().getString(R.string.select_ads_option)
							.equals("ON")) {

						// A fresh InterstitialAd with its own listener is built on each tap, so
						// earlier taps don't share its state.
						mInterstitialab = new InterstitialAd(
								ShoppingListActivity.this);
						mInterstitialab
								.setAdUnitId(getString(R.string.admob_intertestial_id));
						mInterstitialab.loadAd(new AdRequest.Builder().build());
						mInterstitialab.show();
						if (!mInterstitialab.isLoaded()) {
							AdRequest adRequest1 = new AdRequest.Builder()
									.build();

							mInterstitialab.loadAd(adRequest1);
						}
						// The listener shows the ad as soon as it loads. Closing the ad and
						// failing to load both lead to About, so the user reaches it either way.
						mInterstitialab.setAdListener(new AdListener() {
							public void onAdLoaded() {
								super.onAdLoaded();
								{
									mInterstitialab.show();
								}
							}

							public void onAdClosed() {
								Intent intentfav = new Intent(
										ShoppingListActivity.this,
										AboutActivity.class);
								// The drawer is closed before the new screen starts, so it is shut
								// when the user returns.
								drawerLayout.closeDrawer(drawerLeft);
								startActivity(intentfav);
							}

							public void onAdFailedToLoad(int errorCode) {
								Intent intentfav = new Intent(
										ShoppingListActivity.this,
										AboutActivity.class);
								drawerLayout.closeDrawer(drawerLeft);
								startActivity(intentfav);
							}
						});
					}

					if (getResources().getString(R.string.select_ads_option)
							.equals("OFF")) {
						Intent i = new Intent(ShoppingListActivity.this,
								AboutActivity.class);
						drawerLayout.closeDrawer(drawerLeft);
						startActivity(i);
					}
				}
				// Contact follows the same flow as About, but opens ContactActivity and uses
				// mInterstitialcn as its own ad instance.
				if (position == 4) {

					if (getResources().getString(R.string.select_ads_option)
							.equals("ON")) {

						mInterstitialcn = new InterstitialAd(
								ShoppingListActivity.this);
						mInterstitialcn
								.setAdUnitId(getString(R.string.admob_intertestial_id));
						mInterstitialcn
								.loadAd(new AdRequest.Builder().build());
						mInterstitialcn.show();
						if (!mInterstitialcn.isLoaded()) {
							AdRequest adRequest1 = new AdRequest.Builder()
									.build();

							mInterstitialcn.loadAd(adRequest1);
						}
						mInterstitialcn.setAdListener(new AdListener() {
							public void onAdLoaded() {
								super.onAdLoaded();
								{
									mInterstitialcn.show();
								}
							}

							public void onAdClosed() {

								Intent intentfav = new Intent(
										ShoppingListActivity.this,
										ContactActivity.class);
								drawerLayout.closeDrawer(drawerLeft);
								startActivity(intentfav);
							}

							public void onAdFailedToLoad(int errorCode) {
								Intent intentfav = new Intent(
										ShoppingListActivity.this,
										ContactActivity.class);
								drawerLayout.closeDrawer(drawerLeft);

								startActivity(intentfav);
							}
						});
					}

					if (getResources().getString(R.string.select_ads_option)
							.equals("OFF")) {
						Intent i = new Intent(ShoppingListActivity.this,
								ContactActivity.class);
						drawerLayout.closeDrawer(drawerLeft);
						startActivity(i);
					}
				}
				// More apps opens the address stored in R.string.play_more_apps.
				if (position == 5) {

					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(getString(R.string.play_more_apps))));
					drawerLayout.closeDrawer(drawerLeft);
				}
			}
		});

	}
}
