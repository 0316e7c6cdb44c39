// Stand-in for the Ingo SDK's JSON writing interface, which the host app implements.
package com.tordaria.ingosdk.android.manager;

public interface JsonSerializer {
    String serializeObjectIntoJson(Object object);
}
