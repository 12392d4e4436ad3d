/*
 * Shows a WebView that loads the address passed in the launching intent's "URL" extra.
 */
package com.application.jobsinusa;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Web_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        WebView webView = (WebView) findViewById(R.id.webView);
        // Links that the page opens stay in this WebView
        webView.setWebViewClient(new WebViewClient());
        // getStringExtra returns null when the extra is absent, so whatever starts this activity
        // has to put "URL" in the intent.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
