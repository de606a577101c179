package viewholder;

import android.view.View;

/**
 * Row of the downloaded strip; it binds as the full list's row does.
 */
public class HorizontalOfflineViewHolder extends OfflineViewHolder {

    public HorizontalOfflineViewHolder(View view) {
        super(view);
    }
}
