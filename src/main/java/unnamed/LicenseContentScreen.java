/*
 * Compose content lambda that fills its column scope with a box and shows a loading indicator, an
 * error text or the license text. When licenseInfo is null, the display follows loadState: a
 * LoadingResult shows the indicator and any other value shows the license_content_error string.
 * When licenseInfo is set, it follows textState instead: null shows the indicator, and a string is
 * shown through MarkupText with padding of 16 and a remembered saved state. Each branch is
 * bracketed by a b0 call with its own constant and a matching r(false), and the box ends with
 * r(true).
 */
package unnamed;

import com.google.android.gms.internal.oss_licenses.zzv;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LicenseContentScreen implements Function3 {
    public final zzv licenseInfo;
    public final StateRef loadState;
    public final StateRef textState;

    public LicenseContentScreen(zzv zzvVar, StateRef loadState, StateRef textState) {
        this.licenseInfo = zzvVar;
        this.loadState = loadState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // changedArg arrives as a boxed Integer of flag bits.
        int intValue = (Integer) changedArg;
        h43 composer2 = (h43) composerArg;
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        f90 alignment = AlignmentPresets.contentAlignment;
        // When the bits under mask 6 are clear, they are set from composer2.f(scope): 4 if it
        // returns true, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer2.f(scope) ? 4 : 2;
        }
        // The second argument is false only when the bits under mask 0x13 equal exactly 18; if S
        // returns false, the whole body is skipped and V() runs instead.
        if (composer2.S(intValue & 1, (intValue & 0x13) != 18)) {
            vx4 modifierRoot = vx4.a;
            yx4 scoped = LayoutModifiers.applyScope(modifierRoot, scope);
            SizeElement fillMax = SizeElements.fillMax;
            yx4 filled = scoped.k(fillMax);
            MeasureRule measureRule = BoxRules.create(AlignmentPresets.boxAlignment, false);
            // Long.hashCode folds the 64-bit T value into an int key.
            int compoundKey = Long.hashCode(composer2.T);
            LocalValueMap locals = composer2.l();
            yx4 materialized = AnalyticsTracker.materialize(composer2, filled);
            ServiceFactory3 serviceFactory3 = BillingDefaults.defaultStyle;
            composer2.f0();
            if (composer2.S) {
                composer2.k(serviceFactory3);
            } else {
                composer2.o0();
            }
            // Attaches the measure rule, locals, compound key and modifier, each paired with its
            // own BillingDefaults entry.
            ComposeRenderer.set(composer2, measureRule, BillingDefaults.labelStyle);
            ComposeRenderer.set(composer2, locals, BillingDefaults.captionStyle);
            ComposeRenderer.set(composer2, compoundKey, BillingDefaults.subtitleStyle);
            ComposeRenderer.update(composer2, BillingDefaults.shapeDefault);
            ComposeRenderer.set(composer2, materialized, BillingDefaults.titleStyle);
            if (this.licenseInfo == null) {
                composer2.b0(1930657343);
                // Any load state other than LoadingResult, whatever its kind, shows the error text
                // in this branch.
                if ((LoadResult) this.loadState.getValue() instanceof LoadingResult) {
                    composer2.b0(1930817148);
                    LoadingIndicator.show(0.0f, 0.0f, 0, 0, 0L, 0L, composer2, AlignModifiers.align(modifierRoot, alignment));
                    composer2.r(false);
                } else {
                    composer2.b0(1930916565);
                    TextRenderer.text(ResourceStrings.string(emotion.onekm.R.string.license_content_error, composer2), AlignModifiers.align(modifierRoot, alignment), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 262140);
                    composer2.r(false);
                }
                composer2.r(false);
            } else {
                composer2.b0(1931097543);
                String value = (String) this.textState.getValue();
                // A null text shows the same indicator as the LoadingResult case above.
                if (value == null) {
                    composer2.b0(1931148476);
                    LoadingIndicator.show(0.0f, 0.0f, 0, 0, 0L, 0L, composer2, AlignModifiers.align(modifierRoot, alignment));
                    composer2.r(false);
                } else {
                    composer2.b0(1931248172);
                    Object[] inputs = new Object[0];
                    boolean changed = composer2.d(0);
                    Object remembered = composer2.N();
                    // A new StateInitializer of kind 5 is created and stored through l0 only when
                    // d(0) returns true or the slot holds RememberedSlots.EMPTY; otherwise the
                    // stored one is reused.
                    if (changed || remembered == RememberedSlots.EMPTY) {
                        remembered = new StateInitializer((byte) 5);
                        composer2.l0(remembered);
                    }
                    Function0 initializer = (Function0) remembered;
                    // The remembered dv6 value is combined with fillMax through zz6.V before the
                    // padding of 16 is applied.
                    MarkupText.show(value, LayoutModifiers.padding(zz6.V(fillMax, (dv6) SavedStates.remember(inputs, dv6.j, initializer, composer2, 0)), 16.0f), composer2, 0);
                    composer2.r(false);
                }
                composer2.r(false);
            }
            composer2.r(true);
        } else {
            composer2.V();
        }
        // Returns Unit, as the Function3 contract requires.
        return Unit.INSTANCE;
    }
}
