/*
 * Deprecated Lifecycle extension adding destroy, pause and resume callbacks.
 */
package ads.mediation;

@Deprecated
public interface PausableListener extends Lifecycle{
    void onDestroy();
    void onPause();
    void onResume();
}
