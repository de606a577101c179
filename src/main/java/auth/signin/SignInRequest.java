/*
 * Parcelable sign-in request holding a version and a ResolveAccountRequest, written under ids 1
 * and 2 and read back by SignInRequestCreator.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;

@p2.d_2.a_2(creator = "SignInRequestCreator")
public final class SignInRequest extends p2.a_2 {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

    @p2.d_2.g_2(id = 1)
    public final int version;
    @p2.d_2.c_2(id = 2, getter = "getResolveAccountRequest")
    public final ResolveAccountRequest resolveAccountRequest;


    @p2.d_2.b_2
    public SignInRequest(@p2.d_2.e_2(id = 1) int version,@p2.d_2.e_2(id = 2) ResolveAccountRequest resolveAccountRequest){
        this.version = version;
        this.resolveAccountRequest = resolveAccountRequest;
    }

    @Override
    public final void writeToParcel(Parcel dest,int flags){
        // The int from this opening call goes to the closing call, enclosing the two field writes;
        // keep any new fields between them.
        int start = p2.c_2.a(dest);
        p2.c_2.F(dest, 1, this.version);
        p2.c_2.S(dest, 2, this.resolveAccountRequest, flags, false);
        p2.c_2.b(dest, start);
    }
}
