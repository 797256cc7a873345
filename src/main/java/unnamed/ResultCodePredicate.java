package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.function.Predicate;

/** Whether the result code of a {@link CountingTestModule} matches one of a set of result codes. */
public final class ResultCodePredicate implements Predicate<CountingTestModule> {
  public final StageTimeRecorder recorder;
  public final List<Integer> codes;

  public ResultCodePredicate(
      StageTimeRecorder recorder, List<Integer> codes) {
    this.recorder = recorder;
    this.codes = codes;
  }

  @Override
  public boolean test(CountingTestModule test) {
    // The recorded result may be null before pairing completes, and it is passed to resultCode
    // unchanged.
    return codes.contains(test.resultCode((Bundle) recorder.result));
  }
}
