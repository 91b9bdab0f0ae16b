/*
 * Shared base for the app's activities. Each time a layout is set, it binds views with ButterKnife
 * and loads a banner if the layout has one. It also manages an interstitial that ends the
 * activity, starts share, store and feedback intents, and reads serialized Subject, Topic and Unit
 * extras from the launching intent. loadInterstitial must run before showInterstitialOrFinish,
 * which reads the ad it creates.
 */
package com.weltefen.beeadvance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

  /**
   * Filled by BaseActivity_ViewBinding only when the layout contains R.id.adView; it stays null
   * otherwise, which setContentView checks before loading.
   */
  AdView adView;

  InterstitialAd interstitialAd;

  /**
   * Creates a fresh interstitial and starts loading it; each call replaces the previous instance,
   * so a later show uses the ad from the latest call.
   */
  public void loadInterstitial() {

    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

    interstitialAd.setAdListener(
        new com.google.android.gms.ads.AdListener() {
          @Override
          public void onAdClosed() {
            super.onAdClosed();

            // Closing the ad ends the activity, so showing the ad acts as the exit step of
            // showInterstitialOrFinish.
            finish();
          }

          @Override
          public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
          }

          @Override
          public void onAdLeftApplication() {
            super.onAdLeftApplication();
            // Leaving the app through the ad also finishes the activity, the same as closing it.
            finish();
          }

          @Override
          public void onAdOpened() {
            super.onAdOpened();
          }

          @Override
          public void onAdLoaded() {
            super.onAdLoaded();
          }
        });
    com.google.android.gms.ads.AdRequest adRequest =
        new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("D04357CB2CF6F5304EB361B73F517A9D").build();

    interstitialAd.loadAd(adRequest);
  }

  /**
   * Opens a chooser for plain-text sharing of an invite that names the app's label and adds a
   * store link built from the package name.
   */
  public void shareApp() {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    String message =
        "Inviting you to contribute on "
            + getResources().getString(R.string.app_name)
            + " app";
    message += "\nJoin me : https://play.google.com/store/apps/details?id=" + getPackageName();

    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Just check this amazing app!");
    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
    sendIntent.setType("text/plain");
    startActivity(Intent.createChooser(sendIntent, "Share via"));
  }

  public void openDeveloperPage() {
    Intent openDev = new Intent();
    openDev.setAction(Intent.ACTION_VIEW);
    openDev.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
    startActivity(openDev);
  }

  public void shareAppText() {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    String message =
        "Inviting you to contribute on "
            + getResources().getString(R.string.app_name)
            + " app";
    message +=
        "\nJoin me : https://play.google.com/store/apps/details?id="
            + getPackageName();

    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Just check this amazing app!");
    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
    sendIntent.setType("text/plain");
    startActivity(Intent.createChooser(sendIntent, "Share via"));
  }

  /**
   * If the ad has loaded, finishing waits for onAdClosed; otherwise the activity finishes at once,
   * so exit never waits on an unloaded ad.
   */
  public void showInterstitialOrFinish() {
    if (interstitialAd.isLoaded()) {
      interstitialAd.show();
    } else {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PreferenceManager.getDefaultSharedPreferences(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar Up button is treated as Back, and the item is still passed to super, whose
    // result is returned.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Binding must follow super.setContentView so the inflated views exist for lookup; the ad
    // request then uses the freshly bound adView.
    ButterKnife.bind(this);
    if (adView != null) {
      com.google.android.gms.ads.AdRequest adRequest =
          new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("D04357CB2CF6F5304EB361B73F517A9D").build();
      adView.loadAd(adRequest);
    }
  }

  public void enableHomeButton() {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * Builds a mailto URI with the app name URL-encoded into the subject and an empty body; the
   * chooser opens only if some activity can handle ACTION_SENDTO, otherwise nothing happens.
   */
  public void sendFeedbackEmail() {
    String url =
        "mailto:"
            + "feedback@example.com"
            + "?subject="
            + Uri.encode("Feedback : " + getString(R.string.app_name))
            + "&body="
            + Uri.encode("");
    Intent i = new Intent(Intent.ACTION_SENDTO);
    i.setData(Uri.parse(url));
    if (i.resolveActivity(getPackageManager()) != null) {
      startActivity(Intent.createChooser(i, "Send email"));
    }
  }

  /**
   * Returns the serialized "subject" extra when present; otherwise it falls back to a fixed
   * default Subject, so callers never get null here.
   */
  protected Subject getSubjectFromIntent() {
    Intent intent = getIntent();
    if (intent != null && intent.hasExtra("subject")) {
      return (Subject) intent.getSerializableExtra("subject");
    }
    Subject subject = new Subject();
    subject.setId("584aeffe680e951f4818756c");
    subject.setName("Basic Electrical Engineering");
    return subject;
  }

  /**
   * Unlike getSubjectFromIntent, this and getUnitFromIntent return null when the extra is missing,
   * so callers must handle null.
   */
  protected Topic getTopicFromIntent() {
    Intent intent = getIntent();
    if (intent != null && intent.hasExtra("topic")) {
      return (Topic) intent.getSerializableExtra("topic");
    }
    return null;
  }

  protected Unit getUnitFromIntent() {
    Intent intent = getIntent();
    if (intent != null && intent.hasExtra("unit")) {

      return (Unit) intent.getSerializableExtra("unit");
    }
    return null;
  }
}
