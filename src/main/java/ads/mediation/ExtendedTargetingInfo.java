/*
 * Deprecated extension of TargetingInfo adding extras, aspect ratio, native and video options, and
 * click, impression and mute flags.
 */
package ads.mediation;

import c.e0_2;

import java.util.Map;

@Deprecated
public interface ExtendedTargetingInfo extends TargetingInfo {
    @e0_2 Map getExtras();

    float getAspectRatio();

    @Deprecated @e0_2 x1.d_2 getNativeAdOptions();

    @e0_2 e2.d_2 getVideoOptions();

    boolean isClickToExpand();

    boolean isManualImpressionsEnabled();

    boolean isStartMuted();
}
