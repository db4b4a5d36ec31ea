package adapters;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * A row whose button opens the app's settings screen (ActionClickListener kind 1).
 */
public abstract class AppSettingsHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 4;

    public AppSettingsHolder(View itemView) {
        super(itemView);
    }
}
