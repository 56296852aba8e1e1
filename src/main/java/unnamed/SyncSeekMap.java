/*
 * Finds frame sync points in a FLAC stream to answer seek probes. searchForSync scans peek
 * positions byte by byte for the sync word and a header that FrameHeaderChecks accepts. seekPoints
 * runs it twice, the second time past the first frame, and compares both results with the target
 * sample.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

public final class SyncSeekMap implements SyncPointSeeker {
    public final FlacStreamMetadata input;
    public final int syncWord;
    public final ReadBuffer scratch;

    public SyncSeekMap(FlacStreamMetadata streamInfo, int syncWord) {
        this.input = streamInfo;
        this.syncWord = syncWord;
        this.scratch = new ReadBuffer();
    }

    public final long searchForSync(PeekableInput source) throws IOException {
        // The last 6 bytes are never scanned; getting that far means no frame was found.
        while (source.getPeekPosition() < source.getLength() - 6L) {
            long framePosition = source.getPeekPosition();
            ByteReader frame = new ByteReader(17);
            source.peekFully(frame.data, 0, 2);
            if (frame.peekChar(0, ByteOrder.BIG_ENDIAN) == this.syncWord) {
                int peeked = 0;
                int count;
                for (; peeked < 15; peeked += count) {
                    count = source.peek(2 + peeked, 15 - peeked, frame.data);
                    if (count == -1) {
                        break;
                    }
                }
                frame.setLimit(peeked + 2);
                source.resetPeekPosition();
                // peekFully moved the peek position forward, so it is rewound to the candidate's
                // start; position 1000 and framePosition 1200 give a reset, then an advance of
                // 200.
                source.advancePeekPosition((int)(framePosition - source.getPosition()));
                if (FrameHeaderChecks.checkFrameHeader(frame, this.input, this.syncWord, this.scratch)) {
                    // Breaking skips the one-byte step and leaves the peek position at the
                    // accepted frame's start.
                    break;
                }
            } else {
                source.resetPeekPosition();
                source.advancePeekPosition((int)(framePosition - source.getPosition()));
            }
            source.advancePeekPosition(1);
        }
        if (source.getPeekPosition() < source.getLength() - 6L) {
            return this.scratch.value;
        }
        source.advancePeekPosition((int)(source.getLength() - source.getPeekPosition()));
        return this.input.totalSamples;
    }

    @Override
    public final SeekResult seekPoints(PeekableInput source, long target) throws IOException {
        long searchPosition = source.getPosition();
        long leftSample = this.searchForSync(source);
        long leftPeekPosition = source.getPeekPosition();
        // Skipping at least the minimum frame size keeps the second search from finding the same
        // frame again.
        source.advancePeekPosition(Math.max(6, this.input.minFrameSize));
        long rightSample = this.searchForSync(source);
        long rightPeekPosition = source.getPeekPosition();
        // With left 4096 and right 8192, target 5000 gives type 0 at the left frame, target 9000
        // gives -2 at the right frame, and target 3000 gives -1 at the starting position.
        if (leftSample <= target && rightSample > target) {
            return new SeekResult(0, -9223372036854775807L, leftPeekPosition);
        }
        if (rightSample <= target) {
            return new SeekResult(-2, rightSample, rightPeekPosition);
        }
        return new SeekResult(-1, leftSample, searchPosition);
    }
}
