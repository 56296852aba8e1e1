/*
 * Token of kind 2 that carries an Operator; construction fails through ErrorUtils when the
 * operator is null.
 */
package unnamed;

public final class OperatorToken extends Token {

    public final Operator operator;

    public OperatorToken(Operator operator) {
        super(2);
        if (operator != null) {
            this.operator = operator;
        } else {
            ErrorUtils.fail("Operator is unknown for token.");
            throw null;
        }
    }
}
