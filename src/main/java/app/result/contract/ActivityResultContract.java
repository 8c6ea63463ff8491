package app.result.contract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Subclasses must build the Intent and parse the result. The synchronous shortcut is optional and
 * returns nothing by default.
 */
public abstract class ActivityResultContract<I, O> {
    /**
     * Create an intent for this contract.
     *
     * @param context application {@link Context}
     * @param input   input required to execute this contract
     * @return Intent for this contract
     */
    @NonNull
    public abstract Intent createIntent(@NonNull Context context,
                                        @SuppressLint("UnknownNullness") I input);

    /**
     * Attempt to get a synchronous result for this contract, based on the provided {@code input}.
     *
     * @param context application {@link Context}
     * @param input   input required to execute this contract
     * @return the result of the operation if it can be done immediately, otherwise {@code null}.
     */
    @Nullable
    public SynchronousResult<O> getSynchronousResult(@NonNull Context context,
                                                     @SuppressLint("UnknownNullness") I input) {
        // Null means no immediate result. Override this to return a wrapper when the output is
        // known without starting an Activity.
        return null;
    }

    /**
     * Convert a result code and intent to an output value.
     *
     * @param resultCode as returned by an Activity
     * @param intent     as returned by an Activity, may be {@code null}.
     * @return the parsed output
     */
    @SuppressLint("UnknownNullness")
    public abstract O parseResult(int resultCode, @Nullable Intent intent);

    /**
     * A wrapper for synchronous results.
     *
     * @param <T> the result type, same as {@code <O>} in {@link ActivityResultContract}
     */
    public static final class SynchronousResult<T> {
        /**
         * The wrapper lets a null value be told apart from no result: a non-null SynchronousResult
         * may still hold null.
         */
        @SuppressLint("UnknownNullness")
        public final T value;

        /**
         * Constructs a {@link SynchronousResult} wrapper with the given {@code value}.
         *
         * @param value the synchronous result
         */
        public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
            this.value = value;
        }

        /**
         * @return the synchronous result.
         */
        @SuppressLint("UnknownNullness")
        public T getValue() {
            return value;
        }
    }
}
