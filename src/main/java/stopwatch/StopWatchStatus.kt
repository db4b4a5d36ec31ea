/*
 * The three stopwatch states; only RUNNING keeps the elapsed time advancing.
 */
package stopwatch

enum class StopWatchStatus {
    IDLE,
    RUNNING,
    PAUSED
}
