package emotion.onekm.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityCropperBinding;

import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BaseBillingActivity;

/**
 * Crops a picked photo to a square: the image in the "filePath" extra is shown, can be turned by
 * 90 degrees, and the chosen part is written as PNG to the "path" extra, answered with RESULT_OK.
 * A photo that cannot be read or written answers RESULT_CANCELED.
 */
public class CropperActivity extends BaseBillingActivity {
    public ActivityCropperBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("filePath"));
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        binding.ivCrop.setFixedAspectRatio(true);
        binding.ivCrop.setAspectRatio(1, 1);
        binding.ivCrop.setImageBitmap(bitmap);

        binding.ivBack.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.btnRotation.setOnClickListener(v -> binding.ivCrop.rotateImage(90));
        binding.btnCrop.setOnClickListener(v -> {
            setResult(save(binding.ivCrop.getCroppedImage()) ? RESULT_OK : RESULT_CANCELED);
            finish();
        });
    }

    private boolean save(Bitmap cropped) {
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra("path"))) {
            return cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
