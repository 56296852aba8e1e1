/*
 * Value object with final fields pairing a response status with a wait, in milliseconds, before
 * the next request; equality, hashing and text form all use both fields, and a null status is
 * rejected at construction.
 */
package unnamed;

public final class BackendResponse {
	public final ResponseStatus status;
	public final long nextRequestWaitMillis;

	public BackendResponse(ResponseStatus status, long nextRequestWaitMillis) {
		if (status == null) {
			ErrorReporter.reportNull("Null status");
			// throw null raises a NullPointerException, so construction fails right after the
			// report.
			throw null;
		}
		this.status = status;
		this.nextRequestWaitMillis = nextRequestWaitMillis;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof BackendResponse other) {
			return this.status.equals(other.status) && this.nextRequestWaitMillis == other.nextRequestWaitMillis;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int hash = (this.status.hashCode() ^ 1000003) * 1000003;
		long waitMillis = this.nextRequestWaitMillis;
		// Folds the 64-bit wait into 32 bits by XORing its high and low halves, then XORs in the
		// mixed status hash.
		return ((int) (waitMillis >>> 32 ^ waitMillis)) ^ hash;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("BackendResponse{status=");
		builder.append(this.status);
		builder.append(", nextRequestWaitMillis=");
		return TextJoiner.appendAndClose(this.nextRequestWaitMillis, "}", builder);
	}
}
