/*
 * Maps a result object to a vl6 that carries this node's alpha and enabled values.
 */
package unnamed;

public final class SpacingModifierNode extends BaseFocusNode implements ResultMapper {
    public float alpha;

    public boolean enabled;

    @Override
    public final Object mapResult(Density density, Object obj) {
        // An incoming vl6 is changed in place and returned rather than copied.
        vl6 result = obj instanceof vl6 ? (vl6) obj : null;
        if (result == null) {
            result = new vl6();
            // These defaults apply only to a newly made vl6 and are overwritten straight away.
            result.a = 0.0f;
            result.b = true;
        }
        result.a = this.alpha;
        result.b = this.enabled;
        return result;
    }
}
