/*
 * Binder receiving side for sign-in callbacks. q4 is handed each incoming transaction code and
 * parcel and reads the values for that code. For code 8 it passes the SignInResponse to
 * onSignInResponse, which subclasses implement.
 */
package auth.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.b_2;
import com.google.android.gms.internal.base.c_2;

public abstract class SignInCallbacksStub extends b_2 implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only transaction 8 is forwarded; the other known transactions are read and dropped.
    @Override
    public final boolean q4(int itemCode, Parcel dataIn, Parcel dialogOut, int parcelFlag) throws RemoteException {
        // Codes 3, 4, 6, 7, 8 and 9 are recognised. Each reads its values from dataIn in the order
        // they follow one another, so reordering the reads would misparse the parcel.
        switch(itemCode) {
            case 3:
                ConnectionResult connectionResult = c_2.a(dataIn, ConnectionResult.CREATOR);
                AuthAccountResult authAccountResult = c_2.a(dataIn, AuthAccountResult.CREATOR);
                break;
            case 4:
            // Codes 4 and 6 share one body that reads a single Status.
            case 6:
                Status statusCode = c_2.a(dataIn, Status.CREATOR);

                break;
            case 7:
                // Reuses the statusCode declared in the case 4 branch, because all cases share the
                // scope of the switch.
                statusCode = c_2.a(dataIn, Status.CREATOR);
                GoogleSignInAccount account = c_2.a(dataIn, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                this.onSignInResponse(c_2.a(dataIn, SignInResponse.CREATOR));
                break;
            case 9:
                ConsentRecordResult consentResult = c_2.a(dataIn, ConsentRecordResult.CREATOR);
                break;
            default:
                // Unrecognised codes return false without writing a reply.
                return false;
        }

        // Every recognised code, including those whose values are dropped, writes a no-exception
        // reply and returns true.
        dialogOut.writeNoException();
        return true;
    }
}
