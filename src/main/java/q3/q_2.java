/*
 * Wires a small object graph by hand from a context, an app instance, two executors and three
 * providers. Each raw input first passes through vc.c_2.a. The three providers and the first
 * executor feed a uc.c_2. The context, the uc.j_2 built from the app instance, that combined
 * object and the first executor then feed a j3.h_2, and the chain ends in field m. Fields b to m
 * keep each intermediate in build order.
 */
package q3;

import android.content.Context;

import java.util.concurrent.Executor;

public final class q_2 {
    public Object a = this;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;

    public q_2(Context context, ob.i_2 appInstance, Executor executor, Executor otherExecutor, zc.c_2 firstProvider,
            zc.c_2 secondProvider, zc.b_2 deferred) {
        this.b = vc.c_2.a(context);
        vc.c_2 appFactory = vc.c_2.a(appInstance);
        this.c = appFactory;
        this.d = new uc.j_2(appFactory, 0);
        this.e = vc.c_2.a(firstProvider);
        this.f = vc.c_2.a(secondProvider);
        this.g = vc.c_2.a(deferred);
        vc.c_2 executorFactory = vc.c_2.a(executor);
        this.h = executorFactory;
        gf.a_2 first = (gf.a_2) this.e;
        gf.a_2 second = (gf.a_2) this.f;
        gf.a_2 third = (gf.a_2) this.g;
        uc.c_2 combined = new uc.c_2(first, second, third, executorFactory);
        Object combinedObject = combined;
        Object uninitialized = vc.a_2.c;
        // A value already of type vc.a_2 is kept as it is, so it is never wrapped twice; the same
        // check guards m.
        this.i = !(combinedObject instanceof vc.a_2) ? new vc.a_2(combined) : combinedObject;
        vc.c_2 otherExecutorFactory = vc.c_2.a(otherExecutor);
        this.j = otherExecutorFactory;
        gf.a_2 contextProvider = (gf.a_2) this.b;
        gf.a_2 sourceProvider = (gf.a_2) this.d;
        gf.a_2 combinedProvider = (gf.a_2) this.i;
        gf.a_2 executorProvider = (gf.a_2) this.h;
        j3.h_2 coordinator = new j3.h_2(contextProvider, sourceProvider, combinedProvider, executorProvider, otherExecutorFactory);
        this.k = coordinator;
        vc.c_2 coordinatorFactory = vc.c_2.a(new uc.l_2(coordinator));
        this.l = coordinatorFactory;
        uc.j_2 resultFactory = new uc.j_2(coordinatorFactory, 1);
        Object resultObject = resultFactory;
        this.m = !(resultObject instanceof vc.a_2) ? new vc.a_2(resultFactory) : resultObject;
    }
}
