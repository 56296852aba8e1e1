/*
 * Value object that pairs a session token with an app id, either of which may be null. Equality,
 * hashing and the text form all use both fields.
 */
package unnamed;

public final class OverlayDismissRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayDismissRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OverlayDismissRequest) {
            OverlayDismissRequest other = (OverlayDismissRequest) obj;
            String otherSessionToken = other.sessionToken;
            // Fields are compared null-safely, so two requests whose session tokens are both null
            // count as equal on that field.
            boolean equals = this.sessionToken == null ? otherSessionToken == null : this.sessionToken.equals(otherSessionToken);
            if (equals) {
                String otherAppId = other.appId;
                return this.appId == null ? otherAppId == null : this.appId.equals(otherAppId);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0; the session token's hash is xored with 1000003 and
        // multiplied by it before the app id's hash is xored in.
        return ((this.sessionToken == null ? 0 : this.sessionToken.hashCode()) ^ 1000003) * 1000003 ^ (this.appId != null ? this.appId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int length = String.valueOf(this.sessionToken).length();
        int length2 = String.valueOf(this.appId).length();
        // The capacity adds both field text lengths to 50, the length of the two fixed labels,
        // plus 1 for the closing brace.
        StringBuilder sb = new StringBuilder(length + 50 + length2 + 1);
        StringBuilderUtils.appendAll(sb, "OverlayDisplayDismissRequest{sessionToken=", this.sessionToken, ", appId=", this.appId);
        sb.append("}");
        return sb.toString();
    }
}
