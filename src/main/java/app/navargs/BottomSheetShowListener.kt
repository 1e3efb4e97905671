/*
 * When the bottom sheet dialog is shown, its peek height is set to the sheet's measured height so
 * the collapsed state shows the whole sheet. Then the sheet's grandparent view is asked to lay out
 * again.
 */
package app.navargs

import android.content.DialogInterface
import android.view.View
import com.bestringtonesapps.coolringtones.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener{

    override fun onShow(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The cast on the line above throws for any dialog that is not a BottomSheetDialog. When
        // no sheet view is found, nothing changes.
        val bottomSheet  = bottomSheetDialog.findViewById(R.id.design_bottom_sheet) as View?
        bottomSheet?.let { view ->
            bottomSheetDialog.behavior.peekHeight = view.height
            val container = view.parent.parent
            container.requestLayout()
        }
    }
}
