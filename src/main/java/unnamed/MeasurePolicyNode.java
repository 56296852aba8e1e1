/*
 * Measure delegate bound to one MeasuringLayoutNode. z hands the constraints to X, then calls the
 * node's Q with this delegate, the delegate from the coordinator's I0, and the constraints. It
 * passes that result to C0 and returns this object as the measured placeable.
 */
package unnamed;

public final class MeasurePolicyNode extends MeasureDelegate {
    public final MeasuringLayoutNode layoutNode;

    public MeasurePolicyNode(MeasuringLayoutNode layoutNode) {
        super(layoutNode);
        this.layoutNode = layoutNode;
    }

    @Override
    public final int g0(Measurable measurable) {
        // The value from LoginRedirector.i is passed to t.g together with the measurable, and then
        // returned unchanged.
        int i = LoginRedirector.i(this, measurable);
        t.g(i, measurable);
        return i;
    }

    @Override
    public final MeasuredPlaceable z(long constraints) {
        MeasuringLayoutNode layoutNode = this.layoutNode;
        X(constraints);
        new SizeUtils(constraints);
        NodeFactory nodeFactory = layoutNode.Q;
        LayoutCoordinator coordinator = layoutNode.p;
        // These getClass calls throw NullPointerException if the coordinator or its delegate is
        // null, before the factory is called.
        coordinator.getClass();
        MeasureDelegate delegate = coordinator.I0();
        delegate.getClass();
        C0(nodeFactory.f(this, delegate, constraints));
        return this;
    }

}
