/*
 * Scroll listener that calls onLoadMore when the user scrolls down and the last visible item comes
 * within 10 items of the list end. The loading flag blocks repeat requests until the item count
 * grows. Every callback is also forwarded to an optional delegate, but onScrolled skips the
 * delegate while disabled. reset() clears the state, for example after the list is replaced.
 */
package app.ui.common;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more items once the last visible item is within 10 items of the end.
 */
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * When true, onScrolled returns immediately, before loading checks and delegate forwarding.
     */
    public boolean disabled;
    /**
     * True from the moment a load is requested until a later scroll sees more items than before.
     */
    public boolean loading;
    /**
     * Item count seen on the previous onScrolled call; it is compared with the current count to
     * detect a finished load.
     */
    public int lastItemCount;

    public final LoadMoreListener loadMoreListener;
    public final RecyclerView.OnScrollListener delegate;

    public EndlessScrollListener(LoadMoreListener loadMoreListener, RecyclerView.OnScrollListener delegate) {
        this.loadMoreListener = loadMoreListener;
        this.delegate = delegate;
    }

    /**
     * Without a reset, a shorter replacement list would never exceed the old count, and loading
     * would stay true forever.
     */
    public final void reset() {
        lastItemCount = 0;
        loading = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (delegate != null) {
            delegate.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (disabled) {
            return;
        }

        // The layout manager must be a LinearLayoutManager or a subclass; a null or other manager
        // throws here or at the cast.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int totalItemCount = manager.getItemCount();

        int lastVisibleItemPosition;
        if (manager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) manager).findLastVisibleItemPosition();
        } else {
            lastVisibleItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }

        // While loading, a grown count only clears the flag. The next load can start on a later
        // scroll event.
        if (loading) {
            if (totalItemCount > lastItemCount) {
                loading = false;
            }
        } else if ((totalItemCount - lastVisibleItemPosition <= 10)
                && loadMoreListener != null
                && dy > 0) {
            loading = true;
            loadMoreListener.onLoadMore();
        } else {
            // A new request is made only after a scroll that passes the threshold check.
            loading = false;
        }

        // Updated on every callback, so the comparison above always uses the previous event's
        // count.
        lastItemCount = totalItemCount;

        if (delegate != null) {
            delegate.onScrolled(recyclerView, dx, dy);
        }
    }

    public interface LoadMoreListener {

        void onLoadMore();
    }
}
