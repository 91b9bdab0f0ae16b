/*
 * A RecyclerView adapter base that mixes Google native ads into lists of entities. The constructor
 * builds an AdLoader and asks for two ads. Each ad that loads is added to nativeAds, and the list
 * redraws once the loader stops loading. Subclasses supply their items through getItems, and
 * updateItems passes them to ListUtils.insertAds. It then counts the entries whose hasAd is true
 * and requests any ads beyond the first two. When an ad row is bound, bindAd uses the item's
 * getPosition as an index into nativeAds, and populateAdView fills the holder's registered asset
 * views.
 */
package com.weltefen.beeadvance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.weltefen.beeadvance.entity.Entity;
import com.weltefen.beeadvance.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEntityAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Ads are kept in the order they arrive, and an ad entity's getPosition indexes into this
     * list, so the ad loaded at index n serves the entity whose position is n.
     */
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * This is assigned after the listener below is registered, and the listener reads it; that
     * works because ads only arrive after build and loadAds have run.
     */
    private com.google.android.gms.ads.AdLoader adLoader;

    public BaseEntityAdapter(Context context) {
        initAdLoader(context);
    }

    /**
     * Sets up and initializes the {@link com.google.android.gms.ads.AdLoader}.
     */
    private void initAdLoader(Context context) {
        // The ad unit id comes from the bee_native string resource.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context, context.getString(R.string.bee_native));

        builder.forUnifiedNativeAd(ad -> {
            nativeAds.add(ad);
            // While a batch is still loading, the redraw is held back, so a request for several
            // ads ends in one notifyDataSetChanged when loading stops.
            if (!adLoader.isLoading()) {
                notifyDataSetChanged();
            }
        });

        adLoader = builder.build();

        // These two initial requests are the ones updateItems subtracts from its count.
        loadAds(2);
    }

    /**
     * The headline, body and call to action are always set; each optional asset that is null gets
     * INVISIBLE, which keeps its layout space, and setNativeAd at the end ties the ad to the view.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * This returns null when that ad has not loaded yet; for example, with two ads loaded,
     * position 2 gives null.
     */
    private UnifiedNativeAd getNativeAd(int position) {
        if (position < nativeAds.size()) {
            return nativeAds.get(position);
        }

        return null;
    }

    /**
     * The first row gets only a top margin, the last row only a bottom margin, and the rest get
     * none; with five items, position 0 gets the top and 4 the bottom. A single item matches the
     * first branch, so it gets only a top margin.
     */
    protected void applyCardMargins(int position, RecyclerView.ViewHolder holder) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int margins = holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.cardview_margin);

        if (holder.getAdapterPosition() == 0) {
            layoutParams.setMargins(layoutParams.leftMargin, margins, layoutParams.rightMargin, 0);
        } else if (holder.getAdapterPosition() == getItemCount() - 1) {
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, margins);
        } else {
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, 0);
        }
        // Setting the params again makes the changed margins take effect.
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Holders of other view types are ignored, and an ad that has not loaded yet leaves the holder
     * unfilled by this call.
     */
    protected void bindAd(AdViewHolder holder, Entity item) {
        if (holder.getItemViewType() == Entity.AD) {
            UnifiedNativeAd nativeAd = getNativeAd(item.getPosition());
            if (nativeAd != null) populateAdView(nativeAd, holder.getAdView());
        }
    }

    /**
     * The view type is inflated directly as a layout resource id, so an ad view type must be a
     * layout that contains R.id.ad_view.
     */
    protected AdViewHolder createAdViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AdViewHolder(inflater.inflate(viewType, parent, false));
    }

    public void loadAds(int count) {
        adLoader.loadAds(new com.google.android.gms.ads.AdRequest.Builder().build(), count);
    }

    /**
     * The caller gets the live list; clearAds removes entries from it in place, so it must support
     * removal.
     */
    protected abstract List<? extends Entity> getItems();

    public void updateItems() {
        notifyDataSetChanged();
        List<? extends Entity> items = getItems();
        ListUtils.insertAds(3, items);

        // For example, five ad entries mean three more are requested, while two or fewer request
        // nothing.
        int adNeededCount = 0;
        for (Entity item : items) {
            if (item.hasAd()) {
                adNeededCount++;
            }
        }

        // two ads are already requested when the loader is set up
        adNeededCount -= 2;
        if (adNeededCount > 0) {
            loadAds(adNeededCount);
        }

    }

    /**
     * Takes the ad entries out of the items, so that insertAds places them anew, and redraws.
     */
    public void clearAds() {
        // removeIf on a list that cannot be changed throws UnsupportedOperationException.
        getItems().removeIf(Entity::hasAd);
        notifyDataSetChanged();
    }

    /**
     * This is a non-static inner class, so each holder is tied to its adapter instance.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        private UnifiedNativeAdView adView;

        AdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);

            // The media view is registered so that setNativeAd can show the ad's media there,
            // because populateAdView sets no content on it.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        }

        public UnifiedNativeAdView getAdView() {
            return adView;
        }
    }
}
