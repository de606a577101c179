/*
 * Single-getter contract returning the View an implementer supplies.
 */
package app.view;

import android.view.View;

import c.e0_2;

public interface ViewProvider {
    @e0_2 public View getView();
}
