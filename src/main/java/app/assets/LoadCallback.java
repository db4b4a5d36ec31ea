/*
 * Receives compressed-asset notices and final load results from a loader.
 */
package app.assets;

public interface LoadCallback {
	public void onCompressed();
	public void onLoaded(int failedReason, Object resultEntries);
}
