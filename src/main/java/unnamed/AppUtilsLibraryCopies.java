/*
 * Each helper takes all its input as arguments and returns its result, sharing no state with the
 * others except the static keys and holders declared first. The two byte readers, readSeekTable
 * and readId3Metadata, read through ByteArrayReader and leave the reader or input positioned past
 * what they consumed. buildCharTree checks its list and then recurses through buildCharTreeLevel,
 * one character index per level. getRecaptchaTask is the only instance method and depends on the
 * subclass's fetchTask for its second path.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import emotion.onekm.R;

import java.io.DataInput;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * AppUtils's members that copy library internals and that nothing in the app calls: animation
 * property keys, a FLAC seek table, an Unsafe-backed array, a Compose restart group, OkHttp's
 * character tree and content length check, a key-value filter set, a coroutine flow wrapper, a
 * notification database lookup, a sync state, ExoPlayer's ID3 reader and Firebase Auth's recaptcha
 * task. Moved unchanged out of AppUtils.java, which keeps the app's date, text and byte helpers;
 * the file stays out of the build (build/excluded.txt).
 */
public abstract class AppUtilsLibraryCopies extends AppUtils {
    /**
     * Across these PropertyKeys the bytes 0 to 11 each appear once, while the scroll keys number
     * separately from 0.
     */
    public static final PropertyKey alphaProperty = new PropertyKey("alpha", (byte)3);
    public static final PropertyKey pivotXProperty = new PropertyKey("pivotX", (byte)4);
    public static final PropertyKey pivotYProperty = new PropertyKey("pivotY", (byte)5);
    public static final PropertyKey translationXProperty = new PropertyKey("translationX", (byte)6);
    public static final PropertyKey translationYProperty = new PropertyKey("translationY", (byte)7);
    public static final PropertyKey rotationProperty = new PropertyKey("rotation", (byte)8);
    public static final PropertyKey rotationXProperty = new PropertyKey("rotationX", (byte)9);
    public static final PropertyKey rotationYProperty = new PropertyKey("rotationY", (byte)10);
    public static final PropertyKey scaleXProperty = new PropertyKey("scaleX", (byte)11);
    public static final PropertyKey scaleYProperty = new PropertyKey("scaleY", (byte)0);
    public static final ScrollPropertyKey scrollXProperty = new ScrollPropertyKey("scrollX", (byte)0);
    public static final ScrollPropertyKey scrollYProperty = new ScrollPropertyKey("scrollY", (byte)1);
    public static final PropertyKey xProperty = new PropertyKey("x", (byte)1);
    public static final PropertyKey yProperty = new PropertyKey("y", (byte)2);
    public static final ByteValueHolder byteCodeHolder = new ByteValueHolder((byte)23);
    public static final StateHolder2 stateHolder = new StateHolder2((byte)21);

    /**
     * The first byte is skipped, then a 24-bit length sets both the block's end and the entry
     * count at 18 bytes each: length 54 gives 3 entries, and length 40 gives 2 entries with 4
     * bytes left over.
     */
    public static MultiTypeCallback readSeekTable(ByteArrayReader reader) {
        reader.skipBytes(1);
        int length = reader.readUnsignedInt24();
        long endPosition = reader.position + (long)length;
        int entryCount = length / 18;
        long[] positions = new long[entryCount];
        long[] sizes = new long[entryCount];
        int idx = 0;

        while (idx < entryCount) {
            // Each entry is an 8-byte position, an 8-byte size and 2 skipped bytes; a position of
            // -1 stops the loop and trims both arrays to the entries already read, so a -1 as the
            // third entry leaves arrays of length 2.
            long samplePosition = reader.readLong();
            if (samplePosition == -1L) {
                positions = Arrays.copyOf(positions, idx);
                sizes = Arrays.copyOf(sizes, idx);
                break;
            }
            positions[idx] = samplePosition;
            sizes[idx] = reader.readLong();
            reader.skipBytes(2);
            idx++;
        }

        // Skipping to endPosition leaves the reader just past the block whatever was read,
        // covering both a leftover remainder and the unread entries after an early -1.
        reader.skipBytes((int)(endPosition - reader.position));
        return new MultiTypeCallback(positions, sizes, (byte)13);
    }

