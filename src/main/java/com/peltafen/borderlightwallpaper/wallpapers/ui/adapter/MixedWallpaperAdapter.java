/*
 * Renders a list that interleaves wallpaper cards with native ad slots, picking the row kind from
 * each Wallpaper's view type. onCreateViewHolder builds either an AdViewHolder or a
 * MixedWallpaperViewHolder. onBindViewHolder then either starts a fresh native ad request or binds
 * the wallpaper's thumbnail, title and favorite toggle. An ad holder fills its container later,
 * when the ad arrives, by inflating a native ad layout and mapping each ad asset onto it. The
 * Context given to the constructor is used for inflation, ad loading and Glide, and favorites go
 * through the FavoriteManager obtained from MyEdgeLiveWallApp.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.peltafen.borderlightwallpaper.AdsManager.AdsPreferences;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;

import java.util.List;

import androidx.annotation.NonNull;
import favorite.FavoriteManager;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

public class MixedWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Wallpaper> wallpapers;
    public Context context;
    /**
     * Fetched when the adapter is built; every wallpaper row reads and toggles favorites through
     * it.
     */
    public FavoriteManager favoriteManager = MyEdgeLiveWallApp.getFavoriteManager();
    public final OnMixedWallpaperClickListener listener;

    public MixedWallpaperAdapter(Context context, List<Wallpaper> wallpapers, OnMixedWallpaperClickListener listener) {
        this.wallpapers = wallpapers;
        // Stored for the inner holder classes, which use it directly to inflate ad layouts, build
        // the AdLoader and start Glide loads.
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries whose view type is not the advertise constant are treated as wallpapers, so each
        // position maps to one of exactly two row kinds.
        return wallpapers.get(position).getViewType() == StringUtilities.ADVERTISE_VIEW_TYPE ? StringUtilities.ADVERTISE_VIEW_TYPE : StringUtilities.WALLPAPER_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the list, so the cast below matches the holder that
        // onCreateViewHolder made for this position, as long as the list has not changed since.
        int viewType = getItemViewType(position);

        // An ad row requests a new ad on every bind, including when a recycled ad holder scrolls
        // back into view; the earlier ad stays in the container until the new one arrives.
        if (viewType == StringUtilities.ADVERTISE_VIEW_TYPE) {
            ((AdViewHolder) holder).loadAd();
        } else if (viewType == StringUtilities.WALLPAPER_VIEW_TYPE) {
            MixedWallpaperViewHolder viewHolder = (MixedWallpaperViewHolder) holder;
            viewHolder.bind(wallpapers.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull
    ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View wallpaperView = inflater.inflate(R.layout.wall_layout_wallpaper_itemview, parent, false);
        View adView = inflater.inflate(R.layout.wall_layout_advertise_itemview, parent, false);

        RecyclerView.ViewHolder viewHolder;

        // The switch keys on the two values that getItemViewType can return.
        switch (viewType) {
            case StringUtilities.ADVERTISE_VIEW_TYPE:
                viewHolder = new AdViewHolder(adView);
                break;
            case StringUtilities.WALLPAPER_VIEW_TYPE:
                viewHolder = new MixedWallpaperViewHolder(wallpaperView);
                break;
            default:
                viewHolder = null;
        }

        return viewHolder;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the inflated native ad view; its children are replaced each time an ad loads.
         */
        private LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.viewAdViewContainer);
        }

        /**
         * Builds a one-shot AdLoader with the ad unit id from AdsPreferences, registers a native
         * ad callback, sets the video options and sends a default AdRequest. The ad arrives later
         * through the callback, not as a return value.
         */
        public void loadAd() {
            AdLoader.Builder builder = new AdLoader.Builder(context, new AdsPreferences().getGglNative());
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd nativeAd) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with a null parent because the view is added to adContainer by hand
                    // just below.
                    NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.wall_layout_admob_native, null);
                    // The ad view is fully filled before it is attached, so it never appears with
                    // empty asset views.
                    populateAdView(nativeAd, adView);
                    // Clearing first leaves a single ad in the container when a recycled holder
                    // loads again.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            });

            // Video ads start with their sound on.
            NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build();
            builder.withNativeAdOptions(nativeAdOptions);

            builder.build().loadAd(new AdRequest.Builder().build());

        }

         /**
          * Maps a loaded NativeAd onto the native ad layout. Each asset view is first registered
          * with the NativeAdView, then filled from the ad or hidden when absent, and last the ad
          * itself is bound.
          */
         public void populateAdView(NativeAd nativeAd, NativeAdView adView) {
            // Registration must come first, because the getters used below return the views
            // registered here.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            // The headline and the media content are filled without a null check, unlike the
            // optional assets that follow.
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // Optional assets are hidden when missing.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                // A missing icon uses GONE and gives up its space, while the other optional assets
                // use INVISIBLE and keep theirs.
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            // getStarRating returns a Double; a present value is narrowed to float for the
            // RatingBar.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // setNativeAd comes last, so the ad is bound to a view whose assets are already
            // registered and filled.
            adView.setNativeAd(nativeAd);
        }
    }

    /**
     * Wallpaper card holding the thumbnail, title and favorite icon; each bind rewires all three
     * for the wallpaper at the bound position.
     */
    public class MixedWallpaperViewHolder extends RecyclerView.ViewHolder {

        public ImageView wallpaperImage;
        public TextView titleText;
        public ImageView favoriteIcon;

        public MixedWallpaperViewHolder(View view) {
            super(view);
            wallpaperImage = view.findViewById(R.id.viewWallpaper);
            titleText = view.findViewById(R.id.tvWallpaperTitle);
            favoriteIcon = view.findViewById(R.id.ivIsFavorite);
        }

        public void bind(Wallpaper wallpaper) {

            // Listener replaced on every bind, so a recycled card reports its current wallpaper.
            wallpaperImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onWallpaperClick(wallpaper);
                }
            });

            titleText.setText(wallpaper.getTitle());

            // Uses the adapter's context rather than the row's, with high priority and quality 75
            // for the bitmap Glide writes to its disk cache.
            Glide.with(context)
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .encodeQuality(75)
                    .load(
                            wallpaper.getThumbnail()
                    ).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(wallpaperImage);

            // The icon is reset from stored state on each bind, because a recycled card may carry
            // another wallpaper's icon.
            favoriteIcon.setImageResource(favoriteManager.isFavorite(wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);

            favoriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggle: a favorite is removed by id, and a non-favorite is added as the
                    // whole Wallpaper.
                    if (favoriteManager.isFavorite(wallpaper.getId())) {
                        favoriteManager.removeFavorite(wallpaper.getId());
                    } else {
                        favoriteManager.addFavorite(wallpaper);
                    }

                    // Re-queries the manager, so the icon shows the stored result of the toggle.
                    favoriteIcon.setImageResource(favoriteManager.isFavorite(wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);
                }
            });
        }
    }

    /**
     * Receives taps on a card's thumbnail, along with the Wallpaper that card was last bound to.
     */
    public interface OnMixedWallpaperClickListener {
        void onWallpaperClick(Wallpaper wallpaper);
    }
}
