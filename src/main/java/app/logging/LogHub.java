/*
 * Fans each logging call out to every LogTree in the shared trees array, which starts empty, so
 * calls do nothing until trees is replaced. The static methods and the TREE instance do the same
 * work, so callers can log either statically or through a LogTree reference.
 */
package app.logging;

public final class LogHub {

    public static void info(String format, Object... args) {
        // The volatile field is read once into a local, so one call walks a single array even if
        // trees is swapped meanwhile.
        LogTree[] forest = trees;
        for (LogTree tree : forest) tree.info(format, args);
    }

    public static void debug(String format, Object... args) {
        LogTree[] forest = trees;
        for (LogTree tree : forest) tree.debug(format, args);

    }

    public static void error(Throwable throwable) {
        LogTree[] forest = trees;
        for (LogTree tree : forest) tree.error(throwable);
    }


    public static final LogTree TREE;

    static {
        // TREE must never be put into trees, or each call would recurse into itself without end.
        TREE = new LogTree() {
            @Override
            public void info(String message, Object... args) {
                LogTree[] forest = LogHub.trees;
                for (LogTree tree : forest) tree.info(message, args);
            }

            @Override
            public void debug(String message, Object... args) {
                LogTree[] forest = LogHub.trees;
                for (LogTree tree : forest) tree.debug(message, args);
            }

            @Override
            public void error(Throwable t) {
                LogTree[] forest = LogHub.trees;
                for (LogTree tree : forest) tree.error(t);
            }
        };
    }


    public LogHub() {
    }

    public static final LogTree[] EMPTY = new LogTree[0];
    public static volatile LogTree[] trees = EMPTY;

    public abstract static class LogTree {

        public LogTree() {
        }

        public abstract void info(String message, Object... args);

        public abstract void debug(String message, Object... args);

        public abstract void error(Throwable throwable);
    }
}
