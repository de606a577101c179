/*
 * Deprecated size type passing width, height and type straight to u1.u_2.
 */
package ads.mediation;

@Deprecated
public final class LegacyAdSize extends u1.u_2 {
    public LegacyAdSize(int width, int height, int type) {
        super(width, height, type);
    }
}
