/*
 * Lets an adapter pass a content URL and signal that it is ready.
 */
package ads.mediation;

import c.e0_2;

public interface AdapterCallback {
    void setContentUrl(@e0_2 String contentUrl);

    void notifyReady();
}
