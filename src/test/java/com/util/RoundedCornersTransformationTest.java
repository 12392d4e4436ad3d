/*
 * Runs RoundedCornersTransformation with corner type ALL on a solid red 100 by 60 bitmap, then
 * checks the result's size, its four corner pixels and its center.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornersTransformationTest {

    @Test
    public void roundsAllFourCornersAndRecyclesTheSource() {
        Bitmap source = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);

        Bitmap rounded = new RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.ALL)
                .transform(source);

        // The transformation recycles its input, so callers must not use the source bitmap after
        // transform returns.
        assertTrue(source.isRecycled());
        assertEquals(100, rounded.getWidth());
        assertEquals(60, rounded.getHeight());
        // Each outermost corner pixel lies outside its rounded arc and is fully transparent, while
        // the center keeps the source red.
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
        assertEquals(0, Color.alpha(rounded.getPixel(99, 0)));
        assertEquals(0, Color.alpha(rounded.getPixel(0, 59)));
        assertEquals(0, Color.alpha(rounded.getPixel(99, 59)));
        assertEquals(Color.RED, rounded.getPixel(50, 30));
    }
}
