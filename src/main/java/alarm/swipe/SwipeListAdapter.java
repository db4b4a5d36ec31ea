/*
 * Holds the open flag and selected position that every swipeable row renders, and pushes changes
 * to rows already on screen. Changing either value builds an animation function and runs it on
 * each bound BaseClockViewHolder near the visible range; rows without a holder are only marked
 * changed. Holders are rebound with the current state each time they are attached to the window,
 * and their animations are stopped when they are detached. An ItemTouchHelper driven by
 * ItemMoveCallback is attached only while the adapter has a RecyclerView.
 */
package alarm.swipe;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.result.UnitResult;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;

import scroll.ScrollEnableCallback;

import kotlinutils.KotlinChecks;

// swipe/selection adapter base used to keep one active item and manage edit mode
public abstract class SwipeListAdapter extends BaseListAdapter {
    public final SwipeCallbacks listener;

    /**
     * When true each row is revealed, with its alpha view faded out and its delete button shifted
     * in by buttonSize.
     */
    public boolean open;
    public final ItemTouchHelper itemTouchHelper;
    public final Function2 selectPositionCallback;
    public final ScrollEnableCallback scrollCallback;
    /**
     * Set only between attach and detach; forEachVisibleHolder does nothing while it is null.
     */
    public RecyclerView recyclerView;

    public SwipeListAdapter(SwipeCallbacks listener, DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
        KotlinChecks.checkNotNullParameter("listener", listener);
        this.listener = listener;
        this.itemTouchHelper = new ItemTouchHelper(new ItemMoveCallback(this));
        this.selectPositionCallback = new SelectPositionCallback(this);
        this.scrollCallback = new ScrollEnableCallback(5, this);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        KotlinChecks.checkNotNullParameter("recyclerView", recyclerView);
        this.recyclerView = recyclerView;
        this.itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        KotlinChecks.checkNotNullParameter("recyclerView", recyclerView);
        this.recyclerView = null;
        this.itemTouchHelper.attachToRecyclerView(null);
    }

    /**
     * Rows for which this returns false are skipped by forEachVisibleHolder and cannot be dragged
     * by ItemMoveCallback.
     */
    public abstract boolean supportsSwipe(Object item);

    @Override
    public final void onViewAttachedToWindow(BaseViewHolder holder) {
        if (holder instanceof BaseClockViewHolder) {
            BaseClockViewHolder item = (BaseClockViewHolder) holder;
            // Recycled holders may carry translations from another row, so each attach snaps them
            // to the current selection and open flag.
            item.bind(selectedPosition, open);
        }
        if (holder instanceof AnimatedViewHolder) {
            ObjectAnimator animator = ((AnimatedViewHolder) holder).animator;
            if (!animator.isRunning()) {
                animator.start();
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Detached rows cancel their swipe animation so it stops moving views that will later be
        // rebound.
        if (holder instanceof BaseClockViewHolder) {
            ((BaseClockViewHolder) holder).resetAnimation();
        }
        if (holder instanceof AnimatedViewHolder) {
            Animator animator = ((AnimatedViewHolder) holder).animator;
            if (animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;


    public final void setSelectedPosition(int position) {
        boolean changed = this.selectedPosition != position;
        int selected;
        this.selectedPosition = position;
        selected = position;
        // Only a real change animates, and ItemSelectAnimation then moves just the old and new
        // selected rows, because it skips rows whose active flag already fits.
        if (changed) {
            this.forEachVisibleHolder(new ItemSelectAnimation(selected, this));
        }

    }

    /**
     * Runs callback on every bound swipeable holder from one row above the first visible row to
     * one below the last, limited to the item range. Example: visible rows 3 to 7 give indices 2
     * to 8. With an empty list the manager reports -1 for both ends, so indices -2 to 0 are
     * checked and all fall outside the range.
     */
    public final void forEachVisibleHolder(Function1 callback) {
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }

        LinearLayoutManager manager;
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        } else {
            manager = null;
        }

        // Layout managers other than LinearLayoutManager give no visible range here, so nothing is
        // updated.
        if (manager == null) {
            return;
        } else {
            // one extra row on each side of the visible range
            int index = manager.findFirstVisibleItemPosition() - 1;
            int last = manager.findLastVisibleItemPosition() + 1;
            if (index <= last) {
                while (true) {
                    boolean inRange;
                    rangeCheck:
                    {
                        if (index >= 0) {
                            if (index < this.getItemCount()) {
                                inRange = true;
                                break rangeCheck;
                            }
                        }

                        inRange = false;
                    }

                    RecyclerView.ViewHolder holder;
                    if (inRange && this.supportsSwipe(this.getItem(index))) {
                        RecyclerView view = recyclerView;
                        if (view != null) {
                            holder = view.findViewHolderForAdapterPosition(index);
                        } else {
                            holder = null;
                        }

                        BaseClockViewHolder item;
                        if (holder instanceof BaseClockViewHolder) {
                            item = (BaseClockViewHolder) holder;
                        } else {
                            item = null;
                        }

                        UnitResult result;
                        if (item != null) {
                            callback.invoke(item);
                            result = UnitResult.INSTANCE;
                        } else {
                            result = null;
                        }

                        // rows without a bound holder are rebound instead
                        if (result == null) {
                            this.notifyItemChanged(index);
                        }
                    }

                    if (index == last) {
                        break;
                    }

                    ++index;
                }
            }

        }
    }

    public final void setOpen(boolean open) {
        boolean changed = this.open != open;
        this.open = open;
        boolean target = open;
        if (changed) {
            // Selection is cleared directly rather than through setSelectedPosition, since
            // ItemResetAnimation already deselects each row it touches.
            this.selectedPosition = -1;
            this.forEachVisibleHolder(new ItemResetAnimation(target));
        }

    }
}
