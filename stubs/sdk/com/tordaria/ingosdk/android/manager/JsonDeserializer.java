// Stand-in for the Ingo SDK's JSON reading interface, which the host app implements.
package com.tordaria.ingosdk.android.manager;

public interface JsonDeserializer {
    <T> T deserializeJsonIntoType(String json, Class<T> type);
}
