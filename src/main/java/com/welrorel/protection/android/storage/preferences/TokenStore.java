package com.welrorel.protection.android.storage.preferences;

import android.content.SharedPreferences;

import com.welrorel.protection.storage.SerializedStore;
import com.welrorel.protection.functional.ProtectionException;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;

/**
 * Keeps a string value under a fixed key in {@link SharedPreferences} and sets up
 * {@link SerializedStore}s backed by it.
 */
public final class TokenStore implements Receiver, Supplier {

	public static <T> SerializedStore<T, String, String> create(
			SharedPreferences prefs,
			Function<T, String> contentParser,
			Function<String, ProtectionException<T>> errorParser,
			String storeKey
	) {
		TokenStore store = new TokenStore(prefs, storeKey);
		// The same instance is passed as both writer and reader, so values stored and values
		// loaded always use the one key.
		return new SerializedStore<>(store, store, contentParser, errorParser);
	}

	/** The shared preferences instance. */
	private final SharedPreferences prefs;
	/** The token entry key. */
	private final String key;

	private TokenStore(SharedPreferences prefs, String key) {
		this.prefs = prefs;
		this.key = key;
	}

	@Override
	public void accept(Object value) {
		String text = (String) value;
		// apply() updates the in-memory preferences at once and writes to disk in the background;
		// a null text removes the key.
		prefs.edit().putString(key, text).apply();
	}

	@Override
	public Object get() {
		return ProtectionException.getToken(prefs.getString(key, null));
	}
}
