/*
 * Hosts one fragment in a container that is built in code and fills the window. The subclass
 * supplies the fragment through createFragment.
 */
package kr.mibemex.offerwall_sdk.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * A screen of the offerwall that shows one fragment, the one its subclass creates, filling the
 * window.
 */
public abstract class SingleFragmentActivity extends AppCompatActivity {

    protected abstract Fragment createFragment(Bundle instance);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a container id. An id generated at run time avoids
        // depending on a layout file.
        container.setId(View.generateViewId());
        setContentView(container);
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a duplicate. Because of this check, createFragment is only ever called with
        // null.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), createFragment(savedInstanceState))
                    .commit();
        }
    }
}
