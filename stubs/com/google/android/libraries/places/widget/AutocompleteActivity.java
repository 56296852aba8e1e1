// Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity (Google Places, a
// remote service, not served): no place can be searched, so the screen closes at once with
// RESULT_ERROR and no place; Autocomplete.getStatusFromIntent then reads an internal error.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_ERROR);
        finish();
    }
}
