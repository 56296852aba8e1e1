/*
 * Reads ZIP archive structure from a RandomAccessFile, persists an installation record as JSON,
 * and also serves as one callback object for many unrelated APIs, with each call branching on the
 * kind byte set by the constructor. Each constructor puts its inputs into target and holder, whose
 * types depend on the kind. Later methods cast them back, so a method works only on an instance
 * built with the matching types. For ZIP reading, readZipCentralDirectory runs first: it finds the
 * end records and then builds one CentralFileHeader per entry, after which readLocalFileHeader can
 * seek to the local record of such a header. Both share readBuffer, the extra-record parsers and
 * expandToEightBytes from the companion.
 */
package unnamed

import com.velmeren.VelmeRen
import emotion.onekm.utils.ui.CommonUiControl
import emotion.onekm.utils.json.JsonCommonParseHandler

import com.quavotor.base.callback.MalangCallback
import com.quavotor.onekm.OnekmApiListener
import android.animation.Animator
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.graphics.Typeface
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.Xml
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.provider.FontsContractCompat
import com.applovin.adview.AppLovinAdView
import com.google.common.base.MoreObjects
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.onesignal.OSSubscriptionState
import emotion.onekm.R
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.model.common.OkListener
import emotion.onekm.model.login.LoginInfo
import emotion.onekm.model.profile.ProfileDataHandler
import emotion.onekm.model.profile.ProfileFavoriteHandler
import emotion.onekm.model.say.CommentInfo
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.login.AuthorizeActivity
import emotion.onekm.ui.login.InputSnsEmailActivity
import emotion.onekm.ui.reward.RewardPointActivity
import emotion.onekm.ui.say.activity.SayReadActivity
import emotion.onekm.ui.setting.activity.SettingAlarmActivity
import emotion.onekm.ui.terms.AppTerms3rdPartActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Multi-purpose callback and helper; [kind] selects which behaviour applies.
 */
