/*
 * Binder interface delivering a SignInResponse; calls may throw RemoteException.
 */
package auth.signin;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {
    void onSignInResponse(SignInResponse signInResponse) throws RemoteException;
}
