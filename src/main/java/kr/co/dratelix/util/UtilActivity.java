package kr.co.dratelix.util;

import android.app.Activity;
import android.os.Bundle;

import emotion.onekm.R;

public class UtilActivity extends Activity 
{
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.array.com_accountkit_phone_country_codes);
    }

}
