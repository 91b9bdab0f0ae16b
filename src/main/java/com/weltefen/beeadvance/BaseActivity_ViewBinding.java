/*
 * Binds the optional banner view into BaseActivity.adView from the given root and clears it on
 * unbind; a second unbind throws IllegalStateException because the first one nulls the target
 * reference.
 */
package com.weltefen.beeadvance;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

public class BaseActivity_ViewBinding implements Unbinder {

  private BaseActivity activity;

  public BaseActivity_ViewBinding(BaseActivity activity, View view) {
    this.activity = activity;
    activity.adView = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
  }

  public void unbind() {
    BaseActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      activity.adView = null;
    }
  }
}
