/*
 * Runs the start-up activation check. It derives per-install keys and stores, reads an encrypted
 * state, and either accepts a stored valid state that has not expired or starts the remote config
 * request. The anonymous listener applies the reply: success marks the state valid and saves post
 * time, an expiry and a hash of two annotation values; failure re-encrypts the stored values;
 * completion tears everything down. start must run first, because the callbacks use prefs and the
 * codecs it sets.
 */
package com.fenrilio.helper.init;

import android.content.Context;

import com.fenrilio.helper.annotation.Authorized;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.tag.BuildTag;
import com.fenrilio.helper.util.PackageHelper;

public final class Initializer {

	private static boolean started;
	private static String state = StateConstants.UNSET.value();
	private static RemoteConfig callback = new RemoteConfig(new CallbackListener<RemoteConfig.ConfigResult>() {

		@Override
		public void onStatus(int code) {
			// When the request starts, the state is re-read from the stored uid.
			state = keyCodec.decryptValue(prefs.getUid());
		}

		@Override
		public void onResult(String message, int status, RemoteConfig.ConfigResult result) {
			state = StateConstants.VALID.value();
			prefs.setUid(hashCodec.encryptValue(state));
			prefs.setToken(hashCodec.encryptValue(result.postTime));
			// Expiry is now plus cycle days in milliseconds: a cycle of "30" adds 30*86400000 =
			// 2,592,000,000 ms, and a non-numeric cycle makes Long.valueOf throw.
			prefs.setSession(hashCodec.encryptValue(
					String.valueOf(System.currentTimeMillis() + Long.valueOf(result.cycle) * 24 * 60 * 60 * 1000)));
			prefs.setDeviceHash(HashUtil.md5Rounds(((Authorized) callback.getClass().getAnnotation(Authorized.class)).token()
					+ ((Signed) callback.getClass().getAnnotation(Signed.class)).signature(), 4));
		}

		@Override
		public void onFailure2(String message, int code) {
			saveState(message);
		}

		@Override
		public void onCancel(String message, int code) {
			reset();
		}

	});
	private static SecureStore prefs;
	private static DeviceStore deviceStore;

	static String packageKey;
	static AesCodec hashCodec;
	static AesCodec keyCodec;

	public static void start(Context context, String param) {
		started = true;
		callback.appKey = param;

		// generate package hash
		callback.packageHash = HashUtil.md5Rounds(PackageHelper.getPackageInfo(context).packageName, 2);

		// Order matters: the salt must come from deviceStore before the codecs are built, and
		// keyCodec must exist before prefs.getUid, whose default value is encrypted with it.
		deviceStore = new DeviceStore(context);
		packageKey = deviceStore.getSalt();
		keyCodec = new AesCodec(packageKey);
		hashCodec = new AesCodec(HashUtil.md5(packageKey));
		prefs = new SecureStore(context, deviceStore);
		state = keyCodec.decryptValue(prefs.getUid());

		// Unset becomes expired and requests; expired requests; valid is kept only when the build
		// tag matches the stored device hash and the stored expiry is still ahead; any other value
		// requests.
		if (state.equals(StateConstants.UNSET.value())) {
			state = StateConstants.EXPIRED.value();
			callback.start(context);
		} else if (state.equals(StateConstants.EXPIRED.value())) {
			callback.start(context);
		} else if (state.equals(StateConstants.VALID.value())) {
			if (((BuildTag) AnnotationHolder.INSTANCE.getClass().getAnnotation(BuildTag.class)).value()
					.equals(prefs.getDeviceHash())) {
				// The session holds the expiry in milliseconds; text that is not a number,
				// including an empty result from a failed decrypt, makes Long.valueOf throw.
				if (System.currentTimeMillis() > Long.valueOf(keyCodec.decryptValue(prefs.getSession()))) {
					callback.start(context);
				} else {
					saveState(packageKey);
					reset();
				}
			} else {
				// A device hash mismatch stores the unset state and requests again.
				prefs.setUid(keyCodec.encryptValue(state = StateConstants.UNSET.value()));
				callback.start(context);
			}
		} else {
			callback.start(context);
		}
	}

	public static String getState() {
		return state;
	}

	public static boolean isStarted() {
		return started;
	}

	/**
	 * With an empty argument the state becomes unset; otherwise the stored uid is decrypted with
	 * keyCodec and re-encrypted with hashCodec, and the same happens to token and session.
	 */
	private static void saveState(String encryptedValue) {
		prefs.setUid(hashCodec.encryptValue(encryptedValue.equals("") ? (state = StateConstants.UNSET.value())
				: keyCodec.decryptValue(prefs.getUid())));
		prefs.setToken(hashCodec.encryptValue(keyCodec.decryptValue(prefs.getToken())));
		prefs.setSession(hashCodec.encryptValue(keyCodec.decryptValue(prefs.getSession())));
	}

	/**
	 * Drops the callback, prefs and codecs; start uses callback, so it cannot run again after
	 * this.
	 */
	private static void reset() {
		started = false;
		callback = null;
		prefs = null;
		keyCodec = null;
		hashCodec = null;
	}

}
