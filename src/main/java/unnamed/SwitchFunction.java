/*
 * A single Function class whose behavior depends on the int mode given at construction. Modes 0
 * and 1 extract a BatchEntry's size and sequence, which BatchBacklog uses as comparator keys.
 * Other modes convert events, describe components, finish builders, collect sorted non-overlapping
 * ranges, extract a field from scan service data, or format a hex string. apply casts its argument
 * to the type that each mode expects, so a mismatched input throws ClassCastException.
 */
package unnamed;

import android.bluetooth.le.ScanResult;
import android.os.PatternMatcher;

import java.util.Objects;
import java.util.function.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class SwitchFunction implements Function {
    private final int mode;

    public SwitchFunction(int mode) {
        this.mode = mode;
    }

    /**
     * Every mode delegates to the default Function.andThen, so the mode does not change the
     * composed function.
     */
    public final Function andThen(Function function) {
        switch (mode) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                // Returns the size as a boxed Long; the bySize ordering in BatchBacklog compares
                // these values, with mode 1 breaking ties.
                return ((BatchEntry) obj).sizeBytes;
            case 1:
                // Returns the sequence as a boxed Integer, which gives creation order for byAge
                // and for tie-breaks in bySize.
                return ((BatchEntry) obj).sequence;
            case 2:
                return ((BatchEntry) obj).sizeBytes;
            case 3:
                String str = (String) obj;
                // Builds a PatternMatcher of type 2, which is the simple glob type in
                // android.os.PatternMatcher.
                return new PatternMatcher(str, 2);
            case 4:
                BeaconEvent beaconEvent = (BeaconEvent) obj;
                // Uses the wrapped event only when eventCase is 3 and otherwise converts
                // DeviceEvent.DEFAULT_INSTANCE, then pairs the result with the original
                // BeaconEvent.
                return new ConvertedEvent(beaconEvent, EventConverters.fromDeviceEvent(
                        beaconEvent.eventCase == 3 ? (DeviceEvent) beaconEvent.event : DeviceEvent.DEFAULT_INSTANCE));
            case 5:
                return EventConverters.fromScanEvent((ScanEvent) obj);
            case 6:
                BeaconEvent beaconEvent2 = (BeaconEvent) obj;
                // Works the same way as mode 4, but for eventCase 1 and a ScanEvent.
                return new ConvertedEvent(beaconEvent2, EventConverters.fromScanEvent(
                        beaconEvent2.eventCase == 1 ? (ScanEvent) beaconEvent2.event : ScanEvent.DEFAULT_INSTANCE));
            case 7:
                return EventConverters.fromDeviceEvent((DeviceEvent) obj);
            case 8:
                return ((ConvertibleEvent) obj).convert();
            case 9:
                // Ignores the input and returns the boxed constant 9.
                return 9;
            case 10:
                Object obj2 = obj;
                // getClass makes a null input throw NullPointerException before the type checks;
                // an input of none of the three types falls back to toString.
                obj.getClass();
                Objects.checkIndex(0, 4);
                if (obj2 instanceof DeviceComponent) {
                    return ComponentUtils.describeDevice((DeviceComponent) obj2);
                }
                if (obj2 instanceof ComponentCallbackInput) {
                    return ComponentUtils.describeCallbackInput((ComponentCallbackInput) obj2);
                }
                return obj2 instanceof ComponentFilter ? ComponentUtils.describeFilter((ComponentFilter) obj2) : obj2.toString();
            case 11:
                DeviceComponent component = (DeviceComponent) obj;
                ConnectionLogger connectionLogger = ValidatorImpl.LOGGER;
                // Builds the filter for the component and returns its input form.
                return ComponentUtils.filterFor(component).toInput();
            case 12: {
                DeviceId deviceId = (DeviceId) obj;
                // Returns the sorted ranges, keeping each range and dropping any that follow it
                // while they start at or before its end; two non-empty overlapping ranges fail the
                // check.
                List ranges = (List) deviceId.ranges;
                ImmutableListBuilder builder = new ImmutableListBuilder(ranges.size());
                Range allRange = Range.ALL;
                // Sorts the list held by the DeviceId in place rather than a copy of it.
                Collections.sort(ranges, RangeOrdering.INSTANCE);
                Iterator rangeIterator = ranges.iterator();
                LookaheadIterator peeking;
                // Reuses the iterator if it already supports peeking; otherwise it wraps the
                // iterator.
                if (rangeIterator instanceof LookaheadIterator) {
                    peeking = (LookaheadIterator) rangeIterator;
                } else {
                    peeking = new LookaheadIterator(rangeIterator);
                }
                while (peeking.hasNext()) {
                    Range range = (Range) peeking.next();
                    while (peeking.hasNext()) {
                        // Peek at the following range without consuming it.
                        if (!peeking.hasPeeked) {
                            peeking.peeked = peeking.iterator.next();
                            peeking.hasPeeked = true;
                        }
                        Range next = (Range) peeking.peeked;
                        RangeBound lower = range.lowerBound;
                        RangeBound nextUpper = next.upperBound;
                        RangeBound nextLower = next.lowerBound;
                        RangeBound upper = range.upperBound;
                        // A following range that starts past this one's end is disjoint and
                        // begins the next run.
                        if (nextLower.compareBound(upper) > 0) {
                            break;
                        }
                        // Decides which range of the pair must be empty: range when it lies within
                        // next, and next otherwise; a non-empty overlap fails the check with the
                        // message below.
                        int lowerComparison = lower.compareBound(nextLower);
                        int upperComparison = upper.compareBound(nextUpper);
                        Preconditions.checkArgument(
                                (lowerComparison >= 0 && upperComparison <= 0 ? range : next).isEmpty(),
                                "Overlapping ranges not permitted but found %s overlapping %s", range, next);
                        // The following range is consumed and never added, so only the first range
                        // of each touching run reaches the result.
                        peeking.next();
                    }
                    builder.add(range);
                }
                ImmutableList result = builder.build();
                // An empty result and a lone Range.ALL map to the shared RangeCollection constants
                // instead of a new collection.
                if (result.isEmpty()) {
                    return RangeCollection.EMPTY;
                }
                if (((RegularImmutableList) result).size == 1 && ((Range) IterableUtils.getOnlyElement(result)).equals(Range.ALL)) {
                    return RangeCollection.ALL;
                }
                return new RangeCollection(result);
            }
            case 13:
                // Modes 13 to 15 finish a builder of the matching type and return what it builds.
                return ((ImmutableListBuilder) obj).build();
            case 14:
                return ((RangeCollectionBuilder) obj).build();
            case 15:
                return ((DeviceModelListBuilder) obj).build();
            case 16: {
                ScanResult scanResult = (ScanResult) obj;
                int scanMode = FastPairScanner.scanMode;
                // Reads this scan result's service data for the UUID held in ServiceUuids; missing
                // data yields an empty array, not null.
                byte[] serviceData = scanResult.getScanRecord().getServiceData(ServiceUuids.fastPairUuid);
                if (serviceData == null) {
                    return new byte[0];
                }
                // Works on a copy, so the scan record's array is left untouched.
                byte[] data = Arrays.copyOf(serviceData, serviceData.length);
                int length = data.length;
                byte[] value = null;
                // Data shorter than 6 bytes is not parsed and value stays null, so the result is
                // an empty array.
                if (length >= 6) {
                    int headerLength = ModelIdParser.parse(data).length;
                    if (headerLength == 0) {
                        byte first = data[0];
                    }
                    // Fields start right after the length that ModelIdParser reports, plus one
                    // more byte.
                    int offset = headerLength + 1;
                    byte[] filter = null;
                    byte[] keyBlock = null;
                    // Each field starts with a byte holding its length (high nibble) and type (low nibble).
                    while (true) {
                        int dataLength = data.length;
                        if (offset >= dataLength) {
                            if (value != null && (LocalConfigs.isEnabled(BoolConfigKey.ENABLE_TWO_BYTE_SALT) ? value.length == 2 : value.length > 0)
                                    && filter != null) {
                                int filterLength = filter.length;
                            }
                            break;
                        }
                        byte header = data[offset];
                        // A header byte such as 0x23 means type 3 with 2 value bytes, so that
                        // field runs from offset to offset + 3; masking after the shift discards
                        // the byte's sign extension.
                        int fieldType = header & 0xf;
                        int valueStart = offset + 1;
                        int fieldEnd = (header >> 4 & 0xf) + valueStart;
                        // A field that would run past the end of the data ends parsing, keeping
                        // whatever was read so far.
                        if (fieldEnd > dataLength) {
                            break;
                        }
                        // Types 0 and 2 set filter, type 1 sets value, types 3 and 4 keep the
                        // whole field including its header byte, type 6 is skipped over, and any
                        // other type ends parsing.
                        if (fieldType != 0) {
                            if (fieldType == 1) {
                                value = Arrays.copyOfRange(data, valueStart, fieldEnd);
                            } else if (fieldType != 2) {
                                if (fieldType != 3 && fieldType != 4) {
                                    if (fieldType != 6) {
                                        break;
                                    }
                                    Arrays.copyOfRange(data, offset, fieldEnd);
                                } else {
                                    keyBlock = Arrays.copyOfRange(data, offset, fieldEnd);
                                }
                            } else {
                                filter = Arrays.copyOfRange(data, valueStart, fieldEnd);
                            }
                        } else {
                            filter = Arrays.copyOfRange(data, valueStart, fieldEnd);
                        }
                        offset = fieldEnd;
                    }
                    // After the loop, value is replaced by keyBlock, so the returned bytes are the
                    // last type 3 or 4 field, or an empty array if none was found.
                    value = keyBlock;
                }
                if (value == null) {
                    return new byte[0];
                }
                return value;
            }
            case 17:
                return ((ValueHolder) obj).value;
            case 18:
                Map.Entry entry = (Map.Entry) obj;
                // Returns the entry's key, which must be an Integer or the cast throws
                // ClassCastException.
                return (Integer) entry.getKey();
            case 19:
                int checkCount = AccountKeyBroadcastTest.DEFAULT_STATE;
                // Returns a new empty ArrayList on each call.
                return new ArrayList<>();
            default:
                // Any other mode formats an Integer as lowercase hex after the literal 0x0, so 10
                // gives 0x0a and 255 gives 0x0ff; a non-Integer input throws ClassCastException.
                return String.format("0x0%x", (Integer) obj);
        }
    }

    /**
     * As with andThen, every mode delegates to the default compose.
     */
    public final Function compose(Function function) {
        switch (mode) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
