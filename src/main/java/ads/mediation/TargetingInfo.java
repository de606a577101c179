/*
 * Deprecated targeting data: audience and child-directed state, birthday, keywords, location,
 * consent and test-device flags.
 */
package ads.mediation;

import android.location.Location;

import c.e0_2;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface TargetingInfo {
    /**
     * Tri-state constants: 0 for off, 1 for on and -1 for unset.
     */
    int FLAG_OFF = 0;
    int FLAG_ON = 1;
    int FLAG_UNSET = -1;

    @Deprecated int getAudienceState();

    @Deprecated @e0_2 Date getBirthday();

    int getChildDirectedState();

    @e0_2 Set<String> getKeywords();

    @e0_2 Location getLocation();

    boolean hasUserConsent();

    @Deprecated boolean isTestDevice();
}
