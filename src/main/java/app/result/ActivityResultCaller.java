package app.result;

import androidx.activity.result.ActivityResultRegistry;

import androidx.annotation.NonNull;

import app.result.contract.ActivityResultContract;

/**
 * Two overloads: one binds the contract to a registry chosen by the caller, and the other leaves
 * the choice of registry to the implementer. Both return a launcher typed on the contract input I,
 * and results of type O arrive through the callback. The registry is the androidx type, while the
 * contract, launcher and callback come from this package.
 */
public interface ActivityResultCaller {
    /**
     * Registers an {@link ActivityResultCallback} for the given contract with the given
     * {@link ActivityResultRegistry}.
     *
     * @param contract         the contract defining the input and output of this Activity Result API.
     * @param registry         the registry to register to.
     * @param callback         the callback for the result of the returned
     *                         {@link ActivityResultLauncher}.
     * @param <I>              the input type for the given <code>contract</code>.
     * @param <O>              the output type for the given <code>contract</code>.
     * @return an {@link ActivityResultLauncher} for the given <code>contract</code>.
     */
    @NonNull
    <I, O> ActivityResultLauncher<I> registerForActivityResult(
            @NonNull ActivityResultContract<I, O> contract,
            @NonNull ActivityResultRegistry registry,
            @NonNull ActivityResultCallback<O> callback);

    /**
     * Registers an {@link ActivityResultCallback} for the given contract without an explicit
     * {@link ActivityResultRegistry}.
     *
     * @param contract the contract defining the input and output of this Activity Result API.
     * @param callback the callback for the result of the returned
     *                 {@link ActivityResultLauncher}.
     * @param <I>      the input type for the given <code>contract</code>.
     * @param <O>      the output type for the given <code>contract</code>.
     * @return an {@link ActivityResultLauncher} for the given <code>contract</code>.
     */
    @NonNull
    <I, O> ActivityResultLauncher<I> registerForActivityResult(
            @NonNull ActivityResultContract<I, O> contract,
            @NonNull ActivityResultCallback<O> callback);
}
