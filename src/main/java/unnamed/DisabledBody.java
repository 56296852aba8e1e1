package unnamed;

public final class DisabledBody extends BaseBody
{
    @Override
    public final boolean isClosed() {
        return false;
    }
}
