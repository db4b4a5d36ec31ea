/*
 * Keeps a repeat row's binding together with the RepeatAdapter that created it, which
 * onBindViewHolder uses for the item count and the click listener.
 */
package app.alarm.list;

import holders.ItemAlarmRepeatBinding;

import recycler.BaseViewHolder;

public final class RepeatViewHolder extends BaseViewHolder {
    public final RepeatAdapter adapter;

    public final ItemAlarmRepeatBinding binding;


    public RepeatViewHolder(RepeatAdapter repeatAdapter, ItemAlarmRepeatBinding binding) {
        super(binding.root);
        this.adapter = repeatAdapter;
        this.binding = binding;
    }
}
