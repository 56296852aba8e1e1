/*
 * Lays out one child inside padding equal to the current insets minus those already consumed. It
 * shrinks the child's constraints by that padding and grows the reported size back by it. Start
 * and end sides are resolved with the scope's layout direction.
 */
package unnamed;

public class PaddingLayoutNode extends InsetsNodeBase implements NodeFactory {

    public InsetValues padding;

    public PaddingLayoutNode(InsetValues padding) {
        this.padding = padding;
    }

    @Override
    public final InsetValues wrap(InsetValues other) {
        // Combines the outer insets with this node's padding through MaxUnionPair.
        return new MaxUnionPair(other, padding);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        ContentComposable.invalidate(this);
    }

    @Override
    public final LayoutResult createNode(LayoutScope scope, ChildMeasurable measurable, long l) {
        int startPadding = insets.getStart(scope, scope.getLayoutDirection()) - consumedInsets.getStart(scope, scope.getLayoutDirection());
        int topPadding = insets.getTop(scope) - consumedInsets.getTop(scope);
        int endPadding = insets.getEnd(scope, scope.getLayoutDirection()) - consumedInsets.getEnd(scope, scope.getLayoutDirection());
        int bottomPadding = insets.getBottom(scope) - consumedInsets.getBottom(scope);

        int totalHorizontal = endPadding + startPadding;
        int totalVertical = bottomPadding + topPadding;

        // Negative totals shift the incoming constraints down, so with 8 on each side horizontally
        // the child is offered 16 less width.
        int minConstraintWidth = -totalHorizontal;
        int minConstraintHeight = -totalVertical;
        long childConstraints = ConstraintMath.offset(minConstraintWidth, minConstraintHeight, l);

        BoundedViewport placeable = measurable.measure(childConstraints);

        // Child size plus padding is clamped to the incoming constraints; an 84-wide child with 16
        // horizontal padding reports 100.
        int resolvedWidth = ConstraintMath.constrainWidth(placeable.x + totalHorizontal, l);
        int resolvedHeight = ConstraintMath.constrainHeight(placeable.y + totalVertical, l);

        // Offsets the child by the start and top padding.
        PlaceChildAction placement = new PlaceChildAction(placeable, startPadding, topPadding, (byte) 0);

        return scope.layout(resolvedWidth, resolvedHeight, NoAlignmentLines.VALUE, placement);
    }
}
