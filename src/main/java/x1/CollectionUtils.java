package x1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static long secondsToMillis(int seconds) {
        return format.CollectionUtils.toTicks(seconds);
    }
}
