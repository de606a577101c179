package listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once the list is scrolled down to within a few rows of its end: once for each
 * length the list reaches, and again on the user's next drag, so a load that did not happen can be
 * asked for again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 4;
    private int requestedAtCount = -1;

    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            requestedAtCount = -1;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        if (itemCount != requestedAtCount && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= itemCount) {
            requestedAtCount = itemCount;
            onLoadMore();
        }
    }
}
