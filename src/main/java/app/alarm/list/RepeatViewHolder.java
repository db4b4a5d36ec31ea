package app.alarm.list;

import holders.AdapterHolder;

import recycler.BaseViewHolder;

/**
 * Keeps its adapter so binding can read the item count and the click callback. The binding root
 * must be a RelativeLayout.
 */
public final class RepeatViewHolder extends BaseViewHolder {
    public final RepeatAdapter adapter;

    public final AdapterHolder binding;


    public RepeatViewHolder(RepeatAdapter repeatAdapter, AdapterHolder adapterHolder) {
        super(adapterHolder.root);
        this.adapter = repeatAdapter;
        this.binding = adapterHolder;
    }
}
