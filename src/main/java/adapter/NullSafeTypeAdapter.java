/*
 * Wraps another ValueAdapter so that JSON nulls are handled before it sees them. On read, a null
 * token is consumed and null is returned. On write, a null value becomes a JSON null. Every other
 * value goes to the delegate unchanged.
 */
package adapter;

import json.ValueAdapter;
import json.ValueReader;
import json.ValueWriter;

import java.io.IOException;

public final class NullSafeTypeAdapter<T> extends ValueAdapter<T> {

    public final ValueAdapter<T> delegate;

    public NullSafeTypeAdapter(ValueAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T read(ValueReader reader) throws IOException {
        if (reader.peek() == ValueReader.Token.NULL) {
            reader.nextNull();
            return null;
        }

        return delegate.read(reader);
    }

    @Override
    public final void write(ValueWriter writer, T value) throws IOException {
        if (value == null) {
            writer.writeNull();
            return;
        }

        delegate.write(writer, value);
    }

    @Override
    public final String toString() {
        return delegate + ".nullSafe()";
    }
}
