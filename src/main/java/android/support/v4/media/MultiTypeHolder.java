/*
 * One class plays many unrelated roles, chosen by the kind number each constructor sets, and the
 * two untyped fields primary and secondary are cast to whatever that role needs. The roles include
 * quoting strings into byte sequences, binding SQL arguments, a pair with value equality (kind
 * 12), a state tracker that completes a SettableResult, a lazily built backend registry, purchase
 * receiver registration and billing logging, EditText, TextView and CardView helpers, and posting
 * results to a Handler. The implemented interfaces each assume one role, so calling a method on an
 * instance built for another role fails at a cast or acts on the wrong data. The role is fixed at
 * construction; only clearState, findBackend and notifyError change the fields later.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.g0_2;
import androidx.room.c0_2;
import androidx.room.l0_2;
import androidx.work.t_2;
import androidx.work.v_2;
import androidx.work.w_2;

import billing.BillingLogger;
import billing.PurchaseReceiver;
import billing.ReceiverFactory;

import bytes.ByteSequence;
import bytes.DataBuffer;
import bytes.EnvironmentHolder;

import collect.ImmutableSnapshot;
import collect.SnapshotIterator;

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziu;
import com.google.android.gms.internal.play_billing.zziv;

import common.FileNameUtil;
import common.ResultCallback;

import app.util.compat.LegacyHelper;

import database.OpenHelperFactory;
import database.SqlQuery;
import database.SupportConfig;

import dispatch.CallbackRunnable;

import emoji.EditTextHelper;

import fonts.FontResult;

import futures.SettableResult;

import json.EscapeTable;

import locks.LockTarget;

import pairs.ValuePair;

import requests.RequestCallback;

import runnables.DelayedRunnable;

import scheduling.TaskTarget;

import status.StateEvent;

import storage.StorageHelper;

import styles.AttrStyles;

import tasks.PendingAction;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MultiTypeHolder implements OpenHelperFactory, SqlQuery, PendingAction, w_2, BiddingTokenCallback, RewardItem {
    // selects which role this instance plays; the fields below are interpreted per kind
    public int kind;
    /**
     * Main payload for the active kind, for example a Handler, Context, EditText, TextView,
     * wrapped factory, listener set or the pair's first value.
     */
    public Object primary;
    /**
     * Second payload for the active kind, such as the bind argument array, the cached backend map,
     * a Handler, a receiver, a helper or the pair's second value.
     */
    public Object secondary;

    /**
     * Sets only the kind: both payload fields stay null and the FileNameUtil argument is not
     * stored.
     */
    public MultiTypeHolder(int type, FileNameUtil fileNameUtil) {
        kind = type;
    }

    /**
     * Quotes each string into its own byte sequence through one shared buffer, then returns a
     * kind-13 holder whose primary is a clone of the input array and whose secondary is l0_2.L
     * applied to the sequences. An IOException from the buffer is rethrown as an AssertionError.
     */
    public static MultiTypeHolder quoteAll(String... strings) {
        try {
            ByteSequence[] byteStrings = new ByteSequence[strings.length];
            DataBuffer buffer = new DataBuffer();
            String[] replacements = EscapeTable.replacements;
            int i = 0;
            while (i < strings.length) {
                String str = strings[i];
                // 34 is the ASCII double quote, written before and after each string.
                buffer.writeByte(34);
                int length = str.length();
                int start = 0;
                // Characters that need no escape are not copied one by one: start marks the first
                // pending character, and a run is flushed only when an escape is due. For "ab"
                // followed by U+2028 and then "c", index 2 flushes "ab", writes the escape and
                // sets start to 3, and "c" is flushed after the loop.
                for (int index = 0; index < length; index++) {
                    char ch = str.charAt(index);
                    String replacement;
                    // Above ASCII only U+2028 and U+2029 are escaped and every other character
                    // passes through; ASCII characters are escaped only where the replacement
                    // table has a non-null entry.
                    if (ch >= 0x80) {
                        if (ch == '\u2028') {
                            replacement = "\\u2028";
                        } else if (ch == '\u2029') {
                            replacement = "\\u2029";
                        } else {
                            continue;
                        }
                    } else {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    }
                    if (start < index) {
                        buffer.writeUtf8Range(start, index, str);
                    }
                    buffer.writeUtf8(replacement);
                    start = index + 1;
                }
                if (start < length) {
                    buffer.writeUtf8Range(start, length, str);
                }
                buffer.writeByte(34);
                // skips the leading quote, the trailing one stays
                buffer.readByte();
                byteStrings[i] = buffer.readByteSequence();
                i++;
            }
            // The array is cloned so that later changes the caller makes to it do not reach the
            // stored copy.
            String[] copy = strings.clone();
            int state = EnvironmentHolder.state;
            return new MultiTypeHolder(13, (Object) copy, (Object) l0_2.L(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the TaskTarget held in primary.
     */
    @Override
    public final void perform() {
        ((TaskTarget) this.primary).execute();
    }

    /**
     * The first parameter goes to secondary and the second to primary, the reverse of the order in
     * the (int, Object, Object) constructor.
     */
    public MultiTypeHolder(Object second, Object first, final int type) {
        kind = type;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Kind 23 keeps the raw Context in primary. Every other kind opens the "odt_storage" shared
     * preferences with mode 0 and pairs them with a StorageHelper.
     */
    public MultiTypeHolder(Context context, final int type) {
        kind = type;
        if (type != 23) {
            this.primary = context.getSharedPreferences("odt_storage", 0);
            this.secondary = new StorageHelper(9);
            return;
        }
        this.secondary = null;
        this.primary = context;
    }

    /**
     * Kind 27 keeps the Handler in primary and the callback in secondary.
     */
    public MultiTypeHolder(Handler handler, ResultCallback callback) {
        kind = 27;
        this.primary = handler;
        this.secondary = callback;
    }

    /**
     * Builds kind 4 from two parallel lists, pairing each Integer of the first list with the Float
     * at the same position of the second. The second list must be at least as long as the first
     * and hold Float elements, or get or the cast fails.
     */
    public MultiTypeHolder(ArrayList list, ArrayList list1) {
        kind = 4;
        int size = list.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) list.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) list1.get(i)).floatValue();
        }
    }

    /**
     * Kind 0 wraps the binder in a Messenger and keeps the bundle beside it.
     */
    public MultiTypeHolder(IBinder iBinder, Bundle bundle) {
        kind = 0;
        this.primary = new Messenger(iBinder);
        this.secondary = bundle;
    }

    /**
     * The receiver is built with this holder, which lets registerPurchaseReceiver reach this
     * Context and this receiver again through receiver.owner.
     */
    public MultiTypeHolder(Context context, ReceiverFactory listener, MultiTypeHolder holder) {
        kind = 16;
        this.primary = context;
        this.secondary = new PurchaseReceiver(this, listener, holder);
    }

    /**
     * Kind 14: primary is the optional billing info added to each log message, and secondary is
     * the logger that both logBilling methods use.
     */
    public MultiTypeHolder(Context context, zzio billingInfo) {
        kind = 14;
        this.secondary = new BillingLogger(context);
        this.primary = billingInfo;
    }

    /**
     * Kind 9 stores the string in primary, which getValue returns.
     */
    public MultiTypeHolder(String str) {
        this(9, (Object) str, null);
    }

    /**
     * Kind 3 stores only the card, in secondary, for setPadding.
     */
    public MultiTypeHolder(CardView cardView) {
        kind = 3;
        this.secondary = cardView;
    }

    /**
     * Two values placed at positions 0 and 1.
     */
    public MultiTypeHolder(int first, int second) {
        kind = 4;
        this.primary = new int[] { first, second };
        this.secondary = new float[] { 0.0f, 1.0f };
    }

    /**
     * Three evenly spaced values, with the middle one at 0.5.
     */
    public MultiTypeHolder(int first, int middle, int last) {
        kind = 4;
        this.primary = new int[] { first, middle, last };
        this.secondary = new float[] { 0.0f, 0.5f, 1.0f };
    }

    public MultiTypeHolder(TextView textView) {
        kind = 2;
        // The getClass() call only forces a NullPointerException for a null view before it is
        // stored.
        textView.getClass();
        this.primary = textView;
    }

    /**
     * Kind 8: primary is a set compared by identity, so two listeners that are equal but distinct
     * objects are both kept. notifyError drains this set.
     */
    public MultiTypeHolder(androidx.room.g0_2 owner) {
        kind = 8;
        this.primary = Collections.newSetFromMap(new IdentityHashMap());
        this.secondary = owner;
    }

    /**
     * Kind 1: the helper in secondary is what applyAttributes and wrapInputConnection delegate to.
     */
    public MultiTypeHolder(EditText editText) {
        kind = 1;
        this.primary = editText;
        this.secondary = new EditTextHelper(editText);
    }

    public MultiTypeHolder(FileNameUtil fileNameUtil) {
        kind = 28;
        this.primary = new HashSet();
    }

    /**
     * Kinds 20, 21 and 22 leave both fields null, and kind 24 gets only a HashMap in secondary.
     * Every other kind gets a fresh g0_2 and SettableResult and at once passes w_2.X7 through
     * markState, so markState's casts hold on later calls. The argument is not used.
     */
    public MultiTypeHolder(int type, final Object argument) {
        kind = type;
        switch (type) {
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 24:
                this.secondary = new HashMap<>();
                return;
            default:
                this.primary = new g0_2();
                this.secondary = new SettableResult();
                markState(w_2.X7);
                return;
        }
    }

    /**
     * Stores both values as given. quoteAll and the String constructor use this form.
     */
    public MultiTypeHolder(int type, Object first, Object second) {
        kind = type;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * The event always goes to the g0_2 in primary first. The SettableResult in secondary is
     * completed only for a v_2, which becomes its value, or a t_2, which fails it with its b
     * field; any other event leaves it pending.
     */
    public final void markState(StateEvent event) {
        ((g0_2) this.primary).i(event);
        Object secondary2 = this.secondary;
        if (event instanceof v_2) {
            ((SettableResult) secondary2).set((v_2) event);
        } else {
            boolean isFailure = event instanceof t_2;
            if (isFailure) {
                t_2 failure = (t_2) event;
                ((SettableResult) secondary2).setException(failure.b);
            }
        }
    }

    @Override
    public final String getValue() {
        return (String) this.primary;
    }

    /**
     * Drops both references. After this, bindArgs and postTo still return quietly, because they
     * check for null.
     */
    public final void clearState() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Binds each element of the Object[] in secondary at 1-based positions: nulls go to l, byte
     * arrays to h, Float and Double to a, and Long, Integer, Short and Byte widened to long to g.
     * Strings go to d, and Booleans go to g as 1 or 0. For {null, 7, true} that gives l(1), g(2,
     * 7) and g(3, 1). A null array binds nothing, and any other type throws
     * IllegalArgumentException naming the value and its position.
     */
    @Override
    public final void bindArgs(c0_2 statement) {
        Object[] objects = (Object[]) this.secondary;
        if (objects == null) {
            return;
        }
        int index = 0;
        for (Object obj : objects) {
            // Incremented before use, so the first argument is bound at position 1.
            index++;
            if (obj == null) {
                statement.l(index);
            } else {
                if ((obj instanceof byte[])) {
                    statement.h(index, (byte[]) obj);
                } else {
                    if ((obj instanceof Float)) {
                        statement.a(index, ((Float) obj).floatValue());
                    } else {
                        if ((obj instanceof Double)) {
                            statement.a(index, ((Double) obj).doubleValue());
                        } else {
                            if ((obj instanceof Long)) {
                                statement.g(index, ((Long) obj).longValue());
                            } else {
                                if ((obj instanceof Integer)) {
                                    statement.g(index, ((Integer) obj).intValue());
                                } else {
                                    if ((obj instanceof Short)) {
                                        statement.g(index, ((Short) obj).shortValue());
                                    } else {
                                        if ((obj instanceof Byte)) {
                                            statement.g(index, ((Byte) obj).byteValue());
                                        } else {
                                            if ((obj instanceof String)) {
                                                statement.d(index, (String) obj);
                                            } else {
                                                if ((obj instanceof Boolean)) {
                                                    long value = ((Boolean) obj).booleanValue() ? 1L : 0L;
                                                    statement.g(index, value);
                                                } else {
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("Cannot bind ");
                                                    sb.append(obj);
                                                    sb.append(" at index ");
                                                    sb.append(index);
                                                    sb.append(" Supported types: null, byte[], float, double, long, int, short, byte, string");
                                                    throw new IllegalArgumentException(sb.toString());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only kind 12 has value equality: it matches a ValuePair whose first and second equal primary
     * and secondary under Objects.equals. Other kinds fall back to identity.
     */
    @Override
    public final boolean equals(Object object) {
        if (this.kind == 12) {
            boolean matched = false;
            if ((object instanceof ValuePair)) {
                ValuePair pair = (ValuePair) object;
                if (Objects.equals(pair.first, this.primary) && Objects.equals(pair.second, this.secondary)) {
                    matched = true;
                }
            }
            return matched;
        }
        return super.equals(object);
    }

    /**
     * Kind 12 XORs the two hashes, counting null as 0: hashes 6 and 3 give 5, and two equal halves
     * give 0.
     */
    @Override
    public final int hashCode() {
        if (this.kind == 12) {
            Object obj = this.primary;
            int firstHash;
            if (obj == null) {
                firstHash = 0;
            } else {
                firstHash = obj.hashCode();
            }
            Object obj2 = this.secondary;
            int secondHash;
            if (obj2 == null) {
                secondHash = 0;
            } else {
                secondHash = obj2.hashCode();
            }
            return firstHash ^ secondHash;
        }
        return super.hashCode();
    }

    /**
     * Asks the wrapped factory in primary for the helper first, then passes secondary to
     * FileNameUtil.checkValue before returning the helper.
     */
    @Override
    public final androidx.room.c_2 prepare(SupportConfig config) {
        androidx.room.c_2 helper = ((OpenHelperFactory) this.primary).prepare(config);
        FileNameUtil.checkValue(this.secondary);
        return helper;
    }

    /**
     * Posts a DelayedRunnable carrying this holder and the target to the Handler in primary. With
     * no handler, nothing is posted.
     */
    public final void postTo(LockTarget target) {
        // acquires the target's monitor once before posting
        synchronized (target) {
        }
        if (this.primary != null) {
            ((Handler) this.primary).post(new DelayedRunnable(this, target, 0));
        }
    }

    /**
     * A classifier stored in secondary takes precedence. Otherwise every call asks the view
     * context's TextClassificationManager, and returns NO_OP when that service is missing; the
     * result is not cached.
     */
    public final TextClassifier getTextClassifier() {
        if (this.secondary == null) {
            TextClassificationManager manager = ((TextView) this.primary).getContext()
                    .getSystemService(TextClassificationManager.class);
            if (manager != null) {
                return manager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return (TextClassifier) this.secondary;
    }

    /**
     * Reads the amount from the PAGRewardItem in primary; getType below reads its name.
     */
    @Override
    public final int getAmount() {
        return ((PAGRewardItem) this.primary).getRewardAmount();
    }

    @Override
    public final String getType() {
        return ((PAGRewardItem) this.primary).getRewardName();
    }

    /**
     * Reassigning a TextView's key listener can change its input type and focusability, so both
     * are read first and written back afterwards.
     */
    public final void refreshInput() {
        boolean focusable = ((EditText) this.primary).isFocusable();
        int inputType = ((EditText) this.primary).getInputType();
        Object editText = this.primary;
        Object keyListener = ((EditText) this.primary).getKeyListener();
        ((EditText) editText).setKeyListener((KeyListener) keyListener);
        ((EditText) this.primary).setRawInputType(inputType);
        ((EditText) this.primary).setFocusable(focusable);
    }

    /**
     * Turns a backend name into a newly built CctBackendFactory. The first call builds the
     * name-to-class map from the discovery service's metadata and caches it in secondary, even
     * when it is empty, so later lookups never retry the read. Returns null when the name is
     * unknown or the class cannot be built; such failures are only logged.
     */
    public final CctBackendFactory findBackend(final String str) {
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            Bundle metaData = null;
            Map result;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo service = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (service == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        metaData = service.metaData;
                    }
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException nNFE) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                result = Collections.emptyMap();
            } else {
                result = new HashMap();
                Iterator keys = metaData.keySet().iterator();
                while (keys.hasNext()) {
                    String s = (String) keys.next();
                    Object value = metaData.get(s);
                    // Only string values under keys that start with "backend:" count. A key
                    // "backend:com.example.Factory" with the value "cct, legacy" maps both cct and
                    // legacy to com.example.Factory. substring(8) drops the 8-character prefix,
                    // blank items from the split are skipped, and a name listed under two keys
                    // keeps the key iterated last.
                    if ((value instanceof String) && s.startsWith("backend:")) {
                        String[] backends = ((String) value).split(",", -1);
                        int count = backends.length;
                        for (int j = 0; j < count; j++) {
                            String t = backends[j].trim();
                            if (!t.isEmpty()) {
                                result.put(t, s.substring(8));
                            }
                        }
                    }

                }
            }

            this.secondary = result;
        }
        String s2 = (String) ((Map) this.secondary).get(str);

        if (s2 == null) {
            return null;
        }
        try {
            // The class needs an accessible no-argument constructor. A class that is not a
            // CctBackendFactory makes asSubclass throw ClassCastException, which none of the catch
            // blocks below handles.
            return (CctBackendFactory) Class.forName(s2).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException classNotFoundException) {
            String message = String.format("Class %s is not found.", new Object[]{s2});
            Log.w("BackendRegistry", message, classNotFoundException);
        } catch (IllegalAccessException illegalAccessException) {
            String message = String.format("Could not instantiate %s.", new Object[]{s2});
            Log.w("BackendRegistry", message, illegalAccessException);
        } catch (InstantiationException instantiationException) {
            String message = String.format("Could not instantiate %s.", new Object[]{s2});
            Log.w("BackendRegistry", message, instantiationException);
        } catch (NoSuchMethodException noSuchMethodException) {
            String message = String.format("Could not instantiate %s", new Object[]{s2});
            Log.w("BackendRegistry", message, noSuchMethodException);
        } catch (InvocationTargetException invocationTargetException) {
            String message = String.format("Could not instantiate %s", new Object[]{s2});
            Log.w("BackendRegistry", message, invocationTargetException);
        }

        return null;
    }

    /**
     * Records the four values in the card's f rectangle, then gives CardView.a each side of its d
     * rectangle plus the matching value. For example, d.left 4 with i 10 passes 14 as the left
     * value.
     */
    public final void setPadding(int i, int i2, int i3, int i4) {
        ((CardView) this.secondary).f.set(i, i2, i3, i4);
        CardView.a((CardView) this.secondary, ((CardView) this.secondary).d.left + i, ((CardView) this.secondary).d.top + i2, ((CardView) this.secondary).d.right + i3, ((CardView) this.secondary).d.bottom + i4);
    }

    /**
     * Kind 12 prints as Pair{first second}, for example Pair{a 1}; other kinds use
     * Object.toString.
     */
    @Override
    public final String toString() {
        if (this.kind == 12) {
            StringBuilder sb = new StringBuilder();
            sb.append("Pair{");
            sb.append(this.primary);
            sb.append(" ");
            sb.append(this.secondary);
            sb.append("}");
            return sb.toString();
        }
        return super.toString();
    }

    /**
     * Reads one boolean from the EditText attributes under the given default style, true when the
     * attribute is absent, and passes it to the helper's onVisibilityChanged. The TypedArray is
     * recycled in finally, so a failed read still releases it.
     */
    public final void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray array = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, AttrStyles.editTextAttrs, defStyleAttr, 0);

        boolean enabled = true;
        try {
            if (array.hasValue(14)) {
                enabled = array.getBoolean(14, true);
            }
        } finally {
            array.recycle();
        }

        ((LegacyHelper) ((EditTextHelper) this.secondary).helper).onVisibilityChanged(enabled);
    }

    /**
     * A null connection returns null without reaching the helper; otherwise the helper receives
     * the connection and the editor info.
     */
    public final InputConnection wrapInputConnection(InputConnection connection, EditorInfo editorInfo) {
        EditTextHelper helper = (EditTextHelper) this.secondary;
        if (connection == null) {
            helper.getClass();
            return null;
        }
        return ((LegacyHelper) helper.helper).wrapInputConnection(connection, editorInfo);
    }

    /**
     * Clears secondary, then copies the listener set and empties it before notifying. Callbacks
     * that add or remove listeners therefore do not disturb this pass, and each listener present
     * at the start is called once, with code 1 when z10 is true, else 3, plus the exception.
     */
    public final void notifyError(Exception exc, boolean z10) {
        this.secondary = null;
        ImmutableSnapshot snapshot = ImmutableSnapshot.copyOf((Set) this.primary);
        ((Set) this.primary).clear();
        SnapshotIterator s = snapshot.listIterator(0);
        while (s.hasNext()) {
            com.google.android.exoplayer2.drm.a_2 listener = (com.google.android.exoplayer2.drm.a_2) s.next();
            listener.getClass();
            listener.j(z10 ? 1 : 3, exc);
        }
    }

    /**
     * Both outcomes reach the callback in primary through the Handler in secondary. Status 0 posts
     * a g_2 carrying the value; any other status posts a CallbackRunnable carrying that status.
     */
    public final void dispatchResult(FontResult result) {
        int status = result.status;

        if (status == 0) {
            ((Handler) this.secondary).post(new g_2(1, this, (RequestCallback) this.primary, result.value));
            return;
        }
        ((Handler) this.secondary).post(new CallbackRunnable(this, (RequestCallback) this.primary, status, 5));
    }

    /**
     * Passes the token unchanged to the SignalCallbacks in primary.
     */
    @Override
    public final void onBiddingTokenCollected(String str) {
        ((SignalCallbacks) this.primary).onSuccess(str);
    }

    /**
     * Registers the receiver for purchase updates and alternative billing at most once. The check
     * and the flag update both happen under the receiver's lock, so concurrent calls cannot both
     * register. On API 33 and up registration goes through n_2.t; below that it goes through
     * Context.registerReceiver.
     */
    public final void registerPurchaseReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        String value = ((Context) this.primary).getApplicationContext().getPackageName();
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        PurchaseReceiver receiver = (PurchaseReceiver) this.secondary;
        Context context = (Context) this.primary;
        synchronized (receiver) {
            if (!receiver.registered) {
                if (Build.VERSION.SDK_INT >= 33) {
                    com.vungle.ads.internal.util.n_2.t(context, (PurchaseReceiver) receiver.owner.secondary, intentFilter);
                } else {
                    String value2 = ((Context) receiver.owner.primary).getApplicationContext().getPackageName();
                    context.registerReceiver((PurchaseReceiver) receiver.owner.secondary, intentFilter);
                }
                receiver.registered = true;
            }
        }
    }

    /**
     * Builds a log message from the optional billing info in primary and the event, then hands it
     * to the logger. A null event logs nothing, and any Throwable is swallowed after "Unable to
     * log." is printed.
     */
    public final void logBillingEvent(zzhy hyVar) {
        if (hyVar == null) {
            return;
        }
        try {
            zziu v = zziv.zzv();
            Object billingInfo = this.primary;

            if (billingInfo != null) {
                v.zzk((zzio) this.primary);
            }

            v.zzi(hyVar);
            ((BillingLogger) this.secondary).log((zziv) v.zzc());
            return;
        } catch (Throwable th) {
            zzb.zzk("BillingLogger", "Unable to log.");
            return;
        }
    }

    /**
     * Works like logBillingEvent but records a status through zzj. Here the failure message is
     * printed after the empty catch, which is reached only when the try block threw.
     */
    public final void logBillingStatus(final zzic zic) {
        if (zic == null) {
            return;
        }
        try {
            zziu v = zziv.zzv();
            if (this.primary != null) {
                v.zzk((zzio) this.primary);
            }
            v.zzj(zic);
            ((BillingLogger) this.secondary).log((zziv) v.zzc());
            return;
        } catch (Throwable th) {
        }
        zzb.zzk("BillingLogger", "Unable to log.");
    }
}
