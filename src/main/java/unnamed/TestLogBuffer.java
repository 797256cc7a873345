/*
 * Holds five log buffers and five flags for test indexes 0 to 4, plus start and end times that
 * stay -1 until set. checkIndex throws ArrayIndexOutOfBoundsException for 5 or any negative index.
 */
package unnamed;

public final class TestLogBuffer {
    public final StringBuilder[] buffers = new StringBuilder[5];
    public final boolean[] flags = new boolean[5];
    public long startTime = -1;
    public long endTime = -1;

    public TestLogBuffer() {
        for (int i = 0; i < 5; i++) {
            this.buffers[i] = new StringBuilder();
        }
    }

    public static void checkIndex(int index) {
        if (index < 0 || index >= 5) {
            throw new ArrayIndexOutOfBoundsException("testIndex should >= 0 and <5");
        }
    }
}
