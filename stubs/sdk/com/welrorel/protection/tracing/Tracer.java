// Stand-in for the Welrorel protection SDK's tracer: opens a span per collected section.
package com.welrorel.protection.tracing;

import com.welrorel.protection.model.TraceSection;

public interface Tracer {
    Span trace(TraceSection section);

    interface Span extends AutoCloseable {
        @Override
        void close();
    }
}
