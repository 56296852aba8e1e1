/*
 * Exposes a shared set of width breakpoints at 0, 600 and 840, built with FocusUtils.setOf when
 * the class loads.
 */
package unnamed;

import java.util.Set;

public abstract class WindowBreakpoints {

    public static final Set BREAKPOINTS = FocusUtils.setOf(new BreakpointWidth[]{new BreakpointWidth(0.0f), new BreakpointWidth(600.0f), new BreakpointWidth(840.0f)});

    static {
        FocusUtils.setOf(new BreakpointWidth[]{new BreakpointWidth(0.0f), new BreakpointWidth(600.0f), new BreakpointWidth(840.0f), new BreakpointWidth(1200.0f), new BreakpointWidth(1600.0f)});
    }
}
