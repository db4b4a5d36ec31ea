package app.wheel;

/**
 * Told when the wheel's selected index changes; it reads the index from the wheel.
 */
public interface WheelChangeListener {
    void onWheelChanged();
}
