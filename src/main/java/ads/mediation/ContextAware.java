/*
 * Single-method contract for handing an Android Context to an implementer.
 */
package ads.mediation;

import android.content.Context;

import c.e0_2;

public interface ContextAware {
    void attachContext(@e0_2 Context context);
}
