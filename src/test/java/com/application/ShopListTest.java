/*
 * Builds each app's ShoppingListActivity and checks three things: its action bar title, the four
 * shops of its grid in asset order, and the first shop's image once it has loaded. Native graphics
 * mode draws real pixels, so the bitmap's rounded corner and color can be read.
 */
package com.application;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.ImageView;

import com.application.jobsinusa.R;
import com.belvotia.ItemShopingList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/** Each app's shop list shows the shops of assets/shoping_list.xml with their rounded images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopListTest {

    private static final List<String> URLS = Arrays.asList("https://www.amazon.com",
            "https://www.ebay.com", "https://www.etsy.com", "https://www.aliexpress.com");

    @Test
    public void eachAppListsEveryShopOfTheAssetInOrderWithItsImage() throws Exception {
        for (String app : Apps.PACKAGES) {
            Activity activity = Robolectric.buildActivity(Apps.activity(app, "ShoppingListActivity")).setup().get();
            assertEquals("Shopping List", ((AppCompatActivity) activity).getSupportActionBar().getTitle());

            GridView grid = (GridView) activity.findViewById(R.id.lsv_cat);
            // The adapter must hold exactly the four listed shops, and each item's URL must match
            // the list at its index.
            assertEquals(app, URLS.size(), grid.getAdapter().getCount());
            for (int i = 0; i < URLS.size(); i++) {
                assertEquals(app, URLS.get(i), ((ItemShopingList) grid.getAdapter().getItem(i)).getShopingUrl());
            }

            ImageView image = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.image_catitem);
            // The image arrives asynchronously, so the test polls for up to 10 s until the view
            // has a drawable.
            Apps.waitFor(() -> image.getDrawable() != null, 10);
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals(200, bitmap.getWidth());
            // The top-left pixel falls in a rounded corner and is transparent, while the pixel at
            // 100, 60 inside the 200-wide image must be opaque with the listed color.
            assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
            assertEquals(0xFFFF9900, bitmap.getPixel(100, 60));
        }
    }
}
