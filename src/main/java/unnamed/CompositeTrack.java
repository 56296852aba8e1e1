/*
 * Presents several tracks as one. Type name, track info and preparation come from the first track,
 * while sample indices, offset runs and flag entries are joined across all tracks in array order.
 * Each joined list is built only when the first track supplies a non-empty one; otherwise the
 * method returns null. Sample description, decode times and entries are fields returned as they
 * stand, and close closes the tracks in order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeTrack extends ItemLayout {
    public static final CoreUtils LOG = CoreUtils.createLogger(CompositeTrack.class);

    public ItemLayout[] tracks;

    public nn6Holder sampleDescription;
    public long[] decodeTimes;
    public ArrayList entries;

    @Override
    public final long[] getSampleIndices() {
        ItemLayout[] trackArray = this.tracks;
        if (trackArray[0].getSampleIndices() != null && trackArray[0].getSampleIndices().length > 0) {
            int size = 0;
            for (ItemLayout track : trackArray) {
                // The first pass sizes the array so the second pass can fill it without growing
                // it.
                size += track.getSampleIndices() != null ? track.getSampleIndices().length : 0;
            }
            long[] result = new long[size];
            // Example: a first track with 3 entries and indices [1, 3], then a track with indices
            // [1], gives [1, 3, 4].
            long writepos = 0L;
            int counter = 0;
            for (ItemLayout track : trackArray) {
                // A track with null indices adds nothing to the result but still shifts later
                // tracks by its entry count.
                if (track.getSampleIndices() != null) {
                    long[] indices = track.getSampleIndices();
                    int n = indices.length;
                    for (int j = 0; j < n; ++j) {
                        result[counter++] = indices[j] + writepos;
                    }
                }
                // indices of later tracks are shifted by the samples before them
                writepos += ((long) track.getEntries().size());
            }
            return result;
        }
        return null;
    }

    @Override
    public final TrackInfo getTrackInfo() {
        return this.tracks[0].getTrackInfo();
    }

    @Override
    public final List getOffsetRuns() {
        ItemLayout[] tracks = this.tracks;
        // Only the first track is tested for null; every later track must return a non-null list.
        if (tracks[0].getOffsetRuns() != null && !tracks[0].getOffsetRuns().isEmpty()) {
            LinkedList<int[]> expanded = new LinkedList<int[]>();
            for (ItemLayout track : this.tracks) {
                List<OffsetEntry> list = track.getOffsetRuns();
                StaticPart staticPart = OffsetTable.STATIC_PART;
                long mediaSamples = 0;
                for (OffsetEntry entry : list) {
                    mediaSamples += (long) entry.count;
                }
                // Expands each run of count samples that share one value into that many array
                // slots.
                int[] dTTS = new int[(int) mediaSamples];
                int n = 0;
                for (OffsetEntry cached : list) {
                    int n2 = 0;
                    while (n2 < cached.count) {
                        dTTS[n] = cached.value;
                        ++n2;
                        n = n + 1;
                    }
                }
                expanded.add(dTTS);
            }
            LinkedList<OffsetEntry> merged = new LinkedList<OffsetEntry>();
            // Re-compresses all tracks together, so equal values that meet at a track boundary
            // join one run. Example: 2 samples of value 5 in one track, then 1 of 5 and 1 of 7 in
            // the next, become a run of three 5s and a run of one 7.
            for (int[] nArray : expanded) {
                for (int n : nArray) {
                    if (!merged.isEmpty() && merged.getLast().value == n) {
                        merged.getLast().count = merged.getLast().count + 1;
                        continue;
                    }
                    merged.add(new OffsetEntry(1, n));
                }
            }
            return merged;
        }
        return null;
    }

    @Override
    public final String getTypeName() {
        return this.tracks[0].getTypeName();
    }

    @Override
    public final void close() throws IOException {
        // An exception from one track's close stops the loop and leaves the later tracks open.
        ItemLayout[] trackArray = this.tracks;
        for (ItemLayout l : trackArray) {
            l.close();
        }
    }

    @Override
    public final List getFlagEntries() {
        ItemLayout[] trackArray = this.tracks;
        int n = 0;
        if (trackArray[0].getFlagEntries() != null && !this.tracks[0].getFlagEntries().isEmpty()) {
            ItemLayout[] trackArray2 = this.tracks;
            LinkedList entryList = new LinkedList();
            int subsz = trackArray2.length;
            while (n < subsz) {
                ItemLayout track = trackArray2[n];
                entryList.addAll(track.getFlagEntries());
                ++n;
            }
            return entryList;
        }
        return null;
    }

    @Override
    public final nn6Holder getSampleDescription() {
        return this.sampleDescription;
    }

    @Override
    public final synchronized long[] getDecodeTimes() {
        return this.decodeTimes;
    }

    @Override
    public final List getEntries() {
        return this.entries;
    }

    @Override
    public final void prepare() {
        this.tracks[0].prepare();
    }

    public CompositeTrack(String str) {
        super(str);
    }
}
