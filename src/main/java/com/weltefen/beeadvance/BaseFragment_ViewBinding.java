/*
 * Looks up the four optional views shared by BaseFragment layouts under the given root and assigns
 * them to the fragment, leaving a field null when its id is absent. unbind nulls them and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.weltefen.beeadvance;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

public class BaseFragment_ViewBinding implements Unbinder {

  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.adView = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.nativeAdView = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.nativeAdView, "field 'nativeAdView'", NativeExpressAdView.class);
    target.progress = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The error view comes from R.id.errorContainer, the container in which showError later finds
    // R.id.message and R.id.retry.
    target.errorView = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.errorContainer, "field 'errorView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.adView = null;
    target.nativeAdView = null;
    target.progress = null;
    target.errorView = null;
  }
}
