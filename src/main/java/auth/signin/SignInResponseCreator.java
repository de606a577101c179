/*
 * Reads a SignInResponse from a parcel, looping over entries until the end position and filling
 * the version, connection result and account response by ids 1 to 3.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

import p2.b_2;

public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = b_2.i0(in);
        int version = 0;
        ConnectionResult connectionResult = null;
        // Any entry missing from the parcel keeps its default: version 0, or null for either
        // object.
        ResolveAccountResponse accountResponse = null;

        while(in.dataPosition() < end) {
            int header = b_2.X(in);
            switch(b_2.O(header)) {
                case 1:
                    version = b_2.Z(in, header);
                    break;
                case 2:
                    connectionResult = b_2.C(in, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    accountResponse = b_2.C(in, header, ResolveAccountResponse.CREATOR);
                    break;
                default:
                    // Other ids are handed to h0, and the loop then moves on to the next header.
                    b_2.h0(in, header);
            }
        }

        b_2.N(in, end);
        return new SignInResponse(version, connectionResult, accountResponse);
    }

    @Override
    public final Object[] newArray(int size) { return new SignInResponse[size]; }
}
