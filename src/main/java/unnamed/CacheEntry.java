package unnamed;

import java.io.File;

/**
 * Represents a cached entry and the files that back it.
 */
public final class CacheEntry {

	public boolean written;

	public int openCount;

	public boolean pendingRemoval;

	public CacheEditor currentEditor;

	public final DiskCache cache;

	public final String key;

	/**
	 * Lengths of this entry's files.
	 */
	public final long[] lengths;
	public final File[] cleanFiles;
	public final File[] dirtyFiles;

	/**
	 * Construct a CacheEntry for the provided key and cache.
	 */
	public CacheEntry(DiskCache cache, String key) {
		this.cache = cache;
		this.key = key;
		// One file when the cache hasValue, otherwise none, so all three arrays may be empty.
		final int fileCount = cache.hasValue ? 1 : 0;
		final File dir = cache.directory;
		this.lengths = new long[fileCount];
		this.cleanFiles = new File[fileCount];
		this.dirtyFiles = new File[fileCount];

		// The names are repetitive so re-use the same builder to avoid allocations.
		StringBuilder fileBuilder = new StringBuilder(key);
		fileBuilder.append('.');
		// For key "abc": clean file "abc.0", dirty file "abc.0.tmp"; setLength restores "abc."
		// before the next index.
		int truncateTo = fileBuilder.length();
		for (int i = 0; i < fileCount; i++) {
			fileBuilder.append(i);
			cleanFiles[i] = new File(dir, fileBuilder.toString());
			fileBuilder.append(".tmp");
			dirtyFiles[i] = new File(dir, fileBuilder.toString());
			fileBuilder.setLength(truncateTo);
		}
	}

	/**
	 * Returns the concatenated string representation of this entry's lengths.
	 */
	public final String formatLengths() {
		// Each length gets a leading space: {12, 7} gives " 12 7"; no lengths gives "".
		StringBuilder result = new StringBuilder();
		for (long size : lengths) {
			result.append(' ').append(size);
		}
		return result.toString();
	}
}
