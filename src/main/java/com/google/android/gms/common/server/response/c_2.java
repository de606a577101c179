/*
 * Abstract response base whose equality, hashing and byte serialization come from the field map
 * inherited from a_2: c() supplies the field descriptors, f reports whether a field is set, and d
 * reads its value. Lookups by field name through e and g are stubbed to report no value.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;

import nullness.NonNull;
import nullness.Nullable;

import com.google.android.gms.common.internal.d0_2;
import com.google.android.gms.common.internal.w_2;
import com.google.android.gms.common.internal.y_2;

import annotation.KeepName;
import parcel.FieldResponse;
import util.Internal;

@d0_2
@KeepName
public abstract class c_2 extends a_2 implements FieldResponse {
    @KeepName
    public c_2() {}

    // Serializes this object through a Parcel into a byte array.
    @NonNull
    @KeepName
    public byte[] c0() {
        Parcel obtain = Parcel.obtain();
        // The Parcel returns to the pool at recycle, so marshall must run before it and the Parcel
        // must not be touched afterwards.
        writeToParcel(obtain, 0);
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        return marshall;
    }

    @Override
    @KeepName
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // This accepts obj when it is this object's class or a subclass of it.
        if (!getClass().isInstance(obj)) {
            return false;
        }
        a_2 responseBase = (a_2) obj;
        // Each field in this object's map must be either set in both objects with values matching
        // under w_2.b, or unset in both.
        for (a_2.a_3 fieldInfo : c().values()) {
            if (f(fieldInfo)) {
                if (!responseBase.f(fieldInfo) || !w_2.b(d(fieldInfo), responseBase.d(fieldInfo))) {
                    return false;
                }
            } else if (responseBase.f(fieldInfo)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    @Internal
    public Object e(@NonNull String field) {
        return null;
    }

    @Override
    @Internal
    public boolean g(@NonNull String field) {
        return false;
    }

    @Override
    @KeepName
    public int hashCode() {
        int hashCode = 0;
        // Unset fields are skipped, and the result depends on the map's iteration order; with one
        // set field the result is that field's y_2.k value hash (0 * 31 + h).
        for (a_2.a_3 fieldInfo : c().values()) {
            if (f(fieldInfo)) {
                hashCode = (hashCode * 31) + y_2.k(d(fieldInfo)).hashCode();
            }
        }
        return hashCode;
    }
}
