/*
 * Coroutine body launched by BodyFatClickListener. It runs in a coroutine scope and starts one
 * child coroutine there with a BodyFatSaveJob. Each run uses a fresh copy built by create, which
 * carries the shared DAO and entity holders.
 */
package app.ui;

import app.util.ValueHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.lanvitor.taldano.BodyFatCalc;

/**
 * Same pattern as SaveMeasurementsTask. create copies the task and keeps scope, and invokeSuspend
 * hands dao, entity and calc to a BodyFatSaveJob.
 */
public final class SaveBodyFatTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BodyFatCalc calc;
    public SaveBodyFatTask(
            ValueHolder dao,
            ValueHolder entity,
            BodyFatCalc calc,
        Continuation completion
    ) {
        // The arity of 2 matches the Function2 interface, with a receiver value and a completion.
        super(2, completion);
        this.dao = dao;
        this.entity = entity;
        this.calc = calc;
    }

    public final ValueHolder dao;
    public final ValueHolder entity;
    /**
     * Only create fills this field, so an instance built directly through the constructor has a
     * null scope.
     */
    public Object scope;

    @Override
    public Continuation create(Object value, Continuation completion) {
        SaveBodyFatTask job = new SaveBodyFatTask(dao, entity, calc, completion);
        job.scope = value;
        return job;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // invoke always works on a fresh copy made by create, never on this instance.
        return ((SaveBodyFatTask) SaveBodyFatTask.this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // If the coroutine is resumed with a failed result, this rethrows its exception before any
        // launch.
        ResultKt.throwOnFailure(result);

        // An empty context adds nothing, so the child inherits the scope's context, and DEFAULT
        // schedules it at once. The child's Job becomes the result.
        return BuildersKt.launch(
            (CoroutineScope)scope,
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new BodyFatSaveJob(
                dao,
                entity,
                calc,
                null
            )
        );
    }
}
