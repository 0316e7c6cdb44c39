// Stand-in for the Ingo SDK's check deposit transaction model.
package com.tordaria.ingosdk.android.http.json.model;

import java.io.Serializable;

public class TransactionData implements Serializable {
    public int mobileTransactionTypeId;
}
