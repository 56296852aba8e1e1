/*
 * init() exposes one track with no seek support. read() streams the input through a fixed buffer
 * into the Ac3Reader. seek() clears headerWritten, so the next read starts a new packet at time 0.
 * sniff() accepts only input with four consecutive frames found within 8192 bytes of where any
 * leading tags end.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * ExoPlayer's extractor of raw AC-3 streams, written against ExoPlayer's public extractor API: it
 * sniffs for sync frames after any ID3 tags and hands the stream to an Ac3Reader.
 */
public final class a5 implements Extractor
{
    public final Ac3Reader frameReader;
    public final ParsableByteArray buffer;
    public boolean headerWritten;

    public a5()
    {
        this.frameReader = new Ac3Reader();
        // 2786 bytes is also the most read() requests in one call.
        this.buffer = new ParsableByteArray(2786);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException
    {
        ExtractorInput peekInput = input;
        // Ten bytes hold a full tag header; each frame check uses only the first six.
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPos = 0;

        // Skip leading ID3 tags.
        while(true)
        {
            peekInput.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            // Each pass peeks a 10-byte header, and the loop stops at the first one whose first
            // three bytes differ from the marker value.
            if(scratch.readUnsignedInt24() != 4801587)
            {
                break;
            }

            // Skips 3 more bytes so the synchsafe size is read from bytes 6 to 9. That size
            // excludes the 10-byte header, so startPos grows by 10 + length while the peek moves
            // only length, since 10 bytes were already peeked. Example: length 1000 adds 1010.
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            startPos += 10 + length;
            peekInput.advancePeekPosition(length);
        }

        peekInput.resetPeekPosition();
        peekInput.advancePeekPosition(startPos);

        // Look for four consecutive sync frames within the search window.
        int headerPos = startPos;
        int validFramesCount = 0;

        while(true)
        {
            peekInput.peekFully(scratch.getData(), 0, 6);
            scratch.setPosition(0);
            int syncBits = scratch.readUnsignedShort();

            // On a mismatch the frame count restarts and the peek is rebuilt from the stream start
            // at headerPos, so the search slides one byte at a time.
            if(syncBits != 2935)
            {
                validFramesCount = 0;
                peekInput.resetPeekPosition();
                headerPos++;
                // With startPos 1010 the search gives up once headerPos reaches 9202.
                if(headerPos - startPos >= 8192)
                {
                    return false;
                }

                peekInput.advancePeekPosition(headerPos);
            }
            else
            {
                validFramesCount++;
                // Only the fourth frame in a row is enough; any mismatch before that sets the
                // count back to 0.
                if(validFramesCount >= 4)
                {
                    return true;
                }

                int frameSize;
                byte[] header = scratch.getData();

                if(header.length < 6)
                {
                    frameSize = -1;
                }
                else
                {
                    // The low 3 bits of byte 2 and all of byte 3 form an 11-bit value. Bits 1 and
                    // 0x20 give 288, so when version is above 10 the frame is (288 + 1) * 2 = 578
                    // bytes.
                    int frameSizeData = (header[2] & 7) << 8 | header[3] & 0xFF;
                    int version = (header[5] & 0xF8) >> 3;
                    if(version > 10)
                    {
                        frameSize = (frameSizeData + 1) * 2;
                    }
                    else
                    {
                        int sampleRateIndex = (header[4] & 0xC0) >> 6;
                        int bitrateIndex = header[4] & 0x3F;
                        // Otherwise the size comes from Ac3Util.parseAc3SyncframeSize on the same
                        // header.
                        frameSize = Ac3Util.parseAc3SyncframeSize(header);
                    }
                }

                // A size of -1 ends the sniff as no match rather than stepping by a bad amount.
                if(frameSize == -1)
                {
                    return false;
                }

                // The 6 header bytes were already peeked, so moving frameSize - 6 lands on the
                // next frame's first byte.
                peekInput.advancePeekPosition(frameSize - 6);
            }
        }
    }

    @Override
    public final void init(ExtractorOutput output)
    {
        // The Ac3Reader builds its track from this generator.
        TsPayloadReader.TrackIdGenerator trackIdGeneratory = new TsPayloadReader.TrackIdGenerator(0, 1);

        this.frameReader.createTracks(output, trackIdGeneratory);

        // endTracks() follows track creation, because no further tracks are added.
        output.endTracks();

        // The stream is reported as unseekable, with duration C.TIME_UNSET.
        SeekMap key = new SeekMap.Unseekable(C.TIME_UNSET);
        output.seekMap(key);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder readBuffer) throws IOException
    {
        // input.read may return fewer than 2786 bytes.
        int bytesRead = input.read(this.buffer.getData(), 0, 2786);
        if(bytesRead == -1)
        {
            // End of input is passed through as -1, which ends extraction.
            return -1;
        }

        this.buffer.setPosition(0);
        // The limit keeps consume() from reading stale bytes left over from a longer earlier
        // chunk.
        this.buffer.setLimit(bytesRead);

        // True only on the first read after construction or after a seek. The packet is then
        // started once, with timestamp 0 and flags 4, before the first consume().
        if(!this.headerWritten)
        {
            Ac3Reader reader = this.frameReader;

            int flags = 4;
            long firstSampleTimestampUs = 0L;

            reader.packetStarted(firstSampleTimestampUs, flags);
            this.headerWritten = true;
        }

        this.frameReader.consume(this.buffer);
        // 0 tells the caller to call read() again.
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs)
    {
        // Clearing headerWritten and resetting the reader makes the next read start a fresh packet
        // at time 0, whatever position is sought.
        this.headerWritten = false;
        this.frameReader.seek();
    }

    @Override
    public final void release()
    {
    }
}
