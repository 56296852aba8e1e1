package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Subclasses decide how a StaticLayout builder is set up for a particular TextView.
 */
public abstract class TextLayoutHook
{
    public boolean isHorizontallyScrolling(TextView textView)
    {
        // Reads the state through reflection, falling back to false.
        return (Boolean)
                ReflectionUtil.invokeOrDefault(textView, false, "getHorizontallyScrolling");
    }

    /**
     * Applies view-specific settings to the layout builder.
     */
    public abstract void configureBuilder(
            StaticLayout.Builder builder, TextView textView);
}
