/*
 * Adapts a Toolbar to the ToolbarDecor role, keeping action-bar style display options in a bit
 * mask and pushing them onto the toolbar. The constructor captures the toolbar's title, subtitle
 * and navigation icon, then either applies the theme's ActionBar attributes or derives options
 * from the toolbar alone. It then sets the navigation description and installs a click listener.
 * setDisplayOptions compares the new mask with the old one and updates only the parts whose bits
 * changed, calling updateLogo and updateNavigationContentDescription. The bits are 0x1 prefer the
 * logo, 0x2 show logo or icon, 0x4 navigation icon, 0x8 title and subtitle, and 0x10 custom view.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;

import emotion.onekm.R;

public final class ToolbarWidgetWrapper implements ToolbarDecor {
    public final Toolbar toolbar;
    public int displayOptions;
    public View customView;
    public Drawable icon;
    public Drawable logo;
    public Drawable navIcon;
    public boolean titleSet;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence navigationContentDescription;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
    public MenuPresenter actionMenuPresenter;
    public int navigationDescriptionResId;
    public Drawable defaultNavigationIcon;

    public ToolbarWidgetWrapper(final Toolbar toolbar, final boolean applyStyle) {
        this.navigationDescriptionResId = 0;

        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // Records that some title exists, whether it came from the toolbar or, below, from the
        // theme.
        this.titleSet = this.title != null;
        this.navIcon = toolbar.getNavigationIcon();

        // The ActionBar styleable's indices are R's, as this build orders the attributes.
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(toolbar.getContext(), null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        final TypedArray typedArray = obtainStyledAttributes.getWrappedTypeArray();
        // Read in both branches because it is the fallback whenever navIcon is null.
        this.defaultNavigationIcon = obtainStyledAttributes.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);

        if (applyStyle) {
            CharSequence charSequence = typedArray.getText(R.styleable.ActionBar_title);
            if (!TextUtils.isEmpty(charSequence)) {
                this.titleSet = true;
                this.title = charSequence;
                // displayOptions is still 0 here, so the theme title is only stored; the
                // setDisplayOptions call below pushes it if the theme's options set 0x8.
                if ((this.displayOptions & 8) != 0x0) {
                    toolbar.setTitle(charSequence);
                    if (this.titleSet) ViewCompatHelper.applyTitle(toolbar.getRootView(), charSequence);
                }
            }

            charSequence = typedArray.getText(R.styleable.ActionBar_subtitle);
            if (!TextUtils.isEmpty(charSequence)) {
                this.subtitle = charSequence;
                if ((this.displayOptions & 8) != 0x0) {
                    toolbar.setSubtitle(charSequence);
                }
            }

            final Drawable drawable = obtainStyledAttributes.getDrawable(R.styleable.ActionBar_logo);
            if (drawable != null) {
                this.logo = drawable;
                // With options still 0, this sets no logo yet; the drawable is only stored until
                // the logo bits are applied.
                this.updateLogo();
            }

            final Drawable drawable2 = obtainStyledAttributes.getDrawable(R.styleable.ActionBar_icon);
            if (drawable2 != null) {
                this.icon = drawable2;
                this.updateLogo();
            }

            if (this.navIcon == null) {
                final Drawable defaultIcon = this.defaultNavigationIcon;
                if (defaultIcon != null) {
                    this.navIcon = defaultIcon;
                    // Options are still 0 here, so the icon is cleared for now and restored by
                    // setDisplayOptions if the theme sets 0x4.
                    if ((this.displayOptions & 0x4) != 0x0) {
                        toolbar.setNavigationIcon(defaultIcon);
                    } else {
                        toolbar.setNavigationIcon(null);
                    }
                }
            }

            // Applying the theme's options after storing the title, logo and icon lets the
            // changed-bit logic push them all at once; a missing attribute gives 0, which changes
            // nothing.
            this.setDisplayOptions(typedArray.getInt(R.styleable.ActionBar_displayOptions, 0));
            final int resourceId = typedArray.getResourceId(R.styleable.ActionBar_customNavigationLayout, 0);
            if (resourceId != 0) {
                // Inflated with the toolbar as parent for its layout params but not attached,
                // since attaching depends on the 0x10 bit.
                final View inflate = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, (ViewGroup)toolbar, false);
                final View oldCustomView = this.customView;
                if (oldCustomView != null && (this.displayOptions & 0x10) != 0x0) {
                    toolbar.removeView(oldCustomView);
                }

                this.customView = inflate;
                if (inflate != null && (this.displayOptions & 0x10) != 0x0) {
                    toolbar.addView(inflate);
                }

                // Forces the custom-view bit on: if it was off, setDisplayOptions sees 0x10 change
                // and adds the view, and if it was on, the view was added above and nothing is
                // added twice.
                this.setDisplayOptions(this.displayOptions | 0x10);
            }

            final int layoutDimension = typedArray.getLayoutDimension(R.styleable.ActionBar_height, 0);
            // getLayoutDimension returns negative values for match_parent and wrap_content, so
            // only a positive pixel height is applied.
            if (layoutDimension > 0) {
                final ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                toolbar.setLayoutParams(layoutParams);
            }

            final int dimensionPixelOffset = typedArray.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetStart, -1);
            final int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetEnd, -1);
            // -1 marks a missing inset, and a lone inset is paired with 0; for example, a start of
            // 16 with no end gives insets of 16 and 0.
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                toolbar.setContentInsetsAbsolute(Math.max(dimensionPixelOffset, 0), Math.max(dimensionPixelOffset2, 0));
            }

            final int resourceId2 = typedArray.getResourceId(R.styleable.ActionBar_titleTextStyle, 0);
            if (resourceId2 != 0) {
                final Context context = toolbar.getContext();
                toolbar.setTitleTextAppearance(context, resourceId2);
            }

            final int resourceId3 = typedArray.getResourceId(R.styleable.ActionBar_subtitleTextStyle, 0);
            if (resourceId3 != 0) {
                final Context context2 = toolbar.getContext();
                toolbar.setSubtitleTextAppearance(context2, resourceId3);
            }

            final int resourceId4 = typedArray.getResourceId(R.styleable.ActionBar_popupTheme, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        } else {
            // Without theme styling, 11 (0x8, 0x2 and 0x1) shows the title and the logo,
            // preferring the logo drawable; 15 adds 0x4 when the toolbar already has a navigation
            // icon, which also becomes the default. The field is set directly, so nothing is
            // pushed to the toolbar.
            int options = 11;
            if (this.toolbar.getNavigationIcon() != null) {
                options = 15;
                this.defaultNavigationIcon = this.toolbar.getNavigationIcon();
            }
            this.displayOptions = options;
        }

        // Recycled here because nothing below reads the styled attributes.
        obtainStyledAttributes.recycle();

        // The field was set to 0 at the start, so this test passes whenever the resource id is
        // non-zero and stores the default up description id.
        if (R.string.abc_action_bar_up_description != this.navigationDescriptionResId) {
            this.navigationDescriptionResId = R.string.abc_action_bar_up_description;
            // An existing toolbar description is kept; otherwise the resource string is loaded and
            // applied, which only takes effect while bit 0x4 is set.
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                final int navigationDescriptionResId = this.navigationDescriptionResId;
                CharSequence string = null;
                if (navigationDescriptionResId != 0) {
                    string = this.toolbar.getContext().getString(navigationDescriptionResId);
                }
                this.navigationContentDescription = string;
                this.updateNavigationContentDescription();
            }
        }

        // Resyncs the field with whatever the toolbar now holds, whether it was set above or left
        // as it was.
        this.navigationContentDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new ClickListener(this));
    }

    public final void setDisplayOptions(int options) {
        // Bits that differ from the previous options
        final int changed = options ^ this.displayOptions;
        this.displayOptions = options;
        // For example, old 11 and new 15 give a changed value of 4, so only the navigation block
        // runs.
        if (changed != 0) {
            final Toolbar toolbar = this.toolbar;
            if ((changed & 0x4) != 0x0) {
                if ((options & 0x4) != 0x0) {
                    // The description is refreshed only when the navigation bit turns on.
                    this.updateNavigationContentDescription();
                }

                if ((this.displayOptions & 0x4) != 0x0) {
                    final Drawable navIcon = this.navIcon;
                    // Falls back to the theme's up indicator when no icon of its own is set.
                    toolbar.setNavigationIcon(navIcon == null ? this.defaultNavigationIcon : navIcon);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }

            // A change in either logo bit re-evaluates which drawable is shown.
            if ((changed & 0x3) != 0x0) this.updateLogo();

            if ((changed & 0x8) != 0x0) {
                if ((options & 0x8) != 0x0) {
                    toolbar.setTitle(this.title);
                    toolbar.setSubtitle(this.subtitle);
                } else {
                    toolbar.setTitle(null);
                    toolbar.setSubtitle(null);
                }
            }

            // Without a custom view the bit flips with no effect; the view is added or removed
            // only if one exists.
            if ((changed & 0x10) != 0x0 && this.customView != null) {
                if ((options & 0x10) != 0x0) {
                    toolbar.addView(this.customView);
                } else {
                    toolbar.removeView(this.customView);
                }
            }
        }
    }

    /**
     * Applies the stored description only while the navigation bit is on, and falls back to the
     * resource id when the description is empty.
     */
    public final void updateNavigationContentDescription() {
        if ((displayOptions & 0x4) != 0x0) {
            final CharSequence description = this.navigationContentDescription;
            if (TextUtils.isEmpty(description)) {
                this.toolbar.setNavigationContentDescription(this.navigationDescriptionResId);
            } else {
                this.toolbar.setNavigationContentDescription(description);
            }
        }
    }

    /**
     * Picks the drawable from bits 0x2 and 0x1: with 0x2 off, nothing is shown; with 0x2 alone,
     * the icon; with both, the logo, or the icon if there is no logo. For example, options 11 set
     * both bits, so the logo is shown, or the icon when the logo is null.
     */
    public final void updateLogo() {
        final int options = this.displayOptions;
        Drawable logo;
        if ((options & 0x2) != 0x0) {
            if ((options & 0x1) != 0x0) {
                logo = this.logo;
                if (logo == null) {
                    logo = this.icon;
                }
            } else {
                logo = this.icon;
            }
        } else {
            logo = null;
        }
        // A null value clears the toolbar's logo.
        this.toolbar.setLogo(logo);
    }
}
