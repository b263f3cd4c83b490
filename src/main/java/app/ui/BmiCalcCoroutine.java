/*
 * Coroutine block for the BMI screen that launches BmiSaveJob with the two captured value holders
 * and the host screen. The runtime calls create to copy the block with a new continuation and
 * scope, then invokeSuspend starts the job in that scope.
 */
package app.ui;

import com.lanvitor.taldano.bmi_calc;

import continuation.SuspendContinuation;
import core.UnitValue;
import functions.TwoArgFunction;
import app.util.ValueHolder;
import runtime.Coroutines;
import scope.LaunchScope;
import suspendimpl.SuspendBlock;

public final class BmiCalcCoroutine extends SuspendBlock implements TwoArgFunction {
    public Object scope;
    public final ValueHolder firstRef;
    public final ValueHolder secondRef;
    public final bmi_calc hostRef;

    public BmiCalcCoroutine(ValueHolder firstRef, ValueHolder secondRef, bmi_calc hostRef, SuspendContinuation continuation) {
        // The arity of 2 matches the two arguments of TwoArgFunction.invoke.
        super(2, continuation);
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.hostRef = hostRef;
    }

    @Override
    public final SuspendContinuation create(Object scope, SuspendContinuation continuation) {
        BmiCalcCoroutine coroutine = new BmiCalcCoroutine(firstRef, secondRef, hostRef, continuation);
        // The scope is kept on the fresh copy because invokeSuspend casts it to LaunchScope to
        // launch the job.
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a new copy, so the shared block's scope is never overwritten.
        return ((BmiCalcCoroutine) create(scope, (SuspendContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is the launched job; this block returns without suspending itself.
        return Coroutines.launch((LaunchScope) this.scope, null, new BmiSaveJob(firstRef, secondRef, hostRef, null), 3);
    }
}
