/*
 * Checks that LogHub passes each call to every installed tree, in call order, both through its
 * static methods and through LogHub.TREE. Recorder formats and stores what it receives, so both
 * recorders must end with identical lists.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LogHubTest {

    static class Recorder extends LogHub.LogTree {
        final List<String> calls = new ArrayList<>();

        @Override
        public void info(String message, Object... args) {
            calls.add("info " + String.format(message, args));
        }

        @Override
        public void debug(String message, Object... args) {
            calls.add("debug " + String.format(message, args));
        }

        @Override
        public void error(Throwable throwable) {
            calls.add("error " + throwable.getMessage());
        }
    }

    @Test
    public void callsReachEveryTreeDirectlyAndThroughTree() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Assigning the static array installs the recorders. The finally block puts EMPTY back so
        // that later tests don't log into them.
        LogHub.trees = new LogHub.LogTree[]{first, second};
        try {
            LogHub.info("a %d", 1);
            LogHub.debug("b");
            LogHub.error(new RuntimeException("c"));
            LogHub.TREE.info("d %s", "x");
            LogHub.TREE.debug("e");
            LogHub.TREE.error(new RuntimeException("f"));
        } finally {
            LogHub.trees = LogHub.EMPTY;
        }
        // The formatted entries show that the arguments were passed through; for example, a %d
        // with 1 arrives as a 1.
        List<String> expected = List.of("info a 1", "debug b", "error c", "info d x", "debug e", "error f");
        assertEquals(expected, first.calls);
        assertEquals(expected, second.calls);
    }
}
