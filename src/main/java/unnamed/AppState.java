package unnamed;

/**
 * Club invite pricing shown and checked by the invite screen. The app's other shared state is in
 * emotion.onekm.define.GlobalVariable. ClubInviteSendActivity sets them from the club's free-invitation answer.
 */
public abstract class AppState {
    // Points charged per invited member beyond the free ones.
    public static int perPersonCost;
    // Invites a club may send free of charge.
    public static int freeInviteLimit;
}
