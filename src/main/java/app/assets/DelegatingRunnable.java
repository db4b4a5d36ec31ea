package app.assets;

import java.io.Serializable;

/**
 * Carries one load result to a callback when run. The mode value decides how
 * callback is cast, so a mismatched value fails with ClassCastException.
 */
public final class DelegatingRunnable implements Runnable {
	public final int mode;
	public final Object callback;
	public final int failedReason;

	public final Object resultEntries;


	/**
	 * Argument order differs from field order: the reason comes first, then the mode.
	 */
	public DelegatingRunnable(final int failedReason,
							  final int mode,
							  final Object callback,
							  final Serializable resultEntries) {
		this.mode = mode;
		this.callback = callback;
		this.failedReason = failedReason;
		this.resultEntries = resultEntries;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		Object entries = this.resultEntries;
		int reason = this.failedReason;
		Object target = this.callback;
		// 0: the target is a loader whose callback gets the result; otherwise the target is the callback itself
		switch (mode) {
			case 0:
				((AssetLoader) target).callback.onLoaded(reason, entries);
				return;
			default:
				((LoadCallback) target).onLoaded(reason, entries);
				return;
		}
	}
}
