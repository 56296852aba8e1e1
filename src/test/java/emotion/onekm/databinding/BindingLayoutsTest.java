/*
 * Finds each generated binding class by listing the class files in the databinding directory next
 * to the compiled R class, loads each one by name and calls its static inflate(LayoutInflater) by
 * reflection with a themed inflater. Failures are collected, not thrown at the first one, so one
 * run reports every binding whose inflation throws. A binding with no single-argument inflate is
 * skipped. The test fails if nothing was checked or if anything failed.
 */
package emotion.onekm.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import emotion.onekm.R;

/** Every binding class in the build finds each of its views in its own layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    @Test
    public void eachBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        // The theme wrapper makes layouts that resolve theme attributes inflate under AppTheme
        // instead of against the bare application context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Turns the URL of R.class into a File, which works only when the classes sit in a
        // directory: new File(URI) accepts only file: URIs, not entries inside a jar.
        File[] classes = new File(new File(R.class.getResource("R.class").toURI()).getParentFile(),
                "databinding").listFiles();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (File f : classes) {
            String name = f.getName();
            // Keeps only names that end exactly in "Binding.class": "FooBinding.class" passes,
            // while "FooBindingImpl.class" and "FooBinding$1.class" are skipped.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("emotion.onekm.databinding." + name.replace(".class", ""));
            Method inflate;
            try {
                inflate = binding.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException e) {
                continue; // a merge layout's binding inflates into a parent
            }
            checked++;
            try {
                // Static method, so the receiver is null; anything thrown inside inflate arrives
                // wrapped in InvocationTargetException, and its cause is what gets recorded.
                inflate.invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Stops a listing that matched no binding from letting the test pass with nothing checked.
        assertTrue("no binding checked", checked > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
