// Stand-in for the Welrorel device-info collector's accounts reader: the device's account types.
package com.welrorel.protection.android;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.welrorel.protection.functional.Supplier;

import java.util.TreeSet;

final class AccountsSupplier {
    private AccountsSupplier() {}

    /** Sorted distinct account types, comma-separated. */
    static Supplier<String> create(AccountManager accountManager) {
        return () -> {
            TreeSet<String> types = new TreeSet<>();
            for (Account account : accountManager.getAccounts()) types.add(account.type);
            return String.join(",", types);
        };
    }
}
