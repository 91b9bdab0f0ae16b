/*
 * Loads the page named by the intent's "url" extra into a web view inside this activity and titles
 * the support toolbar with the "title" extra. A progress bar follows the page's load progress and
 * is hidden once loading reaches 100.
 */
package com.weltefen.beeadvance.browser;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.weltefen.beeadvance.BaseActivity;
import com.weltefen.beeadvance.R;

/**
 * Shows the page of the "url" extra under a toolbar titled with the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    ProgressBar progressBar;
    Toolbar toolbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // The toolbar must be installed as the action bar before getSupportActionBar is used for
        // the title on the next line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        enableHomeButton();

        // A plain WebViewClient makes links followed from the page load in this web view instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides only at 100: progress 40 leaves it visible, and 100 sets it GONE.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
