/*
 * Deprecated empty marker interface; it declares no methods.
 */
package ads.mediation;

@Deprecated
public interface LegacyMarker {}
