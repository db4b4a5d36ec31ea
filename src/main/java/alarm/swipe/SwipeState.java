package alarm.swipe;

/**
 * Drag state of a swipeable row: NONE while idle, SWIPE while a horizontal drag moves it, UP once
 * released.
 */
public enum SwipeState {
    NONE,
    SWIPE,
    UP
}
