package common;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The item callback that ItemDiffCallback extends.
 */
public abstract class ContextUtils extends DiffUtil.ItemCallback<Object> {
}
