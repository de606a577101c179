/*
 * Exposes a video controller of type o2_2 through one getter.
 */
package ads.mediation;

import com.google.android.gms.ads.internal.client.o2_2;

public interface VideoControllerProvider {
    o2_2 getVideoController();
}
