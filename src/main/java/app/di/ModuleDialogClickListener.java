/*
 * Dialog click listener whose kind selects one of three branches. Each branch only reads
 * MainActivity's last active module and then returns, whatever button index is passed in.
 */
package app.di;

import android.content.DialogInterface;

import com.landetor.classes.MainActivity;
import com.landetor.core.utils.LastActiveModule;

public final class ModuleDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    /**
     * Kinds 0 and 1 have their own branch; any other value takes the default one.
     */
    public ModuleDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every choice only reads the last active module; nothing else happens on click.
        switch (this.kind) {
            case 0: {
                LastActiveModule module = MainActivity.Companion.getLastActiveModule();
                return;
            }
            case 1: {
                LastActiveModule module = MainActivity.Companion.getLastActiveModule();
                return;
            }
            default: {
                LastActiveModule module = MainActivity.Companion.getLastActiveModule();
                return;
            }
        }
    }
}
