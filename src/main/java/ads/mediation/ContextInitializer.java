/*
 * Single-method contract to initialize an implementer with an Android Context.
 */
package ads.mediation;

import android.content.Context;

import c.e0_2;

public interface ContextInitializer {
    void initialize(@e0_2 Context context);
}
