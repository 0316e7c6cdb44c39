/*
 * Holds an HTTP request as a URL, a header map, a method and an optional body, plus static helpers
 * that build and reshape URLs. buildUrl decodes the URI's raw query through parseQuery and
 * parseParam, merges those pairs with extra parameters, and re-encodes every pair through
 * formatEntry and encodeEntry. rebuild swaps an empty or root path for a default one and keeps the
 * query. of and get are the factories for POST and GET requests, and equals and hashCode compare
 * all four fields. The static counters are shared by every call in the process and are rewritten
 * by most helpers.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.functional.ArrayUtils;
import com.welrorel.protection.functional.FlattenedIterable;
import com.welrorel.protection.functional.Option;
import com.welrorel.protection.util.Charsets;
import com.welrorel.protection.util.MapUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class HttpRequest {
    // Counters stepped by the parity checks spread over the methods below.
    private static int sequence=0;
    private static int position=1;
    /**
     * The four fields are public and mutable, and equals and hashCode call methods on all of them,
     * so they must be set before a request is compared or hashed.
     */
    public Map<String, String> headers;
    public Option<String> body;
    public URL url;
    public HttpMethod method;

    /**
     * Leaves every field null, so callers must assign url, headers, method and body before using
     * equals or hashCode.
     */
    public HttpRequest() {}

    /**
     * Stores the given references directly, so a request built by of or get shares its header map
     * with the caller.
     */
    private HttpRequest(URL url, Map<String, String> headers, HttpMethod method, Option<String> body) {
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.body = body;
    }

    // Merges the query of the given URI with the extra parameters into a new URL.
    public static URL buildUrl(URI uri, Map<String, String> parameters) throws MalformedURLException {
        Map value = MapUtils.toMap(FlattenedIterable.flatten(FlattenedIterable.ofAll(Option.ofNullable(uri.getRawQuery()).map(query -> parseQuery(query)), Collections.singleton(parameters.entrySet()))));
        Iterable entrySet = value.entrySet();
        StringBuilder sb = new StringBuilder();
        Iterator it = entrySet.iterator();
        // The first entry is written bare and "&" is written before each later one, so there is no
        // leading or trailing separator. An empty map leaves sb empty.
        if (it.hasNext()) {
            sb.append(formatEntry((Entry) it.next()));
            while (it.hasNext()) {
                sb.append("&");
                sb.append(formatEntry((Entry) it.next()));
            }
        }
        // Uses the decoded path and fragment of the URI, while the query was read raw and then
        // re-encoded. "?" is added only when the merged map has entries, and "#fragment" only when
        // the URI has one.
        return new URL(new StringBuilder().append(uri.getScheme()).append("://").append(uri.getAuthority()).append(uri.getPath()).append(value.isEmpty() ? "" : "?".concat(String.valueOf(sb.toString()))).append(uri.getFragment() != null ? new StringBuilder("#").append(uri.getFragment()).toString() : "").toString());
    }

    /**
     * For ASCII input, URLEncoder turns a space into "+" and reserved characters into %XX escapes.
     * For example, key "a b" with value "x&y" becomes "a+b=x%26y".
     */
    public static CharSequence formatEntry(Entry entry) {
        return encodeEntry(entry);
    }

    /**
     * Splits the raw query on "&" and parses each piece into an optional entry. Flattening the
     * results drops pieces that yield nothing: "a=1&bad&c=3" gives only (a,1) and (c,3).
     */
    private static Iterable parseQuery(String query) {
        int pos = position;
        int i = pos & 0x3b;
        int i1 = (pos ^ 0x3b | i) << 1;
        int i2 = -((pos | 0x3b) & ~i);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        Iterable iterable = FlattenedIterable.flatten(ArrayUtils.map(param -> parseParam(param), query.split("&")));
        int seq = sequence;
        int i5 = seq | 0x6d;
        int i6 = i5 << 1;
        int i7 = -(~(seq & 0x6d) & i5);
        int i8 = (i6 & i7) + (i7 | i6);
        position = i8 % 128;
        if (i8 % 2 != 0) {
            return iterable;
        }
        throw null;
    }

    /**
     * Encodes the key and the value separately with the same charset and joins them with a literal
     * "=", so an "=" inside a key or value is escaped as %3D.
     */
    private static CharSequence encodeEntry(Entry<String, String> entry) {
        String str;
        try {
            str = new StringBuilder().append(URLEncoder.encode(entry.getKey(), Charsets.DEFAULT_CHARSET.name())).append('=').append(URLEncoder.encode(entry.getValue(), Charsets.DEFAULT_CHARSET.name())).toString();
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException is checked, so it is rethrown unchecked to keep the
            // signature free of it.
            throw new RuntimeException(e);
        }
        int seq = sequence;
        int i = seq & 0x15;
        int i1 = -(-(seq ^ 0x15 | i));
        int i2 = (i & i1) + (i1 | i);
        position = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    /**
     * Turns one "key=value" piece into an optional decoded entry and yields an empty option for
     * any other shape.
     */
    private static Iterable parseParam(String param) {
        int pos = position;
        int i = pos & 9;
        int i1 = -(-(pos ^ 9 | i));
        int i3 = (i ^ i1) + ((i1 & i) << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        String[] split = param.split("=");
        // String.split drops trailing empty strings, so "a=" gives one part and yields no entry.
        // "a=b=c" gives three parts and also yields none. "=b" gives ["", "b"], which becomes an
        // entry with an empty key.
        if (split.length == 2) {
            try {
                Charset charset = Charsets.DEFAULT_CHARSET;
                // URLDecoder turns "+" into a space and decodes %XX escapes. A malformed escape
                // such as "%zz" throws IllegalArgumentException, which this catch does not handle,
                // so it propagates to the caller.
                String key = URLDecoder.decode(split[0], charset.name());
                String value = URLDecoder.decode(split[1], charset.name());
                Option entry = Option.of(new AbstractMap.SimpleEntry(key, value));
                int i5 = sequence + 105;
                position = i5 % 128;
                if (i5 % 2 != 0) {
                    return entry;
                }
                int i6 = 8 / 0;
                return entry;
            } catch (UnsupportedEncodingException e) {
                // an undecodable pair yields no entry
            }
        }
        // Reached when the piece does not split into exactly two parts, or when the charset name
        // is rejected during decoding.
        Option empty = Option.empty();
        int seq = sequence;
        int i5 = seq & 0x2b;
        int i6 = -(-(seq | 0x2b));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        position = i7 % 128;
        int i8 = i7 % 2;
        return empty;
    }

    // Uses "/" + defaultPath when the URL has no path or only the root path; keeps the query.
    public static URL rebuild(URL url, String defaultPath) {
        int pos = position;
        int i = (pos ^ 0x6d) + ((pos & 0x6d) << 1);
        sequence = i % 128;
        int i1 = i % 2;
        String query = url.getQuery();
        String path = url.getPath();
        // Starts as true and is cleared only when the path is non-empty and not "/". getPath
        // returns "" rather than null when the URL has no path.
        int replacePath = 1;
        if (path != null) {
            int i4 = position + 70 - 1;
            sequence = i4 % 128;
            if (i4 % 2 != 0) {
                path.isEmpty();
                throw null;
            }
            if (!path.isEmpty()) {
                int p = position;
                int i5 = (p & ~1 | ~p & 1) + ((p & 1) << 1);
                sequence = i5 % 128;
                int i6 = i5 % 2;
                if (!path.equals("/")) {
                    int p2 = position;
                    int i7 = p2 ^ 0x2f;
                    int i8 = (p2 & 0x2f | i7) << 1;
                    int i9 = -i7;
                    int i10 = (i8 & i9) + (i8 | i9);
                    sequence = i10 % 128;
                    int i11 = i10 % 2;
                    replacePath = 0;
                }
            }
        }
        if (replacePath != 0) {
            int seq = sequence;
            int i4 = seq | 0x77;
            int i5 = i4 << 1;
            int i6 = -(~(seq & 0x77) & i4);
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            position = i7 % 128;
            int i8 = i7 % 2;
        }
        // Set only for a non-empty query, so a bare "?" with nothing after it is dropped from the
        // result.
        int appendQuery = 0;
        if (query != null) {
            int p = position;
            int i6 = p & 0x3f;
            int i7 = i6 - ~-(-(p ^ 0x3f | i6)) - 1;
            sequence = i7 % 128;
            int i8 = i7 % 2;
            if (!query.isEmpty()) {
                int p2 = position;
                int sum = (p2 ^ 0x78) + ((p2 & 0x78) << 1) - 0 - 1;
                int i9 = sum % 128;
                sequence = i9;
                int i10 = sum % 2;
                int i11 = i9 & 0x13;
                int i12 = (i9 ^ 0x13 | i11) << 1;
                int i13 = -((i9 | 0x13) & ~i11);
                int i14 = (i12 ^ i13) + ((i12 & i13) << 1);
                position = i14 % 128;
                int i15 = i14 % 2;
                appendQuery = 1;
            }
        }
        if (appendQuery == 0) {
            int p = position;
            int i6 = ((p | 0xf) << 1) - (p ^ 0xf);
            sequence = i6 % 128;
            int i7 = i6 % 2;
        }
        StringBuilder builder = new StringBuilder();
        if (replacePath != 0) {
            int seq = sequence;
            int i6 = seq & 0x57;
            int i7 = ((seq ^ 0x57 | i6) << 1) - ~-((seq | 0x57) & ~i6) - 1;
            position = i7 % 128;
            if (i7 % 2 != 0) {
                // String.valueOf means a null defaultPath produces "/null".
                path = "/".concat(String.valueOf(defaultPath));
            } else {
                path = "/".concat(String.valueOf(defaultPath));
                int i10 = 70 / 0;
            }
            int p = position;
            int i8 = (p ^ 0x3f) + ((p & 0x3f) << 1);
            sequence = i8 % 128;
            int i9 = i8 % 2;
        } else {
            int seq = sequence;
            int i6 = ((seq | 0x44) << 1) - (seq ^ 0x44);
            int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
            position = i7 % 128;
            int i8 = i7 % 2;
        }
        StringBuilder withPath = builder.append(path);
        String suffix;
        if (appendQuery != 0) {
            int p = position;
            int i6 = (p ^ 0x6f) + ((p & 0x6f) << 1);
            sequence = i6 % 128;
            if (i6 % 2 != 0) {
                "?".concat(String.valueOf(query));
                throw null;
            }
            suffix = "?".concat(String.valueOf(query));
        } else {
            int seq = sequence;
            int i6 = seq & 5;
            int i7 = ((seq ^ 5 | i6) << 1) - ~-((seq | 5) & ~i6) - 1;
            position = i7 % 128;
            int i8 = i7 % 2;
            suffix = "";
        }
        String file = withPath.append(suffix).toString();
        URL rebuilt;
        try {
            // A URL without an explicit port reports -1, which this constructor accepts as the
            // protocol's default port.
            rebuilt = new URL(url.getProtocol(), url.getHost(), url.getPort(), file);
        } catch (MalformedURLException e) {
            // MalformedURLException is checked, so it is wrapped unchecked to keep the signature
            // free of it.
            throw new RuntimeException(e);
        }
        int seq = sequence;
        int i6 = (seq ^ 0x41 | seq & 0x41) << 1;
        int i7 = -(~seq & 0x41 | seq & ~0x41);
        int i8 = (i6 & i7) + (i7 | i6);
        position = i8 % 128;
        int i9 = i8 % 2;
        return rebuilt;
    }

    @Override
    public final boolean equals(Object other) {
        int pos = position;
        int i = (pos & 0xf) + (pos | 0xf);
        int i1 = i % 128;
        sequence = i1;
        int i2 = i % 2;
        if (this == other) {
            int i4 = (pos & ~0x5b | ~pos & 0x5b) - ~((pos & 0x5b) << 1) - 1;
            int i5 = i4 % 128;
            sequence = i5;
            int i6 = i4 % 2;
            int i7 = i5 & 0x6d;
            int i8 = i5 ^ 0x6d | i7;
            int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
            position = i9 % 128;
            int i10 = i9 % 2;
            return true;
        }
        if (other != null) {
            int i4 = i1 & 0x13;
            int i5 = ((i1 ^ 0x13 | i4) << 1) - ((i1 | 0x13) & ~i4);
            position = i5 % 128;
            int i6 = i5 % 2;
            // The class is final, so this exact-class check accepts the same objects as an
            // instanceof test on a non-null value.
            if (HttpRequest.class == other.getClass()) {
                HttpRequest request = (HttpRequest) other;
                if (url.equals(request.url)) {
                    if (headers.equals(request.headers)) {
                        // HttpMethod values are compared by identity, which works for enum
                        // constants.
                        if (method != request.method) {
                            int p = position;
                            int i7 = p + 11;
                            sequence = i7 % 128;
                            int i8 = i7 % 2;
                            int i9 = p + 16 - 0 - 1;
                            sequence = i9 % 128;
                            int i10 = i9 % 2;
                            return false;
                        }
                        boolean equals = body.equals(request.body);
                        int seq = sequence;
                        int i7 = seq & 0x5b;
                        int i8 = -(-(seq ^ 0x5b | i7));
                        int i9 = (i7 & i8) + (i8 | i7);
                        position = i9 % 128;
                        int i10 = i9 % 2;
                        return equals;
                    }
                    int p = position;
                    int i7 = p | 0x2b;
                    int i8 = (i7 << 1) - ~-(i7 & ~(p & 0x2b)) - 1;
                    sequence = i8 % 128;
                    int i9 = i8 % 2;
                    int i10 = p & 0x6b;
                    int i11 = -(-(p ^ 0x6b | i10));
                    int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
                    sequence = i12 % 128;
                    if (i12 % 2 == 0) {
                        return false;
                    }
                    int i13 = 69 / 0;
                    return false;
                }
                int seq = sequence;
                int i7 = seq & 0x2f;
                int i8 = -(-(seq ^ 0x2f | i7));
                int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
                position = i9 % 128;
                int i10 = i9 % 2;
                int i11 = seq & 0x59;
                int i12 = seq ^ 0x59 | i11;
                int i13 = (i11 & i12) + (i12 | i11);
                position = i13 % 128;
                int i14 = i13 % 2;
                return false;
            }
        }
        int p = position;
        int i4 = (p ^ 0x77) + ((p & 0x77) << 1);
        sequence = i4 % 128;
        if (i4 % 2 == 0) {
            return false;
        }
        int i5 = 35 / 0;
        return false;
    }

    @Override
    public final int hashCode() {
        int seq = sequence;
        int i1 = ((seq ^ 0x75 | seq & 0x75) << 1) - ~-(~seq & 0x75 | seq & ~0x75) - 1;
        position = i1 % 128;
        int i2 = i1 % 2;
        int i3 = this.url.hashCode() * 31;
        int i4 = (this.headers.hashCode() + i3) * 31;
        int i5 = (this.method.hashCode() + i4) * 31;
        int hashCode = this.body.hashCode();
        // These three lines add i5 and hashCode: (a^b) + ((a&b)<<1) equals a+b, including
        // wraparound on int overflow.
        int i6 = i5 & hashCode;
        int i7 = i5 | hashCode;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        int seq2 = sequence;
        int i9 = seq2 & 5;
        int i10 = i9 + (seq2 ^ 5 | i9);
        position = i10 % 128;
        if (i10 % 2 == 0) {
            return i8;
        }
        throw null;
    }

    /**
     * Always builds a POST request whose body is wrapped in Option.of.
     */
    public static HttpRequest of(URL url, Map<String, String> headers, String body) {
        HttpRequest request = new HttpRequest(url, headers, HttpMethod.POST, Option.of(body));
        int pos = position;
        int i = pos & 0x23;
        int i1 = i + (pos ^ 0x23 | i);
        sequence = i1 % 128;
        int i2 = i1 % 2;
        return request;
    }

    /**
     * Always builds a GET request with an empty body option.
     */
    public static HttpRequest get(URL url, Map<String, String> headers) {
        HttpRequest request = new HttpRequest(url, headers, HttpMethod.GET, Option.empty());
        int pos = position;
        int i = pos & 0x3f;
        int i1 = ((pos ^ 0x3f | i) << 1) - ((pos | 0x3f) & ~i);
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            return request;
        }
        throw null;
    }
}
