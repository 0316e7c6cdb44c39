// Stand-in for the Welrorel protection SDK's JSON value, held as a Gson element.
package c.e.d;

import com.google.gson.JsonElement;

public class getToken {
    final JsonElement json;

    getToken(JsonElement json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
