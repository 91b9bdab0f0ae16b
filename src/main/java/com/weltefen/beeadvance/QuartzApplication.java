/*
 * Initializes app-wide services at process start: the mobile ads SDK, a messaging topic
 * subscription, and folioreader setup with a stored or new config. It then registers a highlight
 * callback that keeps FavouriteManager in step. Each favourite change posts FAVOURITE_REFRESH on
 * the default EventBus so subscribed BaseFragments can reload.
 */
package com.weltefen.beeadvance;

import androidx.multidex.MultiDexApplication;

import com.folioreader.a_2;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.weltefen.beeadvance.database.FavouriteManager;
import com.weltefen.beeadvance.entity.Topic;

public class QuartzApplication extends MultiDexApplication {
  @Override
  public void onCreate() {
    super.onCreate();

    MobileAds.initialize(
        getApplicationContext(),
        getString(R.string.admob_app_id));

    FirebaseMessaging.getInstance().subscribeToTopic("quartz");
    com.folioreader.b_2 folioReader= com.folioreader.b_2.b();

    // When this lookup returns null a new a_2 is used instead; either way, the mode set below
    // applies, and the same config is then handed back through com.folioreader.util.a_2.a(this,
    // config).
    a_2 config = com.folioreader.util.a_2.a(this);

    if (config == null){
      config=new a_2();

    }
    config.a(a_2.b_2.VERTICAL_AND_HORIZONTAL);

    folioReader.a(config, false);


    com.folioreader.util.a_2.a(this, config);
   com.folioreader.n.i.a_2.a(getApplicationContext());

      FavouriteManager favouriteManager = new FavouriteManager(this);

    // All three callbacks key favourites by the string from highlight.b() taken from its last '/'
    // onward, slash included, so "book/ch1" gives "/ch1"; the string must contain a '/'.
    folioReader.a(new com.folioreader.b_2.d_2() {

      @Override
      public void a(i.c.a.a.k highlight) {

        // remove this highlight from favourites
        favouriteManager.removeFavourite(highlight.b().substring(highlight.b().lastIndexOf('/')));
        org.greenrobot.eventbus.EventBus.getDefault().post(BaseFragment.RefreshEvent.FAVOURITE_REFRESH);
      }

      @Override
      public boolean b(i.c.a.a.k highlight) {
         return  favouriteManager.isFavourite(highlight.b().substring(highlight.b().lastIndexOf('/')));


      }

      @Override
      public void c(i.c.a.a.k highlight) {

        Topic topic = new Topic();
        topic.setId(highlight.b().substring(highlight.b().lastIndexOf('/')));
        topic.setName(highlight.e());
        topic.setDescription(highlight.b());

       favouriteManager. insertFavourite(topic);
        org.greenrobot.eventbus.EventBus.getDefault().post(BaseFragment.RefreshEvent.FAVOURITE_REFRESH);
      }
    });
  }
}
