package ads.mediation;

import android.os.Bundle;

public final class CapabilityBuilder {
    /**
     * Stays 0 until setCapabilities() runs; build() then writes it under the "capabilities" key.
     */
    private int capabilities;

    /** Builds and returns a Bundle instance from the provided values. */
    public final Bundle build() {
        // A new Bundle is made on every build() call, so the Bundles it returns never share state.
        Bundle bundle = new Bundle();
        bundle.putInt("capabilities", capabilities);
        return bundle;
    }

    // The argument is not used; the flag is always set to 1.
    public final CapabilityBuilder setCapabilities(int capabilities) {
        this.capabilities = 1;
        return this;
    }
}
