/*
 * Sign-in callbacks stub whose response handler ignores the SignInResponse it receives.
 */
package auth.signin;

import android.os.RemoteException;

public class EmptySignInCallbacks extends SignInCallbacksStub {
    public EmptySignInCallbacks() {
    }

    @Override
    public void onSignInResponse(SignInResponse signInResponse) throws RemoteException {

    }

}