class ProgressAnimator : ResponseCallback, OnekmApiListener<Any?>, ChatListener2<Any?>, RequestCallback<Any?>, MalangCallback<Any?>,
    StreamChannel,
    ValueResultObserver {

    /**
     * Selects the branch taken in onSuccess, onResponse, onException and toString; it is set once
     * by a constructor and, being a val, never changes afterwards.
     */
    val kind: Byte
    /**
     * Primary object for the current kind; each method casts it to the type it expects, so its
     * runtime type must match the method called. getInstallationFile also uses it as a lazily
     * filled cache for the installation File.
     */
    var target: Any? = null
    /**
     * Secondary object, cast per method like target; readZipCentralDirectory overwrites it with
     * the archive model it builds, whatever it held before.
     */
    var holder: Any? = null

    /**
     * Attaches a text watcher to the EditText and installs a shared editable factory. The factory
     * is created with double-checked locking on WatcherEditableFactory.lock, so concurrent first
     * calls build only one instance.
     */
    constructor(editText: EditText) {
        kind = 12
        target = editText
        val watcher = EditTextWatcher(editText)
        holder = watcher
        editText.addTextChangedListener(watcher)
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // The platform layout's change-watcher class is looked up reflectively
                        // without initialising it; any failure is swallowed, watcherClass stays
                        // unset, and the factory is still published.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Runs after the check, so every EditText passed to this constructor receives the same
        // factory instance.
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * General constructor taking kind first; the Boolean is never read and only separates this
     * signature from the three-argument one below.
     */
    constructor(kind: Byte, target: Any?, holder: Any?, unused: Boolean) {
        this.kind = kind
        this.target = target
        this.holder = holder
    }

    /**
     * Same assignments as above with holder first and kind last; onSuccess for kind 6 and
     * fromKeyFormat build instances through this form.
     */
    constructor(holder: Any?, target: Any?, kind: Byte) {
        this.kind = kind
        this.holder = holder
        this.target = target
    }

    /**
     * Kind 18 starts with an empty AtomicReference in target and an IndexedCache built with 0 in
     * holder.
     */
    constructor() {
        kind = 18
        target = AtomicReference<Any?>()
        holder = IndexedCache(0)
    }

    /**
     * Kind 3 creates the ad view from the SDK, size and context, keeps it in target and adds it to
     * the container, which stays in holder.
     */
    constructor(sdk: AppLovinSdk, adSize: AppLovinAdSize, container: FrameLayout, context: Context) {
        kind = 3
        val view = AppLovinAdView(sdk, adSize, context)
        target = view
        holder = container
        container.addView(view)
    }

    /**
     * Kind 14 is the ZIP reader: target holds the open file read by readZipCentralDirectory,
     * readLocalFileHeader and readExtraDataRecords; holder stays null until
     * readZipCentralDirectory fills it.
     */
    constructor(file: RandomAccessFile) {
        kind = 14
        target = file
    }

    /**
     * Kind 23 keeps only the app holder; target stays null, so getInstallationFile finds no cached
     * file on its first call and looks it up.
     */
    constructor(app: AppContextHolder) {
        kind = 23
        holder = app
    }

    /**
     * Kind 2 keeps the flag set in target and, for each key of its flags array, copies the
     * matching value from entries into a new SparseArray in holder. Every key must map to a
     * FlagEntry, because the value is cast before it is appended.
     */
    constructor(flags: BitSetWrapper, entries: SparseArray<*>) {
        kind = 2
        target = flags
        val keys: SparseBooleanArray = flags.flags
        val copy = SparseArray<FlagEntry>(keys.size())
        for (i in 0 until keys.size()) {
            val key = flags.keyAt(i)
            val entry = entries.get(key) as FlagEntry
            copy.append(key, entry)
        }
        holder = copy
    }

    /**
     * Both animation constructors use kind 13; the Animation goes in target and the Animator in
     * holder, with the other slot left null.
     */
    constructor(animation: Animation) {
        kind = 13
        target = animation
        holder = null
    }

    constructor(animator: Animator) {
        kind = 13
        target = null
        holder = animator
    }

    /**
     * Sets only kind; target and holder stay null until assigned from outside, since both are
     * public vars.
     */
    constructor(kind: Byte) {
        this.kind = kind
    }

    /**
     * Kind 10: target loads the extension constructor in newExtractor, and holder records whether
     * that class was found missing, starting at false.
     */
    constructor(loader: ExtensionLoader) {
        kind = 10
        target = loader
        holder = AtomicBoolean(false)
    }

    private fun discardError(code: Int, e: Exception) {

    }

    private fun discardException(code: Int, e: Exception) {

    }

    private fun discardFailure(code: Int, e: Exception) {

    }


    /**
     * Reads nlen bytes from the file's current position and splits them into records, each a
     * 2-byte little-endian id, a 2-byte length and that many data bytes. Returns null when nlen is
     * not positive or no record was read, and wraps IOException in ReadException. Example: nlen 8
     * with bytes 01 00 04 00 and four data bytes gives one record with headerId 1, size 4 and
     * those bytes, and hread ends at 8.
     */
    @Throws(ReadException::class)
    fun readExtraDataRecords(nlen: Int): ArrayList<ExtraDataRecord>? {
        if (nlen > 0) {
            val blist: ArrayList<ExtraDataRecord>
            val count: Int
            try {
                // The file must already stand at the start of the extra field; both callers call
                // this right after reading the name, so the pointer is there.
                val hbuff = ByteArray(nlen)
                (target as RandomAccessFile).read(hbuff)

                blist = ArrayList()
                var hread = 0
                // Each pass consumes 4 header bytes plus the data length; the loop ends once hread
                // reaches nlen or a length cannot fit.
                while (hread < nlen) {
                    val b = ExtraDataRecord()
                    b.headerId = AppUtils.readShortLeAt(hread, hbuff).toLong()
                    val pos = hread + 2

                    var blen = AppUtils.readShortLeAt(pos, hbuff)

                    // retry the length as a big-endian short when it does not fit
                    if (blen + 2 > nlen) {
                        // The bytes at hread+2 and hread+3 are combined high byte first. For
                        // example, 00 04 read little-endian is 1024, which does not fit a 10-byte
                        // field, while read big-endian it is 4. If even this value does not fit
                        // within nlen, the loop stops and keeps the records read so far.
                        blen =
                            ((hbuff[pos].toInt() and 0xff) shl 8 or
                                    (hbuff[hread + 3].toInt() and 0xff)).toShort().toInt()
                        if (blen + 2 > nlen) {
                            break
                        }
                    }

                    b.size = blen
                    // hread moves past the id and length before the copy, so the copy starts at
                    // the record's first data byte.
                    hread += 4

                    // A zero length leaves data unset, but the record is still added with size 0.
                    if (blen > 0) {
                        val bdata = ByteArray(blen)
                        System.arraycopy(hbuff, hread, bdata, 0, blen)
                        b.data = bdata
                    }

                    hread += blen
                    // we add even if empty
                    blist.add(b)
                }
                count = blist.size
            } catch (e: IOException) {
                throw ReadException(e)
            }
            // If the first record's length cannot fit, the list is empty and null is returned,
            // just as for nlen 0.
            if (count > 0) {
                return blist
            }
        }

        return null
    }

    /**
     * Seeks to the local header given by a central directory entry, parses its fixed 30 bytes, its
     * name and its extra field, and works out where the entry's data starts. A CRC or size that is
     * zero or negative locally falls back to the central header's value. A negative offset is
     * reported and gives null; IOException becomes ReadException.
     */
    @Throws(ReadException::class)
    fun readLocalFileHeader(fh: CentralFileHeader): LocalFileHeader? {

        val `in` = target as RandomAccessFile
        val offset = fh.localHeaderOffset

        if (offset >= 0L) {
            try {
                `in`.seek(offset)

                val lh = LocalFileHeader()
                // -1 stands for an encryption method not yet set; the checks below may set it to
                // 99, 1 or 0.
                lh.encryptionMethod = -1
                lh.crc = 0L
                lh.uncompressedSize = 0L

                val shortbuff = ByteArray(2)
                val intbuff = ByteArray(4)

                readBuffer(`in`, intbuff) //sig
                // local file header signature
                if (AppUtils.readIntLe(intbuff).toLong() != 0x04034b50L) {
                    throw ReadException("invalid local header signature for file: " + fh.fileName)
                }

                readBuffer(`in`, shortbuff) //version needed to extract
                // The version is read only to move the pointer; every read in this method must
                // stay in header order even when its value is dropped.
                AppUtils.readShortLeAt(0, shortbuff)

                readBuffer(`in`, shortbuff) //gen purpose bit flag
                val flag = AppUtils.readShortLeAt(0, shortbuff)
                // Bit 0x800 of the flags marks the name as UTF-8, and bit 0 of the low flag byte
                // marks the entry as encrypted.
                lh.isUtf8 = (flag and 0x800) != 0
                val flagLow = shortbuff[0]
                if ((flagLow.toInt() and 0x01) != 0) {
                    lh.isEncrypted = true
                }

                val bs = Integer.toBinaryString(flagLow.toInt())
                if (bs.length >= 4) {
                    bs[3]
                }

                readBuffer(`in`, shortbuff) //compression method
                lh.compressionMethod = AppUtils.readShortLeAt(0, shortbuff)

                readBuffer(`in`, intbuff) //last mod time and date
                AppUtils.readIntLe(intbuff)

                readBuffer(`in`, intbuff) //crc32
                lh.crc = AppUtils.readIntLe(intbuff).toLong()

                readBuffer(`in`, intbuff) //compressed size
                // The 4 size bytes are padded to 8, so readLongLe gives an unsigned value: FF FF
                // FF FF becomes 4294967295 rather than -1.
                lh.compressedSize = AppUtils.readLongLe(expandToEightBytes(intbuff)!!)

                readBuffer(`in`, intbuff) //uncompressed size
                lh.uncompressedSize = AppUtils.readLongLe(expandToEightBytes(intbuff)!!)

                readBuffer(`in`, shortbuff) //namelength
                val nlen: Int = AppUtils.readShortLeAt(0, shortbuff)

                readBuffer(`in`, shortbuff) //extra len
                lh.extraFieldLength = AppUtils.readShortLeAt(0, shortbuff)
                val extralen = lh.extraFieldLength

                // 30 is the fixed part just read: 4 signature, 2 version, 2 flags, 2 method, 4
                // time and date, 4 CRC, 4 and 4 sizes, 2 name length and 2 extra length.
                var headerSize = 30
                if (nlen > 0) {
                    val filenamebuff = ByteArray(nlen)
                    readBuffer(`in`, filenamebuff)
                    val charset: String = FileNameDecoder.decode(filenamebuff, lh.isUtf8)
                    // A drive-style prefix is cut: the first ':' and the separator after it are
                    // dropped together with everything before them, so with '/' as separator
                    // 'C:/dir/a.txt' becomes 'dir/a.txt'.
                    lh.fileName = if (charset.indexOf(":" + System.getProperty("file.separator")) >= 0)
                        charset.substring(
                            charset.indexOf(":" + System.getProperty("file.separator")) + 2
                        ) else charset
                    headerSize = 30 + nlen
                } else {
                    lh.fileName = null
                }

                val extraLength = lh.extraFieldLength
                if (extraLength > 0) {
                    // Runs straight after the name, where the file pointer now stands, so
                    // readExtraDataRecords reads the extra field itself.
                    lh.extraDataRecords = readExtraDataRecords(extraLength)
                }

                // Data begins after the fixed header, the name and the extra field; for example,
                // offset 100, a 9-byte name and 4 extra bytes give 100 + 30 + 9 + 4 = 143.
                lh.dataOffset = offset + (headerSize + extralen)

                lh.sharedTag = fh.sharedTag

                val zipRecords = lh.extraDataRecords
                if (zipRecords != null && zipRecords.size > 0) {
                    // A local header has no offset or disk number, so -1 is passed for both. Only
                    // sizes whose low 16 bits are all ones are replaced from a zip64 record.
                    val zip64e = readZip64ExtendedInfo(lh.extraDataRecords, lh.uncompressedSize, lh.compressedSize, -1L, -1)
                    if (zip64e != null) {
                        if (zip64e.uncompressedSize != -1L) {
                            lh.uncompressedSize = zip64e.uncompressedSize
                        }
                        if (zip64e.compressedSize != -1L) {
                            lh.compressedSize = zip64e.compressedSize
                        }
                    }
                }

                val aesRecords = lh.extraDataRecords
                if (aesRecords != null && aesRecords.size > 0) {
                    // An AES record sets method 99 whether or not the encrypted flag bit was seen.
                    val ze = readAesExtraData(lh.extraDataRecords)
                    if (ze != null) {
                        lh.aesExtraData = ze
                        lh.encryptionMethod = 99
                    }
                }

                // Without an AES record, an encrypted entry gets method 1 when flag bit 0x40 is
                // set and 0 otherwise; an unencrypted entry keeps -1.
                if (lh.isEncrypted && lh.encryptionMethod != 99) {
                    if ((flag and 0x40) == 0x40) {
                        lh.encryptionMethod = 1
                    } else {
                        lh.encryptionMethod = 0
                    }
                }

                // fall back to the central directory values
                if (lh.crc <= 0) {
                    // The 32-bit mask keeps the central CRC unsigned; a CRC held as -1 becomes
                    // 4294967295.
                    lh.crc = fh.crc and 0xffffffffL
                }
                // Zero or negative local sizes are replaced as well, so a local header storing 0
                // ends up with the central directory's sizes.
                if (lh.compressedSize <= 0) {
                    lh.compressedSize = fh.compressedSize
                }
                if (lh.uncompressedSize <= 0) {
                    lh.uncompressedSize = fh.uncompressedSize
                }
                return lh
            } catch (e: IOException) {
                throw ReadException(e)
            }
        }
        ExhaustedIterator.report("invalid local header offset")
        return null
    }

    /**
     * Builds the archive model in three steps: find and parse the end of central directory record,
     * detect a zip64 locator and record just before it, then walk the central directory and parse
     * one CentralFileHeader per entry. The model is put into holder first, so holder is replaced
     * even when parsing fails. Read errors surface as ReadException, and an invalid zip64 offset
     * is reported and gives null.
     */
    @Throws(ReadException::class)
    fun readZipCentralDirectory(): ZipArchiveModel? {
        val retval = ZipArchiveModel()
        this.holder = retval

        val reader = target as RandomAccessFile

        val endSig: EndSig = try {
            // The search starts 22 bytes before the end, the size of an end record without a
            // comment, and steps back one byte per try.
            val locbuff = ByteArray(4)
            // first grab the END_CENT_DIR record from the end of the file
            var skip = reader.length() - 22
            val record = EndSig(0.toByte())
            var count = 0
            // Each try seeks and reads 4 bytes. The loop gives up after its 3001st read, at 3022
            // bytes from the end, so the signature check below then throws.
            while (true) {
                val next = skip - 1
                reader.seek(skip)
                count++
                // end of central directory signature; bail out after 3000 tries
                if (AppUtils.readIntFromInput(reader, locbuff).toLong() == 0x06054b50L || count > 3000) {
                    break
                }
                skip = next
            }
            // locbuff holds the bytes from the last try, which match only when the loop ended on
            // the signature.
            if (AppUtils.readIntLe(locbuff).toLong() != 0x06054b50L) throw ReadException(
                "zip headers not found. probably not a zip file"
            )

            val intbuf = ByteArray(4)
            val shortbuf = ByteArray(2)

            // The pointer now sits just past the signature, so the fields follow in order: this
            // disk, disk of the directory, entries on this disk, total entries, directory size,
            // directory offset, comment length and comment.
            readBuffer(reader, shortbuf)
            // number of this disk
            record.diskNumber = AppUtils.readShortLeAt(0, shortbuf)
            readBuffer(reader, shortbuf)
            AppUtils.readShortLeAt(0, shortbuf)
            readBuffer(reader, shortbuf)
            AppUtils.readShortLeAt(0, shortbuf)
            readBuffer(reader, shortbuf)
            // total number of entries
            record.totalEntries = AppUtils.readShortLeAt(0, shortbuf)

            readBuffer(reader, intbuf)
            // size of central directory
            AppUtils.readIntLe(intbuf)
            readBuffer(reader, intbuf)
            // offset of start of central directory
            record.centralDirOffset = AppUtils.readLongLe(expandToEightBytes(intbuf)!!)

            readBuffer(reader, shortbuf)
            val tlen = AppUtils.readShortLeAt(0, shortbuf)
            if (tlen > 0) {
                val buff = ByteArray(tlen)
                readBuffer(reader, buff)
                // The archive comment is read only to pass over it and is then discarded.
                String(buff)
            }
            record
        } catch (e: IOException) {
            throw ReadException("Probably not a zip file or a corrupted zip file", e)
        }

        val model = holder as ZipArchiveModel
        // A non-zero disk number marks the archive as split; a zip64 record found later replaces
        // this decision.
        model.isSplitArchive = endSig.diskNumber > 0
        retval.endRecord = endSig

        val zip64Loc = ReadBuffer()
        val intbuf = ByteArray(4)
        val longbuff = ByteArray(8)
        val zs: Int = try {
            try {
                val buffer = ByteArray(4)
                // The end record is searched for again without a try limit; the first search
                // already found it, so this search stops at the same place.
                var skip = reader.length() - 22
                while (true) {
                    val next = skip - 1
                    reader.seek(skip)
                    if (AppUtils.readIntFromInput(reader, buffer).toLong() == 0x06054b50L) {
                        // get back to the zip64 locator signature
                        reader.seek(reader.filePointer - 24)
                        break
                    }
                    skip = next
                }
            } catch (e: IOException) {
                throw ReadException(e)
            }
            // After the signature read, the pointer is 4 bytes past the record start, so stepping
            // back 24 lands 20 bytes before the record, where a zip64 locator would begin. For a
            // record at 1000 the pointer is at 1004 and the seek goes to 980. These 4 bytes are
            // then compared with the locator signature.
            readBuffer(reader, intbuf)
            AppUtils.readIntLe(intbuf)
        } catch (e: Exception) {
            throw ReadException(e)
        }

        try {
            // zip64 end of central dir locator
            if (zs.toLong() == 0x07064b50L) {
                // The locator fields after its signature are the disk holding the zip64 record
                // (dropped), that record's 8-byte offset (kept) and the total disk count
                // (dropped).
                model.isZip64 = true
                readBuffer(reader, intbuf)
                AppUtils.readIntLe(intbuf)
                readBuffer(reader, longbuff)
                // offset for zip64 EOCD
                zip64Loc.endRecordOffset = AppUtils.readLongLe(longbuff)
                readBuffer(reader, intbuf)
                AppUtils.readIntLe(intbuf)
                model.zip64Locator = zip64Loc
            } else {
                // Without the locator signature, the directory walk below uses the plain end
                // record's offset and entry count.
                model.isZip64 = false
                model.zip64Locator = null
            }
        } catch (e: Exception) {
            throw ReadException(e)
        }

        if (model.isZip64) {
            val locator: ReadBuffer? = model.zip64Locator
            if (locator == null) {
                ExhaustedIterator.report("invalid zip64 end of central directory locator")
                return null
            }
            val endOffset = locator.endRecordOffset
            if (endOffset < 0) {
                ExhaustedIterator.report("invalid offset for start of end of central directory record")
                return null
            }

            // Fields in read order: signature, record size (kept in compressedSize), two versions,
            // this disk (kept in diskNumber), disk of the directory, entries on this disk, total
            // entries (kept in uncompressedSize), directory size, and directory offset (kept in
            // offset).
            val zip64e = Zip64Info()
            try {
                reader.seek(endOffset)
                val shbuff = ByteArray(2)
                val zlbuff = ByteArray(4)
                val longbuffer = ByteArray(8)
                readBuffer(reader, zlbuff)
                // zip64 end of central directory signature
                if (AppUtils.readIntLe(zlbuff).toLong() != 0x06064b50L) throw ReadException(
                    "invalid signature for zip64 end of central directory record"
                )

                readBuffer(reader, longbuffer)
                zip64e.compressedSize = AppUtils.readLongLe(longbuffer)

                readBuffer(reader, shbuff)
                AppUtils.readShortLeAt(0, shbuff)
                readBuffer(reader, shbuff)
                AppUtils.readShortLeAt(0, shbuff)

                readBuffer(reader, zlbuff)
                zip64e.diskNumber = AppUtils.readIntLe(zlbuff)
                readBuffer(reader, zlbuff)
                AppUtils.readIntLe(zlbuff)

                readBuffer(reader, longbuffer)
                AppUtils.readLongLe(longbuffer)
                readBuffer(reader, longbuffer)
                zip64e.uncompressedSize = AppUtils.readLongLe(longbuffer)
                readBuffer(reader, longbuffer)
                AppUtils.readLongLe(longbuffer)
                readBuffer(reader, longbuffer)
                zip64e.offset = AppUtils.readLongLe(longbuffer)

                // skip the extensible data sector
                val rema = zip64e.compressedSize - 44
                // The stored size counts the bytes after the size field, and 44 of them are the
                // fixed fields just read, so a size of 56 skips 12 bytes of extensible data. A
                // skip that would pass the end of the file is rejected.
                if (rema > 0) {
                    if (rema > reader.length() - reader.filePointer) {
                        throw ReadException("invalid size for zip64 end of central directory record")
                    }
                    reader.seek(reader.filePointer + rema)
                }
            } catch (e: IOException) {
                throw ReadException(e)
            }

            model.zip64EndRecord = zip64e
            val zip64Record: Zip64Info? = model.zip64EndRecord
            // The zip64 disk number replaces the split decision made from the plain end record.
            model.isSplitArchive = zip64Record != null && zip64Record.diskNumber > 0
        }

        if (model.endRecord != null) {
            val centralDir = CentralDir(7.toByte(), false)
            try {
                val chunkList = ArrayList<CentralFileHeader>()

                val current = holder as ZipArchiveModel
                val endRecord = current.endRecord
                var offset = endRecord.centralDirOffset
                // The plain record's offset and count are used unless the archive is zip64, where
                // the zip64 directory offset and total entry count take over; that count is
                // narrowed to Int.
                var numEntries: Int = endRecord.totalEntries
                if (current.isZip64) {
                    val zip64Record = current.zip64EndRecord
                    offset = zip64Record.offset
                    numEntries = zip64Record.uncompressedSize.toInt()
                }

                reader.seek(offset)

                val intbuffer = ByteArray(4)
                val shortbuffer = ByteArray(2)
                // Each entry must begin with the central header signature; a mismatch throws with
                // the 1-based entry number, so a wrong offset or count fails at the first bad
                // entry.
                for (i in 0 until numEntries) {
                    val chunk = CentralFileHeader()
                    chunk.encryptionMethod = -1 // we havent checked ecryption yet
                    chunk.crc = 0L
                    chunk.uncompressedSize = 0L

                    readBuffer(reader, intbuffer)
                    // central directory file header signature
                    if (AppUtils.readIntLe(intbuffer).toLong() != 0x02014b50L) throw ReadException(
                        ("Expected central directory " +
                                "entry not found (#") + (i + 1) + ")"
                    )

                    readBuffer(reader, shortbuffer)
                    // version made by
                    AppUtils.readShortLeAt(0, shortbuffer)

                    readBuffer(reader, shortbuffer)
                    // version need to extract
                    AppUtils.readShortLeAt(0, shortbuffer)

                    readBuffer(reader, shortbuffer)
                    // general purpose bit flag
                    chunk.isUtf8 = (AppUtils.readShortLeAt(0, shortbuffer) and 0x800) != 0
                    // Unlike readLocalFileHeader, this method only marks the entry as encrypted;
                    // the method stays -1 unless an AES record is found below.
                    if ((shortbuffer[0].toInt() and 0x01) != 0) chunk.isEncrypted = true

                    readBuffer(reader, shortbuffer)
                    // compression method
                    chunk.compressionMethod = AppUtils.readShortLeAt(0, shortbuffer)

                    readBuffer(reader, intbuffer)
                    // dos time
                    chunk.lastModifiedTime = AppUtils.readIntLe(intbuffer).toLong()

                    readBuffer(reader, intbuffer)
                    // crc32
                    chunk.crc = AppUtils.readIntLe(intbuffer).toLong()
                    // clone keeps these 4 bytes, because intbuffer is reused for the fields that
                    // follow.
                    chunk.crcBytes = intbuffer.clone()

                    readBuffer(reader, intbuffer)
                    // compressed size
                    chunk.compressedSize = AppUtils.readLongLe(expandToEightBytes(intbuffer)!!)

                    readBuffer(reader, intbuffer)
                    // uncompressed size
                    chunk.uncompressedSize = AppUtils.readLongLe(expandToEightBytes(intbuffer)!!)

                    readBuffer(reader, shortbuffer)
                    // name len
                    val namelen: Int = AppUtils.readShortLeAt(0, shortbuffer)

                    readBuffer(reader, shortbuffer)
                    // extra len
                    chunk.extraFieldLength = AppUtils.readShortLeAt(0, shortbuffer)

                    readBuffer(reader, shortbuffer)
                    // comment len
                    val clen = AppUtils.readShortLeAt(0, shortbuffer)
                    String(shortbuffer)

                    readBuffer(reader, shortbuffer)
                    // disk start
                    chunk.diskNumberStart = AppUtils.readShortLeAt(0, shortbuffer)

                    // internal attributes
                    readBuffer(reader, shortbuffer)

                    readBuffer(reader, intbuffer)
                    // external attributes
                    chunk.externalAttributes = intbuffer.clone()

                    // The 32-bit offset is padded to 8 bytes and masked so it stays non-negative;
                    // applyZip64ExtendedInfo replaces it when its low 16 bits are all ones.
                    readBuffer(reader, intbuffer)
                    // offset of the local header
                    chunk.localHeaderOffset =
                        AppUtils.readLongLe(expandToEightBytes(intbuffer)!!) and 0xffffffffL

                    if (namelen > 0) {
                        val filenamebuff = ByteArray(namelen)
                        readBuffer(reader, filenamebuff)

                        var charset: String = FileNameDecoder.decode(filenamebuff, chunk.isUtf8)
                        if (charset.indexOf(":" + System.getProperty("file.separator")) >= 0) {
                            charset = charset.substring(
                                charset.indexOf(":" + System.getProperty("file.separator")) + 2
                            )
                        }
                        chunk.fileName = charset
                        // A name ending in either slash style marks the entry as a directory.
                        chunk.isDirectory = charset.endsWith("/") || charset.endsWith("\\")
                    } else {
                        chunk.fileName = null
                    }

                    val extraLength = chunk.extraFieldLength
                    if (extraLength > 0) {
                        // The extra records must be read before applyZip64ExtendedInfo, which
                        // searches them for the zip64 record.
                        chunk.extraDataRecords = readExtraDataRecords(extraLength)
                    }
                    // process additional central record data, eg, ZIP64, etc.
                    applyZip64ExtendedInfo(chunk)

                    val records = chunk.extraDataRecords
                    if (records != null && records.size > 0) {
                        val ze = readAesExtraData(chunk.extraDataRecords)
                        if (ze != null) {
                            chunk.aesExtraData = ze
                            chunk.encryptionMethod = 99
                        }
                    }

                    // The entry comment is read and dropped so that the pointer reaches the next
                    // entry's signature.
                    if (clen > 0) {
                        val cbuff = ByteArray(clen)
                        readBuffer(reader, cbuff)
                        String(cbuff)
                    }

                    chunkList.add(chunk)
                }
                centralDir.headers = chunkList

                // After the last entry, these 4 bytes are checked for a digital signature header,
                // whose data is read and dropped; any other bytes are ignored.
                readBuffer(reader, intbuffer)
                // digital signature header
                if (AppUtils.readIntLe(intbuffer).toLong() == 0x05054b50L) {
                    readBuffer(reader, shortbuffer)
                    val digLen = AppUtils.readShortLeAt(0, shortbuffer)
                    if (digLen > 0) {
                        val em = ByteArray(digLen)
                        readBuffer(reader, em)
                        String(em)
                    }
                }
            } catch (e: IOException) {
                throw ReadException(e)
            }

            model.centralDirectory = centralDir
            // holder still holds the model created at the start, now with its central directory
            // set.
            return holder as ZipArchiveModel
        }
        ExhaustedIterator.report("EndCentralRecord was null, maybe a corrupt zip file")
        return null
    }

    /**
     * Decides whether automatic data collection is on. A stored auto_init preference wins;
     * otherwise a boolean meta-data entry under the collection key is used; otherwise holder's
     * flag is returned. target must be a MessagingSettings whose app is an AppContextHolder, and
     * holder must be an AtomicBoolean. Example: with no preference and meta-data set to false, the
     * result is false.
     */
    fun isAutomaticDataCollectionEnabled(): Boolean {
        val settings = target as MessagingSettings
        val app = settings.app as AppContextHolder
        app.ensureActive()
        val containsKey = (app.context as Application).getSharedPreferences(
            "com.google.firebase.inappmessaging",
            0
        ).contains("auto_init")
        val app2 = settings.app as AppContextHolder
        if (!containsKey) {
            app2.ensureActive()
            val context: Context = app2.context as Application
            var declared = false
            try {
                val pm = context.packageManager
                // A missing package counts as not declared, which sends the result to holder's
                // flag.
                if (pm != null) {
                    val ai: ApplicationInfo? = pm.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                    declared = ai != null && ai.metaData != null && ai.metaData.containsKey(
                        "firebase_inapp_messaging_auto_data_collection_enabled"
                    )
                }
            } catch (unused: PackageManager.NameNotFoundException) {
                declared = false
            }
            if (!declared) {
                return (holder as AtomicBoolean).get()
            }
            // The meta-data is read a second time to get its value, and any missing piece in this
            // lookup gives true.
            app2.ensureActive()
            val context2: Context = app2.context as Application
            return try {
                val pm2 = context2.packageManager
                if (pm2 != null) {
                    val ai2: ApplicationInfo? = pm2.getApplicationInfo(
                        context2.packageName,
                        PackageManager.GET_META_DATA
                    )
                    if (ai2 != null) {
                        if (ai2.metaData != null && ai2.metaData.containsKey(
                                "firebase_inapp_messaging_auto_data_collection_enabled"
                            )
                        ) {
                            ai2.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled")
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    true
                }
            } catch (unused3: PackageManager.NameNotFoundException) {
                true
            }
        }
        // Reached only when auto_init existed at the first check; its stored boolean is returned,
        // or true if the key is gone by this second read.
        app2.ensureActive()
        val sharedPreferences: SharedPreferences =
            (app2.context as Application).getSharedPreferences("com.google.firebase.inappmessaging", 0)
        return if (sharedPreferences.contains("auto_init")) sharedPreferences.getBoolean(
            "auto_init",
            true
        ) else true
    }


    /**
     * Loads the persisted installation record from getInstallationFile and rebuilds it field by
     * field. A missing, unreadable or malformed file gives an empty JSON object, so every field
     * takes its default: null strings, zero times and the ATTEMPT_MIGRATION status. holder must be
     * an AppContextHolder for the file lookup.
     */
    fun readInstallationEntry(): InstallationEntry {
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val jSONObject: JSONObject = try {
            FileInputStream(getInstallationFile()).use { fileInputStream ->
                while (true) {
                    // The file is copied into baos in 16 KB chunks until read reports end of
                    // stream, and only then parsed as a whole.
                    val read = fileInputStream.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    baos.write(buffer, 0, read)
                }
                JSONObject(baos.toString())
            }
        } catch (unused: IOException) {
            JSONObject()
        } catch (unused2: JSONException) {
            JSONObject()
        }
        val fid = jSONObject.optString("Fid", null as String?)
        val initialStatus = RegistrationStatus.ATTEMPT_MIGRATION
        // Status is stored as an enum ordinal and turned back with values()[status], so it must
        // index an existing RegistrationStatus constant.
        val status = jSONObject.optInt("Status", initialStatus.ordinal)
        val authToken = jSONObject.optString("AuthToken", null as String?)
        val refreshToken = jSONObject.optString("RefreshToken", null as String?)
        val tokenCreationEpochSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L)
        val fisError = jSONObject.optString("FisError", null as String?)
        val builder = InstallationEntryBuilder()
        // Defaults are set first, with presentMask bits 2 and 1 set, and are then overwritten by
        // the file's values; both bits end up set whatever the file holds.
        builder.tokenCreationEpochSecs = 0L
        builder.presentMask = (builder.presentMask.toInt() or 2).toByte()
        builder.setStatus(initialStatus)
        builder.expiresInSecs = 0L
        builder.presentMask = (builder.presentMask.toInt() or 1).toByte()
        builder.fid = fid
        builder.setStatus(RegistrationStatus.values()[status])
        builder.authToken = authToken
        builder.refreshToken = refreshToken
        builder.tokenCreationEpochSecs = tokenCreationEpochSecs
        val mask = (builder.presentMask.toInt() or 2).toByte()
        builder.expiresInSecs = expiresInSecs
        builder.presentMask = (mask.toInt() or 1).toByte()
        builder.fisError = fisError
        return builder.build()
    }

    /**
     * Kind 4 finishes a login, kind 6 continues a chat filter step, and any other kind forwards
     * the result to target as a ValueResultObserver.
     */
    override fun onSuccess(result: Any?) {
        when (kind.toInt()) {
            4.toByte().toInt() -> {
                val info = result as LoginInfo
                val activity = holder as AuthorizeActivity
                // The progress dialog is dismissed only while it is showing, before the login
                // result is handed to the activity.
                val dialog: Dialog? = activity.progressDialog
                if (dialog != null && dialog.isShowing) {
                    activity.progressDialog?.dismiss()
                }
                activity.onLoginCompleted(info)
            }
            6.toByte().toInt() -> {
                val listener = target as ChatListener2<Any?>
                // A true result starts marking every chat room read, using a new kind-6 instance
                // that keeps the same dialog in holder and the same listener in target. A false
                // result reports success with null right away.
                if (result as Boolean) {
                    val source = holder as ChatFilterDialog
                    VelmeRen.markAsReadChatRoomAll(ProgressAnimator(source, listener, 6.toByte()))
                } else {
                    listener.onSuccess(null)
                }
            }
            else -> {
                (target as ValueResultObserver).onSuccess(result)
            }
        }
    }

    /**
     * Login failure path: target is the e-mail from the social login, possibly null, and holder is
     * the AuthorizeActivity. The progress dialog is closed first. Code 2 retries with the e-mail
     * when it looks valid or asks the user for one; any other code goes to handleLoginFailure.
     */
    override fun onFailure(errorCode: Int, msg: String?) {
        val email = target as String?
        val r = holder as AuthorizeActivity
        val dialog: Dialog? = r.progressDialog
        if (dialog != null && dialog.isShowing) r.progressDialog?.dismiss()
        if (errorCode == 2) {
            if (email != null && Pattern.matches(
                    "[\\w\\~\\-\\.]+@[\\w\\~\\-]+(\\.[\\w\\~\\-]+)+",
                    email.trim { it <= ' ' })
            ) {
                r.loginWithEmail(r.snsType, email, false)
            } else {
                // The e-mail screen is started for a result with request code 1001 and a fixed SNS
                // type extra.
                val i = Intent(r, InputSnsEmailActivity::class.java)
                i.putExtra("ExtraSNSType", "Facebook")
                r.startActivityForResult(i, 1001)
            }
        } else {
            r.handleLoginFailure(errorCode, msg)
        }
    }

    /**
     * Forwards any failure to target as a ChatListener2, whatever the kind.
     */
    override fun onFailure(code: Int, e: Exception) {
        (target as ChatListener2<Any?>).onFailure(code, e)
    }

    /**
     * Dispatches a server response by kind. Kind 7 handles a club join, 11 closes a dialog action,
     * 22 and 27 show errors from profile handlers, and 26 reacts to a boolean result. Any other
     * kind treats the response as a MarketingConsent for the SettingAlarmActivity in holder.
     */
    override fun onResponse(resp: Any?) {
        when (kind.toInt()) {
            7.toByte().toInt() -> {
                val b = resp as String
                val v = target as View
                val handler = holder as CallbackDelegate
                val errorResponse = JsonCommonParseHandler(null)
                // parse returns true for an error response, so false here is the success path.
                val failed = errorResponse.parse(b)
                val adapter = handler.target as ClubDetailAdapter
                if (!failed) {
                    try {
                        // On success, a dialog with only a positive button is shown, the join
                        // button becomes a cancel button, memberType becomes 'C' and the
                        // activity's ClubInfo is refreshed. An exception in these steps is only
                        // printed.
                        val activity = adapter.context as Activity
                        val mc = adapter.context.getString(R.string.club_alert_join_success)
                        val pcb = adapter.context.getString(R.string.common_ok)

                        val messageDialog = MessageDialog(activity)
                        messageDialog.message = mc
                        messageDialog.negativeText = null
                        messageDialog.negativeListener = null
                        messageDialog.positiveText = pcb
                        messageDialog.onConfirm = null
                        messageDialog.show()
                        (v as Button).text = adapter.context.getString(R.string.club_cancel_btn)
                        v.setTextColor(adapter.context.resources.getColor(R.color.login_old_text))
                        v.setBackgroundResource(R.drawable.btn_club_waiting_selector)
                        adapter.clubInfo.memberType = "C"
                        adapter.notifyDataSetChanged()
                        val callback = adapter.headerCallback
                        val info: ClubInfo = adapter.clubInfo
                        val clubActivity: ClubDetailActivity = callback.activity
                        clubActivity.clubInfo = info
                        clubActivity.updateJoinButton()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    errorResponse.showErrorAlert(adapter.context as Activity)
                }
            }
            11.toByte().toInt() -> {
                val resString = resp as String
                // Kind 11: holder wraps the dialog. Its progress dialog closes and the view in
                // target is re-enabled before the result is checked, and the dialog itself is
                // dismissed in both outcomes.
                val dy = (holder as DialogAction).dialog
                dy.mProgressDialog.dismiss()
                (target as View).isEnabled = true
                if (!JsonCommonParseHandler(null).parse(resString)) {
                    val ko: OkListener? = dy.okListener
                    ko?.ok()
                } else {
                    CommonUiControl.processErrorMessage(dy.mContext, resString)
                }
                dy.dismiss()
            }
            22.toByte().toInt() -> {
                // Kind 22: an error result from the profile handler is passed to the SMS callback
                // in holder; a success result is not acted on here.
                val s = resp as String?
                if ((target as ProfileDataHandler).parse(s)) {
                    (holder as SmsVerifyCallback).onError(s)
                }
            }
            26.toByte().toInt() -> {
                // A null response counts as false.
                val ok = (resp as Boolean?) == true

                val c = target as RewardPointActivity

                if (ok) {
                    // When true, the redirect opens with the string in holder and the points are
                    // refreshed; otherwise the third-party terms screen is launched through the
                    // activity's launcher.
                    LoginRedirector.open(c, holder as String)
                    c.refreshPoints()
                } else {
                    c.termsLauncher.launch(Intent(c, AppTerms3rdPartActivity::class.java), null)
                }
            }
            27.toByte().toInt() -> {
                val b = resp as String
                val pair = target as CommentInfo
                // Kind 27: the favourite handler gets a new kind-11 DispatchingCallback built from
                // this instance and the comment; only its error alert is shown here, on the
                // SayReadActivity in holder.
                val handler = ProfileFavoriteHandler(DispatchingCallback(this, pair, 11.toByte()))
                if (handler.parse(b)) {
                    handler.showErrorAlert(holder as SayReadActivity)
                }
            }
            else -> {
                // The response may be null, in which case the activity's existing consent is kept
                // and applied again.
                val consent = resp as MarketingConsent?

                val activity = holder as SettingAlarmActivity

                try {
                    val dialog: Dialog? = activity.progressDialog
                    dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (consent != null) activity.marketingConsent = consent

                activity.applySettings(null, activity.marketingConsent)

                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val cal = Calendar.getInstance()

                // The toast appears only when target is the same view object as the marketing push
                // view and the consent is agreed. It appends the agreement time, formatted as
                // yyyy-MM-dd HH:mm:ss in the English locale.
                if ((target as View?) === activity.marketingPushView && consent != null && consent.isAgreed()) {
                    cal.timeInMillis = consent.agreedAt()
                    val strDate = dateFormat.format(cal.time)

                    val msg = (activity.getString(R.string.app_marketing_push_dialog_complete_noti) + " ("
                        + strDate + ")")
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Failure side of onResponse: kind 11 undoes the busy state, the default kind closes the
     * progress dialog and applies the current settings again, and kinds 7, 22, 26 and 27 do
     * nothing.
     */
    override fun onException(errorCode: Int, e: Exception) {
        when (kind.toInt()) {
            7.toByte().toInt() -> {
            }
            11.toByte().toInt() -> {
                (holder as DialogAction).dialog.mProgressDialog.dismiss()
                (target as View).isEnabled = true
            }
            22.toByte().toInt(), 26.toByte().toInt(), 27.toByte().toInt() -> {
            }
            else -> {
                val activity = holder as SettingAlarmActivity
                try {
                    val dialog: Dialog? = activity.progressDialog
                    dialog?.dismiss()
                } catch (nle: Exception) {
                    nle.printStackTrace()
                }
                activity.applySettings(null, activity.marketingConsent)
            }
        }
    }

    /**
     * Stores the subscription into holder's reference through CancellableRefs.setOnce.
     */
    override fun onSubscribe(d: Cancellable) {
        CancellableRefs.setOnce(holder as CancellableRef, d)
    }

    /**
     * This and the StreamChannel methods below forward to target unchanged; only start adds work
     * of its own.
     */
    override fun applyStatus(status: StreamStatus) {
        (target as StreamChannel).applyStatus(status)
    }

    override fun setInboundLimit(limit: Int) {
        (target as StreamChannel).setInboundLimit(limit)
    }

    override fun applyDeadline(deadline: CallDeadline) {
        (target as StreamChannel).applyDeadline(deadline)
    }

    override fun applyCompressor(compressor: MessageCompressor) {
        (target as StreamChannel).applyCompressor(compressor)
    }

    override fun flush() {
        (target as StreamChannel).flush()
    }

    override fun setOutboundLimit(limit: Int) {
        (target as StreamChannel).setOutboundLimit(limit)
    }

    override fun halfClose() {
        (target as StreamChannel).halfClose()
    }

    override fun isReady(): Boolean {
        return (target as StreamChannel).isReady()
    }

    override fun appendInsight(insight: InsightText) {
        (target as StreamChannel).appendInsight(insight)
    }

    override fun applyDecompressors(decompressors: DecompressorSet) {
        (target as StreamChannel).applyDecompressors(decompressors)
    }

    override fun markDirectExecution() {
        (target as StreamChannel).markDirectExecution()
    }

    /**
     * Marks the timing handle in holder, then wraps the listener in a kind-15 TypedHandler2 that
     * refers back to this instance, so the stream in target reports to that wrapper rather than to
     * the listener directly.
     */
    override fun start(listener: StreamListener) {
        ((holder as CallTimingInfo).metrics.handle as TimingHandle).mark()
        System.currentTimeMillis()
        val wrapped = TypedHandler2(this, listener, 15.toByte())
        (target as StreamChannel).start(wrapped)
    }

    /**
     * onComplete and onError forward to target as a ValueResultObserver.
     */
    override fun onComplete() {
        (target as ValueResultObserver).onComplete()
    }

    override fun onError(e: Throwable) {
        (target as ValueResultObserver).onError(e)
    }

    override fun attachDispatcher(dispatcher: ResultDispatcher) {
        (target as StreamChannel).attachDispatcher(dispatcher)
    }

    override fun request() {
        (target as StreamChannel).request()
    }

    /**
     * target must be a BitSetWrapper; the bit is read from its flags array.
     */
    fun isFlagSet(bit: Int): Boolean {
        return (target as BitSetWrapper).flags.get(bit)
    }

    /**
     * Adds a header to holder's flat namesAndValues list, in which each name is followed by its
     * value. Names and values may only hold characters from 0x20 to 0x7e. An empty name, a bad
     * character or a null value goes to ArgumentChecks.fail, and the method then returns without
     * touching the list.
     */
    fun addHeader(name: String, value: String?) {
        val c = (holder as HeaderList).namesAndValues
        if (!name.isEmpty()) {
            val length = name.length
            for (i in 0 until length) {
                val c2 = name[i]
                if (c2.code <= '\u001f'.code || c2.code >= '\u007f'.code) {
                    ArgumentChecks.fail(String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header " +
                            "name: %s", c2.code, i, name
                    ))
                    return
                }
            }
            if (value != null) {
                val valueLength = value.length
                for (i in 0 until valueLength) {
                    val c2 = value[i]
                    if (c2.code <= '\u001f'.code || c2.code >= '\u007f'.code) {
                        ArgumentChecks.fail(String.format(
                            Locale.US,
                            "Unexpected char %#04x at %d in header" +
                                " value: %s", c2.code, i, value
                        ))
                        return
                    }
                }
                // Removes every pair whose name matches ignoring case, stepping two at a time.
                // After a removal i steps back, so the pair shifted into place is examined next.
                // Example: [Host, a, host, b] loses both pairs before 'HOST' and its value are
                // appended.
                var i = 0
                while (i < c.size) {
                    if (name.equals(c[i] as String, ignoreCase = true)) {
                        c.removeAt(i) // Name.
                        c.removeAt(i) // Value.
                        i -= 2
                    }
                    i += 2
                }
                c.add(name)
                // The value is stored with leading and trailing spaces and control characters
                // removed.
                c.add(value.trim { it <= ' ' })
                return
            }
            ArgumentChecks.fail("value == null")
            return
        }
        ArgumentChecks.fail("name is empty")
    }

    /**
     * Writes the entry as JSON to a temporary file and moves it to [getInstallationFile].
     */
    fun writeInstallationEntry(prefsEntry: InstallationEntry) {
        // Each field is written under the same key readInstallationEntry reads, with the status
        // stored as its ordinal.
        try {
            val entryJson = JSONObject()
            entryJson.put("Fid", prefsEntry.fid)
            entryJson.put("Status", prefsEntry.status.ordinal)
            entryJson.put("AuthToken", prefsEntry.authToken)
            entryJson.put("RefreshToken", prefsEntry.refreshToken)
            entryJson.put("TokenCreationEpochInSecs", prefsEntry.tokenCreationEpochSecs)
            entryJson.put("ExpiresInSecs", prefsEntry.expiresInSecs)
            entryJson.put("FisError", prefsEntry.fisError)
            val bytes = entryJson.toString().toByteArray(Charsets.UTF_8)
            val firebaseInstallationFile = holder as AppContextHolder
            firebaseInstallationFile.ensureActive()
            // The bytes go into a temporary file in filesDir first, which is then renamed onto the
            // installation file. A JSON or IO error, including a failed rename, is swallowed, and
            // the previous installation file is left as it was.
            val tmpFile = File.createTempFile(
                "PersistedInstallation",
                "tmp",
                firebaseInstallationFile.context.filesDir)
            val fos =
                FileOutputStream(tmpFile)
            fos.write(bytes)
            fos.close()
            if (!tmpFile.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignore: JSONException) {
        } catch (ignore: IOException) {
        }
    }

    /**
     * Returns the installation file and caches it in target. The first call locks this instance,
     * checks again inside the lock and picks PersistedInstallation.<key>.json in noBackupFilesDir.
     * If that file is absent but one exists in filesDir, the old file is moved over; if the move
     * fails, the error is logged and the filesDir file is returned for that call.
     */
    fun getInstallationFile(): File? {
        if ((target as File?) == null) {
            synchronized(this) {
                if ((target as File?) == null) {
                    val prefName =
                        "PersistedInstallation." + (holder as AppContextHolder).persistenceKey() + ".json"
                    val app = holder as AppContextHolder
                    app.ensureActive()
                    val installationFile = File(app.context.noBackupFilesDir, prefName)
                    // target is set before the existence check, so later calls skip the lookup and
                    // return the noBackupFilesDir path.
                    target = installationFile
                    if (installationFile.exists()) {
                        return target as File?
                    }
                    val app2 = holder as AppContextHolder
                    app2.ensureActive()
                    val oldInstallationFile = File(app2.context.filesDir, prefName)
                    if (oldInstallationFile.exists() && !oldInstallationFile.renameTo(target as File)) {
                        Log.e(
                            "PersistedInstallation",
                            "Unable to move the file from back up to non back up directory",
                            IOException("Unable to move the file from back up to non back up directory")
                        )
                        // fallback to old version file
                        return oldInstallationFile
                    }
                }
            }
        }
        return target as File?
    }

    /**
     * Kind 15 prints the wrapped delegate, kind 20 prints the added tags in target and the removed
     * tags in holder, and kind 21 builds a from/to JSON object from two subscription states. Any
     * other kind uses the default toString.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            15 -> {
                val toStringHelper = MoreObjects.toStringHelper(this)
                toStringHelper.add("delegate", target as StreamChannel)
                return toStringHelper.toString()
            }
            20 -> return "OSInAppMessageTag{adds=" + (target as JSONObject?) + ", removes=" + (holder as JSONArray?) + "}"
            21 -> {
                val changeJSON = JSONObject()
                try {
                    // A failure while building the JSON is printed, and whatever fields were
                    // already added are still returned.
                    changeJSON.put("from", (this.target as OSSubscriptionState).c())
                    changeJSON.put("to", (this.holder as OSSubscriptionState).c())
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                return changeJSON.toString()
            }
        }
        return super.toString()
    }

    /**
     * Runs the font callback in target on the executor in holder: error code 0 posts a success
     * task with the typeface, and any other code posts a failure task with that code.
     */
    fun onTypefaceRetrieved(result: FontResult) {
        val c = holder as Executor
        val callback = target as FontsContractCompat.FontRequestCallback
        val j = result.errorCode
        if (j == 0) {
            val created: Typeface = result.typeface
            c.execute(FontSuccessTask(callback, created, 4.toByte()))
            return
        }
        c.execute(FontFailureTask(callback, j, 0.toByte()))
    }

    /**
     * Tries to build a ContainerExtractor from the given constructor arguments. target loads the
     * constructor, and holder remembers a ClassNotFoundException, so once the class is known to be
     * missing, later calls return null without trying again. The lookup runs under a lock on
     * holder. The constructor is not cached and is loaded again on each call. Instantiation errors
     * are logged through TypedDispatcher.warn and give null.
     */
    fun newExtractor(vararg params: Any?): ContainerExtractor? {
        val ref = holder as AtomicBoolean
        var extensionConstructor: Constructor<*>? = null

        synchronized(ref) {
            if (!(holder as AtomicBoolean).get()) {
                try {
                    extensionConstructor = (target as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    // remember that the extension class is unavailable
                    (holder as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    // Any other loading failure is rethrown as an unchecked RuntimeException.
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }

        val found = extensionConstructor ?: return null
        return try {
            found.newInstance(*params) as ContainerExtractor
        } catch (e: Exception) {
            TypedDispatcher.warn("Unexpected error creating extractor", e)
            null
        }
    }

    /**
     * Reads one constraint set from the element the parser stands on. Its id attribute gives the
     * key. The events up to the set's end tag are then walked to gather constraints into a new
     * ConstraintGroup, which is stored in holder's SparseArray under that id. The method returns
     * after the first id attribute; without an id attribute, nothing is parsed or stored.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val fc = ConstraintGroup()
        val attrs = parser.attributeCount
        for (i in 0 until attrs) {
            val name = parser.getAttributeName(i)
            val value = parser.getAttributeValue(i)
            if (name == null || value == null || "id" != name) {
                continue
            }
            var id = -1
            // An id containing '/' is resolved as an id resource of this package by the part after
            // the slash.
            if (value.contains("/")) {
                id = context.resources.getIdentifier(
                    value.substring(value.indexOf('/') + 1), "id", context.packageName
                )
            }
            if (id == -1) {
                // A value without a slash has its first character dropped and the rest parsed as
                // an integer; a rest that is not a number makes toInt throw.
                if (value.length > 1) {
                    id = value.substring(1).toInt()
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                var ac: ConstraintEntry? = null
                var eventType = parser.eventType
                // The walk starts at the parser's current event and stops at END_DOCUMENT or at
                // the constraint set's end tag.
                parse@ while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_DOCUMENT -> {
                            parser.name
                        }
                        XmlPullParser.START_TAG -> {
                            // Constraint, Guideline, Barrier and ConstraintOverride open a new
                            // entry in ac. Layout, Motion, PropertySet, Transform and the custom
                            // tags fill the open entry and throw if there is none. Guideline and
                            // Barrier differ only in the layout field they set.
                            when (parser.name) {
                                "Layout" -> {
                                    if (ac == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    ac.layout.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                "Motion" -> {
                                    if (ac == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    ac.motion.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                "ConstraintOverride" -> {
                                    // Overrides are created with the third argument true, unlike
                                    // the other entry tags.
                                    ac = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), true)
                                }
                                "PropertySet" -> {
                                    if (ac == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    ac.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                "Transform" -> {
                                    if (ac == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    ac.transform.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                "Guideline" -> {
                                    val created = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), false)
                                    ac = created
                                    created.layout.isGuideline = true
                                }
                                "Barrier" -> {
                                    val created = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), false)
                                    ac = created
                                    created.layout.helperType = 1
                                }
                                "Constraint" -> {
                                    ac = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), false)
                                }
                                "CustomAttribute",
                                "CustomMethod" -> {
                                    if (ac == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    CustomAttributeParser.parse(context, parser, ac.customAttributes)
                                }
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            // End tag names are compared in lower case; closing a Constraint,
                            // Guideline or ConstraintOverride stores the open entry in the group
                            // under its viewId and clears ac.
                            when (parser.name.lowercase(Locale.ROOT)) {
                                "constraintset" -> {
                                    break@parse
                                }
                                "guideline", "constraint", "constraintoverride" -> {
                                    fc.constraints.put(ac!!.viewId, ac)
                                    ac = null
                                }
                            }
                        }
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                // Parse errors are only logged, and the group is still stored below with whatever
                // it gathered.
                Log.e("ConstraintSet", "Error parsing XML resource", e)
            } catch (e: IOException) {
                Log.e("ConstraintSet", "Error parsing XML resource", e)
            }
            @Suppress("UNCHECKED_CAST")
            (holder as SparseArray<Any>).put(id, fc)
            return
        }
    }

    companion object {

        /**
         * Applies a zip64 extended record from the header's extra records: each record field that
         * is not -1 replaces the header's own value, and the record is kept on the header. A
         * header without extra records is left unchanged.
         */
        @JvmStatic
        fun applyZip64ExtendedInfo(l: CentralFileHeader) {
            val records = l.extraDataRecords
            if (records != null && records.size > 0) {
                val zip64e = readZip64ExtendedInfo(l.extraDataRecords, l.uncompressedSize, l.compressedSize, l.localHeaderOffset, l.diskNumberStart)
                if (zip64e != null) {
                    l.zip64ExtendedInfo = zip64e
                    if (zip64e.uncompressedSize != -1L) {
                        l.uncompressedSize = zip64e.uncompressedSize
                    }
                    if (zip64e.compressedSize != -1L) {
                        l.compressedSize = zip64e.compressedSize
                    }
                    if (zip64e.offset != -1L) {
                        l.localHeaderOffset = zip64e.offset
                    }
                    if (zip64e.diskNumber != -1) {
                        l.diskNumberStart = zip64e.diskNumber
                    }
                }
            }
        }

        /**
         * Fills buff with one read call; only end of file (-1) is an error, and any other byte
         * count is accepted. End of file and IOException both become ReadException.
         */
        @JvmStatic
        @Throws(ReadException::class)
        fun readBuffer(`in`: RandomAccessFile, buff: ByteArray) {
            try {
                if (`in`.read(buff, 0, buff.size) == -1) {
                    throw ReadException("unexpected end of file when " +
                        "reading " +
                        "short buff")
                }
            } catch (e: IOException) {
                throw ReadException("IOException when reading " +
                    "short buff", e)
            }
        }

        /**
         * Finds the first extra record with id 1 and reads its values in a fixed order. A value is
         * read only for each argument whose low 16 bits are all ones: uncompressed size,
         * compressed size and local offset as 8 bytes each, then the disk number as 4. Fields not
         * read stay -1. Example: unc 0xFFFFFFFF and cmp 500 read only the uncompressed size, from
         * bytes 0 to 7. Returns null when no record has id 1, the record has no data, or no field
         * qualifies.
         */
        @JvmStatic
        fun readZip64ExtendedInfo(
            xefs: ArrayList<*>,
            unc: Long,
            cmp: Long,
            localOffset: Long,
            dno: Int
        ): Zip64Info? {
            for (item in xefs) {
                val x = item as ExtraDataRecord?
                // only the zip64 extended information record (id 1) is of interest
                if (x == null || x.headerId != 1L) {
                    continue
                }
                val retval = Zip64Info()
                retval.compressedSize = -1L
                retval.uncompressedSize = -1L
                retval.offset = -1L
                retval.diskNumber = -1

                val xefdata = x.data
                if (x.size > 0) {
                    var pos = 0
                    val br = ByteArray(8)
                    val intbuff = ByteArray(4)
                    var found = false
                    if ((unc and 0xffffL) == 0xffffL) {
                        System.arraycopy(xefdata, pos, br, 0, 8)
                        retval.uncompressedSize = AppUtils.readLongLe(br)
                        pos += 8
                        found = true
                    }
                    // Each later field is read only while pos still lies inside the record.
                    if ((cmp and 0xffffL) == 0xffffL && pos < x.size) {
                        System.arraycopy(xefdata, pos, br, 0, 8)
                        retval.compressedSize = AppUtils.readLongLe(br)
                        pos += 8
                        found = true
                    }
                    if ((localOffset and 0xffffL) == 0xffffL && pos < x.size) {
                        System.arraycopy(xefdata, pos, br, 0, 8)
                        retval.offset = AppUtils.readLongLe(br)
                        pos += 8
                        found = true
                    }
                    if ((dno and 0xffff) == 0xffff && pos < x.size) {
                        System.arraycopy(xefdata, pos, intbuff, 0, 4)
                        retval.diskNumber = AppUtils.readIntLe(intbuff)
                        found = true
                    }

                    if (found) {
                        return retval
                    }
                }
                // Only the first record with id 1 is examined; a second record with that id is
                // never reached.
                break
            }

            return null
        }

        /**
         * Builds a kind-0 instance with the key format in holder and the lookup result for its
         * type URL in target.
         */
        @JvmStatic
        fun fromKeyFormat(keyFormat: KeyFormat): ProgressAnimator {
            return ProgressAnimator(keyFormat, KeyTypeUrls.lookup(keyFormat.typeUrl()), 0.toByte())
        }

        /**
         * Appends four zero bytes after a 4-byte little-endian value so that it reads as a
         * non-negative long; any other length is reported and gives null, which callers
         * dereference with !!.
         */
        @JvmStatic
        fun expandToEightBytes(intbuff: ByteArray): ByteArray? {
            if (intbuff.size != 4) {
                ExhaustedIterator.report("invalid byte length, cannot expand to 8 bytes")
                return null
            }
            return byteArrayOf(
                intbuff[0], intbuff[1], intbuff[2], intbuff[3], 0, 0, 0,
                0
            )
        }

        /**
         * Takes the first extra record with id 0x9901, reads byte 4 as an unsigned key strength
         * and bytes 5 and 6 as the little-endian compression method; the two 2-byte fields before
         * them are read and dropped. If that record has no data, a corruption is reported and null
         * returned; a null list or no match also gives null.
         */
        @JvmStatic
        fun readAesExtraData(xefs: ArrayList<*>?): AesExtraData? {
            if (xefs != null) {
                for (item in xefs) {
                    val x = item as ExtraDataRecord?
                    // AES extra data record
                    if (x == null || x.headerId != 0x9901L) {
                        continue
                    }
                    val xd = x.data
                    if (xd != null) {
                        val m = AesExtraData(1.toByte())
                        m.keyStrength = -1
                        m.compressionMethod = -1

                        AppUtils.readShortLeAt(0, xd)
                        val vendor = ByteArray(2)
                        System.arraycopy(xd, 2, vendor, 0, 2)
                        String(vendor)

                        // The 0xff mask keeps the value unsigned: a byte 0x83 gives keyStrength
                        // 131, not -125.
                        m.keyStrength = xd[4].toInt() and 0xff
                        m.compressionMethod = AppUtils.readShortLeAt(5, xd)
                        return m
                    }

                    ExhaustedIterator.report("corrput AES extra data records")
                    return null
                }
            }

            return null
        }
    }

}
