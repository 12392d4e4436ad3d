/*
 * Shows the about_activity layout as a plain screen and does nothing beyond inflating it.
 */
package com.application.jobsinusa;

import android.app.Activity;
import android.os.Bundle;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
    }
}
