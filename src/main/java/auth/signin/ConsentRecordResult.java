/*
 * Parcelable result holding granted scope names and an optional token; its status is decided by
 * the token alone. The fields are written under ids 1 and 2, matching their annotations.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import c.g0_2;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

@p2.d_2.a_2(creator = "RecordConsentByConsentResultResponseCreator")
public final class ConsentRecordResult extends p2.a_2 implements Result {

    public static final Parcelable.Creator<ConsentRecordResult> CREATOR = new ConsentResultCreator();
    @p2.d_2.c_2(id = 1, getter = "getGrantedScopes")
    private final List<String> grantedScopes;
    @p2.d_2.c_2(id = 2, getter = "getToken")
    @g0_2
    private final String token;

    @p2.d_2.b_2
    public ConsentRecordResult(@p2.d_2.e_2(id = 1) List<String> grantedScopes, @g0_2 @p2.d_2.e_2(id = 2) String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        // Only a null token gives Status.s; any non-null token gives Status.o regardless of
        // grantedScopes, even when the list is empty.
        return this.token != null ? Status.o : Status.s;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position from this opening call is handed to the closing call, bracketing both field
        // writes; new fields belong between them.
        int start = p2.c_2.a(dest);
        p2.c_2.a0(dest, 1, this.grantedScopes, false);
        p2.c_2.Y(dest, 2, this.token, false);
        p2.c_2.b(dest, start);

    }
}
