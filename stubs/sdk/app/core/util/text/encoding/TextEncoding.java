// Stand-in for the protection code's text-encoding settings: the charset only (it encodes and decodes nothing).
package app.core.util.text.encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
    private TextEncoding() {}

    public static Charset charset = StandardCharsets.UTF_8;
}
