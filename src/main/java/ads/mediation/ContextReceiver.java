/*
 * Single-method contract for setting the Android Context on an implementer.
 */
package ads.mediation;

import android.content.Context;

import c.e0_2;

public interface ContextReceiver {
    void setContext(@e0_2 Context context);
}
