/*
 * Adapts a Receiver so each result is handed to an Executor and then passed to the wrapped
 * receiver on whatever thread that executor chooses, letting accept return without waiting for
 * delivery.
 */
package com.welrorel.protection.dispatch;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.Executor;

/**
 * Receiver which delivers results on the given executor.
 */
public final class ExecutorReceiver<T> implements Receiver<T> {

    private final Receiver<T> receiver;
    private final Executor executor;

    private ExecutorReceiver(final Receiver<T> receiver, final Executor executor) {
        this.receiver = receiver;
        this.executor = executor;
    }

    @Override
    public void accept(final T result) {
        // Only the task is submitted here; when the wrapped receiver runs, and on which thread, is
        // up to the executor, which may even run it inline.
        executor.execute(() -> deliver(result));
    }

    private void deliver(final T result) {
        receiver.accept(result);
    }

    public static <T> Receiver<T> wrap(final Receiver<T> receiver, final Executor executor) {
        return new ExecutorReceiver<>(receiver, executor);
    }
}
