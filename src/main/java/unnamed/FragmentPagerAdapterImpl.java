/*
 * Fragment pager that passes its two arguments unchanged to BaseFragmentPager.
 */
package unnamed;

public final class FragmentPagerAdapterImpl extends BaseFragmentPager
{
    public FragmentPagerAdapterImpl(androidx.fragment.app.l fm, String sequence) {
        super(fm,sequence);
    }
}
