package unnamed;

/**
 * Club invite pricing shown and checked by the invite screen. The app's other shared state is in
 * emotion.onekm.define.GlobalVariable. Nothing in the code sets these two yet.
 */
public abstract class AppState {
    // Points charged per invited member beyond the free ones.
    public static int perPersonCost;
    // Invites a club may send free of charge.
    public static int freeInviteLimit;
}
