/*
 * Holds an ad request and an extras Bundle, both fixed at construction and returned as stored by
 * the two getters.
 */
package ads.mediation;

import android.os.Bundle;

import c.e0_2;

public class AdParams {
    /**
     * Public key string "parameter" for callers; nothing in this class reads it.
     */
    @e0_2 public static final String KEY_PARAMETER = "parameter";

    private final com.google.android.gms.ads.b_2 adRequest;
    private final Bundle extras;

    public AdParams(@e0_2 com.google.android.gms.ads.b_2 adRequest, @e0_2 Bundle extras){
        this.adRequest = adRequest;
        this.extras = extras;
    }

    @e0_2 public com.google.android.gms.ads.b_2 getAdRequest(){
        return this.adRequest;
    }

    @e0_2 public Bundle getExtras(){
        return this.extras;
    }
}
