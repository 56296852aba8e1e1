/*
 * Mutable layout state whose toString reports available space, position, both directions and the
 * start and end lines.
 */
package unnamed;

public final class LayoutState {
    public int mAvailable;
    public int mCurrentPosition;
    public int mItemDirection;
    public boolean mRecycle;
    public int mLayoutDirection;
    public boolean mInfinite;

    /**
     * Starts true, and both line fields start at 0; toString leaves out this flag, mRecycle and
     * mInfinite.
     */
    public boolean defaultFlag = true;

    public int startLine = 0;

    public int endLine = 0;

    public LayoutState() {
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.mAvailable);
        sb.append(", mCurrentPosition=");
        sb.append(this.mCurrentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.mItemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.mLayoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        // The builder, endLine and the closing brace go to PathUtil.appendAndClose, whose string
        // is returned.
        return PathUtil.appendAndClose(sb, this.endLine, '}');
    }
}
