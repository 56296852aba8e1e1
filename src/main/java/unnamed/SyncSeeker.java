/*
 * Finds seek positions in a FLAC stream by scanning forward for frame headers. findNextSyncWord
 * steps byte by byte from the current peek position until two bytes equal syncWord and
 * ChatRoomHelper.checkFrameHeader accepts the peeked header. On success it returns
 * reader.sampleNumber; if it reaches the end, it returns the stream's totalSamples.
 * searchForTimestamp runs this search twice, finding the current frame and the one after it, and
 * builds a SeekResult from where the target falls between them.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

public final class SyncSeeker
  implements SeekMap {
   public final FlacStreamMetadata seekTable;
   public final int syncWord;
   public final ReadBuffer reader;

   public final long findNextSyncWord(ExtractorInput frontInput) {
      // Scanning stops 6 bytes before the end, so a candidate is never taken from the last few
      // bytes.
      while (frontInput.getPeekPosition() < frontInput.getLength() - 6L) {
         long startPos = frontInput.getPeekPosition();
         byte[] bytesArr = new byte[2];
         int matched = 0;
         frontInput.peekFully(0, 2, bytesArr);
         // Joins the two peeked bytes big-endian. For example, 0xFF and 0xF8 give 0xFFF8.
         if (((bytesArr[0] & 255) << 8 | bytesArr[1] & 255) == this.syncWord) {
            ByteArrayReader frame = new ByteArrayReader(16);
            System.arraycopy(bytesArr, 0, frame.data, 0, 2);
            byte[] frameData = frame.data;
            // Peek the rest of the 16-byte header after the two sync bytes.
            int peeked = 0;
            int peekLength;
            // peek may return fewer bytes than asked, so the loop repeats until 14 bytes are read
            // or -1 signals end of input. The frame limit is then set to the number actually read.
            for (; peeked < 14; peeked += peekLength) {
               peekLength = frontInput.peek(2 + peeked, 14 - peeked, frameData);
               if (peekLength == -1) {
                  break;
               }
            }

            frame.setLimit(peeked);
            // Moves the peek position back to startPos, because advancePeekPosition counts from
            // the read position. The next step or return then starts from the candidate's first
            // byte.
            frontInput.resetPeekPosition();
            frontInput.advancePeekPosition((int) (startPos - frontInput.getPosition()));
            matched = ChatRoomHelper.checkFrameHeader(frame, this.seekTable, this.syncWord, this.reader) ? 1 : 0;
         } else {
            frontInput.resetPeekPosition();
            frontInput.advancePeekPosition((int) (startPos - frontInput.getPosition()));
         }

         if (matched != 0) {
            break;
         }

         frontInput.advancePeekPosition(1);
      }

      // No header was found, so the peek position is moved to the end of the input.
      if (frontInput.getPeekPosition() >= frontInput.getLength() - 6L) {
         frontInput.advancePeekPosition((int) (frontInput.getLength() - frontInput.getPeekPosition()));
         return this.seekTable.totalSamples;
      } else {
         return this.reader.sampleNumber;
      }
   }

   @Override
   public final SeekResult searchForTimestamp(ExtractorInput frontInput, long timeUs) {
      long startPosition = frontInput.getPosition();
      long currentTimeUs = this.findNextSyncWord(frontInput);
      long currentPosition = frontInput.getPeekPosition();
      // Skips at least 6 bytes, or minFrameSize if that is larger, so the second search does not
      // find the same frame again.
      frontInput.advancePeekPosition(Math.max(6, this.seekTable.minFrameSize));
      long nextTimeUs = this.findNextSyncWord(frontInput);
      long nextPosition = frontInput.getPeekPosition();
      // For example, with current 4096, next 8192 and target 5000, the target lies inside the
      // current frame, so the result type is 0 with currentPosition. If next is at or below the
      // target, the result is type -2 with the next values. Otherwise it is type -1 with the
      // original position.
      if (currentTimeUs <= timeUs && nextTimeUs > timeUs) {
         return new SeekResult(0, -9223372036854775807L, currentPosition);
      } else if (nextTimeUs <= timeUs) {
         return new SeekResult(-2, nextTimeUs, nextPosition);
      } else {
         return new SeekResult(-1, currentTimeUs, startPosition);
      }
   }

   public SyncSeeker(FlacStreamMetadata seekTable, int syncWord) {
      this.seekTable = seekTable;
      this.syncWord = syncWord;
      this.reader = new ReadBuffer();
   }
}
