/*
 * Mutable set of native ad assets that an adapter fills through setters and a renderer reads back
 * through matching getters. Each getter returns exactly what its setter stored, with no copying or
 * validation, so unset fields read as null, false or 0. The non-final members, including the
 * view-tracking, click and destroy hooks, do nothing here, and subclasses may override them.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import c.e0_2;

import java.util.List;
import java.util.Map;

public abstract class NativeAdData {
    private String advertiser;
    private String body;
    private String callToAction;
    /**
     * Starts as an empty Bundle, so getExtras returns a Bundle even if setExtras is never called;
     * the other reference fields start null.
     */
    private Bundle extras = new Bundle();
    private Object extraObject;
    private String headline;
    private x1.c_2.b_2 icon;
    /**
     * Raw List: setImages takes List<x1.c_2.b_2>, and getImages hands the same object back
     * unchecked.
     */
    private List images;
    private String price;
    /**
     * Boxed Double, so null marks a rating that was never set, distinct from 0.0.
     */
    private Double starRating;
    private String store;
    private boolean videoOverride;
    private boolean imageOverride;
    /**
     * Defaults to 0.0F until setMediaContentAspectRatio is called; the value is stored as given,
     * not computed from the media content.
     */
    private float mediaContentAspectRatio;
    private com.google.android.gms.ads.h_2 mediaContent;
    private View mediaView;
    private boolean overrideImpressionRecording;
    private View overlayView;

    public final void setAdvertiser(@e0_2 String advertiser) {
        this.advertiser = advertiser;
    }
    public final void setBody(@e0_2 String body) {
        this.body = body;
    }
    public final void setCallToAction(@e0_2 String callToAction) {
        this.callToAction = callToAction;
    }
    /**
     * Replaces the default Bundle by reference, so later changes made through the caller's Bundle
     * show up in getExtras.
     */
    public final void setExtras(@e0_2 Bundle extras) {
        this.extras = extras;
    }
    public final void setExtraObject(@e0_2 Object extraObject) {
        this.extraObject = extraObject;
    }
    public final void setHeadline(@e0_2 String headline) {this.headline = headline; }
    public final void setIcon(@e0_2 x1.c_2.b_2 icon) {
        this.icon = icon;
    }
    public final void setImages(@e0_2 List<x1.c_2.b_2> images) {this.images = images; }
    public void setMediaContentAspectRatio(float mediaContentAspectRatio) {
        this.mediaContentAspectRatio = mediaContentAspectRatio;
    }

    public final void setMediaContent(@e0_2 com.google.android.gms.ads.h_2 mediaContent) {
        this.mediaContent = mediaContent;
    }

    public void setMediaView(@e0_2 View mediaView) {
        this.mediaView = mediaView;
    }

    public void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public void setOverlayView(@e0_2 View overlayView) {
        this.overlayView = overlayView;
    }

    public final void setPrice(@e0_2 String price) {
        this.price = price;
    }

    public final void setStarRating(@e0_2 Double startRating) {
        this.starRating = startRating;
    }

    public final void setStore(@e0_2 String store) {
        this.store = store;
    }

    public final void setVideoOverride(boolean videoOverride) {
        this.videoOverride = videoOverride;
    }

    public final void setImageOverride(boolean imageOverride) {
        this.imageOverride = imageOverride;
    }

    @e0_2
    public final String getAdvertiser() { return advertiser; }

    @e0_2
    public final String getBody() {
        return body;
    }

    @e0_2
    public final String getCallToAction() {
        return callToAction;
    }

    @e0_2 public final Bundle getExtras() {
        return extras;
    }

    @e0_2
    public final Object getExtraObject() {

        return extraObject;

    }

    @e0_2
    public final String getHeadline() {
        return headline;
    }

    @e0_2
    public final x1.c_2.b_2 getIcon() {
        return icon;
    }

    @e0_2
    public final List<x1.c_2.b_2> getImages() {
        return images;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    @e0_2
    public final com.google.android.gms.ads.h_2 getMediaContent() {
        return mediaContent;
    }

    @e0_2
    public final View getMediaView() { return mediaView; }

    /**
     * Fixed at 0.0F here and unrelated to mediaContentAspectRatio; subclasses may override it
     * because it is not final.
     */
    public float getMinAspectRatio() {
        return 0.0F;
    }

    /**
     * Also fixed at 0.0F, so min and max both read 0.0F unless overridden.
     */
    public float getMaxAspectRatio() {
        return 0.0F;
    }

    public boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    @e0_2
    public View getOverlayView() {
        return overlayView;
    }

    @e0_2
    public final String getPrice() {
        return price;
    }

    @e0_2
    public final Double getStarRating() {
        return starRating;
    }

    @e0_2
    public final String getStore() {
        return store;
    }

    public final boolean getVideoOverride() {
        return videoOverride;
    }

    public final boolean getImageOverride() {
        return imageOverride;
    }

    /**
     * Empty hook; a subclass overriding it receives the container plus two String-keyed view maps,
     * split into clickable and non-clickable assets.
     */
    public void trackViews(
            @e0_2 View containerView,
            @e0_2 Map<String, View> clickableAssetViews,
            @e0_2 Map<String, View> nonClickableAssetViews){}

    /**
     * Empty here; subclasses may override it for the given container view.
     */
    public void untrackView(@e0_2 View containerView){ }

    /**
     * Empty here; a click on the given view has no effect unless a subclass overrides this.
     */
    public void handleClick(@e0_2 View view) {
    }

    /**
     * Empty here; a subclass may override it to release what it holds.
     */
    public void destroy() {
    }
}
