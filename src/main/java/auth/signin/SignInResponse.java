/*
 * Parcelable sign-in reply carrying a version, a ConnectionResult and an optional
 * ResolveAccountResponse, exposed through two getters. writeToParcel emits them under ids 1, 2 and
 * 3, the ids that SignInResponseCreator switches on.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import c.g0_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

@p2.d_2.a_2(creator = "SignInResponseCreator")
public final class SignInResponse extends p2.a_2 {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    @p2.d_2.g_2(id = 1)
    public final int version;

    /**
     * Declared before connectionResult but carries id 3; writeToParcel, not the order of the
     * fields, sets the order in the parcel.
     */
    @g0_2
    @p2.d_2.c_2(id = 3, getter = "getResolveAccountResponse")
    private final ResolveAccountResponse resolveAccountResponse;
    @p2.d_2.c_2(id = 2, getter = "getConnectionResult")
    private final ConnectionResult connectionResult;

    @p2.d_2.b_2
    public SignInResponse(@p2.d_2.e_2(id = 1) int version, @p2.d_2.e_2(id = 2) ConnectionResult connectionResult, @g0_2 @p2.d_2.e_2(id = 3) ResolveAccountResponse resolveAccountResponse) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    @g0_2
    public final ResolveAccountResponse getResolveAccountResponse() {
        return this.resolveAccountResponse;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written in id order 1, 2, 3 between the paired opening and closing calls.
        int start = p2.c_2.a(dest);
        p2.c_2.F(dest, 1, this.version);
        p2.c_2.S(dest, 2, this.connectionResult, flags, false);
        p2.c_2.S(dest, 3, this.resolveAccountResponse, flags, false);
        p2.c_2.b(dest, start);

    }
}
