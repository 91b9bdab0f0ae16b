/*
 * A view binding that finds the progress bar, toolbar and WebView by id and stores them in
 * WebViewActivity's fields. On unbind it sets those fields back to null and then runs the base
 * class's unbind. A second unbind throws IllegalStateException.
 */
package com.weltefen.beeadvance.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.weltefen.beeadvance.BaseActivity_ViewBinding;
import com.weltefen.beeadvance.R;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewActivity webViewActivity;

    public WebViewActivity_ViewBinding(WebViewActivity webViewActivity, View view) {
        super(webViewActivity, view);

        this.webViewActivity = webViewActivity;

        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another type, so the layout must hold all three views.
        webViewActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        webViewActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        webViewActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity webViewActivity = this.webViewActivity;
        if (webViewActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are cleared, which is what makes a repeated
        // unbind fail the check.
        this.webViewActivity = null;
        webViewActivity.progressBar = null;
        webViewActivity.toolbar = null;
        webViewActivity.webView = null;

        super.unbind();
    }
}
