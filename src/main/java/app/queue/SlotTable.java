/*
 * Pairs a values array with a handles array of the same length i, with every slot starting as
 * null.
 */
package app.queue;

import coroutines.SlotHandle;

import kotlin.coroutines.CoroutineContext;

public final class SlotTable {
    public final Object[] values;
    public final SlotHandle[] handles;

    public SlotTable(CoroutineContext context, int i) {
        this.values = new Object[i];
        this.handles = new SlotHandle[i];
    }
}
