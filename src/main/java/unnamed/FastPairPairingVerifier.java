/*
 * Static checks that a hearing-aid set pairs through Fast Pair as a coordinated set: a scan that
 * checks the group info each component advertises, parsing and checking of the 20-byte group
 * message a pairing intent carries, a count of unique devices, and helpers that start pairing,
 * wait on latches and log timing. Every outcome is reported as text through the caller's infoLog
 * and errorLog callbacks. verifyInitialPairingServiceData stores each component's group info only
 * after every check passes. On an initial pair, verifyGroupInfo later reads that stored info, so
 * the scan check must run and succeed first. On a subsequent binaural pair, verifyGroupInfo
 * compares each message with the one returned for the first component.
 */
package unnamed;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FastPairPairingVerifier {

  /**
   * Pairing step labels in order; this list adds "Write account key" as a fifth step after the
   * four in PAIRING_STEPS. Both lists are built in the static block.
   */
  public static final List PAIRING_STEPS_WITH_ACCOUNT_KEY;
  public static final List PAIRING_STEPS;

  /** Returns how many devices form the coordinated set of the given channel. */
  public static final int getCoordinatedSetSize(AudioChannel audioChannel) {
    // The first constant of the channel maps to a two-device set, the second and third to a single
    // device, and any later constant throws UnknownSetKindException; verifyUniqueDeviceCount and
    // findSetMemberType use the same ordinal mapping.
    switch (audioChannel.ordinal()) {
      case 0:
        return 2;
      case 1:
      case 2:
        return 1;
      default:
        throw new UnknownSetKindException();
    }
  }

  /** Same as {@link #verifyGroupInfo}. */
  public static final ExtendedGroupMessage parseExtendedGroupMessage(
      Intent intent,
      String address,
      AudioChannel audioChannel,
      HearingAidVerificationResult initialResult,
      boolean initialPair,
      ExtendedGroupMessage previousMessage,
      Function1 infoLog,
      Function1 errorLog) {
    return verifyGroupInfo(
        intent, address, audioChannel, initialResult, initialPair, previousMessage, infoLog,
        errorLog);
  }

  /**
   * Parses the extended group message carried by a pairing intent and checks it against the
   * expected group info. Returns null if the check fails.
   */
  public static final ExtendedGroupMessage verifyGroupInfo(
      Intent intent,
      String address,
      AudioChannel audioChannel,
      HearingAidVerificationResult initialResult,
      boolean initialPair,
      ExtendedGroupMessage previousMessage,
      Function1 infoLog,
      Function1 errorLog) {
    // Any Throwable raised below, including GroupMessageFormatException, is passed to sneakyThrow,
    // which rethrows it unchanged, so the method needs no throws clause.
    try {
      byte[] data = intent.getByteArrayExtra("com.google.android.gms.nearby.discovery.EXTRA_DATA");
      // A missing extra is logged and gives null, the same as a failed check, whereas a malformed
      // payload throws.
      if (data == null) {
        errorLog.log("It shouldn't happen that no data is found.");
        return null;
      }
      int length = data.length;
      // The message is 1 data-id byte, 1 member-type byte, 1 set-size byte, 1 key-type byte and a
      // 16-byte key: 1 + 1 + 1 + 1 + 16 = 20.
      if (length != 20) {
        throw new GroupMessageFormatException(
            "FastPairDeviceActionSpec: ExtendedGroupMessage: fromBytes: unexpected message length, value=%s",
            new Object[] {length});
      }
      byte dataId = data[0];
      if (dataId != 2) {
        throw new GroupMessageFormatException(
            "FastPairDeviceActionSpec: ExtendedGroupMessage: fromBytes: unexpected data id, value=%s",
            new Object[] {FastPairPairingVerifier.toHexString(dataId)});
      }
      byte memberType = data[1];
      if (memberType != 0 && memberType != 1) {
        throw new GroupMessageFormatException(
            "FastPairDeviceActionSpec: ExtendedGroupMessage: verifyCoordinatedSetMemberType: unexpected set member type, value=%s",
            new Object[] {FastPairPairingVerifier.toHexString(memberType)});
      }
      byte setSize = data[2];
      // A set size of 0, or one above 2, skips this block and ends at the set-size exception after
      // it.
      if (setSize <= 2 && setSize != 0) {
        byte keyType = data[3];
        if (keyType != 1) {
          throw new GroupMessageFormatException(
              "FastPairDeviceActionSpec: ExtendedGroupMessage: verifySetIdentityResolvingKeyType: unexpected SIRK type, value=%s",
              new Object[] {FastPairPairingVerifier.toHexString(keyType)});
        }
        // Bytes 4 through 19 form the set identity resolving key that the later steps compare.
        byte[] key = new byte[16];
        System.arraycopy(data, 4, key, 0, 16);
        ExtendedGroupMessage message = new ExtendedGroupMessage(memberType, setSize, key);
        // The parsed size must also equal getCoordinatedSetSize for the channel, so a size of 2
        // from a single-device channel returns null here.
        if (!verifySetSize(
            audioChannel,
            message.setSize,
            BluetoothAddressUtils.formatDeviceAddress(address),
            infoLog,
            errorLog)) {
          return null;
        }
        // On the initial pair, the message is checked against what verifyInitialPairingServiceData
        // stored in initialResult; that call must have passed for the stored group info to exist.
        if (initialPair) {
          if (initialResult == null) {
            throw new IllegalStateException("Required value was null.");
          }
          List componentInfoList = initialResult.componentInfoList;
          // findSetMemberType gives a fixed type for single-device channels, and for the first
          // channel the stored type of the component whose scan address matches address; with no
          // match it gives -1, which never equals a parsed type of 0 or 1.
          if (!verifySetMemberType(
              findSetMemberType(audioChannel, address, componentInfoList),
              message.memberType,
              address,
              infoLog,
              errorLog)) {
            return null;
          }
          // The advertisement carries only a 4-byte hash, so the key is hashed with SHA-256 and
          // only the first 4 of its 32 bytes are compared.
          byte[] keyHash = HashFunctions.SHA256.hash(message.setIdentityResolvingKey).asBytes();
          CollectionUtils.checkRangeEnd(4, keyHash.length);
          byte[] keyHashPrefix = Arrays.copyOfRange(keyHash, 0, 4);
          // Only the first component's stored info is read; in the binaural case both components
          // got stored info only after their advertised hashes were found equal.
          HearingAidComponentInfo firstComponent =
              (HearingAidComponentInfo) CollectionUtils.getOrNull(componentInfoList, 0);
          ComponentGroupInfo groupInfo;
          if (firstComponent != null) {
            groupInfo = firstComponent.groupInfo;
          } else {
            groupInfo = null;
          }
          // Throws, rather than returning null, when the initial scan check never stored group
          // info for the first component.
          if (groupInfo == null) {
            throw new IllegalArgumentException("groupInfo1 should not be null");
          }
          byte[] advertisedHash = groupInfo.getSetIdentityResolvingKeyHash();
          if (advertisedHash == null) {
            throw new IllegalArgumentException("setIdentityResolvingKeyHash should not be null");
          }
          // A prefix that differs from the advertised hash is logged with both byte lists and
          // rejects the message.
          if (!Arrays.equals(keyHashPrefix, advertisedHash)) {
            errorLog.log(
                "Hashed set identity resolving key value first 4 bytes is ["
                    + CollectionUtils.joinToString(keyHashPrefix, new SwitchTransform(4))
                    + "], but from advertise data is ["
                    + CollectionUtils.joinToString(advertisedHash, new SwitchTransform(5))
                    + "].");
            return null;
          }
          infoLog.log(
              "Hashed set identity resolving key value first 4 bytes is ["
                  + CollectionUtils.joinToString(advertisedHash, new SwitchTransform(6))
                  + "], as expected.");
        } else if (audioChannel == AudioChannel.BINAURAL) {
          // The first binaural component has nothing to compare against, so its member type and
          // key are only logged and the message is accepted.
          if (previousMessage == null) {
            infoLog.log("The coordinated set member type is " + (int) message.memberType + ".");
            infoLog.log(
                "Set identity resolving key value is "
                    + HexFormatter.DEFAULT.encode(message.setIdentityResolvingKey)
                    + ".");
          } else {
            // The second component of a binaural set has the other member type.
            if (!verifySetMemberType(
                previousMessage.memberType ^ 1, message.memberType, address, infoLog, errorLog)) {
              return null;
            }
            // The full 16-byte keys of both components are compared byte for byte; one differing
            // byte rejects the second message.
            byte[] currentKey = message.setIdentityResolvingKey;
            HexFormatter encoder = HexFormatter.DEFAULT;
            String currentKeyString = encoder.encode(currentKey);
            byte[] previousKey = previousMessage.setIdentityResolvingKey;
            if (!Arrays.equals(previousKey, currentKey)) {
              errorLog.log(
                  "Set identity resolving key hash is "
                      + currentKeyString
                      + ", but expected to be "
                      + encoder.encode(previousKey)
                      + ".");
              return null;
            }
            infoLog.log(
                CommonUtils.formatValue(
                    currentKeyString, "Set identity resolving key hash is ", ", as expected."));
          }
        } else {
          // For a single-device channel, the expected type comes from the channel alone: the
          // second constant expects 0 and the third expects 1.
          if (!verifySetMemberType(
              getExpectedMemberType(audioChannel), message.memberType, address, infoLog, errorLog)) {
            return null;
          }
          infoLog.log(
              "Set identity resolving key value is "
                  + HexFormatter.DEFAULT.encode(message.setIdentityResolvingKey)
                  + ".");
        }
        infoLog.log("Verified group info successfully.");
        // The returned message is what the binaural branch above expects as previousMessage when
        // the second component is verified.
        return message;
      }
      throw new GroupMessageFormatException(
          "FastPairDeviceActionSpec: ExtendedGroupMessage: verifyCoordinatedSetSize: unexpected set size, value=%s",
          new Object[] {setSize});
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Scans for the model ID and checks the group info advertised by the found devices. */
  public static final HearingAidVerificationResult verifyInitialPairingServiceData(
      FastPairScanner fastPairScanner,
      String modelId,
      AudioChannel audioChannel,
      Function1 infoLog,
      Function1 errorLog) {
    // The same timeout bounds the scan and names its length in the log messages.
    Duration idleTimeout = BleConstants.scanTimeout;
    infoLog.log("The initial pairing scan will run for " + idleTimeout.toSeconds() + " seconds.");
    ImmutableList scanResults =
        fastPairScanner.collectScanResults(new ScanFilter2(modelId, 0), idleTimeout);
    // When the scan finds nothing, a fresh default result is returned and no component is checked.
    if (scanResults.isEmpty()) {
      StringBuilder stringBuilder = new StringBuilder("Fail to scan model id of ");
      stringBuilder.append(modelId);
      stringBuilder.append(" within ");
      stringBuilder.append(idleTimeout.toSeconds());
      stringBuilder.append(" secs.");
      errorLog.log(stringBuilder.toString());
      return new HearingAidVerificationResult();
    } else {
      // Keep one scan result per device address.
      HashSet addresses = new HashSet<>();
      // HashSet.add returns false for an address already seen, so the first result for each
      // address is kept, in scan order.
      ArrayList uniqueResults = new ArrayList<>();
      Iterable iterable = scanResults;
      for (Object e : iterable) {
        ScanResult sr = (ScanResult) e;
        if (addresses.add(sr.getDevice().getAddress())) {
          uniqueResults.add(e);
        }
      }
      // With verifyModelId true, the count check logs the model ID; a count other than the
      // channel's set size ends here with a default result.
      if (!verifyUniqueDeviceCount(
          uniqueResults, modelId, audioChannel, infoLog, errorLog, true, null)) {
        return new HearingAidVerificationResult();
      }

      // Nulls are dropped before each remaining scan result is wrapped as a component info.
      iterable = CollectionUtils.filter(uniqueResults, Objects::nonNull);
      ArrayList<HearingAidComponentInfo> componentInfos =
          new ArrayList<>(CollectionUtils.sizeOf(iterable));
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
        componentInfos.add(
            new HearingAidComponentInfo(Objects.requireNonNull((ScanResult) iterator.next())));
      }

      // The result starts with success false, and every early return below hands back this object
      // with the components gathered so far.
      HearingAidVerificationResult verificationResult =
          new HearingAidVerificationResult(false, componentInfos);
      if (audioChannel == AudioChannel.BINAURAL) {
        // The two components are taken by list position, in scan order.
        HearingAidComponentInfo leftComponent =
            (HearingAidComponentInfo) verificationResult.componentInfoList.get(0);
        HearingAidComponentInfo rightComponent =
            (HearingAidComponentInfo) verificationResult.componentInfoList.get(1);
        ScanResult scanResult = leftComponent.scanResult;
        String maskedAddress = leftComponent.maskedAddress;
        // extractGroupInfo has already logged the reason when it returns null.
        ComponentGroupInfo componentGroupInfo1 =
            extractGroupInfo(scanResult, maskedAddress, errorLog);
        if (componentGroupInfo1 == null) {
          return verificationResult;
        }

        String rightMaskedAddress = rightComponent.maskedAddress;
        ComponentGroupInfo componentGroupInfo2 =
            extractGroupInfo(rightComponent.scanResult, rightMaskedAddress, errorLog);
        if (componentGroupInfo2 == null) {
          return verificationResult;
        }

        // Each component's advertised set size must match the channel's size on its own.
        if (!verifySetSize(audioChannel, componentGroupInfo1.setSize, maskedAddress, infoLog, errorLog)
            || !verifySetSize(
                audioChannel,
                componentGroupInfo2.setSize,
                rightMaskedAddress,
                infoLog,
                errorLog)) {
          return verificationResult;
        }

        int memberType1 = componentGroupInfo1.memberType;
        int memberType2 = componentGroupInfo2.memberType;
        // The two components must be member types 0 and 1, in any order.
        if (!AddressUtils.matches(
            CollectionUtils.toList(
                CollectionUtils.listOf(new Integer[] {memberType1, memberType2})),
            CollectionUtils.listOf(new Integer[] {0, 1}))) {
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append(maskedAddress);
          stringBuilder.append(" coordinated set member type is ");
          stringBuilder.append(memberType1);
          stringBuilder.append(" and ");
          stringBuilder.append(rightMaskedAddress);
          stringBuilder.append(" is ");
          stringBuilder.append(memberType2);
          stringBuilder.append(", but expected to be 0 and 1.");
          errorLog.log(stringBuilder.toString());
          return verificationResult;
        }
        infoLog.log(
            CommonUtils.formatPair(
                memberType2, memberType1, "The coordinated set member type is ", " and ", ", as expected."));

        // A missing hash throws instead of logging, unlike the other failed checks in this method.
        byte[] groupInfo1Hash = componentGroupInfo1.getSetIdentityResolvingKeyHash();
        if (groupInfo1Hash == null) {
          throw new IllegalArgumentException("Required value was null.");
        }
        String hashString1 = CollectionUtils.joinToString(groupInfo1Hash, new SwitchTransform(0));
        byte[] groupInfo2Hash = componentGroupInfo2.getSetIdentityResolvingKeyHash();
        if (groupInfo2Hash == null) {
          throw new IllegalArgumentException("Required value was null.");
        }
        String hashString2 = CollectionUtils.joinToString(groupInfo2Hash, new SwitchTransform(2));

        // The two advertised 4-byte hashes must be identical for the components to count as one
        // set.
        if (!Arrays.equals(
            componentGroupInfo1.getSetIdentityResolvingKeyHash(),
            componentGroupInfo2.getSetIdentityResolvingKeyHash())) {
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append(maskedAddress);
          stringBuilder.append(" set identity resolving key hash is [");
          stringBuilder.append(hashString1);
          stringBuilder.append("],");
          stringBuilder.append(rightMaskedAddress);
          stringBuilder.append(" set identity resolving key hash is [");
          stringBuilder.append(hashString2);
          stringBuilder.append("]. Expected to be the same.");
          errorLog.log(stringBuilder.toString());
          return verificationResult;
        }

        // Group info is stored only after every check passed; verifyGroupInfo reads these fields
        // on the initial pair.
        leftComponent.groupInfo = componentGroupInfo1;
        rightComponent.groupInfo = componentGroupInfo2;
        infoLog.log(
            CommonUtils.formatValue(
                hashString1, "Both set identity resolving key hash are [", "], as expected."));
      } else {
        // A single-device channel checks only the first component.
        HearingAidComponentInfo hearingAidComponentInfo3 =
            (HearingAidComponentInfo) verificationResult.componentInfoList.get(0);
        ScanResult scanResult2 = hearingAidComponentInfo3.scanResult;
        String maskedAddress2 = hearingAidComponentInfo3.maskedAddress;
        ComponentGroupInfo componentGroupInfo3 =
            extractGroupInfo(scanResult2, maskedAddress2, errorLog);
        if (componentGroupInfo3 == null) {
          return verificationResult;
        }

        if (!verifySetSize(audioChannel, componentGroupInfo3.setSize, maskedAddress2, infoLog, errorLog)) {
          return verificationResult;
        }
        // The raw device address is passed here; verifySetMemberType formats it only when the
        // check fails.
        if (!verifySetMemberType(
            getExpectedMemberType(audioChannel),
            componentGroupInfo3.memberType,
            scanResult2.getDevice().getAddress(),
            infoLog,
            errorLog)) {
          return verificationResult;
        }

        byte[] groupInfo4Hash = componentGroupInfo3.getSetIdentityResolvingKeyHash();
        if (groupInfo4Hash == null) {
          throw new IllegalArgumentException("Required value was null.");
        }
        String string6 = CollectionUtils.joinToString(groupInfo4Hash, new SwitchTransform(3));

        hearingAidComponentInfo3.groupInfo = componentGroupInfo3;
        infoLog.log("Set identity resolving key hash is [" + string6 + "].");
      }
      infoLog.log("Initial pairing service data verification passed.");
      // Success is set only here, after every check in either branch has passed.
      verificationResult.success = true;
      return verificationResult;
    }
  }

  /**
   * Checks that the list of ScanResults holds exactly as many devices as the channel's set size (2
   * for the first channel, 1 for the next two) and logs the outcome; returns true only on an exact
   * match.
   */
  public static final boolean verifyUniqueDeviceCount(
      List list, String displayModelIdOrAccountKey, AudioChannel audioChannel,
      Function1 infoLog, Function1 errorLog, boolean verifyModelId, String accountKey) {
    int expectedCount;
    switch (audioChannel.ordinal()) {
      case 0:
        expectedCount = 2;
        break;
      case 1:
      case 2:
        expectedCount = 1;
        break;
      default:
        throw new UnknownSetKindException();
    }

    String typeName;
    String value;
    // The flag picks the label and which of the two strings is logged: the display value for a
    // model ID, the accountKey argument otherwise.
    if (true == verifyModelId) {
      typeName = "model ID";
      value = displayModelIdOrAccountKey;
    } else {
      typeName = "account key";
      value = accountKey;
    }

    // On a mismatch, the formatted address of every result is joined into the error message to
    // show which devices were seen.
    if (list.size() != expectedCount) {
      Collection addressList = new ArrayList<>(CollectionUtils.sizeOf(list));
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
        Object candidate = iterator.next();
        addressList.add(BluetoothAddressUtils.formatDeviceAddress(((ScanResult) candidate).getDevice().getAddress()));
      }

      String listStr =
          CollectionUtils.joinToStringWithDefaults(
              CollectionUtils.toList(addressList), null, null, null, 62);
      StringBuilder message = new StringBuilder();
      message.append("The number of unique devices with ");
      message.append(typeName);
      message.append(" ");
      message.append(value);
      message.append(" is ");
      message.append(list.size());
      message.append(", but expected to be ");
      message.append(expectedCount);
      message.append(". Found addresses: [");
      message.append(listStr);
      message.append("]");
      errorLog.log(message.toString());
      return false;
    } else {
      StringBuilder message = new StringBuilder();
      message.append("The number of unique devices with ");
      message.append(typeName);
      message.append(" ");
      message.append(value);
      message.append(" is ");
      message.append(list.size());
      message.append(", as expected.");
      infoLog.log(message.toString());
      return true;
    }
  }

  /**
   * Gives two lowercase hex digits; a negative byte prints as its unsigned value, so (byte) 0xAB
   * gives "ab" and 2 gives "02".
   */
  public static CharSequence toHexString(byte value) {
    String hex = String.format("%02x", value);
    return hex;
  }

  static int getExpectedMemberType(AudioChannel audioChannel) {
    // With no address and an empty list, the second channel gives 0 and the third gives 1, while
    // the first channel finds no component and gives -1.
    return findSetMemberType(audioChannel, null, EmptyItemList.INSTANCE);
  }

  /**
   * startTime must come from SystemClock.elapsedRealtime, because the elapsed time is measured on
   * that clock.
   */
  public static final void logPairingTime(
      long startTime, Function1 infoLog, Function1 errorLog) {

    long elapsed = SystemClock.elapsedRealtime() - startTime;
    Duration scanTimeout = BleConstants.scanTimeout;
    // For example, a pairing that took 45000 ms against a 30 s timeout would go to errorLog as a
    // warning, while one that took 20000 ms would go to infoLog.
    if (elapsed > scanTimeout.toMillis()) {
      StringBuilder message = new StringBuilder();
      message.append("Warning: Pairing time: ");
      message.append(elapsed);
      message.append(" ms is longer than ");
      message.append(scanTimeout.toMillis());
      message.append(" ms.");
      errorLog.log(message.toString());
    } else {
      infoLog.log(CommonUtils.formatLongValue(elapsed, "Pairing time: ", " ms"));
    }
  }

  /**
   * Returns true only if the latch reaches zero within refreshIntervalMillis; an interrupt while
   * waiting is rethrown through sneakyThrow.
   */
  public static final boolean awaitLeAudioConnection(
      CountDownLatch countDownLatch, Function1 infoLog, Function1 errorLog) {
    try {
      boolean success;
      long refresh_interval_millis = BleConstants.refreshIntervalMillis;
      infoLog.log(
          CommonUtils.formatLongValue(
              refresh_interval_millis, "Waiting for LE Audio connection for ", " ms."));
      if (countDownLatch.await(refresh_interval_millis, TimeUnit.MILLISECONDS)) {
        infoLog.log("LE Audio connection established with all expected devices.");
        success = true;
      } else {
        errorLog.log("Timed out waiting for LE Audio connection.");
        success = false;
      }

      return success;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Starts Fast Pair pairing and then blocks for up to timeout seconds. Success needs both the
   * latch to reach zero in time and the flag to be true when the wait ends, and initialPair
   * changes only the wording of the log.
   */
  public static final boolean runPairingAndAwait(
      Context context, String address, byte[] key, boolean initialPair, CountDownLatch countDownLatch,
      AtomicBoolean atomicBoolean, Function1 infoLog, Function1 errorLog, long timeout) {
    try {
      boolean success;
      String pairMode;

      ValidatorPairingConfigBuilder builder = ValidatorPairingConfig.defaultBuilder();
      builder.setCreateSilentPairConnectionViaFastPairManager(true);
      builder.setDeviceTypeNumber(19);

      // Pairing starts before the wait begins, so a count-down that happens during startup is not
      // missed by the await below.
      FastPairUtils.startFastPairPairing(context, address, key, null, builder.build());
      boolean wait = countDownLatch.await(timeout, TimeUnit.SECONDS);

      if (true == initialPair) {
        pairMode = "Initial Pair";
      } else {
        pairMode = "Subsequent Pair";
      }

      // Either a timeout or a false flag counts as failure.
      if (!wait || !atomicBoolean.get()) {
        String error = pairMode.concat(" failed.");
        errorLog.log(error);
        success = false;
      } else {
        String info = pairMode.concat(" succeeded.");
        infoLog.log(info);
        success = true;
      }

      return success;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Returns the member type expected for the device with the given address, or -1 if unknown. */
  private static final int findSetMemberType(
      AudioChannel audioChannel, String deviceAddress, List componentInfoList) {
    // The second channel gives 0 and the third gives 1 without looking at the list; constants past
    // the third throw.
    int ordinal = audioChannel.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          throw new UnknownSetKindException();
        }
        return 1;
      }
      return 0;
    }
    Iterator iterator = componentInfoList.iterator();

    Object candidate;
    // Walks the components until one's scan address matches deviceAddress; if none matches,
    // candidate is null and the loop exits without casting.
    do {
      if (!iterator.hasNext()) {
        candidate = null;
        break;
      }

      candidate = iterator.next();
    } while (!AddressUtils.matches(
        ((HearingAidComponentInfo) candidate).scanResult.getDevice().getAddress(), deviceAddress));
    HearingAidComponentInfo componentInfo = (HearingAidComponentInfo) candidate;
    // Gives -1 both when no component matches and when the matching component has no stored group
    // info.
    int memberType = -1;
    if (componentInfo != null) {
      ComponentGroupInfo groupInfo = componentInfo.groupInfo;
      if (groupInfo == null) {
        return -1;
      }
      memberType = groupInfo.memberType;
    }
    return memberType;
  }

  private static final ComponentGroupInfo extractGroupInfo(
      ScanResult scanResult, String maskedAddress, Function1 errorLog) {
    ComponentGroupInfo groupInfo;
    ScanRecord scanRecord = scanResult.getScanRecord();
    // A result with no scan record throws rather than logging.
    if (scanRecord == null) {
      throw new IllegalArgumentException("Required value was null.");
    }

    byte[] serviceData = scanRecord.getServiceData(BleConstants.serviceUuid);
    byte[] groupData;
    // The service data must have at least 3 bytes, and the bytes extracted from it must number at
    // least 6; otherwise the group info is null and the failure is logged below.
    if (serviceData != null
        && serviceData.length >= 3
        && (groupData = ModelIdParser.extractBytes(serviceData, 11)) != null
        && groupData.length >= 6) {
      // Masking with 0xFF reads the first two bytes as unsigned, so (byte) 0xFF becomes 255 rather
      // than -1; bytes 2 to 5 form the 4-byte third argument.
      groupInfo =
          new ComponentGroupInfo(
              groupData[0] & 0xFF, groupData[1] & 0xFF, Arrays.copyOfRange(groupData, 2, 6));
    } else {
      groupInfo = null;
    }

    if (groupInfo == null) {
      errorLog.log(maskedAddress.concat(": Fail to get group info."));
      return null;
    } else {
      return groupInfo;
    }
  }

  /**
   * Compares the types and logs the outcome; the address is formatted only for the error message,
   * and "null" is printed when it is absent or cannot be formatted.
   */
  private static final boolean verifySetMemberType(
      int expectedMemberType, int actualMemberType, String deviceAddress,
      Function1 infoLog, Function1 errorLog) {
    if (actualMemberType != expectedMemberType) {
      StringBuilder message = new StringBuilder();
      if (deviceAddress == null || (deviceAddress = BluetoothAddressUtils.formatDeviceAddress(deviceAddress)) == null) {
        deviceAddress = "null";
      }

      message.append(deviceAddress);
      message.append(" coordinated set member type is ");
      message.append(actualMemberType);
      message.append(", but expected to be ");
      message.append(expectedMemberType);
      message.append(".");
      errorLog.log(message.toString());
      return false;
    } else {

      infoLog.log(CommonUtils.formatIntValue(actualMemberType, "The coordinated set member type is ", ", as expected."));

      return true;
    }
  }

  /**
   * The address is put into the log exactly as given, so callers pass either a formatted or a
   * masked address.
   */
  private static final boolean verifySetSize(
      AudioChannel audioChannel, int setSize, String address,
      Function1 infoLog, Function1 errorLog) {
    int expectedSize;
    boolean sizeMatches;
    String message;

    expectedSize = getCoordinatedSetSize(audioChannel);
    if (setSize == expectedSize) {
      sizeMatches = true;
    } else {
      sizeMatches = false;
    }

    if (sizeMatches) {
      message = CommonUtils.formatIntValue(setSize, "The coordinated set size is ", ", as expected.");
    } else {
      message =
          CommonUtils.formatPair(
              expectedSize, setSize, "The coordinated set size is ", ", but expected to be ", ".");
    }

    if (sizeMatches) {
      StringBuilder sb = new StringBuilder();
      sb.append(address);
      sb.append(": ");
      sb.append(message);
      infoLog.log(sb.toString());
    } else {
      StringBuilder sb2 = new StringBuilder();
      sb2.append(address);
      sb2.append(": ");
      sb2.append(message);
      errorLog.log(sb2.toString());
    }

    return sizeMatches;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so checked exceptions pass through unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(e), though the method
    // never returns.
    throw (T) thrown;
  }

  static {
    String stepVAL_CONNECT_GATT = "Connect GATT";
    String stepVAL_HANDSHAKE = "Handshake";
    String stepVAL_GET_GROUP_INFO = "Get Group Info";
    String stepVAL_CREATE_BOND = "Create bond";
    String stepVAL_WRITE_ACCOUNT_KEY = "Write account key";

    // Both lists share the same first four steps in the same order.
    PAIRING_STEPS_WITH_ACCOUNT_KEY =
        CollectionUtils.listOf(
            new String[] {
              stepVAL_CONNECT_GATT,
              stepVAL_HANDSHAKE,
              stepVAL_GET_GROUP_INFO,
              stepVAL_CREATE_BOND,
              stepVAL_WRITE_ACCOUNT_KEY
            });
    PAIRING_STEPS =
        CollectionUtils.listOf(
            new String[] {
              stepVAL_CONNECT_GATT,
              stepVAL_HANDSHAKE,
              stepVAL_GET_GROUP_INFO,
              stepVAL_CREATE_BOND
            });
  }
}
