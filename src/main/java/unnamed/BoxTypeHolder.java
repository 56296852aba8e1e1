package unnamed;

public final class BoxTypeHolder implements RiffChunk {

    public final TrackFormat format;

    public BoxTypeHolder(TrackFormat format) {
        this.format = format;
    }

    // FourCC "strf" read as a little-endian int
    @Override
    public final int getType() {
        return 1718776947;
    }
}
