/*
 * Collects unrelated static helpers plus three overridable instance defaults. The largest helper
 * checks a Bluetooth advertisement's account key filter against a key by hashing candidate inputs
 * with SHA-256 and testing bits. Another turns a Throwable into a crash-report proto builder, and
 * a third assembles groups of pairing, configuration and update tests chosen by flags and device
 * support. The rest map logging levels and class names to Android log priorities and tags, read
 * DeviceModel fields, name Bluetooth bond, connection and pairing states, and mask MAC addresses
 * in text. The class declares no fields, so the static methods share no state and can be called in
 * any order.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;

import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ObfuscatedBase {
    /**
     * Overridable default that returns the shared LoggerHolder.INSTANCE; getSettings below works
     * the same way with Settings.DEFAULT.
     */
    public LoggingContext getLogger() {
        return LoggerHolder.INSTANCE;
    }

    public Settings getSettings() {
        return Settings.DEFAULT;
    }

    /**
     * The default implementation drops the message, level and stack-trace flag; a subclass that
     * wants output must override it.
     */
    public void log(String message, Level level, boolean showStackTrace) {
    }

    /**
     * Detects a Robolectric run by looking for "robolectric" in Build.FINGERPRINT through
     * AddressUtils.contains.
     */
    public static boolean isRobolectric() {
        String fp = Build.FINGERPRINT;
        return AddressUtils.contains(fp, "robolectric");
    }

    /**
     * Returns true when accountKey, possibly with its first byte replaced, hashes to bits that are
     * all set in the advertisement's account key filter. First, serviceData is split into
     * descriptor-prefixed fields. A null argument, a packet under 6 bytes, a missing or wrongly
     * sized salt, or a filter under 4 bytes gives false before any hashing. Each candidate is key
     * + salt + battery field + additional field (the last only when hasDataElements), hashed with
     * SHA-256. All eight indices taken from the digest must hit set bits, as in a Bloom filter
     * lookup.
     */
    public static boolean matchesFilter(byte[] serviceData, byte[] accountKey) {
        if (serviceData == null || accountKey == null) {
            return false;
        }
        PacketValidationResult result = PacketValidationResult.ERROR_UNKNOWN_FORMAT;
        byte[] parsedData = java.util.Arrays.copyOf(serviceData, serviceData.length);
        boolean hasDataElements = false;
        byte[] salt = null;
        byte[] accountKeyFilter = null;
        byte[] additionalData = null;
        byte[] batteryData = null;

        if (parsedData.length < 6) {
            result = PacketValidationResult.ERROR_PACKET_LENGTH_TOO_SHORT;
        } else {
            // Parsing starts one byte past the model id bytes that ModelIdParser.parseModelId
            // returns. hasDataElements is true only when there is no model id and the high nibble
            // of the first byte is non-zero.
            int modelIdLength = ModelIdParser.parseModelId(parsedData).length;
            hasDataElements = modelIdLength == 0 && ((parsedData[0] >> 4) & 15) > 0;
            int i = modelIdLength + 1;
            fields:
            while (i < parsedData.length) {
                // Low nibble: field type, high nibble: field length.
                byte descriptor = parsedData[i];
                int type = descriptor & 15;
                // length is the exclusive end index of the payload, not its size. For descriptor
                // 0x21 at i = 1, the type is 1 (salt) and the payload size is 2, so the end is 2 +
                // (1 + 1) = 4. Bytes 2 and 3 become the salt, and parsing resumes at index 4.
                int length = ((descriptor >> 4) & 15) + (i + 1);
                // A field that would run past the packet stops parsing but keeps the fields
                // already read, so a truncated tail is ignored rather than rejected.
                if (length > parsedData.length) break fields;
                switch (type) {
                    case 0:
                    case 2:
                        // Types 0 and 2 both fill the account key filter with the payload alone;
                        // if such a field repeats, the later one replaces the earlier.
                        accountKeyFilter = java.util.Arrays.copyOfRange(parsedData, i + 1, length);
                        break;
                    case 1:
                        salt = java.util.Arrays.copyOfRange(parsedData, i + 1, length);
                        break;
                    case 3:
                    case 4:
                        // Unlike salt and filter, battery data (types 3 and 4) and additional data
                        // (type 6) keep their descriptor byte. The copy starts at i rather than i
                        // + 1, and that byte becomes part of the hash input.
                        batteryData = java.util.Arrays.copyOfRange(parsedData, i, length);
                        break;
                    case 5:
                    default:
                        // Type 5 and any type from 7 to 15 end the field loop, so fields after
                        // them are never read.
                        break fields;
                    case 6:
                        additionalData = java.util.Arrays.copyOfRange(parsedData, i, length);
                        break;
                }
                i = length;
            }
            // With ENABLE_TWO_BYTE_SALT on, the salt must be exactly 2 bytes; with it off, any
            // non-empty salt passes. The same error value is reported in both cases.
            if (salt == null || !(LocalConfigs.getBoolean(BoolConfigKey.ENABLE_TWO_BYTE_SALT) ? salt.length == 2 : salt.length > 0)) {
                result = PacketValidationResult.ERROR_SALT_MUST_BE_2_BYTES;
            } else {
                // The filter needs at least 4 bytes, which gives at least 32 bits to index into.
                result = (accountKeyFilter == null || accountKeyFilter.length < 4)
                        ? PacketValidationResult.ERROR_ACCOUNT_KEY_FILTER_MUST_AT_LEAST_4_BYTES
                        : PacketValidationResult.CORRECT;
            }
        }

        if (result != PacketValidationResult.CORRECT) {
            return false;
        }

        int seed = HashSeeds.DEFAULT;
        // BitSet.valueOf reads the bytes little-endian: bit n is bit n % 8 of byte n / 8, so bit 9
        // is bit 1 of the second filter byte. A 4-byte filter gives bitSetSize 32.
        BitSet filter = BitSet.valueOf(accountKeyFilter);
        int bitSetSize = accountKeyFilter.length * 8;
        // The key is copied because the loop below overwrites its first byte; the caller's array
        // keeps its contents.
        byte[] keysCopy = java.util.Arrays.copyOf(accountKey, accountKey.length);

        List<Byte> sampleBytes = ByteListConstants.sampleBytes;
        int sampleCount = ((RegularImmutableList) sampleBytes).size;
        for (int k = 0; k < sampleCount; k++) {
            byte value = sampleBytes.get(k);
            // Each sample byte other than 4 replaces the first key byte, but keys of length 0 or 1
            // are never altered. Because keysCopy is shared across passes, a sample of 4 keeps
            // whatever first byte the previous pass left, which on the first pass is the caller's
            // original byte.
            if (value != 4 && (keysCopy.length > 1)) {
                keysCopy[0] = value;
            }

            // A missing battery field contributes zero bytes to the concatenation; salt is always
            // present here because validation required it.
            byte[] saltPart = new byte[0];
            if (salt != null) {
                saltPart = salt;
            }

            byte[] batteryPart = new byte[0];
            if (batteryData != null) {
                batteryPart = batteryData;
            }

            byte[] additionalPart = new byte[0];
            // Additional data is hashed only when the packet is flagged with data elements;
            // otherwise it is left out even if a type-6 field was parsed.
            if (hasDataElements) {
                if (additionalData != null) {
                    additionalPart = additionalData;
                } else {
                    additionalPart = new byte[0];
                }
            }

            byte[] combined = Preconditions.concat(keysCopy, saltPart, batteryPart, additionalPart);
            int hashSeed = HashSeeds.DEFAULT;

            // ByteBuffer.wrap defaults to big-endian order, so the 32-byte SHA-256 digest is read
            // as eight big-endian ints, one per 4-byte group.
            ByteBuffer buffer = ByteBuffer.wrap(HashFunctions.SHA256.hash(combined).asBytes());
            int[] intArray = new int[8];
            for (int idx = 0; idx < 8; idx++) {
                intArray[idx] = buffer.getInt();
            }

            boolean matched = true;
            int j = 0;
            while (j < 8) {
                // Preconditions.truncateToBits turns each int and bitSetSize into a filter index.
                // The first index whose bit is clear rejects this candidate, so all eight must be
                // set for a match.
                int index = Preconditions.truncateToBits(intArray[j], bitSetSize);
                if (!filter.get(index)) {
                    matched = false;
                    break;
                }
                j++;
            }
            if (matched) {
                // The first matching candidate ends the search; false comes back only after every
                // sample byte has failed.
                return true;
            }
        }
        return false;
    }

    public static String describeUiIndication(int value) {
        switch (value) {
            case 1:
                return "SHOW_UI_INDICATION";
            case 2:
                return "HIDE_UI_INDICATION";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Maps java.util.logging levels to android.util.Log priorities by threshold. SEVERE and above
     * give ERROR (6), WARNING gives WARN (5), INFO gives INFO (4), CONFIG and FINE give DEBUG (3),
     * and anything below FINE (500) gives VERBOSE (2). A custom level of 850 reaches INFO's 800
     * and maps to 4.
     */
    public static int toAndroidLogPriority(Level level) {
        int levelValue = level.intValue();
        if (levelValue >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (levelValue >= Level.WARNING.intValue()) {
            return 5;
        }
        if (levelValue >= Level.INFO.intValue()) {
            return 4;
        }
        return (levelValue < Level.FINE.intValue()) ? 2 : 3;
    }

    /**
     * Builds an Android log tag of at most 23 characters from a class name. A name longer than 23
     * is first cut after its last '.' or '$', so "com.example.feature.PairingController$Callback"
     * becomes "Callback". The result is then truncated to 23 characters, which matters when the
     * simple name is itself long or has no separator. A null name throws NullPointerException.
     */
    public static String toLogTag(String className) {
        if (className.length() > 23) {
            int dotIndex = -1;
            int firstDollarIndex = -1;
            int len = className.length();
            int i = len - 1;
            if (i >= 0) {
                while (true) {
                    char c = className.charAt(i);
                    // The scan runs from the end, so the separator found is the last one. If there
                    // is none, the index stays -1 and substring(0) keeps the whole name.
                    if (c == '.' || c == '$') {
                        firstDollarIndex = i;
                        break;
                    }
                    if (i == 0) break;
                    i--;
                }
            }
            dotIndex = firstDollarIndex;
            className = className.substring(dotIndex + 1);
        }

        String tag = "".concat(String.valueOf(className));
        int maxLen = Math.min(tag.length(), 23);
        String result = tag.substring(0, maxLen);
        return result;
    }

    /**
     * Throws IllegalArgumentException carrying message when isValid is false; checkState below
     * does the same with IllegalStateException.
     */
    public static void checkArgument(boolean isValid, String message) {
        if (!isValid) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean result, String methodName) {
        if (!result) {
            throw new IllegalStateException(methodName);
        }
    }

    /**
     * Only the 52 ASCII letters count: accented or non-Latin letters such as 'é' return false,
     * unlike Character.isLetter.
     */
    public static boolean isAsciiLetter(char ch) {
        if (('a' <= ch && ch <= 'z') || ('A' <= ch && ch <= 'Z')) {
            return true;
        }
        return false;
    }

    /**
     * Builds a CrashReportProto builder whose cause is a ThrowableProto holding t's class name,
     * its message when non-null, and one StackFrameProto per stack trace element. Only t itself is
     * recorded; its getCause() chain is not walked. The builder is returned unbuilt, so a caller
     * can still set more fields before calling build().
     */
    public static MessageBuilder convertThrowable(Throwable t) {
        MessageBuilder report = CrashReportProto.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder builder;
        {
            MessageBuilder outer = ThrowableProto.DEFAULT_INSTANCE.newBuilder();

            String className = ((Class) t.getClass()).getName();
            // Every field write first calls makeMutable when the builder's target is not mutable,
            // so the target is writable before any field changes.
            if (!outer.target.isMutable()) {
                outer.makeMutable();
            }
            {
                ThrowableProto target = (ThrowableProto) outer.target;
                // The getClass() calls in this method act as null checks, throwing
                // NullPointerException before a null value is stored. Setting bit 1 of bitField0
                // marks className as present, and bit 2 below marks message.
                className.getClass();
                target.bitField0 |= 1;
                target.className = className;
            }

            String message;
            if (t.getMessage() != null) {
                message = t.getMessage();
                if (!outer.target.isMutable()) {
                    outer.makeMutable();
                }
                {
                    ThrowableProto target = (ThrowableProto) outer.target;
                    message.getClass();
                    target.bitField0 |= 2;
                    target.message = message;
                }
            }

            StackTraceElement[] stackTrace = null;
            // A NullPointerException from getStackTrace() is swallowed and leaves stackTrace null.
            // The throwable is then recorded without frames instead of the whole conversion
            // failing.
            try {
                stackTrace = t.getStackTrace();
            } catch (NullPointerException ex) {
            }

            if (stackTrace != null) {
                for (StackTraceElement element : stackTrace) {
                    MessageBuilder frame = StackFrameProto.DEFAULT_INSTANCE.newBuilder();

                    String frameClassName;
                    // A null element still gets a frame appended, just an empty one, so the frame
                    // count always equals the stack trace length.
                    if (element != null) {
                        frameClassName = element.getClassName();
                        if (!frame.target.isMutable()) {
                            frame.makeMutable();
                        }
                        {
                            StackFrameProto target = (StackFrameProto) frame.target;
                            frameClassName.getClass();
                            target.bitField0 |= 1;
                            target.className = frameClassName;
                        }

                        String methodName = element.getMethodName();
                        if (!frame.target.isMutable()) {
                            frame.makeMutable();
                        }
                        {
                            StackFrameProto target = (StackFrameProto) frame.target;
                            methodName.getClass();
                            target.bitField0 |= 2;
                            target.methodName = methodName;
                        }

                        // The line number is stored as StackTraceElement reports it, including
                        // negative values such as -2 for native methods, and bit 8 marks it
                        // present. The file name, marked by bit 4, is set only when known.
                        int lineNum = element.getLineNumber();
                        if (!frame.target.isMutable()) {
                            frame.makeMutable();
                        }
                        {
                            StackFrameProto target = (StackFrameProto) frame.target;
                            target.bitField0 |= 8;
                            target.lineNumber = lineNum;
                        }

                        if (element.getFileName() != null) {
                            String fileName = element.getFileName();
                            if (!frame.target.isMutable()) {
                                frame.makeMutable();
                            }
                            {
                                StackFrameProto target = (StackFrameProto) frame.target;
                                fileName.getClass();
                                target.bitField0 |= 4;
                                target.fileName = fileName;
                            }
                        }
                    }

                    if (!outer.target.isMutable()) {
                        outer.makeMutable();
                    }
                    {
                        ThrowableProto throwableTarget = (ThrowableProto) outer.target;
                        StackFrameProto frameProto = (StackFrameProto) frame.build();
                        frameProto.getClass();

                        ProtoList framesList = throwableTarget.frames;
                        // Before adding, the frames list is replaced by a modifiable copy whenever
                        // the current one reports itself unmodifiable.
                        if (!framesList.isModifiable()) {
                            throwableTarget.frames = GeneratedMessageBase.mutableCopy(framesList);
                        }
                        throwableTarget.frames.add(frameProto);
                    }
                }
            }

            builder = outer;
        }
        {
            if (!report.target.isMutable()) {
                report.makeMutable();
            }
            CrashReportProto target = (CrashReportProto) report.target;
            ThrowableProto throwableProto = (ThrowableProto) builder.build();
            throwableProto.getClass();
            // The built ThrowableProto becomes the report's cause, and bit 1 of the report's
            // bitField0 marks it present.
            target.cause = throwableProto;
            target.bitField0 |= 1;
        }

        return report;
    }

    /**
     * Creates the missing parent directories of file. The path is made canonical first, so a
     * relative name such as "data.bin" resolves against the working directory and still has a
     * parent.
     */
    public static void createParentDirs(File file) throws IOException {
        File canonicalFile = file.getCanonicalFile();
        File parent = canonicalFile.getParentFile();
        if (parent != null) {
            // mkdirs() returns false both on failure and when the directory already exists, so
            // success is judged by isDirectory() afterwards. A parent that something else created
            // in between also counts as success. A file with no parent, such as a filesystem root,
            // needs nothing.
            parent.mkdirs();
            if (!parent.isDirectory()) {
                throw new IOException("Unable to create parent directories of " + file);
            }
        }
    }

    /**
     * Reads a byte as unsigned: (byte) 0xF0, which is -16, gives 240. Results lie in 0 to 255.
     */
    public static int unsignedByte(byte value) {
        return value & 255;
    }

    /**
     * Assembles four PairStageTimeRecorder groups: one carrying the device model in its extras
     * with filter 0 and spec 0, then the pairing, configuration and update test groups.
     * useAllTests false selects the generic test variants; when it is true, isLeAudioSupported
     * picks LE audio or classic variants. FastPairUtils.isLeAudioSupported2() narrows this
     * further: in the LE audio paths a false result excludes listed test ids, and in the classic
     * pairing path it joins useClassicSupported in deciding whether no-BLE seeker tests are added.
     * Config flags add ANC-disable and battery tests.
     */
    public static void configureFilters(DeviceModel device, boolean useAllTests, boolean isLeAudioSupported, boolean useClassicSupported) {
        PairStageTimeRecorder recorder = PairStageTimeRecorder.create();
        Bundle extras = new Bundle();
        Bundle wrapper = new Bundle();
        // The device model is wrapped in a ProtoParsers$InternalDontUse parcelable under
        // "protoparsers" inside a nested Bundle, and that Bundle is stored under the validator's
        // device-model extra key.
        wrapper.putParcelable("protoparsers", new ProtoParsers$InternalDontUse(null, device));
        extras.putParcelable("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_MODEL_DATA", wrapper);
        recorder.extras = extras;
        recorder.setFilters(ImmutableList.of(0));
        recorder.addTest(new PairingTestSpec(0));

        PairStageTimeRecorder pairTests = PairStageTimeRecorder.create();
        // leAudioActive records which pairing branch ran, so the passkey tests below can match it;
        // it ends true only when useAllTests and isLeAudioSupported both hold. When useAllTests is
        // false it keeps isLeAudioSupported, but the passkey choice then ignores it.
        boolean leAudioActive = isLeAudioSupported;

        if (!useAllTests) {
            pairTests.addTest(new IntegrationTest());
            pairTests.addTest(new FastPairPairingTest());
            pairTests.addTest(new SubsequentPairingTest());
            pairTests.addTest(new CrossSeekersAutoSubsequentPairingTest());
        } else if (isLeAudioSupported) {
            pairTests.addTest(new IntegrationWithSeekerSupportBleSpecAndLeAudioTest());
            pairTests.addTest(new AutoPairingSeekerBleLeAudioTest());
            pairTests.addTest(new SubsequentPairingLeAudioTest());
            pairTests.addTest(new CrossSeekersLeToLeAutoSubsequentPairingTest());
            pairTests.addTest(new CrossSeekersLeToNonLeAutoSubsequentPairingTest());
            pairTests.addTest(new CrossSeekersNonLeToLeAutoSubsequentPairingTest());
            pairTests.addTest(new CrossSeekersNonLeToNonLeAutoSubsequentPairingTest());
            pairTests.addTest(new PairingTestSpec(1));
            pairTests.addTest(new PairingTestSpec(2));

            // When the second LE audio check fails, these five test ids are excluded from the
            // pairing group.
            if (!FastPairUtils.isLeAudioSupported2()) {
                int[] exclusions = {100, 103, 106, 83, 119};
                for (int e : exclusions) {
                    pairTests.excludeTest(e);
                }
            }
            leAudioActive = true;
        } else {
            // In the classic pairing branch, when useClassicSupported and
            // FastPairUtils.isLeAudioSupported2() both hold, only the BLE-capable seeker variants
            // are added (seven tests). Otherwise the no-BLE seeker variants are added alongside
            // them, giving ten tests.
            if (useClassicSupported && FastPairUtils.isLeAudioSupported2()) {
                pairTests.addTest(new IntegrationWithSeekerSupportBleSpecAndClassicProfileTest());
                pairTests.addTest(new AutoPairingSeekerBleClassicTest());
                pairTests.addTest(new SubsequentPairingClassicTest());
                pairTests.addTest(new CrossSeekersLeToLeAutoSubsequentPairingTest());
                pairTests.addTest(new CrossSeekersLeToNonLeAutoSubsequentPairingTest());
                pairTests.addTest(new CrossSeekersNonLeToLeAutoSubsequentPairingTest());
                pairTests.addTest(new CrossSeekersNonLeToNonLeAutoSubsequentPairingTest());
            } else {
                pairTests.addTest(new IntegrationWithSeekerNotSupportBleSpecAndClassicProfileTest());
                pairTests.addTest(new IntegrationWithSeekerSupportBleSpecAndClassicProfileTest());
                pairTests.addTest(new AutoPairingSeekerNoBleClassicTest());
                pairTests.addTest(new AutoPairingSeekerBleClassicTest());
                pairTests.addTest(new SubsequentPairingSeekerNoBleClassicTest());
                pairTests.addTest(new SubsequentPairingClassicTest());
                pairTests.addTest(new CrossSeekersLeToLeAutoSubsequentPairingTest());
                pairTests.addTest(new CrossSeekersLeToNonLeAutoSubsequentPairingTest());
                pairTests.addTest(new CrossSeekersNonLeToLeAutoSubsequentPairingTest());
                pairTests.addTest(new CrossSeekersNonLeToNonLeAutoSubsequentPairingTest());
            }
            leAudioActive = false;
        }

        // Specs 6, 10 and 9 are added in every branch, after the branch-specific pairing tests.
        TestDescriptor td6 = new TestDescriptor(6);
        pairTests.addTest(td6);
        PairingTestSpec td7 = new PairingTestSpec(10);
        pairTests.addTest(td7);
        td7 = new PairingTestSpec(9);
        pairTests.addTest(td7);

        // The passkey tests mirror the pairing branch: generic without useAllTests, LE audio when
        // leAudioActive, and classic otherwise.
        if (!useAllTests) {
            pairTests.addTest(new NotSendingPasskeyTestDefinition());
            pairTests.addTest(new SendingWrongPasskeyTest());
            pairTests.addTest(new NonDiscoverablePasskeyTestCase());
            pairTests.addTest(new SendingWrongPasskeyTestCase());
        } else if (leAudioActive) {
            pairTests.addTest(new SeekerLeAudioPasskeyTestDefinition());
            pairTests.addTest(new SendingWrongPasskeyNonDiscoverableLeAudioTest());
            pairTests.addTest(new NonDiscoverablePasskeyBleLeAudioTestCase());
            pairTests.addTest(new SendingWrongPasskeyWithSeekerLeAudioTest());
        } else {
            pairTests.addTest(new SeekerClassicPasskeyTestDefinition());
            pairTests.addTest(new SendingWrongPasskeyWithSeekerClassicTest());
            pairTests.addTest(new NonDiscoverablePasskeyBleClassicTestCase());
            pairTests.addTest(new SendingWrongPasskeyWithSeekerSupportTestCase());
        }

        // These specs and descriptor 1 close the pairing group in every case, in the order 8, 7,
        // descriptor 1, 6, 3, 4, 5.
        PairingTestSpec td8 = new PairingTestSpec(8);
        pairTests.addTest(td8);
        td8 = new PairingTestSpec(7);
        pairTests.addTest(td8);
        TestDescriptor td1 = new TestDescriptor(1);
        pairTests.addTest(td1);
        td8 = new PairingTestSpec(6);
        pairTests.addTest(td8);
        td8 = new PairingTestSpec(3);
        pairTests.addTest(td8);
        td8 = new PairingTestSpec(4);
        pairTests.addTest(td8);
        td8 = new PairingTestSpec(5);
        pairTests.addTest(td8);

        PairStageTimeRecorder updateTests = PairStageTimeRecorder.create();
        PairStageTimeRecorder configTests = PairStageTimeRecorder.create();
        // The configuration group always begins with descriptors 2 and 3, followed by one
        // battery-level test chosen the same way as the pairing variants. On the LE audio path, id
        // 15 is excluded when the second check fails.
        TestDescriptor configTest = new TestDescriptor(2);
        configTests.addTest(configTest);
        configTest = new TestDescriptor(3);
        configTests.addTest(configTest);

        if (useAllTests) {
            if (isLeAudioSupported) {
                BatteryLevelUpdateLeAudioTest battTest = new BatteryLevelUpdateLeAudioTest();
                configTests.addTest(battTest);
                if (!FastPairUtils.isLeAudioSupported2()) {
                    configTests.excludeTest(15);
                }
            } else {
                BatteryLevelUpdateClassicTest battTest = new BatteryLevelUpdateClassicTest();
                configTests.addTest(battTest);
            }
        } else {
            BatteryLevelUpdateDescriptor desc = new BatteryLevelUpdateDescriptor();
            configTests.addTest(desc);
        }

        TestDescriptor updateTest = new TestDescriptor(4);
        updateTests.addTest(updateTest);
        updateTest = new TestDescriptor(5);
        updateTests.addTest(updateTest);
        // enableAnc and enableLeAudio only steer the firmware and ring tests below. enableAnc is
        // false exactly when useAllTests is false, which selects the generic trio; otherwise
        // enableLeAudio picks the LE audio or classic trio.
        boolean enableLeAudio = isLeAudioSupported;
        boolean enableAnc = true;
        if (useAllTests) {
            if (isLeAudioSupported) {
                AncWithLeAudioConnectionTest ancTest = new AncWithLeAudioConnectionTest();
                updateTests.addTest(ancTest);
                // ENABLE_FEATURES_FOR_V3 adds the matching ANC-disable test in each of the three
                // branches.
                if (LocalConfigs.getBoolean(BoolConfigKey.ENABLE_FEATURES_FOR_V3)) {
                    AncDisableLeAudioTestItem ancOff = new AncDisableLeAudioTestItem();
                    updateTests.addTest(ancOff);
                }
                if (!FastPairUtils.isLeAudioSupported2()) {
                    updateTests.excludeTest(116);
                    updateTests.excludeTest(118);
                }
                enableLeAudio = true;
            } else {
                AncWithClassicProfileConnectionTest ancClassic = new AncWithClassicProfileConnectionTest();
                updateTests.addTest(ancClassic);
                if (LocalConfigs.getBoolean(BoolConfigKey.ENABLE_FEATURES_FOR_V3)) {
                    AncDisableClassicTestItem ancOff = new AncDisableClassicTestItem();
                    updateTests.addTest(ancOff);
                }
                enableLeAudio = false;
            }
        } else {
            AncVerificationTest anc = new AncVerificationTest();
            updateTests.addTest(anc);
            if (LocalConfigs.getBoolean(BoolConfigKey.ENABLE_FEATURES_FOR_V3)) {
                ActiveNoiseControlDisableTest ancOff = new ActiveNoiseControlDisableTest();
                updateTests.addTest(ancOff);
            }
            enableAnc = false;
        }
        // Spec 11 sits between the ANC tests and the firmware and ring tests in every case.
        PairingTestSpec spec = new PairingTestSpec(11);
        updateTests.addTest(spec);
        if (enableAnc) {
            if (enableLeAudio) {
                updateTests.addTest(new FirmwareVersionLeAudioTest());
                updateTests.addTest(new RingWithLeAudioTestItem());
                updateTests.addTest(new RingTimeoutWithLeAudioTestItem());
                if (!FastPairUtils.isLeAudioSupported2()) {
                    updateTests.excludeTest(110);
                    updateTests.excludeTest(112);
                    updateTests.excludeTest(114);
                }
            } else {
                updateTests.addTest(new FirmwareVersionClassicTest());
                updateTests.addTest(new RingWithClassicProfileTestItem());
                updateTests.addTest(new RingTimeoutWithClassicProfileTestItem());
            }
        } else {
            updateTests.addTest(new FirmwareVersionTestFactory());
            updateTests.addTest(new RingDeviceTestItem());
            updateTests.addTest(new RingTimeoutTestItem());
        }
        // Descriptor 0 goes last in the update group, and only when ENABLE_BATT_TESTS is on.
        if (LocalConfigs.getBoolean(BoolConfigKey.ENABLE_BATT_TESTS)) {
            TestDescriptor descriptor = new TestDescriptor(0);
            updateTests.addTest(descriptor);
        }
    }

    /**
     * An empty substring matches every device, even one whose getName() is null. Otherwise a null
     * name never matches, and the check is case-sensitive.
     */
    public static boolean deviceNameContains(String substring, BluetoothDevice device) {
        if (substring.isEmpty()) {
            return true;
        }
        String deviceName = device.getName();
        if (deviceName != null) {
            return deviceName.contains(substring);
        }
        return false;
    }

    /** Same as {@link #isSdkAtLeast}. */
    public static boolean isSupported(FastPairTest test) {
        return isSdkAtLeast(test);
    }

    /** Same as {@link #isSdkAtLeast}. */
    public static boolean isTestSupported(FastPairTest test) {
        return isSdkAtLeast(test);
    }

    /**
     * True when the running device's API level is at least the test's minAndroidVersion. A test
     * requiring 31 is unsupported on API 30 and supported on 31 or later.
     */
    public static boolean isSdkAtLeast(FastPairTest test) {
        return Build.VERSION.SDK_INT >= test.getTestInfo().minAndroidVersion;
    }

    /**
     * Scans state.pairingResults from the end, so it returns the most recent result whose name
     * matches scenario.description under AddressUtils.equalsSafe, or null when none does. The
     * leading getClass() calls reject a null argument or a null list with NullPointerException.
     */
    public static PairingResultProto findLastMatching(TestScenario scenario, DeviceState state) {
        scenario.getClass();
        state.getClass();
        List results = state.pairingResults;
        results.getClass();
        ListIterator iterator = results.listIterator(results.size());

        PairingResultProto match = null;
        while (iterator.hasPrevious()) {
            PairingResultProto element = (PairingResultProto) iterator.previous();
            if (AddressUtils.equalsSafe(element.name, scenario.description)) {
                match = element;
                break;
            }
        }

        return match;
    }

    /**
     * Formats the model id as upper-case hexadecimal, zero-padded to at least six digits: an id of
     * 43794 gives "00AB12". Longer values are not cut, so 0x1234567 gives "1234567".
     */
    public static String formatModelId(DeviceModel device) {
        device.getClass();
        Object[] objArr = {device.modelId};
        String formatted = String.format("%06X", Arrays.copyOf(objArr, objArr.length));
        formatted.getClass();
        return formatted;
    }

    /**
     * True when CommonUtils.fromNumber maps the notification type to 4, or
     * DeviceTypeValues.shiftForward maps the device type to 10, 5, 7 or 16. Only a true result is
     * logged.
     */
    public static boolean canWaivePairing(DeviceModel device) {
        device.getClass();
        if (CommonUtils.fromNumber(device.notificationType) != 4 && DeviceTypeValues.shiftForward(device.deviceType) != 10 && DeviceTypeValues.shiftForward(device.deviceType) != 5 && DeviceTypeValues.shiftForward(device.deviceType) != 7 && DeviceTypeValues.shiftForward(device.deviceType) != 16) {
            return false;
        }
        Log.i("DeviceUtils", "This device can waive the subsequent pairing.");
        return true;
    }

    /**
     * Decodes the hex text of the anti-spoofing public key into bytes, using
     * AntiSpoofingKeys.DEFAULT when the model has none. Text that HexFormatter rejects with
     * IllegalArgumentException yields an empty array, so the result is never null.
     */
    public static byte[] decodeAccountKey(DeviceModel device) {
        device.getClass();
        AntiSpoofingKeys keys = device.antiSpoofingKeys;
        if (keys == null) {
            keys = AntiSpoofingKeys.DEFAULT;
        }
        String keyHex = keys.publicKey.toStringUtf8();
        byte[] decoded = null;
        try {
            decoded = HexFormatter.INSTANCE.decode(keyHex);
        } catch (IllegalArgumentException ex) {
        }
        if (decoded == null) {
            decoded = new byte[0];
        }
        return decoded;
    }

    /**
     * True only when DeviceTypeValues.shiftForward maps the device type to 3, 4 or 7; the nested
     * checks amount to testing membership in that set.
     */
    public static boolean isSpecialDevice(DeviceModel device) {
        device.getClass();
        boolean result = false;
        if (DeviceTypeValues.shiftForward(device.deviceType) != 3) {
            if (DeviceTypeValues.shiftForward(device.deviceType) != 4) {
                if (DeviceTypeValues.shiftForward(device.deviceType) != 7) {
                    return false;
                }
            }
        }
        result = true;
        return result;
    }

    /**
     * Parses HTML into styled text, and null or blank input gives an empty SpannableString without
     * parsing. From API 24 the two-argument Html.fromHtml is used with flags 0, which is
     * FROM_HTML_MODE_LEGACY. Older releases only have the one-argument form.
     */
    public static Spanned toSpanned(String htmlString) {
        if (htmlString == null || AddressUtils.isBlank(htmlString)) {
            return new SpannableString("");
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned result = Html.fromHtml(htmlString, 0);
            result.getClass();
            return result;
        }
        Spanned result = Html.fromHtml(htmlString);
        result.getClass();
        return result;
    }

    /** The last element of a list; throws NoSuchElementException on an empty list. */
    public static Object last(List items) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }

    /**
     * Returns the item that occurs most often, compared by equals and hashCode, and throws
     * NoSuchElementException on an empty list. Counting runs over the list reversed, so the
     * LinkedHashMap's key order is by last occurrence, latest first. For [a, b, a, b, c] the order
     * is c, b, a with counts 1, 2, 2, and b beats a because the scan only replaces on a strictly
     * larger count.
     */
    public static Object mostFrequent(List items) {
        List iterable;
        // Lists of zero or one item need no reversal and are only copied.
        if (items.size() <= 1) {
            iterable = CollectionUtils.toList(items);
        } else {
            iterable = CollectionUtils.toMutableList(items);
            Collections.reverse(iterable);
        }

        Map counters = (Map<Object, Counter>) new LinkedHashMap();
        Object entry;
        for (Object instance : iterable) {
            entry = counters.get(instance);
            // A new Counter starts at 0 and is incremented at once, so the first sighting records
            // a count of 1.
            if (entry == null && !counters.containsKey(instance)) {
                entry = new Counter(0);
            }
            Counter counter = (Counter) entry;
            counter.count++;
            counters.put(instance, counter);
        }

        Set entries = counters.entrySet();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry e = (Map.Entry) iterator.next();
            e.getClass();
            if ((e instanceof EntryMarker) && !(e instanceof ImmutableEntryMarker)) {
                fhs.a(e, "kotlin.collections.MutableMap.MutableEntry");
            }
            Counter counter = (Counter) e.getValue();
            int count = counter.count;
            // Each Counter is replaced in place by its Integer count, which is why the scan below
            // reads values as Number.
            e.setValue(count);
        }

        // On ties the item whose last occurrence comes latest in the list wins.
        Set finalEntries = counters.entrySet();
        Iterator maxIterator = finalEntries.iterator();
        // An empty input leaves the map empty and ends here.
        if (!maxIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Map.Entry best = (Map.Entry) maxIterator.next();
        if (maxIterator.hasNext()) {
            int maxVal = ((Number) best.getValue()).intValue();
            while (true) {
                Map.Entry next = (Map.Entry) maxIterator.next();
                int nextVal = ((Number) next.getValue()).intValue();
                if (maxVal < nextVal) {
                    best = next;
                    maxVal = nextVal;
                }
                if (!maxIterator.hasNext()) {
                    break;
                }
            }
        }
        Map.Entry result = best;
        Object key = null;
        if (result != null) {
            key = result.getKey();
        }
        return key;
    }

    /**
     * Names the BluetoothProfile connection-state values STATE_DISCONNECTED (0) through
     * STATE_DISCONNECTING (3); any other value is "INVALID".
     */
    public static String connectionStateName(int state) {
        switch (state) {
            case 0:
                return "DISCONNECTED";
            case 1:
                return "CONNECTING";
            case 2:
                return "CONNECTED";
            case 3:
                return "DISCONNECTING";
            default:
                return "INVALID";
        }
    }

    /** Same as {@link #joinLines}. */
    public static String joinMessages(String first, String second) {
        return joinLines(first, second);
    }

    /**
     * Joins two strings with a newline and ends with one too, so ("a", "b") gives "a\nb\n". A null
     * argument throws NullPointerException from getClass().
     */
    public static String joinLines(String first, String second) {
        String separator = "\n";
        first.getClass();
        second.getClass();
        String result = first + separator + second + separator;
        return result;
    }

    /**
     * Names the BluetoothDevice bond states together with their numeric values. Any other state
     * goes to CommonUtils.surround with an "UNKNOWN_STATE (" prefix and ")" suffix.
     */
    public static String bondStateName(int state) {
        switch (state) {
            case BluetoothDevice.BOND_NONE:
                return "BOND_NONE (10)";
            case BluetoothDevice.BOND_BONDING:
                return "BOND_BONDING (11)";
            case BluetoothDevice.BOND_BONDED:
                return "BOND_BONDED (12)";
            default:
                return CommonUtils.surround(state, "UNKNOWN_STATE (", ")");
        }
    }

    /**
     * Cases 1 and 3 to 7 are matched as literal numbers and the rest through BluetoothDevice
     * constants, with each label showing its value. Unmatched variants go to CommonUtils.surround,
     * like unknown bond states.
     */
    public static String pairingVariantName(int variant) {
        switch (variant) {
            case BluetoothDevice.PAIRING_VARIANT_PIN:
                return "PAIRING_VARIANT_PIN (0)";
            case 1:
                return "PAIRING_VARIANT_PASSKEY (1)";
            case BluetoothDevice.PAIRING_VARIANT_PASSKEY_CONFIRMATION:
                return "PAIRING_VARIANT_PASSKEY_CONFIRMATION (2)";
            case 3:
                return "PAIRING_VARIANT_CONSENT (3)";
            case 4:
                return "PAIRING_VARIANT_DISPLAY_PASSKEY (4)";
            case 5:
                return "PAIRING_VARIANT_DISPLAY_PIN (5)";
            case 6:
                return "PAIRING_VARIANT_OOB_CONSENT (6)";
            case 7:
                return "PAIRING_VARIANT_PIN_16_DIGITS (7)";
            default:
                return CommonUtils.surround(variant, "UNKNOWN_PAIRING_VARIANT (", ")");
        }
    }

    /**
     * Finds every colon-separated MAC address (six pairs of hex digits in either case) and
     * replaces each with BluetoothAddressUtils.formatDeviceAddress of the match. appendReplacement
     * and appendTail copy the text between and after matches unchanged. Dash-separated addresses
     * are not matched.
     */
    public static String maskMacAddresses(String input) {
        String pattern = "(([a-fA-F0-9]{2}:){5}[a-fA-F0-9]{2})";
        Pattern compiled = Pattern.compile(pattern);
        compiled.getClass();
        Matcher matcher = compiled.matcher((CharSequence) input);
        matcher.getClass();
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String match = matcher.group(0);
            String masked = BluetoothAddressUtils.formatDeviceAddress(match);
            matcher.appendReplacement(sb, masked);
        }
        matcher.appendTail(sb);
        String result = sb.toString();
        return result;
    }
}
