/*
 * Callback with a single no-argument method for a back key.
 */
package widgets;

public interface OnBackKeyListener {
    void onBackKey();
}
