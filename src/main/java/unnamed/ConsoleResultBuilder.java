/*
 * Mutable builder shared by several result types, holding two untyped slots whose meaning depends
 * on which setters and build method are used. Each build method collects the names of empty slots,
 * throws IllegalStateException listing them if any are empty, and otherwise casts the slots into
 * its result. Setters must be paired with the build method of the same result type, because the
 * casts assume that pairing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConsoleResultBuilder {

  public Object firstValue;
  public Object secondValue;

  /**
   * Copies an existing EddystoneParams, so that buildResult can rebuild it after setters change
   * parts of it.
   */
  public ConsoleResultBuilder(EddystoneParams source) {
    this.firstValue = source.result;
    this.secondValue = source.protocolMajorVersion;
  }

  public final void setResult(ProtocolResult result) {
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.firstValue = result;
  }

  public final void setApiError(ApiError apiError) {
    if (apiError == null) {
      throw new NullPointerException("Null apiError");
    }
    this.firstValue = apiError;
  }

  /**
   * Acts only when the list's last stream, found by FlagRegistry.getLast, is a
   * SyncableOutputStream; it then stores that stream in the second slot and the list's first
   * stream in the first slot, otherwise both slots are left unchanged.
   */
  public final void setStreams(List streams) {
    OutputStream firstStream = (OutputStream) FlagRegistry.getLast(streams);
    if (firstStream instanceof SyncableOutputStream) {
      this.secondValue = (SyncableOutputStream) firstStream;
      this.firstValue = (OutputStream) streams.get(0);
    }
  }

  public ConsoleResultBuilder() {}

  public final ConsoleProjectsResult buildProjectResult() {
    // When both slots are empty the message reads "Missing required properties: projectNumbers
    // apiError".
    String missing = "";
    if (this.firstValue == null) {
      missing += " projectNumbers";
    }
    if (this.secondValue == null) {
      missing += " apiError";
    }
    if (missing.isEmpty()) {
      return new ConsoleProjectsResult((ComponentSet) this.firstValue, (ApiError) this.secondValue);
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  /**
   * Throws CorruptDataException when no syncable stream has been set. Otherwise it flushes the
   * first-slot stream before syncing the file descriptor, so buffered bytes reach the file before
   * they are forced to storage.
   */
  public final void syncUnderlyingStream() throws IOException {
    if (this.secondValue == null) {
      throw new CorruptDataException("Cannot sync underlying stream");
    }
    ((OutputStream) this.firstValue).flush();
    ((SyncableOutputStream) this.secondValue).fileStream.getFD().sync();
  }

  public final EddystoneParams buildResult() {
    String missing = "";
    if (this.firstValue == null) {
      missing += " result";
    }
    if (this.secondValue == null) {
      missing += " protocolMajorVersion";
    }
    if (missing.isEmpty()) {
      return new EddystoneParams((ProtocolResult) this.firstValue, (ProtocolVersion) this.secondValue);
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  public final void setProjectNumbersFromSet(Set projectNumbers) {
    this.firstValue = ComponentSet.copyOf(projectNumbers);
  }

  public final void setApiErrorAlt(ApiError apiError) {
    if (apiError == null) {
      throw new NullPointerException("Null apiError");
    }
    this.secondValue = apiError;
  }

  public final void setTestInfosFromMap(Map testInfos) {
    this.secondValue = DeviceModelList.copyOf(testInfos);
  }

  public final void setModelsFromMap(Map models) {
    this.firstValue = DeviceModelList.copyOf(models);
  }

  public final ConsoleModelsResult buildModelsResult() {
    String missing = "";
    if (this.firstValue == null) {
      missing += " models";
    }
    if (this.secondValue == null) {
      missing += " apiError";
    }
    if (missing.isEmpty()) {
      return new ConsoleModelsResult((DeviceModelList) this.firstValue, (ApiError) this.secondValue);
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  /**
   * The slot roles are reversed here: test infos sit in the second slot and the error in the
   * first, matching setTestInfosFromMap and setApiError.
   */
  public final ConsoleTestInfoResult buildTestInfoResult() {
    String missing = "";
    if (this.secondValue == null) {
      missing += " testInfos";
    }
    if (this.firstValue == null) {
      missing += " apiError";
    }
    if (missing.isEmpty()) {
      return new ConsoleTestInfoResult((DeviceModelList) this.secondValue, (ApiError) this.firstValue);
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }
}
