package app.queue;

import coroutines.SlotHandle;

/**
 * Two arrays of the same length i, with every slot null at first.
 */
public final class SlotTable {
    public final Object[] values;
    public final SlotHandle[] handles;

    public SlotTable(r3.i_2 context, int i) {
        this.values = new Object[i];
        this.handles = new SlotHandle[i];
    }
}
