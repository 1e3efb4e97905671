package app.di;

/**
 * Callback that injects its activity; both kinds call inject.
 */
public final class ActivityCallback implements c.b_2 {
    public final androidx.appcompat.app.a_2 owner;
    public final int moduleKind;

    public ActivityCallback(androidx.appcompat.app.a_2 activity, int i) {
        this.moduleKind = i;
        this.owner = activity;
    }

    @Override
    public final void a() {
        int i = this.moduleKind;
        androidx.appcompat.app.a_2 activity = this.owner;
        switch (i) {
            case 0:
                ((InjectableActivity) activity).inject();
                return;
            default:
                ((InjectableActivity) activity).inject();
                return;
        }
    }
}
