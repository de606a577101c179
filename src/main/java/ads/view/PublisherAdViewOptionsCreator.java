/*
 * Rebuilds PublisherAdViewOptions from a Parcel, reading id-tagged fields until the data position
 * reaches validHeader and passing the three collected values to the public constructor.
 */
package ads.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class PublisherAdViewOptionsCreator
    implements Parcelable.Creator<PublisherAdViewOptions> {

  @Override
  public final PublisherAdViewOptions createFromParcel(Parcel source) {
    int validHeader = p2.b_2.i0(source);
    // Defaults kept when an id is absent: the flag is false and both binders are null, which the
    // constructor keeps as null listeners.
    boolean manualImpressionsEnabled = false;
    IBinder appEventListenerBinder = null;
    IBinder delayedBannerAdListenerBinder = null;
    while (source.dataPosition() < validHeader) {
      int paramHeader = p2.b_2.X(source);
      switch (p2.b_2.O(paramHeader)) {
        case 1:
          manualImpressionsEnabled = p2.b_2.P(source, paramHeader);
          break;
        // Ids 2 and 3 are both read as raw IBinder values; only the constructor tells them apart,
        // by passing the id 2 binder through a1_2.A6.
        case 2:
          appEventListenerBinder = p2.b_2.Y(source, paramHeader);
          break;
        case 3:
          delayedBannerAdListenerBinder = p2.b_2.Y(source, paramHeader);
          break;
        default:
          p2.b_2.h0(source, paramHeader);
          break;
      }
    }

    p2.b_2.N(source, validHeader);
    return new PublisherAdViewOptions(manualImpressionsEnabled, appEventListenerBinder,
        delayedBannerAdListenerBinder);
  }

  @Override
  public final PublisherAdViewOptions[] newArray(int size) {
    return new PublisherAdViewOptions[size];
  }
}
