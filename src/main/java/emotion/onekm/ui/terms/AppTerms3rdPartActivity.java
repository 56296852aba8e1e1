package emotion.onekm.ui.terms;

import android.os.Bundle;

import emotion.onekm.databinding.ActivityAppTerms3rdPartBinding;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;

/**
 * Asks for consent to third-party data use: the positive button answers RESULT_OK, the negative
 * button and back answer RESULT_CANCELED.
 */
public class AppTerms3rdPartActivity extends BaseBillingActivity {
    public ActivityAppTerms3rdPartBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppTerms3rdPartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 4));
        binding.positiveButton.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        binding.negativeButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }
}
