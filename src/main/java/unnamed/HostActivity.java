package unnamed;

import emotion.onekm.ui.base.BaseActivity;

/**
 * The app's activity base: BaseActivity under the name its screens and helpers use
 * (BaseBillingActivity extends it; web bridges, back-press callbacks and adapters hold it).
 */
public class HostActivity extends BaseActivity {
}
