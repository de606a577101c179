/*
 * Adds a loaded flag to the ad view supplier AdViewProvider.
 */
package ads.mediation;

public interface AdViewStatus extends AdViewProvider {
    boolean isLoaded();
}
