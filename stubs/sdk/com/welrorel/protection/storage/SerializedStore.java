// Stand-in for the Welrorel protection SDK's store that keeps a value as text through a writer and a reader.
package com.welrorel.protection.storage;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.ProtectionException;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;

public final class SerializedStore<T, W, R> {
    private final Receiver<W> writer;
    private final Supplier<ProtectionException<R>> reader;
    private final Function<T, W> toText;
    private final Function<R, ProtectionException<T>> fromText;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SerializedStore(Receiver writer, Supplier reader, Function<T, W> toText, Function<R, ProtectionException<T>> fromText) {
        this.writer = writer;
        this.reader = reader;
        this.toText = toText;
        this.fromText = fromText;
    }

    public void store(T value) {
        writer.accept(toText.apply(value));
    }

    /** The stored value, or none when nothing is stored. */
    public ProtectionException<T> load() {
        ProtectionException<R> text = reader.get();
        return text.isPresent() ? fromText.apply(text.orElse(null)) : ProtectionException.protection();
    }
}
