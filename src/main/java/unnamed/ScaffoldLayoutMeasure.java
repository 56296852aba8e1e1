/*
 * Measure function for a scaffold layout. Each slot (top bar, snackbar, floating button, bottom
 * bar, main content) is subcomposed and measured. The button's horizontal position and the
 * snackbar's and button's offsets from the bottom are derived from those sizes and the window
 * insets. The resulting content padding is published to a shared state, and a ScaffoldPlacer
 * receives every measured piece and offset to place them in a layout of the maximum width and
 * height.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScaffoldLayoutMeasure implements Function2 {

    public final InsetsProvider insets;
    public final Function2 topBarContent;
    public final Function2 snackbarContent;
    public final Function2 fabContent;
    /**
     * Only 0, 2 and 3 get edge placement below; every other value centers the button.
     */
    public final byte fabAlignment;
    public final Function2 bottomBarContent;
    public final PaddingHolder snackbarHeight;
    public final Function2 mainContent;

    public ScaffoldLayoutMeasure(InsetsProvider insets, Function2 topBarContent, Function2 snackbarContent, Function2 fabContent, int fabAlignment, Function2 bottomBarContent, PaddingHolder snackbarHeight, Function2 mainContent) {
        this.insets = insets;
        this.topBarContent = topBarContent;
        this.snackbarContent = snackbarContent;
        this.fabContent = fabContent;
        this.fabAlignment = (byte) fabAlignment;
        this.bottomBarContent = bottomBarContent;
        this.snackbarHeight = snackbarHeight;
        this.mainContent = mainContent;
    }

    @Override
    public final Object invoke(Object scopeArg, Object constraintsArg) {
        LayoutScope scope = (LayoutScope) scopeArg;
        int width = LayoutConstraints.maxWidth(((LayoutConstraints) constraintsArg).value);
        int height = LayoutConstraints.maxHeight(((LayoutConstraints) constraintsArg).value);
        long looseConstraints = LayoutConstraints.copy(((LayoutConstraints) constraintsArg).value, 0, 0, 0, 0, 10);
        int leftInset = this.insets.left(scope, scope.getLayoutDirection());
        int rightInset = this.insets.right(scope, scope.getLayoutDirection());
        int bottomInset = this.insets.bottom(scope);
        PlacedItem topBar = ((MeasurableItem) ListUtils.first(scope.subcompose(ScaffoldSlot.TopBar, this.topBarContent))).measure(looseConstraints);
        MeasurableItem snackbarMeasurable = (MeasurableItem) ListUtils.first(scope.subcompose(ScaffoldSlot.Snackbar, this.snackbarContent));
        // The snackbar and the button are measured against constraints offset by the negated side
        // and bottom insets, so they are sized within the space those insets leave.
        long snackbarConstraints = ConstraintsHelper.offset(-leftInset - rightInset, -bottomInset, looseConstraints);
        PlacedItem snackbar = snackbarMeasurable.measure(snackbarConstraints);
        PlacedItem fab = ((MeasurableItem) ListUtils.first(scope.subcompose(ScaffoldSlot.Fab, this.fabContent))).measure(ConstraintsHelper.offset(-leftInset - rightInset, -bottomInset, looseConstraints));
        MutableRange fabPlacement;
        // A button measured as 0 by 0 counts as absent and gets no placement; its x and y are used
        // as its width and height.
        if (fab.x != 0 || fab.y != 0) {
            // Horizontal position of the button depends on its alignment and the layout direction.
            byte alignment = this.fabAlignment;
            int fabLeft;
            // Example for alignment 0, with width 1080, button width 168, 16 dp rounding to 42 px
            // and no insets: left to right gives 42, and right to left gives 1080 - 42 - 168 =
            // 870.
            if (alignment == 0) {
                if (scope.getLayoutDirection() != LayoutDir.Ltr) {
                    fabLeft = width - scope.roundToPx(16.0F) - fab.x - rightInset;
                } else {
                    fabLeft = scope.roundToPx(16.0F) + leftInset;
                }
            } else if (alignment != 2 && alignment != 3) {
                // Centered between the insets: with width 1080, button width 168 and no insets,
                // (1080 - 168) / 2 = 456.
                fabLeft = (width - fab.x + leftInset - rightInset) / 2;
            } else if (scope.getLayoutDirection() == LayoutDir.Ltr) {
                fabLeft = width - scope.roundToPx(16.0F) - fab.x - rightInset;
            } else {
                fabLeft = scope.roundToPx(16.0F) + leftInset;
            }

            fabPlacement = new MutableRange(fabLeft, fab.y, (byte) 2);
        } else {
            fabPlacement = null;
        }

        PlacedItem bottomBar = ((MeasurableItem) ListUtils.first(scope.subcompose(ScaffoldSlot.BottomBar, this.bottomBarContent))).measure(looseConstraints);
        byte bottomBarEmpty;
        // A bottom bar measured as 0 by 0 counts as empty for every later offset and padding.
        if (bottomBar.x == 0 && bottomBar.y == 0) {
            bottomBarEmpty = 1;
        } else {
            bottomBarEmpty = 0;
        }

        Integer fabOffset;
        if (fabPlacement != null) {
            fabOffset = fabPlacement.end;
            // With no bottom bar, or with alignment 3, the offset adds 16 dp and the bottom inset;
            // otherwise it adds the bar height and 16 dp. Example: end 168, bar 150, 16 dp as 42
            // gives 168 + 150 + 42 = 360.
            if (bottomBarEmpty != 0 || this.fabAlignment == 3) {
                fabOffset += scope.roundToPx(16.0F);
                fabOffset += this.insets.bottom(scope);
            } else {
                fabOffset += bottomBar.y + scope.roundToPx(16.0F);
            }
        } else {
            fabOffset = null;
        }

        int snackbarOffset;
        // A snackbar of zero height gets offset 0. Otherwise it stacks on the button offset if
        // there is a button, else on the bottom bar height, else on the bottom inset. Example:
        // snackbar 120, no button, bar 150 gives 270.
        if (snackbar.y != 0) {
            int bottomOffset;
            if (fabOffset != null) {
                bottomOffset = fabOffset;
            } else {
                Integer bottomBarHeight = bottomBar.y;
                if (bottomBarEmpty != 0) {
                    bottomBarHeight = null;
                }

                if (bottomBarHeight != null) {
                    bottomOffset = bottomBarHeight;
                } else {
                    bottomOffset = this.insets.bottom(scope);
                }
            }

            snackbarOffset = snackbar.y + bottomOffset;
        } else {
            snackbarOffset = 0;
        }

        float topPadding;
        // An absent top bar leaves the top inset as padding; otherwise the bar's height is used,
        // converted to dp.
        if (topBar.x == 0 && topBar.y == 0) {
            topPadding = scope.toDp(this.insets.top(scope));
        } else {
            topPadding = scope.toDp(topBar.y);
        }

        float bottomPadding;
        if (bottomBarEmpty != 0) {
            bottomPadding = scope.toDp(this.insets.bottom(scope));
        } else {
            bottomPadding = scope.toDp(bottomBar.y);
        }

        float startPadding;
        // Start and end padding swap the left and right insets in right-to-left layouts.
        if (scope.getLayoutDirection() == LayoutDir.Ltr) {
            startPadding = scope.toDp(this.insets.left(scope, scope.getLayoutDirection()));
        } else {
            startPadding = scope.toDp(this.insets.right(scope, scope.getLayoutDirection()));
        }

        float endPadding;
        if (scope.getLayoutDirection() == LayoutDir.Ltr) {
            endPadding = scope.toDp(this.insets.right(scope, scope.getLayoutDirection()));
        } else {
            endPadding = scope.toDp(this.insets.left(scope, scope.getLayoutDirection()));
        }

        // The padding is written to the shared state before the main content is subcomposed on the
        // next line, so it is in place when that content is measured.
        ContentPadding padding = new ContentPadding(startPadding, topPadding, endPadding, bottomPadding);
        ((MutableStateHolder) this.snackbarHeight.state).setValue(padding);
        return scope.layout(width, height, AlignmentLines.EMPTY, new ScaffoldPlacer(((MeasurableItem) ListUtils.first(scope.subcompose(ScaffoldSlot.MainContent, this.mainContent))).measure(looseConstraints), topBar, snackbar, width, this.insets, scope, height, snackbarOffset, bottomBar, fabPlacement, fab, fabOffset));
    }
}
