/*
 * Tracks whether one view stays visible long enough to count as an exposure, and reports that
 * exposure once. The view is held weakly and tagged with this tracker's integer under key
 * 33554433, and a change of that tag ends tracking. rt marks the view as shown, gw_3 holds the
 * time continuous visibility began (-1 when unset), and mW_3 ensures the report is sent only once.
 * Subclasses decide whether the view is truly visible and handle any action codes beyond 4, 8 and
 * 9, and a static factory picks one of two subclasses.
 */
package com.bytedance.sdk.openadsdk.zGp.pr;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.Pk;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cg {

    // 以 Integer 类型的 Tag 标记视图
    private final Integer xj;

    protected WeakReference<View> pr;
    private final int xL_3;
    protected Pk Cg;
    private final mW.pr ijS_3;
    private volatile boolean Vv;
    private final AtomicBoolean mW_3;
    protected final AtomicBoolean rt;
    private final AtomicLong gw_3;

    /**
     * pr(view) runs before the atomic fields exist; this works because it only touches the tag and
     * the weak reference.
     */
    public Cg(Integer viewTag, View view, Pk adModel, int minVisibleMs, mW.pr exposureRule) {
        this.xj = viewTag;
        this.xL_3 = minVisibleMs;
        this.Cg = adModel;
        this.ijS_3 = exposureRule;
        this.Vv = false;
        pr(view);
        this.rt = new AtomicBoolean(false);
        this.gw_3 = new AtomicLong(-1);
        this.mW_3 = new AtomicBoolean(false);
    }

    public static Cg pr(boolean auto, Integer viewTag, View view, Pk adModel, mW.pr exposureRule) {
        return auto ? new xj(viewTag, view, adModel, exposureRule) : new rt(viewTag, view, adModel, exposureRule);
    }

    /**
     * 获取当前跟Tracker绑定的视图在不同场景下应该处于什么状态
     */
    public int Cg() {
        // Returns 1 once reported, or when the tag still matches and the subclass sees the view.
        // Returns 3 when the view is gone, tracking has ended, or the tag changed. Returns 2
        // otherwise.
        if (Vv()) {
            return 1;
        }
        View view = pr != null ? pr.get() : null;
        if (view == null || Vv) {
            return 3;
        }
        // 1、view标记位是否变化
        // 2、view仍然绑定则检测是否真实曝光
        if (!cTt().equals(view.getTag(33554433))) {
            Tu();
            mW.Cg(cTt());
            return 3;
        }
        return (cTt().equals(view.getTag(33554433)) && rt()) ? 1 : 2;
    }

    public void Tu() {
        this.Vv = true;
        xL.Cg(this);
    }

    public boolean Vv() {
        return mW_3.get();
    }

    public Integer cTt() {
        return xj;
    }

    public void gRB() {
        this.rt.set(false);
        xj();
    }

    /**
     * 上报
     */
    public void gw() {
        // compareAndSet lets only one caller through, so the report goes out at most once even
        // when triggered from several paths or threads.
        if (mW_3.compareAndSet(false, true)) {
            gw.pr(Cg, mW(), ijS_3);
        }
    }

    /**
     * Reports the view's width, height and alpha, with -1 values when no reference was set and
     * zeros when the view has been collected.
     */
    public pr mW() {
        if (pr == null) {
            return new pr(-1, -1, -1.0F);
        }
        View view = pr.get();
        if (view == null) {
            return new pr(0, 0, 0.0F);
        }
        return new pr(view.getWidth(), view.getHeight(), view.getAlpha());
    }

    public boolean pIM() {
        return rt.get();
    }

    /**
     * 检测可见时长
     */
    public void xL() {
        if (Vv()) {
            return;
        }

        // The first check while shown records the start time, and later checks report once
        // minVisibleMs has passed. Example: with a start at 1000 and xL_3 of 500, a check at 1400
        // does nothing and a check at 1500 reports. While not shown the start is reset, so
        // visibility must be continuous.
        if (rt.get()) {
            // 设置开始时间：重复设置仅第一次生效
            if (!gw_3.compareAndSet(-1, System.currentTimeMillis())) {
                if ((System.currentTimeMillis() - gw_3.get()) >= xL_3) {
                    gw();
                }
            }
        } else {
            xj();
        }
    }

    public void xj() {
        gw_3.set(-1);
    }

    public void pr() {
        // Only the transition from hidden to shown registers this tracker, so repeated show events
        // are ignored.
        if (rt.compareAndSet(false, true)) {
            xL.pr(this);
        }
    }

    public void pr(int action) {
        // Action 4 marks the view as shown, 8 hides it and resets timing, and 9 reports
        // immediately.
        if (action == 4) {
            pr();
        } else if (action == 8) {
            gRB();
        } else if (action == 9) {
            gw();
        } else {
            // 其他事件交给子类处理
            Cg(action);
        }
    }

    public abstract int ijS();

    public abstract boolean rt();

    public abstract void Cg(int action);

    public void pr(View view) {
        if (view != null) {
            view.setTag(33554433, cTt());
        }
        this.pr = new WeakReference<>(view);
    }
}
