package unnamed;

/** Shadow geometry of cards: a is cos 45 degrees; b says whether the shadow is drawn on the card. */
public final class gl6 {
    public static final double a = Math.cos(Math.toRadians(45));
    public static boolean b;

    private gl6() {
    }
}
