package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * CreationExtras under its renamed name.
 */
public abstract class ExtrasBase extends CreationExtras {
}
