package com.galdelio.dnttabwhitetile;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Opens the "urlToOpen" extra (an ad's click URL) in a WebView.
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.loadUrl(getIntent().getStringExtra("urlToOpen"));
	}
}
