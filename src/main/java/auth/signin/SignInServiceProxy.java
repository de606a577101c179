/*
 * Client proxy for the sign-in service binder. Each method takes a Parcel from G, writes its
 * arguments in order and sends the parcel with I0 under its own transaction code.
 */
package auth.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.base.a_2;
import com.google.android.gms.internal.base.c_2;

public final class SignInServiceProxy extends a_2 implements IInterface {

    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    /**
     * Sent as transaction 9, with the accessor, id and flag written in that order.
     */
    public final void saveConsent(p_2 accountAccessor, int id, boolean enabled) throws RemoteException {
        Parcel data = this.G();
        c_2.d(data, accountAccessor);
        data.writeInt(id);
        c_2.b(data, enabled);
        this.I0(9, data);
    }

    /**
     * Transaction 12 writes the request first, then the callbacks object.
     */
    public final void authorize(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = this.G();
        c_2.c(data, request);
        c_2.d(data, callbacks);
        this.I0(12, data);
    }

    /**
     * Transaction 7 carries only the id.
     */
    public final void requestSignInFlow(int id) throws RemoteException {
        Parcel data = this.G();
        data.writeInt(id);
        this.I0(7, data);
    }

}
