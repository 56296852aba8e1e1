package emotion.onekm.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import emotion.onekm.databinding.ActivityCropperBinding;

import com.edmodo.cropper.CropImageView;

import unnamed.BaseBillingActivity;
import unnamed.CropClickListener;

/**
 * Crops a picked photo to a square: the image in the "filePath" extra is shown, can be turned by
 * 90 degrees, and the chosen part is written as PNG to the "path" extra, answered with RESULT_OK.
 * A photo that cannot be read or written answers RESULT_CANCELED.
 */
public class CropperActivity extends BaseBillingActivity {
    public ActivityCropperBinding binding;
    public CropImageView cropImageView;
    public String outputTarget;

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

        cropImageView = binding.ivCrop;
        outputTarget = getIntent().getStringExtra("path");
        binding.ivBack.setOnClickListener(new CropClickListener(this, (byte) 0));
        binding.btnRotation.setOnClickListener(new CropClickListener(this, (byte) 1));
        binding.btnCrop.setOnClickListener(new CropClickListener(this, (byte) 2));
    }
}
