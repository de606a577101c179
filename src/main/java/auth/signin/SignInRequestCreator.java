/*
 * Rebuilds a SignInRequest from a parcel by walking its entries up to an end position and picking
 * out ids 1 and 2.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;

import p2.b_2;

public final class SignInRequestCreator implements Parcelable.Creator {
    public SignInRequestCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = b_2.i0(in);
        int version = 0;
        // Entries absent from the parcel leave version at 0 and the request null in the result.
        ResolveAccountRequest request = null;

        while(in.dataPosition() < end) {
            int header = b_2.X(in);
            switch(b_2.O(header)) {
                case 1:
                    version = b_2.Z(in, header);
                    break;
                case 2:
                    request = b_2.C(in, header, ResolveAccountRequest.CREATOR);
                    break;
                // Any id other than 1 or 2 is handed to h0 instead of failing the read.
                default:
                    b_2.h0(in, header);
            }
        }

        // Called with end once the loop stops, before the request is built.
        b_2.N(in, end);
        return new SignInRequest(version, request);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
