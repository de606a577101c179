/*
 * Parcelable result carrying a version, a connection result code and an optional resolution
 * Intent; its status is derived from the code alone. writeToParcel emits the three fields under
 * ids 1 to 3, matching the field annotations, and CREATOR rebuilds instances from a parcel.
 */
package auth.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import c.g0_2;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

@p2.d_2.a_2(creator = "AuthAccountResultCreator")
public final class AuthAccountResult extends p2.a_2 implements Result{
    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new AuthAccountResultCreator();
    @p2.d_2.g_2(id = 1)
    public final int version;
    @p2.d_2.c_2(id = 2, getter = "getConnectionResultCode")
    private int connectionResultCode;
    @p2.d_2.c_2(id = 3, getter = "getRawAuthResolutionIntent")
    @g0_2
    private Intent rawAuthResolutionIntent;

    /**
     * Defaults to version 2, code 0 and no intent, so getStatus on a default instance returns
     * Status.o.
     */
    public AuthAccountResult(){this(2, 0, null);}

    @p2.d_2.b_2
    public AuthAccountResult(@p2.d_2.e_2(id = 1) int version, @p2.d_2.e_2(id = 2) int connectionResultCode, @g0_2 @p2.d_2.e_2(id = 3) Intent rawAuthResolutionIntent){
        this.version = version;
        this.connectionResultCode = connectionResultCode;
        this.rawAuthResolutionIntent = rawAuthResolutionIntent;
    }

    @Override
    public final Status getStatus(){
        // Only code 0 maps to Status.o; any other value, for example 4 or -1, yields Status.s.
        return this.connectionResultCode == 0 ? Status.o : Status.s;
    }

    @Override
    public final void writeToParcel(Parcel dest,int flags) {
        // The int from this opening call must be passed to the closing call below, so that the
        // fields written between the two calls are bracketed together.
        int beginPosition = p2.c_2.a(dest);
        p2.c_2.F(dest, 1, this.version);
        p2.c_2.F(dest, 2, this.connectionResultCode);
        p2.c_2.S(dest, 3, this.rawAuthResolutionIntent, flags, false);
        p2.c_2.b(dest, beginPosition);
    }
}
