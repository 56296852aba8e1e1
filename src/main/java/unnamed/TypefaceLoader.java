/*
 * Contract for producing a Typeface for a font weight and an int argument, either directly or
 * through a FontFamilyResolver.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceLoader {
    Typeface createTypeface(FontWeight fontWeight, int i);

    Typeface createTypefaceFromSource(FontFamilyResolver fontFamilyResolver, FontWeight fontWeight, int i);
}
