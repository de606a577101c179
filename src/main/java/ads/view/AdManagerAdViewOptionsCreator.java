/*
 * Rebuilds AdManagerAdViewOptions from a Parcel by reading id-tagged fields until the data
 * position reaches validHeader, then passing the collected values to the public constructor.
 */
package ads.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdManagerAdViewOptionsCreator
    implements Parcelable.Creator<AdManagerAdViewOptions> {

  @Override
  public final AdManagerAdViewOptions createFromParcel(Parcel in) {
    int validHeader = p2.b_2.i0(in);
    // Defaults kept when a field id is absent from the parcel: manual impressions off and no
    // listener binder.
    boolean manualImpressionsEnabled = false;
    IBinder delayedBannerAdListenerBinder = null;
    while (in.dataPosition() < validHeader) {
      int paramHeader = p2.b_2.X(in);
      switch (p2.b_2.O(paramHeader)) {
        case 1:
          manualImpressionsEnabled = p2.b_2.P(in, paramHeader);
          break;
        case 2:
          delayedBannerAdListenerBinder = p2.b_2.Y(in, paramHeader);
          break;
        // Ids other than 1 and 2 go to p2.b_2.h0 instead of being stored.
        default:
          p2.b_2.h0(in, paramHeader);
          break;
      }
    }

    p2.b_2.N(in, validHeader);
    return new AdManagerAdViewOptions(manualImpressionsEnabled, delayedBannerAdListenerBinder);
  }

  @Override
  public final AdManagerAdViewOptions[] newArray(int size) {
    return new AdManagerAdViewOptions[size];
  }
}
