/*
 * Serves as the initial confirmCallback of ConfirmDialogFragment. invoke ignores the string
 * argument, builds a fresh instance with the given continuation and runs invokeSuspend with Unit.
 * As a result it returns Boolean.TRUE directly, without suspending.
 */
package app.dialogs;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

public final class DefaultConfirmCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public DefaultConfirmCallback(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DefaultConfirmCallback(continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        return new DefaultConfirmCallback((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows only when handed a failed Result; the Unit passed by invoke is
        // not one, so TRUE is returned.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Boolean.TRUE;
    }
}
