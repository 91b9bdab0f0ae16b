/*
 * Common base for fragments. bindViews binds optional ad, progress and error views and starts ad
 * loading. The fragment registers with the default EventBus once its view is created, and
 * unregisters and unbinds when the view is destroyed. Helpers pass sharing and intent data
 * requests to the host BaseActivity. bindViews must run before onDestroyView, since unbindViews
 * uses the Unbinder it stores.
 */
package com.weltefen.beeadvance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/** Base Fragment for all common methods */
public abstract class BaseFragment extends Fragment {
  AdView adView;

  NativeExpressAdView nativeAdView;

  ProgressBar progress;

  RelativeLayout errorView;

  private Unbinder unbinder;

  public void setProgressVisible(boolean visible) {

    if (progress != null) {

      progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Registered again when the view is created again.
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    unbindViews();
  }

  /**
   * Set only when the host is a BaseActivity; shareApp and the getSubject, getTopic and getUnit
   * helpers dereference it, so they need such a host.
   */
  private BaseActivity baseActivity;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BaseActivity) {
      baseActivity = (BaseActivity) context;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The check avoids a second registration, which EventBus rejects with an exception, when
    // onViewCreated runs again for the same fragment.
    if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
      org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }
  }

  public View bindViews(View root) {
    // Bind to view elements
    unbinder = ButterKnife.bind(this, root);
    // One ad request serves both ad views, and it is built only if the layout contains at least
    // one of them.
    if (adView != null || nativeAdView != null) {
      com.google.android.gms.ads.AdRequest adRequest =
          new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("D04357CB2CF6F5304EB361B73F517A9D").build();
      if (adView != null) adView.loadAd(adRequest);
      if (nativeAdView != null) nativeAdView.loadAd(adRequest);
    }
    if (errorView != null) {
      // The error container starts hidden each time views are bound; showError reveals it.
      errorView.setVisibility(View.GONE);
    }
    return root;
  }

  public void setTitle(String text) {

    // This silently does nothing when the host is not a BaseActivity or getSupportActionBar() returns null.
    if (getActivity() instanceof BaseActivity) {
      androidx.appcompat.app.ActionBar ab = ((BaseActivity) getActivity()).getSupportActionBar();
      if (ab != null) ab.setTitle(text);
    }
  }

  public void setSubtitle(String text) {

    if (getActivity() instanceof BaseActivity) {
      androidx.appcompat.app.ActionBar ab = ((BaseActivity) getActivity()).getSupportActionBar();
      if (ab != null) ab.setSubtitle(text);
    }
  }

  public void shareApp() {
    baseActivity.shareAppText();
  }

  /**
   * Puts the message in the container's R.id.message text and wires R.id.retry to call handleError
   * with UNKNOWN_HOST, whatever the error was, and then hide the container; does nothing if the
   * layout has no error view.
   */
  public final void showError(String msg) {
    if (errorView != null) {
      errorView.setVisibility(View.VISIBLE);
      ((TextView) errorView.findViewById(R.id.message)).setText(msg);
      errorView
          .findViewById(R.id.retry)
          .setOnClickListener(
              view -> {
                handleError(com.weltefen.beeadvance.entity.Error.Code.UNKNOWN_HOST);
                errorView.setVisibility(View.GONE);
              });
    }
  }

  public abstract void handleError(com.weltefen.beeadvance.entity.Error.Code code);

  public void unbindViews() {
    unbinder.unbind();
  }

  public enum RefreshEvent {
    FAVOURITE_REFRESH,
    NOTIFICATION_REFRESH
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(RefreshEvent refreshEvent) {}

  protected Subject getSubject() {
    return baseActivity.getSubjectFromIntent();
  }

  protected Topic getTopic() {
    return baseActivity.getTopicFromIntent();
  }

  protected Unit getUnit() {
    return baseActivity.getUnitFromIntent();
  }
}
