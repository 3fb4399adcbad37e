package lock;

import java.util.ArrayDeque;
import java.util.Queue;

/** Released lock entries kept for reuse. */
public class LockPool {
    public final Queue<LockEntry> locks;

    public LockPool(int capacity) {
        locks = new ArrayDeque<>(capacity);
    }
}
