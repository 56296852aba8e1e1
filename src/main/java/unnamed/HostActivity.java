package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base: AppCompatActivity under the name its screens and helpers use
 * (BaseBillingActivity extends it; web bridges, back-press callbacks and adapters hold it).
 */
public class HostActivity extends AppCompatActivity {
}
