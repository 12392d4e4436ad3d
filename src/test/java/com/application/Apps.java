package com.application;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The six apps of the build, and a wait for what the ad SDK and Picasso answer in real time. */
final class Apps {

    /**
     * Keep alphabetical: StartTest compares sorted lists of started classes against this order.
     */
    static final String[] PACKAGES = {"acquistionlineinitalia", "jobsinbelgium", "jobsingermany",
            "jobsinusa", "luxuryhomesforsale", "usedmotorcyclesforsale"};

    /**
     * Throws ClassNotFoundException when the app has no such class, and ClassCastException when it
     * is no Activity.
     */
    static Class<? extends Activity> activity(String app, String name) throws ClassNotFoundException {
        return Class.forName("com.application." + app + "." + name).asSubclass(Activity.class);
    }

    /** Moves the main looper's clock while real time passes, until done is true or the seconds are over. */
    static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass sleeps 100 ms but moves the looper 300 ms, so a 40 s wait advances its
            // clock by about 120 s.
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }
}
