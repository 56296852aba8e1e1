package kr.co.dratelix.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class UtilActivity extends Activity 
{
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The app has no layout of its own for this screen, so it shows an empty view.
        setContentView(new FrameLayout(this));
    }

}
