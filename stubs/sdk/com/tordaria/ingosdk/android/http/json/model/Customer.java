// Stand-in for the Ingo SDK's customer model.
package com.tordaria.ingosdk.android.http.json.model;

import java.io.Serializable;

public class Customer implements Serializable {
    public String customerId;
    public String addressLine1;
    public String addressLine2;
    public String city;
    public String state;
}
