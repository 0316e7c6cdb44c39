// Stand-in for the Ingo SDK's holder of the check deposit transaction in progress.
package com.tordaria.ingosdk.android.manager;

public final class TransactionManager {
    private static TransactionManager instance;
    private final String transactionId;

    private TransactionManager(String transactionId) {
        this.transactionId = transactionId;
    }

    /** Opens a transaction; null when none is open. */
    public static TransactionManager start(String transactionId) {
        instance = new TransactionManager(transactionId);
        return instance;
    }

    public static TransactionManager getInstance() {
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
