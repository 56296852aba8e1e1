/*
 * Bundles several unrelated roles in one class, selected by kind and by the object held in target.
 * The roles are a counter, a header list printed as text, a component builder, a Matroska element
 * reader that fills a MatroskaReader's block and track state, a broadcast-result handler,
 * interstitial ad callbacks, a task factory, and a window-insets listener that places an
 * action-mode bar and a status guard view. Each method casts target to the type its role needs, so
 * calling it on an instance built for another role throws ClassCastException. The Matroska methods
 * keep their progress in the reader, so block reading resumes from reader.blockState across calls.
 */
package unnamed;

import emotion.onekm.define.GlobalVariable;
import emotion.onekm.utils.ui.CommonUiControl;
import emotion.onekm.adapter.club.ClubCommonRecyclerViewAdapter;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.talralin.util.ADXLogUtil;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.onesignal.FCMBroadcastReceiver;
import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.chat.ChatRefreshListener;
import emotion.onekm.model.club.ClubCategoryJsonListener;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubMemberListJsonHandler;
import emotion.onekm.model.club.ClubMemberListJsonListener;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.AuthSmsInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.profile.ProfileFavoriteHandler;
import emotion.onekm.model.profile.ProfilePhotoInfo;
import emotion.onekm.ui.club.activity.CategoryDialogAct;
import emotion.onekm.ui.club.activity.ClubCommonListActivity;
import emotion.onekm.ui.club.activity.ClubInviteFilterActivity;
import emotion.onekm.ui.club.activity.ClubSetSpecialListActivity;
import emotion.onekm.ui.common.activity.FootageReportActivity;
import emotion.onekm.ui.login.InputEmailActivity;
import emotion.onekm.ui.profile.activity.BlockingActivity;
import emotion.onekm.ui.profile.activity.ProfileEditActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import emotion.onekm.ui.translate.AdditionalSmsActivity;
import emotion.onekm.ui.translate.AdditionalSmsCodeActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * MultiRoleHandler's parts that copy library internals (a Matroska extractor's element readers, a
 * Dagger component builder, Compose's values store, a header list, a log formatter, the AppCompat
 * delegate's window insets, a Pangle interstitial's mediation callbacks, a OneSignal broadcast
 * result, a task factory) and that nothing in the app constructs or calls. The file stays out of
 * the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class MultiRoleHandlerLibraryCopies implements WindowInsetsListener, AppEventListener, TaskCallback, ActionListener, PAGInterstitialAdInteractionListener, DataListener {
   /**
    * Fixed at construction. The int constructor switches on it to choose target, and toString
    * checks it for 19.
    */
   public final byte kind;
   /**
    * Depends on the role: an AtomicLong, a Handler, a values store, a String array of header pairs
    * or a HashSet from the constructors. Otherwise it is an object a caller assigns (reader,
    * module, receiver, ad or delegate) before the matching method runs.
    */
   public Object target;

   public MultiRoleHandlerLibraryCopies(byte kind) {
      this.kind = kind;
      // Kinds 5, 16 and 22 get dedicated targets. Every other byte passed here, 19 included, gets
      // an empty HashSet.
      switch (kind) {
         case 5:
            target = new AtomicLong();
            return;
         case 16:
            // An asynchronous main-looper handler, created once and kept in target.
            target = HandlerFactory.createAsync(Looper.getMainLooper());
            return;
         case 22: {
            ValuesStore store = new ValuesStore();
            target = store;
            // A released store is kept without entering. Otherwise a store already marked entered
            // goes to the composition failure helper, and the store then enters and is marked
            // entered.
            if (!store.released) {
               if (store.entered) {
                  ComposeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
               }
               store.onEnter();
               store.entered = true;
            }
            return;
         }
         default:
            target = new HashSet<>();
            return;
      }
   }

   public MultiRoleHandlerLibraryCopies(HeaderBuilder builder) {
      this.kind = 19;
      // The array keeps the builder's order, with names in even slots and each value in the odd
      // slot after its name, which is how toString reads it.
      ArrayList entries = builder.entries;
      target = (String[]) entries.toArray(new String[entries.size()]);
   }

   /**
    * Writes one line to standard error made of the entry's time, its log site and the message.
    */
   public static void logError(String message, LogEntry entry) {
      StringBuilder builder = new StringBuilder();
      // Nanoseconds are cut to milliseconds by integer division, so 5,000,000,123 ns becomes 5000
      // ms.
      Date date = new Date(entry.timestampNanos / 1000000L);
      // The pattern prints local time to the millisecond with a numeric zone offset, so the
      // device's default time zone decides the text.
      builder.append((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).format(date));
      builder.append(": logging error [");
      LogSiteInfo logSite = entry.logSite;
      // Without a log site nothing is printed. Instead the error helper is told the site was
      // requested too early.
      if (logSite != null) {
         LogSiteFormat.append(1, logSite, builder);
         builder.append("]: ");
         builder.append(message);
         String line = builder.toString();
         // Flushed at once, so the line is written out even if the process ends right after.
         System.err.println(line);
         System.err.flush();
      } else {
         ErrorReporter3.report("cannot request log site information prior to postProcess()");
      }
   }

   /**
    * Only kind 5 holds the AtomicLong this needs, and each call adds one atomically.
    */
   @Override
   public void increment() {
      ((AtomicLong) target).getAndAdd(1L);
   }

   @Override
   public Type getType() {
      // Works only when a caller has stored a Type in target; neither constructor does.
      return (Type) target;
   }

   /**
    * Reads one binary element of a Matroska stream into the reader held in target, choosing the
    * work by element id. An id not handled below throws a malformed-container error.
    */
   public void readBinaryElement(int id, int contentSize, ExtractInput input) throws ContainerParseException {
      MatroskaReader reader = (MatroskaReader) target;
      VarintReader varintReader = reader.varintReader;
      SparseArray tracks = reader.tracks;
      ParsableBytes seekEntryIdBytes = reader.seekEntryIdBytes;
      ParsableBytes scratch = reader.scratch;
      // Ids 161 and 163 carry a block that is read in three stages tracked by reader.blockState: 0
      // before the track number, 1 before the header and lace sizes, 2 while samples are written.
      if (id == 161 || id == 163) {
         if (reader.blockState == 0) {
            // The track number is a varint of at most 8 bytes with its length marker removed. Its
            // byte length is kept because every size below subtracts it from contentSize.
            reader.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
            reader.blockTrackNumberLength = varintReader.lastLength;
            // The duration is reset to the unset marker so a value from an earlier block cannot
            // carry into this one.
            reader.blockDurationUs = -9223372036854775807L;
            reader.blockState = 1;
            scratch.reset(0);
         }
         MatroskaTrack track = (MatroskaTrack) tracks.get(reader.blockTrackNumber);
         if (track == null) {
            // A block for an unknown track is skipped. Only the track-number bytes have been
            // consumed, so the rest of contentSize is skipped and the state goes back to 0.
            input.skipFully(contentSize - reader.blockTrackNumberLength);
            reader.blockState = 0;
            return;
         }
         // A known track must already have its output, or requireNonNull throws before any sample
         // is read.
         Objects.requireNonNull(track.output);
         if (reader.blockState == 1) {
            // Reads the three header bytes into scratch: two for the relative timecode and one
            // flags byte.
            reader.readScratch(input, 3);
            // Lacing comes from bits 1 and 2 of the flags byte: 0x06 gives 3, 0x02 gives 1 and
            // 0x00 means no lacing.
            int lacing = (scratch.data[2] & 6) >> 1;
            // Without lacing, one sample fills the block after the track number and the three
            // header bytes. For example, contentSize 100 with a 1-byte track number gives 96.
            if (lacing == 0) {
               reader.blockSampleCount = 1;
               int[] sizes = reader.blockSampleSizes;
               if (sizes == null) {
                  sizes = new int[1];
               } else if (sizes.length < 1) {
                  // The size buffer is reused across blocks. When it is too small it grows to the
                  // larger of double its length and the need, and it never shrinks.
                  sizes = new int[Math.max(sizes.length * 2, 1)];
               }
               reader.blockSampleSizes = sizes;
               sizes[0] = contentSize - reader.blockTrackNumberLength - 3;
            } else {
               reader.readScratch(input, 4);
               // The fourth header byte holds the lace count minus one, so 0x03 means four
               // samples.
               int sampleCount = (scratch.data[3] & 0xff) + 1;
               reader.blockSampleCount = sampleCount;
               int[] sizes = reader.blockSampleSizes;
               if (sizes == null) {
                  sizes = new int[sampleCount];
               } else if (sizes.length < sampleCount) {
                  sizes = new int[Math.max(sizes.length * 2, sampleCount)];
               }
               reader.blockSampleSizes = sizes;
               if (lacing != 2) {
                  if (lacing == 1) {
                     // Xiph lacing: each size is a run of 255-valued bytes plus a final byte
                     int sampleIndex = 0;
                     // Each sample but the last adds up lace bytes until one is below 255, so 255,
                     // 255, 10 gives 520. The last sample takes what is left. With contentSize
                     // 300, a 1-byte track number, two samples and lace bytes 255 then 10, the
                     // first size is 265, headerSize ends at 6, and the last is 300 - 1 - 6 - 265
                     // = 28.
                     int totalSize = 0;
                     int headerSize = 4;
                     int lastIndex;
                     int[] sampleSizes;
                     while (true) {
                        lastIndex = reader.blockSampleCount - 1;
                        sampleSizes = reader.blockSampleSizes;
                        if (sampleIndex >= lastIndex) {
                           break;
                        }
                        sampleSizes[sampleIndex] = 0;
                        while (true) {
                           int nextHeaderSize = headerSize + 1;
                           // readScratch fills scratch up to nextHeaderSize bytes, so each call
                           // adds exactly one more lace byte.
                           reader.readScratch(input, nextHeaderSize);
                           int byteValue = scratch.data[headerSize] & 0xff;
                           int sampleSize = reader.blockSampleSizes[sampleIndex] += byteValue;
                           if (byteValue != 255) {
                              totalSize += sampleSize;
                              sampleIndex++;
                              headerSize = nextHeaderSize;
                              break;
                           }
                           headerSize = nextHeaderSize;
                        }
                     }
                     // The header never stores the last sample's size, so it is the remainder of
                     // the block.
                     sampleSizes[lastIndex] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                  } else {
                     if (lacing != 3) {
                        throw ContainerParseException.malformed("Unexpected lacing value: " + lacing, null);
                     }
                     // EBML lacing: first size is a varint, the rest are signed varint differences
                     int sampleIndex = 0;
                     // Each size but the last is a varint whose leading zero bits give its extra
                     // length. After the first, each value is a biased difference from the
                     // previous size, so it can be negative.
                     int totalSize = 0;
                     int headerSize = 4;
                     int lastIndex;
                     int[] sampleSizes;
                     while (true) {
                        lastIndex = reader.blockSampleCount - 1;
                        sampleSizes = reader.blockSampleSizes;
                        if (sampleIndex >= lastIndex) {
                           break;
                        }
                        sampleSizes[sampleIndex] = 0;
                        int position = headerSize + 1;
                        reader.readScratch(input, position);
                        // A zero first byte has no marker bit, so no length can be found and the
                        // block is rejected.
                        if (scratch.data[headerSize] == 0) {
                           throw ContainerParseException.malformed("No valid varint length mask found", null);
                        }
                        int maskIndex = 0;
                        int varintEnd;
                        long readValue;
                        while (true) {
                           if (maskIndex >= 8) {
                              readValue = 0L;
                              varintEnd = position;
                              break;
                           }
                           // The mask walks from bit 7 down, and maskIndex counts the leading zero
                           // bits, which equals the number of bytes after the first.
                           int lengthMask = 1 << 7 - maskIndex;
                           if ((scratch.data[headerSize] & lengthMask) == 0) {
                              maskIndex++;
                              continue;
                           }
                           varintEnd = position + maskIndex;
                           reader.readScratch(input, varintEnd);
                           // This drops the marker bit and appends the extra bytes high byte
                           // first. A first byte 0x40 followed by 0x10 gives maskIndex 1 and the
                           // value 16.
                           readValue = ~lengthMask & (scratch.data[headerSize] & 0xff);
                           for (; position < varintEnd; position++) {
                              readValue = readValue << 8 | scratch.data[position] & 0xff;
                           }
                           if (sampleIndex > 0) {
                              // Differences carry a bias of 2^(7n-1) - 1 for an n-byte varint: 63
                              // for one byte and 8191 for two. A one-byte 0x81 therefore means 1 -
                              // 63 = -62.
                              readValue -= (1L << maskIndex * 7 + 6) - 1L;
                           }
                           break;
                        }
                        // A size that does not fit in an int is rejected before the cast.
                        if (readValue < -2147483648L || readValue > 2147483647L) {
                           throw ContainerParseException.malformed("EBML lacing sample size out of range.", null);
                        }
                        int sampleSize = (int) readValue;
                        int[] currentSizes = reader.blockSampleSizes;
                        if (sampleIndex != 0) {
                           // This turns the difference into an absolute size: a previous size of
                           // 100 and a difference of -62 give 38.
                           sampleSize += currentSizes[sampleIndex - 1];
                        }
                        currentSizes[sampleIndex] = sampleSize;
                        totalSize += sampleSize;
                        sampleIndex++;
                        headerSize = varintEnd;
                     }
                     sampleSizes[lastIndex] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                  }
               } else {
                  // Fixed-size lacing
                  int laceSize = contentSize - reader.blockTrackNumberLength - 4;
                  // Fixed-size lacing splits the bytes after the four header bytes evenly. Integer
                  // division drops any remainder, so a laceSize of 101 over 4 samples gives 25
                  // each.
                  int count = reader.blockSampleCount;
                  Arrays.fill(sizes, 0, count, laceSize / count);
               }
            }
            byte[] data = scratch.data;
            // data[0] is a signed byte, so the shift keeps its sign and the relative timecode
            // spans -32768 to 32767. Bytes 0xFF 0xFE give -2.
            int timecodeHigh = data[0] << 8;
            int relativeTimecode = data[1] & 0xff | timecodeHigh;
            long clusterTimecodeUs = reader.clusterTimecodeUs;
            // The block time is the cluster's timecode plus this relative one after scaling to
            // microseconds.
            reader.blockTimeUs = reader.scaleTimecodeToUs(relativeTimecode) + clusterTimecodeUs;
            // Flags become 1 when the track's type is 2, or when an id 163 block has bit 0x80 of
            // its flags byte set. Otherwise they are 0.
            reader.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
            reader.blockState = 2;
            // Stage 2 starts at sample 0, and the loops below advance blockSampleIndex one sample
            // at a time.
            reader.blockSampleIndex = 0;
         }
         // For id 163 each sample is written and committed at once. Sample n is timed n default
         // durations after the block, so index 2 with 20,000,000 ns adds 40,000 us.
         if (id == 163) {
            while (true) {
               int index = reader.blockSampleIndex;
               if (index >= reader.blockSampleCount) {
                  break;
               }
               int sampleSize = reader.writeSampleData(input, track, reader.blockSampleSizes[index], false);
               long blockTimeUs = reader.blockTimeUs;
               reader.commitSampleToOutput(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, reader.blockFlags, sampleSize, 0);
               reader.blockSampleIndex++;
            }
            // Back to stage 0, so the next block starts with its track number.
            reader.blockState = 0;
            return;
         }
         // For id 161 samples are written with the last argument true, and their returned sizes
         // replace the laced ones. Nothing is committed here, and blockState stays 2.
         while (true) {
            int index = reader.blockSampleIndex;
            if (index >= reader.blockSampleCount) {
               return;
            }
            int[] sizes = reader.blockSampleSizes;
            sizes[index] = reader.writeSampleData(input, track, sizes[index], true);
            reader.blockSampleIndex++;
         }
      }
      // Id 165 data is read only while a block is in stage 2, for additional id 4 on a track whose
      // codec is V_VP9. Otherwise it is skipped in stage 2. Outside stage 2 its bytes are neither
      // read nor skipped.
      if (id == 165) {
         if (reader.blockState == 2) {
            MatroskaTrack track = (MatroskaTrack) tracks.get(reader.blockTrackNumber);
            int additionalId = reader.blockAdditionalId;
            ParsableBytes supplementalData = reader.supplementalData;
            if (additionalId == 4 && "V_VP9".equals(track.codecId)) {
               supplementalData.reset(contentSize);
               input.readFully(supplementalData.data, 0, contentSize);
               return;
            }
            input.skipFully(contentSize);
         }
         return;
      }
      if (id == 16877) {
         reader.assertInTrackEntry(id);
         MatroskaTrack track = reader.currentTrack;
         int addIdType = track.blockAddIdType;
         // Only these two blockAddIdType values keep the content as dolbyVisionConfigBytes. Any
         // other type is skipped.
         if (addIdType != 1685485123 && addIdType != 1685480259) {
            input.skipFully(contentSize);
            return;
         }
         track.dolbyVisionConfigBytes = new byte[contentSize];
         input.readFully(track.dolbyVisionConfigBytes, 0, contentSize);
         return;
      }
      // Ids 16981, 25506 and 30322 each copy their whole content into a byte field of the current
      // track entry, after checking that one is open.
      if (id == 16981) {
         reader.assertInTrackEntry(id);
         reader.currentTrack.sampleStrippedBytes = new byte[contentSize];
         input.readFully(reader.currentTrack.sampleStrippedBytes, 0, contentSize);
         return;
      }
      // The key id is read before checking for an open track entry, and the track's crypto data
      // then holds it.
      if (id == 18402) {
         byte[] keyId = new byte[contentSize];
         input.readFully(keyId, 0, contentSize);
         reader.assertInTrackEntry(id);
         reader.currentTrack.cryptoData = new EncryptionInfo(1, 0, 0, keyId);
         return;
      }
      if (id == 21419) {
         Arrays.fill(seekEntryIdBytes.data, (byte) 0);
         // The id bytes are right-aligned into a zeroed 4-byte buffer and read back as one
         // unsigned int. The offset 4 - contentSize needs contentSize to be at most 4.
         input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize);
         seekEntryIdBytes.setPosition(0);
         reader.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
         return;
      }
      if (id == 25506) {
         reader.assertInTrackEntry(id);
         reader.currentTrack.codecPrivate = new byte[contentSize];
         input.readFully(reader.currentTrack.codecPrivate, 0, contentSize);
         return;
      }
      if (id == 30322) {
         reader.assertInTrackEntry(id);
         reader.currentTrack.projectionData = new byte[contentSize];
         input.readFully(reader.currentTrack.projectionData, 0, contentSize);
         return;
      }
      // Binary ids not listed above are an error, unlike readIntegerElement, which ignores unknown
      // ids.
      throw ContainerParseException.malformed("Unexpected id: " + id, null);
   }

   /**
    * A caller must set target to the module first. A null target throws IllegalStateException
    * naming the module class.
    */
   public AppComponent build() {
      AppModule module = (AppModule) target;
      if (module == null) {
         throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      AppComponent component = new AppComponent(0);
      // The base and secondary providers are made and stored first because every factory provider
      // below takes them as inputs.
      component.baseProvider = ScopedProviders.scoped(new ModuleProvider(module, (byte) 0));
      ValueProvider secondaryProvider = ScopedProviders.scoped(new ModuleProvider(module, (byte) 2));
      component.secondaryProvider = secondaryProvider;
      // The module provider is the only one not wrapped by ScopedProviders.scoped.
      ModuleProvider moduleProvider = new ModuleProvider(module, (byte) 1);
      component.moduleProvider = moduleProvider;
      ValueProvider baseProvider = (ValueProvider) component.baseProvider;
      // Four scoped factory providers share the same three inputs and differ only in their kind
      // byte: 3, 2, 0 and 1.
      component.mergedProvider = ScopedProviders.scoped(new FactoryProvider(baseProvider, secondaryProvider, moduleProvider, (byte) 3));
      component.derivedProvider = ScopedProviders.scoped(new FactoryProvider((ValueProvider) component.baseProvider, (ValueProvider) component.secondaryProvider, (ModuleProvider) component.moduleProvider, (byte) 2));
      component.composedProvider = ScopedProviders.scoped(new FactoryProvider((ValueProvider) component.baseProvider, (ValueProvider) component.secondaryProvider, (ModuleProvider) component.moduleProvider, (byte) 0));
      component.assembledProvider = ScopedProviders.scoped(new FactoryProvider((ValueProvider) component.baseProvider, (ValueProvider) component.secondaryProvider, (ModuleProvider) component.moduleProvider, (byte) 1));
      return component;
   }

   /**
    * Handles one unsigned-integer element for the reader in target. Version and encoding ids only
    * validate, block, cue and cluster ids update reader state, track ids fill the current track
    * entry after checking one is open, and unknown ids are ignored.
    */
   public void readIntegerElement(int id, long value) throws ContainerParseException {
      MatroskaReader reader = (MatroskaReader) target;
      switch (id) {
         // Each of these checks passes only its supported value. Any other value throws a
         // malformed-container error naming the element.
         case 20529:
            if (value != 0L) {
               throw ContainerParseException.malformed("ContentEncodingOrder " + value + " not supported", null);
            }
            return;
         case 20530:
            if (value != 1L) {
               throw ContainerParseException.malformed("ContentEncodingScope " + value + " not supported", null);
            }
            return;
         case 131:
            reader.assertInTrackEntry(id);
            reader.currentTrack.type = (int) value;
            return;
         case 136:
            reader.assertInTrackEntry(id);
            reader.currentTrack.flagDefault = value == 1L;
            return;
         case 155:
            // Block durations, cue times and cluster times all go through scaleTimecodeToUs to
            // become microseconds.
            reader.blockDurationUs = reader.scaleTimecodeToUs(value);
            return;
         case 159:
            reader.assertInTrackEntry(id);
            reader.currentTrack.channelCount = (int) value;
            return;
         case 176:
            reader.assertInTrackEntry(id);
            reader.currentTrack.width = (int) value;
            return;
         case 179:
            reader.assertInCues(id);
            reader.cueTimesUs.add(reader.scaleTimecodeToUs(value));
            return;
         case 186:
            reader.assertInTrackEntry(id);
            reader.currentTrack.height = (int) value;
            return;
         case 215:
            reader.assertInTrackEntry(id);
            reader.currentTrack.number = (int) value;
            return;
         case 231:
            reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value);
            return;
         case 238:
            reader.blockAdditionalId = (int) value;
            return;
         case 241:
            // Only the first cluster position of a cue point is recorded.
            // seenClusterPositionForCue blocks later ones until it is cleared.
            if (!reader.seenClusterPositionForCue) {
               reader.assertInCues(id);
               reader.cueClusterPositions.add(value);
               reader.seenClusterPositionForCue = true;
            }
            return;
         case 251:
            // Only presence matters: the value is ignored and the flag is set.
            reader.blockHasReferenceBlock = true;
            return;
         case 16871:
            reader.assertInTrackEntry(id);
            reader.currentTrack.blockAddIdType = (int) value;
            return;
         case 16980:
            if (value != 3L) {
               throw ContainerParseException.malformed("ContentCompAlgo " + value + " not supported", null);
            }
            return;
         case 17029:
            // DocTypeReadVersion accepts 1 or 2, while EBMLReadVersion below accepts only 1.
            if (value < 1L || value > 2L) {
               throw ContainerParseException.malformed("DocTypeReadVersion " + value + " not supported", null);
            }
            return;
         case 17143:
            if (value != 1L) {
               throw ContainerParseException.malformed("EBMLReadVersion " + value + " not supported", null);
            }
            return;
         case 18401:
            if (value != 5L) {
               throw ContainerParseException.malformed("ContentEncAlgo " + value + " not supported", null);
            }
            return;
         case 18408:
            if (value != 1L) {
               throw ContainerParseException.malformed("AESSettingsCipherMode " + value + " not supported", null);
            }
            return;
         case 21420:
            // Seek positions are relative to the segment content, so a value of 1000 with content
            // starting at 4096 gives 5096.
            reader.seekEntryPosition = value + reader.segmentContentPosition;
            return;
         case 21432: {
            int mode = (int) value;
            reader.assertInTrackEntry(id);
            // Stereo codes 0, 1, 3 and 15 become 0, 2, 1 and 3. Any other code leaves the track's
            // stereoMode as it was.
            if (mode == 0) {
               reader.currentTrack.stereoMode = 0;
            } else if (mode == 1) {
               reader.currentTrack.stereoMode = 2;
            } else if (mode == 3) {
               reader.currentTrack.stereoMode = 1;
            } else if (mode == 15) {
               reader.currentTrack.stereoMode = 3;
            }
            return;
         }
         case 21680:
            reader.assertInTrackEntry(id);
            reader.currentTrack.displayWidth = (int) value;
            return;
         case 21682:
            reader.assertInTrackEntry(id);
            reader.currentTrack.displayUnit = (int) value;
            return;
         case 21690:
            reader.assertInTrackEntry(id);
            reader.currentTrack.displayHeight = (int) value;
            return;
         case 21930:
            reader.assertInTrackEntry(id);
            reader.currentTrack.flagForced = value == 1L;
            return;
         case 21945: {
            reader.assertInTrackEntry(id);
            int range = (int) value;
            // Range codes 1 and 2 are swapped to 2 and 1. Any other value keeps the previous
            // colorRange.
            if (range == 1) {
               reader.currentTrack.colorRange = 2;
            } else if (range == 2) {
               reader.currentTrack.colorRange = 1;
            }
            return;
         }
         case 21946: {
            reader.assertInTrackEntry(id);
            int colorTransfer = ColorMapping.toColorTransfer((int) value);
            // A mapping result of -1 means no match and keeps the previous value.
            if (colorTransfer != -1) {
               reader.currentTrack.colorTransfer = colorTransfer;
            }
            return;
         }
         case 21947: {
            reader.assertInTrackEntry(id);
            // hasColorInfo is set even when the color-space code has no mapping.
            reader.currentTrack.hasColorInfo = true;
            int colorSpace = ColorMapping.toColorSpace((int) value);
            if (colorSpace != -1) {
               reader.currentTrack.colorSpace = colorSpace;
            }
            return;
         }
         case 21948:
            reader.assertInTrackEntry(id);
            reader.currentTrack.maxContentLuminance = (int) value;
            return;
         case 21949:
            reader.assertInTrackEntry(id);
            reader.currentTrack.maxFrameAverageLuminance = (int) value;
            return;
         case 21998:
            reader.assertInTrackEntry(id);
            reader.currentTrack.maxBlockAdditionId = (int) value;
            return;
         case 22186:
            reader.assertInTrackEntry(id);
            reader.currentTrack.codecDelayNs = value;
            return;
         case 22203:
            reader.assertInTrackEntry(id);
            reader.currentTrack.seekPreRollNs = value;
            return;
         case 25188:
            reader.assertInTrackEntry(id);
            reader.currentTrack.audioBitDepth = (int) value;
            return;
         case 30114:
            reader.discardPaddingNs = value;
            return;
         case 30321: {
            reader.assertInTrackEntry(id);
            int projectionType = (int) value;
            // Projection types 0 to 3 are stored as they are. Any other value leaves the field
            // unchanged.
            if (projectionType == 0) {
               reader.currentTrack.projectionType = 0;
            } else if (projectionType == 1) {
               reader.currentTrack.projectionType = 1;
            } else if (projectionType == 2) {
               reader.currentTrack.projectionType = 2;
            } else if (projectionType == 3) {
               reader.currentTrack.projectionType = 3;
            }
            return;
         }
         case 2352003:
            reader.assertInTrackEntry(id);
            reader.currentTrack.defaultSampleDurationNs = (int) value;
            return;
         case 2807729:
            reader.timecodeScale = value;
            return;
         default:
            return;
      }
   }

   @Override
   public Object createTask(TaskSource source) {
      // The result wraps the source and is returned at once. A kind 12 wrapper added as the
      // source's callback ties later completion to it.
      TaskResult result = new TaskResult(source);
      source.addCallback(new ActivityHolderWrapper(result, (byte) 12));
      return result;
   }

   @Override
   public void onProcessed(ProcessResult result) {
      // target must be the receiver whose broadcast was just handled.
      BroadcastReceiver receiver = (FCMBroadcastReceiver) target;
      // A null or unhandled result lets an ordered broadcast go on, only setting its result code
      // to -1 (Activity.RESULT_OK).
      if (result == null || (!result.processed && !result.enqueued)) {
         if (receiver.isOrderedBroadcast()) {
            receiver.setResultCode(-1);
         }
         return;
      }
      if (receiver.isOrderedBroadcast()) {
         // A processed or enqueued result stops an ordered broadcast from reaching later
         // receivers, still with result code -1.
         receiver.abortBroadcast();
         receiver.setResultCode(-1);
      }
   }

   @Override
   public void onAdClicked() {
      // Each ad event is logged first and then forwarded to the mediation callback, if one is set.
      ADXLogUtil.logAdMobEvent("Pangle", "InterstitialAd", "Click");
      MediationAdCallback callback = ((PangleInterstitialAd) target).e;
      if (callback != null) {
         callback.reportAdClicked();
      }
   }

   @Override
   public void onAdDismissed() {
      ADXLogUtil.logAdMobEvent("Pangle", "InterstitialAd", "Closed");
      MediationAdCallback callback = ((PangleInterstitialAd) target).e;
      if (callback != null) {
         callback.onAdClosed();
      }
   }

   @Override
   public void onAdShowed() {
      ADXLogUtil.logAdMobEvent("Pangle", "InterstitialAd", "Impression");
      PangleInterstitialAd ad = (PangleInterstitialAd) target;
      MediationAdCallback callback = ad.e;
      if (callback != null) {
         // Opened is reported before the impression.
         callback.onAdOpened();
         ad.e.reportAdImpression();
      }
   }

   /**
    * Places the action-mode bar below the fitted top inset and keeps a status guard view behind
    * the status bar while that bar is shown. It then passes on insets whose top becomes 0 when the
    * guard takes it.
    */
   @Override
   public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
      // The incoming top is kept so the insets are rebuilt only when newTop ends up different.
      int originalTop = insets.getTop();
      CompatDelegate delegate = (CompatDelegate) target;
      Context context = delegate.context;
      int newTop = insets.getTop();
      View actionModeView = delegate.actionModeView;
      boolean showStatusGuard;
      // Only an action-mode view with margin layout params is adjusted. Otherwise the guard is
      // hidden.
      if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
         boolean marginChanged = true;
         if (delegate.actionModeView.isShown()) {
            // The two rects are created once and reused on later calls.
            if (delegate.tempRect1 == null) {
               delegate.tempRect1 = new Rect();
               delegate.tempRect2 = new Rect();
            }
            Rect insetsRect = delegate.tempRect1;
            Rect localInsets = delegate.tempRect2;
            insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
            ViewGroup subDecor = delegate.subDecor;
            // From API 29 a direct helper computes the fitted insets into the rects. Below that,
            // the hidden View method is reached by reflection.
            if (Build.VERSION.SDK_INT >= 29) {
               FitSystemWindowsQ.compute(subDecor, insetsRect, localInsets);
            } else {
               // Older platforms only expose this through the hidden View method
               if (!FitSystemWindowsHelper.lookedUp) {
                  // The flag is set before the lookup, so the method is searched for once per
                  // process. A failed lookup leaves method null, and insetsRect then keeps the raw
                  // insets.
                  FitSystemWindowsHelper.lookedUp = true;
                  try {
                     FitSystemWindowsHelper.method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                     if (!FitSystemWindowsHelper.method.isAccessible()) {
                        FitSystemWindowsHelper.method.setAccessible(true);
                     }
                  } catch (NoSuchMethodException exception) {
                     Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                  }
               }
               Method method = FitSystemWindowsHelper.method;
               if (method != null) {
                  try {
                     method.invoke(subDecor, insetsRect, localInsets);
                  } catch (Exception exception) {
                     Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception);
                  }
               }
            }
            // The fitted rect's top, left and right become the action-mode bar's margins.
            int top = insetsRect.top;
            int left = insetsRect.left;
            int right = insetsRect.right;
            WindowInsetsWrapper rootInsets = RootInsets.get(delegate.subDecor);
            int rootLeft = rootInsets == null ? 0 : rootInsets.getLeft();
            int rootRight = rootInsets == null ? 0 : rootInsets.getRight();
            // Unchanged margins clear marginChanged, so setLayoutParams and the relayout it
            // requests are skipped.
            if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
               marginChanged = false;
            } else {
               layoutParams.topMargin = top;
               layoutParams.leftMargin = left;
               layoutParams.rightMargin = right;
            }
            // The guard is created the first time a positive top appears. It starts hidden (8 is
            // View.GONE) and full width (-1 is MATCH_PARENT), as tall as the top margin, at
            // top-left gravity 51, and inset by the root's left and right insets.
            if (top > 0 && delegate.statusGuard == null) {
               delegate.statusGuard = new View(context);
               delegate.statusGuard.setVisibility(8);
               FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
               params.leftMargin = rootLeft;
               params.rightMargin = rootRight;
               delegate.subDecor.addView(delegate.statusGuard, -1, params);
            } else {
               // An existing guard is resized only when its height or side margins differ from the
               // new values.
               View statusGuard = delegate.statusGuard;
               if (statusGuard != null) {
                  ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                  int height = guardParams.height;
                  int topMargin = layoutParams.topMargin;
                  if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                     guardParams.height = topMargin;
                     guardParams.leftMargin = rootLeft;
                     guardParams.rightMargin = rootRight;
                     delegate.statusGuard.setLayoutParams(guardParams);
                  }
               }
            }
            View statusGuard = delegate.statusGuard;
            showStatusGuard = statusGuard != null;
            // A guard that is not yet visible gets its color for the status bar. The light color
            // is used when flag 0x2000, the light status bar flag, is set in the window's system
            // UI visibility.
            if (showStatusGuard && statusGuard.getVisibility() != 0) {
               statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0
                     ? context.getColor(R.color.abc_decor_view_status_guard_light)
                     : context.getColor(R.color.abc_decor_view_status_guard));
            }
            // Unless the action mode overlays the content, the guard takes the top inset and the
            // content gets 0.
            if (!delegate.overlayActionMode && showStatusGuard) {
               newTop = 0;
            }
         } else if (layoutParams.topMargin != 0) {
            // A hidden bar drops any top margin. marginChanged stays true, so the new params are
            // applied.
            layoutParams.topMargin = 0;
            showStatusGuard = false;
         } else {
            showStatusGuard = false;
            marginChanged = false;
         }
         if (marginChanged) {
            delegate.actionModeView.setLayoutParams(layoutParams);
         }
      } else {
         showStatusGuard = false;
      }
      View statusGuard = delegate.statusGuard;
      if (statusGuard != null) {
         // 0 is View.VISIBLE and 8 is View.GONE. An existing guard is shown only when the bar was
         // shown and the guard exists.
         statusGuard.setVisibility(showStatusGuard ? 0 : 8);
      }
      // The insets are rebuilt only when the top changed, and the other three sides pass through
      // unchanged.
      return InsetsDispatcher.dispatch(view, originalTop != newTop ? insets.withInsets(insets.getLeft(), newTop, insets.getRight(), insets.getBottom()) : insets);
   }

   @Override
   public String toString() {
      switch (kind) {
         case 19: {
            StringBuilder builder = new StringBuilder();
            String[] entries = (String[]) target;
            // Entries are read two slots at a time, and an odd trailing entry is dropped. For
            // example, [A, 1, B, 2] gives "A: 1\nB: 2\n".
            int count = entries.length / 2;
            for (int index = 0; index < count; index++) {
               int nameIndex = index * 2;
               String headerValue = null;
               builder.append(nameIndex >= 0 && nameIndex < entries.length ? entries[nameIndex] : null);
               builder.append(": ");
               int valueIndex = nameIndex + 1;
               if (valueIndex >= 0 && valueIndex < entries.length) {
                  headerValue = entries[valueIndex];
               }
               builder.append(headerValue);
               builder.append("\n");
            }
            return builder.toString();
         }
         default:
            // Other kinds use Object's default text.
            return super.toString();
      }
   }
}
