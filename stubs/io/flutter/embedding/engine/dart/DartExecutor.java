// Stand-in for Flutter's Dart executor: records the entry point it is asked to run.
package io.flutter.embedding.engine.dart;

public class DartExecutor {
    public DartEntrypoint entrypoint;

    /**
     * Records only; Flutter runs that Dart entry point.
     */
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
