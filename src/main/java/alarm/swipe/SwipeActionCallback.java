/*
 * No-argument callback whose action code, set by BaseClockViewHolder, picks what a finished swipe
 * does to its row. Codes 0 and 1 go through runToggle and return its Boolean, which tells the
 * caller whether selection changed. Codes 2 and 3 go through runAction and return UnitResult.
 */
package alarm.swipe;

import app.result.UnitResult;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SwipeActionCallback extends Lambda implements Function0 {
    public final int action;

    public final BaseClockViewHolder holder;

    public SwipeActionCallback(BaseClockViewHolder holder, int action) {
        super(0);
        this.action = action;
        this.holder = holder;
    }

    /**
     * Returns true only when onSelectPosition ran. Action 0 needs an inactive row and sends its position;
     * any other action needs an active row, clears it and sends -1.
     */
    public final Boolean runToggle() {
        boolean it;
        int position;
        BaseClockViewHolder holder;
        switch (action) {
            case 0:
                holder = this.holder;
                if (!holder.active) {
                    position = holder.getAdapterPosition();
                    it = true;
                    holder.onSelectPosition.invoke(position, it);
                    it = true;
                    break;
                }
                it = false;
                break;
            default:
                holder = this.holder;
                if (holder.active) {
                    // active is cleared before onSelectPosition runs, so the row already counts as
                    // deselected for whatever the callback triggers; -1 stands for no selection.
                    holder.active = false;
                    position = -1;
                    it = false;
                    holder.onSelectPosition.invoke(position, it);
                    it = true;
                    break;
                }
                it = false;
                break;
        }

        return it;
    }

    /**
     * Code 2 collapses the row unconditionally. Any other code expands it only when it is neither
     * selected nor revealed, so a swipe on a selected row or in open mode does nothing here.
     */
    public final void runAction() {
        BaseClockViewHolder it;
        switch (action) {
            case 2:
                it = holder;
                it.collapse();
                break;
            default:
                it = holder;
                if (!it.active && !it.revealed) {
                    it.expand();
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Object v;
        switch (action) {
            case 0:
                v = runToggle();
                break;
            case 1:
                v = runToggle();
                break;
            case 2:
                runAction();
                v = UnitResult.INSTANCE;
                break;
            default:
                runAction();
                v = UnitResult.INSTANCE;
                break;
        }
        return v;
    }
}
