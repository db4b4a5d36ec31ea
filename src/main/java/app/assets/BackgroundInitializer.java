/*
 * Runs ProfileInstallerUtils.writeProfile off the caller's thread. Mode 0 schedules a second
 * instance in mode 1 on a fresh pool, and that instance does the write.
 */
package app.assets;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundInitializer implements Runnable {
	public final Context context;
	public final int mode;

	public BackgroundInitializer(final Context context, final int mode) {
		this.mode = mode;
		this.context = context;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		Context context = this.context;
		// 0: hand the work to a single background thread; otherwise do the work here
		switch (mode) {
			case 0:
				// With core size 0, maximum 1 and an unbounded queue, tasks run one at a time.
				// Because keep-alive is zero, the thread ends as soon as the queue is empty.
				Executor executor =
						new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
				executor.execute(new BackgroundInitializer(context, 1));
				return;
			default:
				// This branch is reached by the mode-1 instance that case 0 schedules, so the
				// write runs on the pool thread.
				profileutils.ProfileInstallerUtils.writeProfile(context, new profileutils.DirectExecutor(), profileutils.ProfileInstallerUtils.NO_OP_DIAGNOSTICS, false);
		}
	}
}
