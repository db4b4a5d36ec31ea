package card;

public final class CardConstants {
    /** cos(45 degrees): (1 - cornerFactor) * radius is what a rounded corner leaves uncovered. */
    public static final double cornerFactor = Math.cos(Math.toRadians(45.0));

    private CardConstants() {
    }
}
