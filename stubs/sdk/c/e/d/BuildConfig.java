// Stand-in for the Welrorel protection SDK's JSON array, held as a Gson array.
package c.e.d;

import com.google.gson.JsonArray;

public final class BuildConfig extends getToken {
    private final JsonArray array;

    public BuildConfig() {
        this(new JsonArray());
    }

    private BuildConfig(JsonArray array) {
        super(array);
        this.array = array;
    }

    public void BuildConfig(String value) {
        array.add(value);
    }

    public void BuildConfig(Long value) {
        array.add(value);
    }

    public void BuildConfig(Integer value) {
        array.add(value);
    }

    /** Adds the value as one element. */
    public void BuildConfig(getToken value) {
        array.add(value.json);
    }

    /** Adds each element of the other array. */
    public void BuildConfig(BuildConfig other) {
        array.addAll(other.array);
    }
}
