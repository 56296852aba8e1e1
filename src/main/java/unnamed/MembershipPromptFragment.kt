package unnamed

import androidx.fragment.app.Fragment

/**
 * ChatDetailActivity's VIP membership prompt; its button (SwitchLambda kind 5) opens the VIP
 * membership page of ShopBuySubsActivity.
 */
class MembershipPromptFragment : Fragment()
