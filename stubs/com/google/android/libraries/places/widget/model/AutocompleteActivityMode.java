// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode (Google
// Places, not served): how the autocomplete screen is laid out.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
