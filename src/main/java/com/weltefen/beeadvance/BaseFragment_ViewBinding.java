package com.weltefen.beeadvance;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

public class BaseFragment_ViewBinding implements Unbinder {

  private BaseFragment target;

  /**
   * Looks up four views in source by id and assigns them to the target's fields.
   */
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.adView = butterknife.c.c_2.b(source, R.id.adView, "field 'adView'", AdView.class);
    target.nativeAdView = butterknife.c.c_2.b(source, R.id.nativeAdView, "field 'nativeAdView'", NativeExpressAdView.class);
    target.progress = butterknife.c.c_2.b(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.errorView = butterknife.c.c_2.b(source, R.id.errorContainer, "field 'errorView'", RelativeLayout.class);
  }

  @Override
  public void a() {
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