    /**
     * Reads the object in the field at fieldOffset; when it is not locked it is replaced, in the
     * field itself, by a copy with doubled capacity, or 10 when its size is 0, so size 6 gives 12.
     * A locked array is returned unchanged, and a value that is not an ExpandableArray fails the
     * cast.
     */
    public static ExpandableArrayBase getOrCreateArray(Object instance, long fieldOffset) {
        ExpandableArrayBase current = (ExpandableArrayBase) UnsafeAccess.getObject(instance, fieldOffset);
        if (!((ExpandableArray) current).isLocked) {
            ExpandableArray existing = (ExpandableArray)current;
            int newSize = existing.size == 0 ? 10 : existing.size << 1;
            current = existing.mutableCopyWithCapacity(newSize);
            UnsafeAccess.putObject(fieldOffset, instance, current);
        }
        return current;
    }

    public static final void renderComposable(ComposeModifier modifier, Object value, int index, Object arg, h43 composer, int flags) {
        composer.d0(1439843069);
        // Each of the four arguments adds one of two bits, the higher one when composer.f or
        // composer.d answers true: 4 or 2, 32 or 16, 256 or 128, 2048 or 1024. The mask 1171 keeps
        // those lower bits plus bit 1, so the test below differs from 1170 as soon as bit 1 is set
        // or any argument, or flags, sets a bit other than the lower choice.
        int dirty = (composer.f(modifier) ? 4 : 2) | flags | (composer.f(value) ? 32 : 16) | (composer.d(index) ? 256 : 128) | (composer.f(arg) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 1171) != 1170)) {
            ComposableWrapper lambda = new ComposableWrapper(index, modifier, arg);
            ((ComposableContent) value).render(arg, ComposeRuntime.composableLambda(980966366, composer, lambda), composer, 48);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        // When composer.t returns a scope, its block receives a TaskInvoker carrying the same five
        // arguments.
        if (scope != null) {
            TaskInvoker invoker = new TaskInvoker(modifier, value, index, arg, flags);
            scope.block = invoker;
        }
    }

    /**
     * An empty list fails through ExhaustedIterator, and a list holding any zero-length entry
     * fails through Checks; both return null. The longest entry is found only to tell these cases
     * apart. Otherwise the levels are built from character index 0 and a TypedHandler is returned.
     */
    public static TypedHandler buildCharTree(List list, Function1 getLength, Function2 charAt) {
        Iterator iterator = list.iterator();
        Object longest;
        if (!iterator.hasNext()) {
            longest = null;
        } else {
            longest = iterator.next();
            if (iterator.hasNext()) {
                Comparable longestLength = (Comparable) getLength.invoke(longest);
                do {
                    Object candidate = iterator.next();
                    Comparable candidateLength = (Comparable) getLength.invoke(candidate);
                    if (longestLength.compareTo(candidateLength) < 0) {
                        longest = candidate;
                        longestLength = candidateLength;
                    }
                } while (iterator.hasNext());
            }
        }

        if (longest != null) {
            ((Number) getLength.invoke(longest)).intValue();
            if (!list.isEmpty()) {
                Iterator entries = list.iterator();
                while (entries.hasNext()) {
                    if (((Number) getLength.invoke(entries.next())).intValue() == 0) {
                        Checks.fail("There should be no empty entries");
                        return null;
                    }
                }
            }

            ArrayList children = new ArrayList<>();
            buildCharTreeLevel(children, list, 0, getLength, charAt);
            children.trimToSize();
            EmptyList emptyList = EmptyList.INSTANCE;
            new CharTreeNode('\0', emptyList, children);
            return new TypedHandler((byte)7);
        }
        ExhaustedIterator.fail("Unable to build char tree from an empty list");
        return null;
    }

    /**
     * Groups the values by their character at index level, in first-seen order because of the
     * LinkedHashMap, and adds one node per group. Values longer than level + 1 recurse into the
     * node's children, and values of exactly that length end at the node. For example, "ab", "ac"
     * and "a" at level 0 give one node 'a' holding "a", whose children are 'b' holding "ab" and
     * 'c' holding "ac". Only values long enough are ever asked for the character at the next
     * index.
     */
    public static void buildCharTreeLevel(ArrayList intoList, List values, int level, Function1 getLength, Function2 charAt) {
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object value : values) {
            Character key = (Character) charAt.invoke(value, level);
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            ((List) group).add(value);
        }

        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            char character = (Character) entry.getKey();
            Iterable group = (List) entry.getValue();
            int nextLevel = level + 1;
            ArrayList children = new ArrayList<>();
            ArrayList longer = new ArrayList<>();
            for (Object value : group) {
                if (((Number) getLength.invoke(value)).intValue() > nextLevel) {
                    longer.add(value);
                }
            }
            buildCharTreeLevel(children, longer, nextLevel, getLength, charAt);
            children.trimToSize();
            ArrayList complete = new ArrayList<>();
            for (Object value : group) {
                if (((Number) getLength.invoke(value)).intValue() == nextLevel) {
                    complete.add(value);
                }
            }
            intoList.add(new CharTreeNode(character, complete, children));
        }
    }

    /**
     * The check is skipped for a missing or negative header and for a method equal to hh3.d.
     * Otherwise a header of 100 against 90 received bytes throws IllegalStateException, while
     * equal values return quietly.
     */
    public static final void checkContentLength(Long contentLengthHeaderValue, long receivedContentLength, hh3 method) {
        method.getClass();
        if (contentLengthHeaderValue != null && contentLengthHeaderValue >= 0L) {
            hh3 companion = hh3.b;
            if (!method.equals(hh3.d)) {
                if (contentLengthHeaderValue.longValue() != receivedContentLength) {
                    String message = "Content-Length mismatch: expected " + contentLengthHeaderValue + " bytes, but received " + receivedContentLength + " bytes";
                    throw new IllegalStateException(message.toString());
                }
                return;
            }
        }
    }

    /**
     * Each key whose value is a JSON object with a non-empty "k" adds a FilterRule to the shared
     * registry: {"x": {"k": "a,b", "v": "1"}} gives key x, value 1 and the parts a and b. Values
     * that are not objects, and entries whose "k" is empty, are skipped; a missing "v" becomes the
     * empty string through optString.
     */
    public static void loadKeyValueSets(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject entry = json.optJSONObject(key);
            if (entry == null) {
                continue;
            }
            String keywords = entry.optString("k");
            String value = entry.optString("v");
            keywords.getClass();
            if (keywords.length() == 0) {
                continue;
            }
            CopyOnWriteArraySet rules = FilterRule.registry();
            key.getClass();
            List parts = StringSuffixKt.split(keywords, new String[]{","}, 0, 6);
            value.getClass();
            rules.add(new FilterRule(key, value, parts));
        }
    }

    /**
     * A flow that is already a FlowSource or an f12 is returned as it is, so calling this twice
     * never nests a second f12.
     */
    public static final dr2 wrapIfNeeded(dr2 flow) {
        if (flow instanceof FlowSource) {
            return flow;
        }
        if (flow instanceof f12) {
            return flow;
        }
        return new f12(flow);
    }

    /**
     * A single notification matches group_id IS NULL with no arguments; otherwise the groupId is
     * bound to group_id = ?. Both add the dismissed, opened and summary filters, sort newest
     * created_time first and take one row. An empty result gives null, and the cursor is closed
     * before returning on either path.
     */
    public static Integer queryNotificationId(Database database, String groupId, boolean isSingleNotification) {
        String selection = isSingleNotification ? "group_id IS NULL" : "group_id = ?";
        String selectionConversionONE = selection;
        selectionConversionONE = selectionConversionONE + " AND dismissed = 0 AND opened = 0 AND is_summary = 0";
        selection = selectionConversionONE;
        String[] selectionArgs = null;
        if (!isSingleNotification) {
            selectionArgs = new String[]{groupId};
        }

        String query = "created_time DESC";
        Cursor cursor = database.query("notification", (String[])null, selection, selectionArgs, query, "1");
        Integer result;
        if (!cursor.moveToFirst()) {
            result = null;
        } else {
            int columnIndex = cursor.getColumnIndex("android_notification_id");
            result = cursor.getInt(columnIndex);
        }

        cursor.close();
        return result;
    }

    /**
     * state is passed both as the coroutine's receiver and as its completion, so the block runs
     * with the state it reports back to; the coroutine is created but not started, and nextStep
     * holds it.
     */
    public static SyncState createSyncState(Function2 scope) {
        SyncState state = new SyncState();
        state.nextStep = IntrinsicsKt.createCoroutineUnintercepted(scope, state, state);
        return state;
    }

    /**
     * Reads consecutive tags from the start of input. Each 10-byte header is peeked into
     * reader.data, and the loop ends at end of input or at a header without the tag marker. A body
     * size of 1000 makes a 1010-byte tag; only the first tag is read whole and decoded, and later
     * tags are skipped, though all of them count toward total.
     */
    public static Metadata readId3Metadata(bi2 input, boolean skipFrames) {
        // With skipFrames the decoder gets null options instead of zl3.H.
        Id3Options options = skipFrames ? null : zl3.H;
        ByteArrayReader reader = new ByteArrayReader(10);

        Metadata metadata = null;
        int total = 0;

        while(true) {
            try {
                // Lets the EOFException be caught; the peek call declares no checked exception.
                if (false) {
                    throw (EOFException) null;
                }
                input.a(0, 10, reader.data);
            } catch (EOFException e) {
                break;
            }

            reader.setPosition(0);
            // "ID3" tag header
            if (reader.readUnsignedInt24() != 4801587) {
                break;
            }

            reader.skipBytes(3);
            int length = reader.readSynchSafeInt();
            int totalTag = length + 10;

            if (metadata == null) {
                byte[] data = new byte[totalTag];
                System.arraycopy(reader.data, 0, data, 0, 10);
                input.a(10, length, data);
                metadata = new zl3(options).W(totalTag, data);
            } else {
                input.s(length);
            }

            total += totalTag;
        }

        input.j();
        input.s(total);
        // Metadata with no entries is returned as null, the same as when no tag was found.
        if (metadata != null && metadata.entries.length != 0) {
            return metadata;
        }
        return null;
    }

    /**
     * When firebaseAuth.j() returns a value with EMAIL_PASSWORD_PROVIDER enabled, its recaptcha
     * verification runs with FALSE and is chained through h and then a BottomMessageBinding built
     * from the provider, that value, the action and h. Otherwise fetchTask(null) starts the chain
     * and an ExecutionScope carrying the action, auth, provider and h continues it. h records this
     * instance as its owner on both paths.
     */
    public Task getRecaptchaTask(FirebaseAuth firebaseAuth, String provider, RecaptchaAction action) {
        ContinuationHolder h = new ContinuationHolder((byte)15);
        h.owner = this;
        ChatListViewBinding user = firebaseAuth.j();
        if (user != null && user.isProviderEnabled("EMAIL_PASSWORD_PROVIDER")) {
            Boolean recaptcha_enable = Boolean.FALSE;
            Task task = user.verifyWithRecaptcha(provider, recaptcha_enable, action);
            BottomMessageBinding next = new BottomMessageBinding(provider, user, action, h, (byte)12);
            return task.continueWithTask(h).continueWithTask(next);
        } else {
            Task task = fetchTask(null);
            ExecutionScope scope = new ExecutionScope();
            scope.action = action;
            scope.auth = firebaseAuth;
            scope.token = provider;
            scope.continuation = h;
            return task.continueWithTask(scope);
        }
    }

    /**
     * Supplied by subclasses; within this class it is only called with a null token.
     */
    public abstract Task fetchTask(String token);
}
