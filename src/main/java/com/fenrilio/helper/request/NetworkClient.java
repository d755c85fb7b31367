/*
 * Process-wide HTTP client that runs ApiRequest objects on an AsyncTask and drives their listener
 * callbacks. When the integrity check passes, onPreExecute shows the optional dialog and calls
 * onStart on the UI thread. doInBackground builds and executes the call and parses a successful
 * response. onPostExecute calls onSuccess or onFailure, depending on whether the result is null,
 * then calls onComplete and dismisses the dialog. One dialog, tied to the context it was made for,
 * is shared by all requests.
 */
package com.fenrilio.helper.request;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.fenrilio.helper.annotation.Deferred;
import com.fenrilio.helper.annotation.Legacy;
import com.fenrilio.helper.init.Initializer;
import com.fenrilio.helper.tag.IntegrityChecker;
import com.fenrilio.helper.tag.SignatureTag;
import com.fenrilio.helper.util.LogUtil;

import java.io.IOException;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

@SignatureTag
public final class NetworkClient extends OkHttpClient {
	
	private DialogProvider dialogProvider;
	private Dialog dialog;
	private Context dialogContext;
	private boolean debugMode;
	
	private static class InstanceHolder {
		/**
		 * Holder idiom: the instance is created when getInstance first loads InstanceHolder, and
		 * class initialization makes that thread-safe.
		 */
		private final static NetworkClient instance = new NetworkClient();
	}
	
	private NetworkClient() {
		
	}
	
	public static NetworkClient getInstance() {
		return InstanceHolder.instance;
	}
	
	synchronized void executeRequest(final Context context, final ApiRequest request, final boolean showDialog, final int requestCode) {
		// When verification fails, nothing is scheduled and no listener method runs.
		if(IntegrityChecker.verify(context, this)) {
			new AsyncTask<Void, Void, Object>() {
				
				private GzipInterceptor gzipInterceptor;
				
				{
					gzipInterceptor = request.getClass().getAnnotation(Deferred.class).active() ? new GzipInterceptor() : null;
				}

				@Override
				protected Object doInBackground(Void... params) {
					try {
						// When Legacy is active, the call runs on a clone of this client instead
						// of the shared instance.
						OkHttpClient client = request.getClass().getAnnotation(Legacy.class).active() ? NetworkClient.this.clone() : NetworkClient.this;
						if(gzipInterceptor != null) {
							client.networkInterceptors().add(gzipInterceptor);
						}
						Call call;
						try {
							// the call copies the client's interceptors when it is made
							call = client.newCall(request.buildRequest());
						} finally {
							// Removing in finally keeps the gzip interceptor off the client's list
							// for later requests, even when buildRequest throws.
							client.networkInterceptors().remove(gzipInterceptor);
						}
						Response response = call.execute();
						NetworkClient.this.log(request.getClass() + "->code", String.valueOf(response.code()));
						if(response.isSuccessful()) {
							// A null parse result reaches onFailure just like an HTTP error.
							return request.parser(response);
						} else {
							// Closing the unread body releases the connection.
							response.body().close();
							request.TOAST = "";
						}
					} catch(Exception exception) {
						exception.printStackTrace();
						request.TOAST = "";
					}
					return null;					
				}
				
				@Override
				protected void onPreExecute() {
					try {
						if(showDialog) {
							NetworkClient.this.showDialog(context);
						}
						request.listener.onStart(requestCode);
					} catch(Exception exception) {
						exception.printStackTrace();
					}					
				}
				
				@Override
				protected void onPostExecute(Object result) {
					// TOAST is whatever the request set. Each failure path here resets it to an
					// empty string.
					if(result == null) {
						try {
							request.listener.onFailure(request.TOAST, requestCode);
						} catch(Exception exception) {
							exception.printStackTrace();
						}
					} else {
						try {
							request.listener.onSuccess(request.TOAST, requestCode, result);
						} catch(Exception exception) {
							exception.printStackTrace();
						}						
					}
					try {
						request.listener.onComplete(request.TOAST, requestCode);
						if(showDialog) {
							NetworkClient.this.dismissDialog();
						}
					} catch(Exception exception) {
						exception.printStackTrace();
					}	
				}
				
			}.execute();
		}
	}
	
	/**
	 * Any shown dialog is dismissed first. A new one is made when none exists or the context
	 * differs by identity; otherwise the existing one is reshown if hidden. Without a provider,
	 * nothing appears.
	 */
	public synchronized void showDialog(Context context) {
		dismissDialog();
		try {
			if(dialog == null || dialogContext != context) {
				if(dialogProvider != null) {
					dialog = dialogProvider.createDialog(dialogContext = context);
					dialogProvider.showDialog(dialog);
				}
			} else {
				if(dialog.isShowing() == false) {
					dialogProvider.showDialog(dialog);
				}
			}		
		} catch(Exception exception) {}
	}
	
	public synchronized void dismissDialog() {
		try {
			// The dialog is kept after dismissal, so showDialog can reuse it for the same context.
			if(dialog != null) {
				dialogProvider.dismissDialog(dialog);
			}
		} catch(Exception exception) {}
	}
	
	public interface DialogProvider<D extends Dialog> {
		
		public D createDialog(Context context);
		public void showDialog(D dialog);
		public void dismissDialog(D dialog);
		
	}
	
	/**
	 * Returns content unchanged so calls can wrap values inline. It logs only in debug mode, and
	 * only before Initializer has started.
	 */
	public String log(String name, String content) {
		if(Initializer.isStarted() == false && debugMode) {
			LogUtil.logLong(name, content);
		}
		return content;
	}
	
	static class GzipInterceptor implements Interceptor {

		@Override
		public Response intercept(Chain chain) throws IOException {
			Request originalRequest = chain.request();
			// Bodiless requests and requests that already carry a Content-Encoding pass through
			// untouched, so a body is never compressed twice.
			if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
				return chain.proceed(originalRequest);
			}
			Request compressedRequest = originalRequest.newBuilder().header("Content-Encoding", "gzip").method(originalRequest.method(), gzip(originalRequest.body())).build();
			return chain.proceed(compressedRequest);
		}

		private RequestBody gzip(final RequestBody body) {
			return new RequestBody() {
				@Override
				public MediaType contentType() {
					return body.contentType();
				}

				@Override
				public long contentLength() {
					return -1; // We don't know the compressed length in advance!
				}

				@Override
				public void writeTo(BufferedSink sink) throws IOException {
					BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
					body.writeTo(gzipSink);
					// Closing the gzip sink writes the gzip trailer and closes the underlying
					// sink.
					gzipSink.close();
				}
			};
		}
		
	}
	
	public void setDebugMode(boolean debug) {
		debugMode = debug;
	}
	
	public void setDialogProvider(DialogProvider<?> dialogProvider) {
		this.dialogProvider = dialogProvider;
	}

}
