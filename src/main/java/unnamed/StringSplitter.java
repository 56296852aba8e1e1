/*
 * One class serving several unrelated interfaces, where the meaning of the single delegate field
 * depends on how the instance was built. It acts as a split strategy for splitToList, a pattern
 * holder for iterator, selection parameters for create, a byte array for onResult and a supplied
 * value for delegate(). Each method casts delegate to the type it needs, so calling a method on an
 * instance built for a different role fails with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringSplitter implements IteratorStrategy, TrackInfoFactory, ResultCallback, ValueSupplier {

  public final Object delegate;

  public StringSplitter(Object delegate) {
    this.delegate = delegate;
  }

  public static StringSplitter fromPattern(String separatorPattern) {
    Pattern regex = Pattern.compile(separatorPattern);
    CompiledPattern pattern = new CompiledPattern(regex);
    Matcher matcher = regex.matcher("");
    // A separator that matches the empty string, such as "a*", would split at every position, so
    // this case is passed to Checks.fail. null is returned only if fail itself returns.
    if (matcher.matches()) {
      Checks.fail(FragmentViewModelLazy.format("The pattern may not match the empty string: %s", pattern));
      return null;
    }
    PatternSplitStrategy onList = new PatternSplitStrategy();
    onList.pattern = pattern;
    return new StringSplitter(onList);
  }

  public static StringSplitter fromBytes(byte[] bytes) {
    return new StringSplitter(ByteArrays.wrap(bytes));
  }

  public static StringSplitter fromInt(int numberOfSplits) {
    return new StringSplitter(ByteArrays.wrap(ByteArrayFactory.create(numberOfSplits)));
  }

  public List splitToList(String sequence) {
    // Throws NullPointerException for a null input. The returned list is unmodifiable and keeps
    // the order in which the iterator produced the pieces.
    sequence.getClass();
    Iterator splittingIterator = ((SplittingStrategy) delegate).split(this, sequence);
    ArrayList result = new ArrayList();
    BaseIterator iterator = (BaseIterator) splittingIterator;
    while (iterator.hasNext()) {
      result.add((String) iterator.next());
    }
    return Collections.unmodifiableList(result);
  }

  @Override
  public FixedList create(int contentWidth, TrackGroupInfo trackGroups, int[] weights) {
    ArrayBackedList result = n5c.b;
    // The candidate array starts at 4 slots. Adding the fifth candidate gives size 5 against
    // length 4, and the array is copied only when expandedCapacity reports a value above the
    // current length.
    EmailVerifier.checkNonNegative(4, "initialCapacity");
    Object[] a = new Object[4];
    int i = 0;
    for (int i2 = 0; i2 < trackGroups.length; i2++) {
      // Candidate i2 takes the weight at the same index, so weights needs at least
      // trackGroups.length entries.
      TrackCandidate add = new TrackCandidate(contentWidth, trackGroups, i2, (SelectionParameters) this.delegate, weights[i2]);
      int length = a.length;
      int size = i + 1;
      int capacity = Capacities.expandedCapacity(length, size);
      if (capacity > length) {
        a = Arrays.copyOf(a, capacity);
      }
      a[i] = add;
      i++;
    }
    // Only the first i slots are filled; any unused capacity beyond them is passed along with the
    // count.
    return n5c.r(i, a);
  }

  @Override
  public Iterator iterator(SplitterBase splitter, CharSequence charSequence) {
    Pattern pattern = ((PatternHolder) this.delegate).pattern;
    // A fresh Matcher is created on each call because a Matcher holds match state and cannot be
    // shared between iterators.
    ResponseListener responseListener = new ResponseListener(pattern.matcher(charSequence));
    return new SplitIterator(charSequence, responseListener, (byte) 1);
  }

  @Override
  public void onResult(Object responses) {
    ConfigUpdateRequest request = (ConfigUpdateRequest) responses;
    ConfigUpdate allImages;
    try {
      byte[] bytes = (byte[]) this.delegate;
      ParseExtensions defaultExtensions = ParseExtensions.DEFAULT;
      int supportFlags = ProtoSupport.flags;
      // The stored bytes are parsed with empty extensions. A parse failure returns without
      // notifying anyone.
      allImages = ConfigUpdate.parseFrom(bytes, ParseExtensions.EMPTY);
    } catch (InvalidMessageException unused) {
      request.getClass();
      return;
    }
    // notified makes callback.notifyUpdated run at most once per result, even when several
    // listeners see changed names.
    boolean notified = false;
    for (UpdateListener listener : (CopyOnWriteArrayList<UpdateListener>) request.registry.listeners) {
      Collection names = allImages.getChangedNames();
      listener.getClass();
      FlagRegistry registry = CachedFlag.REGISTRY;
      registry.getClass();
      boolean videoMissingImages = false;
      if (names != null && !names.isEmpty()) {
        for (String name : (Collection<String>) names) {
          FlagEntry entry = (FlagEntry) ((ConcurrentHashMap) registry.flags).get(name);
          if (entry != null) {
            CachedFlag flag = entry.flag;
            boolean uncached;
            // A changed flag with caching disabled counts as uncached and triggers notification. A
            // cached flag has its value dropped if it is stale, has status code 3 or has expired.
            // The check is repeated under the flag's lock, so a single thread clears the value and
            // increments invalidations once, and a cached flag never triggers notification on its
            // own.
            if (!flag.cachingEnabled) {
              uncached = true;
            } else {
              CachedValue value = flag.cachedValue;
              if (value != null && (value.stale || ((StatusHolder) value.status).code == 3 || flag.expiryPolicy.isExpired())) {
                synchronized (flag) {
                  CachedValue current = flag.cachedValue;
                  if (current != null && (current.stale || ((StatusHolder) current.status).code == 3 || flag.expiryPolicy.isExpired())) {
                    flag.cachedValue = null;
                    ((AtomicInteger) flag.metrics.invalidations).incrementAndGet();
                  }
                }
              }
              uncached = false;
            }
            videoMissingImages |= uncached;
          }
        }
      }
      if (videoMissingImages && !notified) {
        request.callback.notifyUpdated();
        notified = true;
      }
    }
  }

  @Override
  public Object delegate() {
    return (SuppliedValue)this.delegate;
  }

  public StringSplitter(ConfigSource source, byte[] bytes) {
    // Only the bytes are kept; source is not stored.
    this.delegate = bytes;
  }
}
