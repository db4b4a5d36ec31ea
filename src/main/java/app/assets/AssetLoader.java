/*
 * Holds what is needed to load one asset (path, target file, callback, executor) plus the
 * signature bytes expected for the running API level. openAssetStream opens the asset and reports
 * compressed assets to the callback. postResult sends a result code and payload through the
 * executor as a DelegatingRunnable in mode 0, which passes them to the callback's onLoaded.
 */
package app.assets;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import profileutils.ProfileVersion;

public final class AssetLoader {

	public final File assetFile;

	public final String assetPath;

	public final LoadCallback callback;

	public boolean loadStarted = false;

	public final Executor executor;

	public byte[] signatureBytes;

	public AssetEntry[] entries;

	public final byte[] expectedSignature;

	public AssetLoader(final AssetManager assetMgr,
					   final profileutils.DirectExecutor executor,
					   final LoadCallback callback,
					   final String assetPath,
					   final File assetFile) {
		this.executor = executor;
		this.callback = callback;
		this.assetPath = assetPath;
		this.assetFile = assetFile;
		// Expected bytes depend on the API level; none below 24 or above 33
		byte[] signature;
		// For example, API 29 falls through cases 28 to 30 and gets V010_P, while API 23 reaches
		// the else branch and gets null.
		if (Build.VERSION.SDK_INT <= 33) {
			switch (Build.VERSION.SDK_INT) {
				case 24:
				case 25:
					signature = ProfileVersion.V001_N;
					break;
				case 26:
					signature = ProfileVersion.V005_O;
					break;
				case 27:
					signature = ProfileVersion.V009_O_MR1;
					break;
				case 28:
				case 29:
				case 30:
					signature = ProfileVersion.V010_P;
					break;
				case 31:
				case 32:
				case 33:
					signature = ProfileVersion.V015_S;
					break;
				default:
					signature = null;
			}
		} else {
			signature = null;
		}

		this.expectedSignature = signature;
	}

	/**
	 * Returns null instead of throwing when the asset is not found. Other IOExceptions from openFd
	 * or createInputStream still propagate.
	 */
	public final FileInputStream openAssetStream(final AssetManager assetManager, final String assetPath)
			throws IOException {
		FileInputStream noStream = null;

		FileInputStream stream;
		try {
			AssetFileDescriptor openFd = assetManager.openFd(assetPath);
			stream = openFd.createInputStream();
		} catch (final FileNotFoundException e) {
			String msg = e.getMessage();
			// Only a not-found message that mentions compression triggers onCompressed. Either way
			// the method then returns null.
			if (msg != null && msg.contains("compressed")) {
				this.callback.onCompressed();
			}

			stream = noStream;
		}

		return stream;
	}

	public final void postResult(final int reason, final Serializable resultEntries) {
		// Mode 0 makes the runnable call this loader's callback with reason and entries, on
		// whichever thread the executor uses.
		DelegatingRunnable runnable = new DelegatingRunnable(reason, 0, this, resultEntries);
		this.executor.execute(runnable);
	}
}
