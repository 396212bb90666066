/*
 * Builds Typeface objects from font resources or from font-family descriptions, using a platform
 * implementation chosen once in the static block from the running SDK level. Resource requests go
 * to that implementation. Provider requests first try a named system font, then
 * FontRequestWorker's typeface cache, then either a blocking fetch or an asynchronous fetch whose
 * result reaches the caller's callback. Typefaces produced on the resource path, or returned by
 * the provider path other than a matched system font, are also stored in a 16-entry LRU cache
 * keyed by package, resource id and style.
 */
package app.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import collection.LruCache;
import collection.SimpleArrayMap;

import fontcallback.FontLoadCallback;

import fontres.FontFamilies.FontRequestSource;
import fontres.FontFamilies.ProviderFontRequest;
import fontres.FontFamilies.ResourceFontRequest;
import fontres.FontResources.FontResultCallback;

import provider.CallbackRunnable;
import provider.FontApplyRunnable;
import provider.FontCallbackForwarder;
import provider.FontCreateTask;
import provider.FontFailureRunnable;
import provider.FontFetchFailureCallback;
import provider.FontFetchTask;
import provider.FontRequest;
import provider.FontRequestWorker;
import provider.ForwardingConsumer;

import util.ResultConsumer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TypefaceCompat {
    /**
     * Shared by both factory methods and keyed by createCacheKey; once 16 entries are held, adding
     * another drops the least recently used.
     */
    public static final LruCache<String, Typeface> sTypefaceCache;
    /**
     * Set once in the static block and used for all resource-based creation.
     */
    public static final TypefaceCompatImpl sTypefaceCompatImpl;

    /**
     * Adapts a FontResultCallback to the FontLoadCallback type that FontCallbackForwarder and the
     * posted runnables take; the wrapped callback is null when the caller passed none.
     */
    public static class CallbackResultReceiver extends FontLoadCallback {
        public FontResultCallback mCallback = null;

        public CallbackResultReceiver(FontResultCallback callback) {
            mCallback = callback;
        }
    }

    static {
        TypefaceCompatImpl impl;
        // Checked from newest to oldest, so each device gets the newest implementation its SDK
        // level allows.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceCompatApi28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceCompatApi26Impl();
        } else {
            boolean api24Usable = false;
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and 25 the API 24 implementation is used only if its reflectively
                // found method is present; otherwise a warning is logged and the base
                // implementation is used, as it is below API 24.
                Method method = TypefaceCompatApi24Impl.sRequiredMethod;
                if (method == null) {
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
                api24Usable = method != null;
            }
            if (api24Usable) {
                impl = new TypefaceCompatApi24Impl();
            } else {
                impl = new TypefaceCompatBaseImpl();
            }
        }
        sTypefaceCompatImpl = impl;
        sTypefaceCache = new LruCache<>(16);
    }

    /**
     * When the implementation returns a typeface, it is cached under the package-id-style key
     * before being returned; a null result is returned uncached.
     */
    public static Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        Typeface createFromResourcesFontFile = sTypefaceCompatImpl.createFromResourcesFontFile(context, resources, i, str, i2);
        if (createFromResourcesFontFile != null) {
            sTypefaceCache.put(createCacheKey(resources, i, i2), createFromResourcesFontFile);
        }
        return createFromResourcesFontFile;
    }

    /**
     * Joins package name, resource id and style with hyphens: package p, id 42 and style 1 give
     * p-42-1. getResourcePackageName throws if the id is unknown.
     */
    public static String createCacheKey(Resources resources, int i, int i2) {
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourcePackageName(i));
        sb.append("-");
        sb.append(i);
        sb.append("-");
        sb.append(i2);
        return sb.toString();
    }

    /**
     * Returns the typeface when this call can produce it; when an asynchronous provider fetch is
     * started or joined it returns null, and the callback gets the result later.
     */
    public static Typeface createFromFamily(Context context, FontRequestSource source, Resources resources, int i, int i2, FontResultCallback callback, Handler handler, boolean isBlocking) {
        Typeface typeface;
        // Left early when a fetch for the same key is already pending; that fetch delivers the result.
        resolve: {
            if (source instanceof ProviderFontRequest) {
                ProviderFontRequest familyRequest = (ProviderFontRequest) source;
                String str = familyRequest.systemFontName;
                typeface = null;
                Typeface systemTypeface;
                // A null or empty name skips the system lookup. A created typeface equal to the
                // default one counts as no match, so the provider fetch goes ahead.
                if (str != null && !str.isEmpty()) {
                    systemTypeface = Typeface.create(str, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                        systemTypeface = null;
                    }
                } else {
                    systemTypeface = null;
                }
                // A matched system font is returned at once and is not put in sTypefaceCache.
                if (systemTypeface != null) {
                    if (callback != null) {
                        callback.postSuccess(systemTypeface, handler);
                    }
                    return systemTypeface;
                }
                // With isBlocking set, a fetchStrategy of 0 selects a blocking fetch. Otherwise
                // the fetch blocks only when there is no callback to receive an asynchronous
                // result.
                boolean blockingFetch = isBlocking ? familyRequest.fetchStrategy == 0 : callback == null;
                int timeout;
                // Only blocking calls use the request's timeout. The value -1 means no limit and
                // leads to getFontSync on the current thread.
                if (isBlocking) {
                    timeout = familyRequest.timeout;
                } else {
                    timeout = -1;
                }
                Handler callbackHandler = FontResultCallback.getHandler(handler);
                CallbackResultReceiver callbackResultReceiver = new CallbackResultReceiver(callback);
                FontRequest request = familyRequest.request;
                FontCallbackForwarder forwarder = new FontCallbackForwarder(callbackResultReceiver, callbackHandler);
                // Key for FontRequestWorker's cache and pending map, made of request id and style:
                // id abc with style 2 gives abc-2.
                String key = request.id + "-" + i2;
                Typeface cached = FontRequestWorker.typefaceCache.get(key);
                if (blockingFetch) {
                    if (cached != null) {
                        // A cache hit still notifies the callback, posted to the callback handler
                        // rather than called inline.
                        callbackHandler.post(new FontApplyRunnable(forwarder, callbackResultReceiver, cached));
                        typeface = cached;
                    } else if (timeout == -1) {
                        // Fetches on the calling thread and reports the result through the
                        // forwarder before returning its typeface.
                        FontRequestWorker.TypefaceResult result = FontRequestWorker.getFontSync(key, context, request, i2);
                        forwarder.onTypefaceResult(result);
                        typeface = result.typeface;
                    } else {
                        FontCreateTask task = new FontCreateTask(key, context, request, i2);
                        try {
                            // Runs the fetch on the shared executor and waits at most timeout
                            // milliseconds for it.
                            Future<?> future = FontRequestWorker.executor.submit(task);
                            Object result;
                            try {
                                result = future.get(timeout, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException e) {
                                // A failure inside the task escapes as an unchecked exception
                                // rather than as a failure callback.
                                throw new RuntimeException(e);
                            } catch (InterruptedException e) {
                                throw e;
                            } catch (TimeoutException e) {
                                // A timeout becomes an InterruptedException so it reaches the same
                                // failure handling as a real interrupt.
                                throw new InterruptedException("timeout");
                            }
                            FontRequestWorker.TypefaceResult typefaceResult = (FontRequestWorker.TypefaceResult) result;
                            forwarder.onTypefaceResult(typefaceResult);
                            typeface = typefaceResult.typeface;
                        } catch (InterruptedException e) {
                            FontLoadCallback failedCallback = forwarder.callback;
                            // Posts failure code -3 on the forwarder's handler; typeface stays
                            // null, so nothing is cached.
                            forwarder.handler.post(new FontFailureRunnable(forwarder, failedCallback, -3));
                        }
                    }
                } else {
                    if (cached != null) {
                        callbackHandler.post(new FontApplyRunnable(forwarder, callbackResultReceiver, cached));
                        typeface = cached;
                    } else {
                        ForwardingConsumer consumer = new ForwardingConsumer(forwarder);
                        // The key is checked and registered under the shared lock, so concurrent
                        // requests for the same key join one fetch instead of each starting their
                        // own.
                        synchronized (FontRequestWorker.lock) {
                            SimpleArrayMap<String, ArrayList<ResultConsumer<FontRequestWorker.TypefaceResult>>> pendingReplies = FontRequestWorker.pendingReplies;
                            ArrayList<ResultConsumer<FontRequestWorker.TypefaceResult>> replies = pendingReplies.getOrDefault(key, null);
                            if (replies != null) {
                                replies.add(consumer);
                                break resolve;
                            }
                            ArrayList<ResultConsumer<FontRequestWorker.TypefaceResult>> list = new ArrayList<>();
                            list.add(consumer);
                            // The first requester for this key creates the list and goes on to
                            // start the fetch.
                            pendingReplies.put(key, list);
                        }
                        FontFetchTask fetchTask = new FontFetchTask(key, context, request, i2);
                        ExecutorService executor = FontRequestWorker.executor;
                        FontFetchFailureCallback replyCallback = new FontFetchFailureCallback(key);
                        // The reply is handled on the calling thread's looper, or on the main
                        // looper when the calling thread has none.
                        Handler callerHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                                : new Handler();
                        CallbackRunnable runnable = new CallbackRunnable<>(callerHandler, fetchTask, replyCallback);
                        ((ThreadPoolExecutor) executor).execute(runnable);
                    }
                }
            } else {
                // Any source that is not a provider request is cast to ResourceFontRequest;
                // another type would throw ClassCastException.
                typeface = sTypefaceCompatImpl.createFromResourceFontRequest(context, (ResourceFontRequest) source, resources, i2);
                if (callback != null) {
                    if (typeface != null) {
                        callback.postSuccess(typeface, handler);
                    } else {
                        // Failure uses code -3, the same code a timed-out provider fetch posts.
                        callback.postFailure(-3, handler);
                    }
                }
            }
        }
        // A newly started or joined asynchronous fetch arrives here with null, so only typefaces
        // this call produced are cached.
        if (typeface != null) {
            sTypefaceCache.put(createCacheKey(resources, i, i2), typeface);
        }
        return typeface;
    }
}
